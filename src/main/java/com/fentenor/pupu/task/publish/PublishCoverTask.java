/*
 * Uploads a cover for a book through subsummonPackage, sending the book id, the type and an image
 * part named cover built from coverUrl. On success it posts a new DetailTag rather than the
 * response, so listeners get a signal but no server data.
 */
package com.fentenor.pupu.task.publish;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.data.detail.DetailTag;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.FilePartFactory;

public class PublishCoverTask extends BaseTask {

    private int type;

    private long bookId;

    private String coverUrl;

    public PublishCoverTask(long bookId, int type, String coverUrl) {
        this.bookId = bookId;
        this.type = type;
        this.coverUrl = coverUrl;
    }

    @Override
    public void execute() {

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();

        BaseResponse response = apiService.subsummonPackage(bookId, type, FilePartFactory.createImagePart("cover", coverUrl));
        response.checkSuccess();

        ServiceFacade.eventBus().post(new DetailTag());
    }

}
