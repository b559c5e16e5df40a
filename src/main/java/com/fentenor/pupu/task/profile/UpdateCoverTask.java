/*
 * Uploads a cover image for a book by sending the book id, the type and an image part named cover,
 * built from coverUrl, through subscribeSpecialPackage. The response is posted as is on the event
 * bus once checkSuccess returns.
 */
package com.fentenor.pupu.task.profile;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.FilePartFactory;

public class UpdateCoverTask extends BaseTask {

    private int type;

    private long bookId;

    private String coverUrl;

    /**
     * The arguments come in the order bookId, type, coverUrl, which is not the order the fields
     * are declared in.
     */
    public UpdateCoverTask(long bookId, int type, String coverUrl) {
        this.bookId = bookId;
        this.type = type;
        this.coverUrl = coverUrl;
    }

    @Override
    public void execute() {

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();
        BaseResponse response = apiService.subscribeSpecialPackage(bookId, type,
                FilePartFactory.createImagePart("cover", coverUrl));

        response.checkSuccess();

        ServiceFacade.eventBus().post(response);
    }

}
