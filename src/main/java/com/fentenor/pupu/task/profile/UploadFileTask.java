/*
 * Submits a chapter form. The params map is sent as fields, while its upload entry is split off
 * and sent as an image part. The server's message is then posted in a PublishCardEvent.
 */
package com.fentenor.pupu.task.profile;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.event.card.PublishCardEvent;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.FilePartFactory;

import java.util.Map;

public class UploadFileTask extends BaseTask {

    private Map<String, String> params;

    private String upload;

    public UploadFileTask(Map<String, String> params) {
        this.params = params;
        // Removes the key from the caller's own map, so that map loses upload and the value is not
        // also sent as a plain field; a missing key leaves upload null.
        this.upload = params.remove("upload");
    }

    @Override
    public void execute() {

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();
        BaseResponse response =
                apiService.submitChapter(params, FilePartFactory.createImagePart("upload", upload));
        response.checkSuccess();

        // Only the message comes from the response; the three numeric arguments are always 0.
        PublishCardEvent event = PublishCardEvent.create(0, 0,
                0, response.getMessage());

        ServiceFacade.eventBus().post(event);
    }
}
