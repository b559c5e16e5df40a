/*
 * Sends a follow or unfollow request for one id. Once checkSuccess returns, it posts a TextEntry
 * carrying that id, the flag and the server message.
 */
package com.fentenor.pupu.m0.social;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.text.TextEntry;
import com.fentenor.pupu.response.base.BaseResponse;

public class CardFollowJob extends BaseTask {

    public long id;
    public boolean unlocked;

    public CardFollowJob(long id, boolean unlocked) {
        this.id = id;
        this.unlocked = unlocked;
    }

    @Override
    public void execute() {
        // A true unlocked flag selects the action code "FL" and false selects "UNFL".
        BaseResponse response = ServiceFacade.getInstance().
                getApiService().followUser(id, unlocked ? "FL" : "UNFL");
        response.checkSuccess();
        ServiceFacade.
                eventBus().post(new TextEntry(id, unlocked, response.getMessage()));
    }

}
