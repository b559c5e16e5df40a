/*
 * Loads one page of users who favourited cards, starting at an offset with a page size. It posts a
 * FavListEvent built from the paging flag and the user list.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.FavListEvent;
import com.fentenor.pupu.model.FavUser;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class FetchFavUsersTask extends BaseTask {

  private final int offset;

  private final int pageSize;

  public FetchFavUsersTask(int offset, int pageSize) {
    this.offset = offset;
    this.pageSize = pageSize;
  }

  @Override
  public void execute() {
    FavUsersResponse response =
        ServiceFacade.getInstance().getApiService().getCardFavPersons(offset, pageSize);

    response.checkSuccess();

    // Only a hasnext of exactly 1 means more pages; 0, 2 or a missing field (left at 0) all give
    // false.
    ServiceFacade.eventBus()
        .post(FavListEvent.create(response.mHasNext == 1, response.mFavUserList));
  }

  /**
   * Gson fills hasnext and persons, which the task reads directly because this class is nested in
   * it.
   */
  public static class FavUsersResponse extends BaseResponse {

    @SerializedName("hasnext")
    private int mHasNext;

    @SerializedName("persons")
    private List<FavUser> mFavUserList;
  }
}
