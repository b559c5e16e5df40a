/*
 * Submits three text fields and an image file through submitFeedback, then posts the server's
 * message wrapped in an UploadJob.ValueProvider. Two factories map their named arguments onto the
 * same positional slots, tagged with a kind string.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.FilePartFactory;

public class UploadJob extends BaseTask {

    private final String kind;
    private final String first;
    private final String second;
    private final String third;
    private final String fourth;

    /**
     * The slots are positional: for "opinion" they hold content, type, phone and image path; for
     * "payment" they hold payment id, price, order time and image path.
     */
    private UploadJob(final String kind, final String first, final String second, final String third, final String fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public static UploadJob opinionOf(final String content, final String type,
                                      final String phone, final String imagePath) {
        return new UploadJob("opinion", content, type, phone, imagePath);
    }

    public static UploadJob paymentOf(final String paymentId, final String price,
                                      final String orderTime, final String imagePath) {
        return new UploadJob("payment", paymentId, price, orderTime, imagePath);
    }


    @Override
    public void execute() {
        final BaseResponse baseResponse = ServiceFacade.getInstance().getApiService()
                .submitFeedback(kind, first, second, third, FilePartFactory.createImagePart("img", fourth));
        baseResponse.checkSuccess();
        ServiceFacade.eventBus()
                .post(SupplierFactory.stringSupplier(baseResponse.getMessage()));
    }

    public interface ValueProvider {

        String getValue();
    }
}
