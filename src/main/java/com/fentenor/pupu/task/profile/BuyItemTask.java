/*
 * Buys an item for a user through the chosen pay channel. After checkSuccess returns it runs
 * CurrentUserJob to refresh the current user, and only once that returns does it post the purchase
 * response on the event bus.
 */
package com.fentenor.pupu.task.profile;

import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class BuyItemTask extends BaseTask {

    /**
     * The server receives the int value, not the constant name: free 0, wechat 1, ali 2.
     */
    public enum PayChannel {
        free(0), wechat(1), ali(2);

        private int value;

        PayChannel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private long userId;

    private PayChannel channel;

    public BuyItemTask(long userId, PayChannel channel) {
        this.userId = userId;
        this.channel = channel;
    }

    @Override
    public void execute() {

        PupuApiService apiService = ServiceFacade.getInstance().getApiService();
        // A null channel throws NullPointerException here, before any request is sent.
        BaseResponse response = apiService.buyItem(userId, channel.getValue());
        response.checkSuccess();

        // refresh current user after
        new CurrentUserJob().execute();

        // Reached only after both checkSuccess and CurrentUserJob.execute return, so any exception
        // from either stops the post.
        ServiceFacade.eventBus().post(response);
    }
}
