/*
 * Loads start-up settings with getOpenInitInfo and repackages their topics, text and encourage
 * flag into a TopicsBundle event. It then posts the whole response as a sticky event. isActive is
 * overridden to return false.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.account.PUOpenInitResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PackageTopic;

public class OpenInitJob extends BaseTask {

    @Override
    public void execute() {
        final PUOpenInitResponse response = ServiceFacade.getInstance().getApiService().getOpenInitInfo();
        response.checkSuccess();
        final PUOpenInitResponse.Params params = response.getParams();
        final PackageTopic topics = params.getTopics();
        final PUOpenInitResponse.Params.Text text = params.getText();
        // Only the exact value 1 turns the flag on; for example, 0 or 2 both give false.
        final boolean isOpen = params.getOpenEncourageSetting() == 1;
        ServiceFacade.eventBus().post(new TopicsBundle(topics, text, isOpen));
        // The bundle goes out first; the full response, with any params the bundle leaves out,
        // follows as a sticky post.
        ServiceFacade.eventBus().postSticky(response);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * An immutable view built only inside this job; its private constructor keeps other classes
     * from creating one.
     */
    public static class TopicsBundle {

        private final PackageTopic topics;
        private final PUOpenInitResponse.Params.Text text;
        private final boolean openEncourage;

        public PUOpenInitResponse.Params.Text getText() {
            return text;
        }

        public PackageTopic getTopics() {
            return topics;
        }

        public boolean isOpenEncourage() {
            return openEncourage;
        }

        private TopicsBundle(final PackageTopic topics,
                             final PUOpenInitResponse.Params.Text text,
                             final boolean openEncourage) {
            this.topics = topics;
            this.text = text;
            this.openEncourage = openEncourage;
        }
    }
}
