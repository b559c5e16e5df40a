/*
 * Loads the star-log comments for one book through getCardComments and posts them in a StarLogList
 * tagged with the book id, so receivers can tell which book the list belongs to.
 */
package com.fentenor.pupu.task.profile;

import com.fentenor.pupu.response.catalog.StarLogResponse;
import com.fentenor.pupu.event.card.StarLogList;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class LoadBookDetailTask extends BaseTask {

    private final long bookId;

    public LoadBookDetailTask(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public void execute() {

        StarLogResponse response = ServiceFacade.getInstance().getApiService()
                .getCardComments(bookId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(new StarLogList(bookId, response.getStarLogs()));
    }
}
