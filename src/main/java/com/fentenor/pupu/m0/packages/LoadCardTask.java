/*
 * Fetches the chapters for one user, book and page through getPgChapters and posts the
 * BaseResponse itself on the event bus after checkSuccess returns, so subscribers receive the
 * response object rather than a wrapped event.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class LoadCardTask extends BaseTask {

    private final long userId;
    private final long bookId;
    private final long pageId;

    public LoadCardTask(long userId, long bookId, long pageId) {
        this.userId = userId;
        this.bookId = bookId;
        this.pageId = pageId;
    }

    @Override
    public void execute() {
        BaseResponse response =
                ServiceFacade.getInstance().getApiService().getPgChapters(userId, bookId, pageId);
        response.checkSuccess();

        ServiceFacade.eventBus().post(response);
    }
}
