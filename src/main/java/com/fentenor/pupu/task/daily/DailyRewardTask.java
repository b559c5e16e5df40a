/*
 * Turns a daily-info snapshot into at most one sticky CountRequest without any network call.
 */
package com.fentenor.pupu.task.daily;

import com.fentenor.pupu.data.count.CountRequest;
import com.fentenor.pupu.model.PUUserDailyInfo;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;

public class DailyRewardTask extends BaseTask {

    PUUserDailyInfo dailyInfo;

    public DailyRewardTask(PUUserDailyInfo dailyInfo) {
        this.dailyInfo = dailyInfo;
    }

    @Override
    public void execute() {

        if(dailyInfo != null){
            // Stones are checked first, so stoneCount 3 with cardCount 2 posts only
            // CountRequest(1); both zero, or a null dailyInfo, posts nothing.
            if(dailyInfo.stoneCount > 0){
                ServiceFacade.eventBus().postSticky(new CountRequest(1));
            } else if(dailyInfo.cardCount > 0){
                ServiceFacade.eventBus().postSticky(new CountRequest(2));
            }
        }
    }
}
