/*
 * Follows or unfollows a user with one followUser call, sending "FL" or "UNFL" according to the
 * follow flag, then posts an empty FollowToggleResult.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;

public class FollowToggleTask extends BaseTask {

  private boolean follow;

  private long userId;

  public FollowToggleTask(long aid, boolean follow) {
    this.follow = follow;
    this.userId = aid;
  }

  @Override
  public void execute() {

    BaseResponse response = follow
        ? ServiceFacade.getInstance().getApiService().followUser(userId, "FL")
        : ServiceFacade.getInstance().getApiService().followUser(userId, "UNFL");

    response.checkSuccess();
    // The result carries no data; it only signals that the call went through.
    ServiceFacade.eventBus().post(new FollowToggleResult());
  }

  public class FollowToggleResult {

  }
}
