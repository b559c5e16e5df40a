/*
 * Fetches the entrance subscription cards and posts an EntranceCardsView that pairs the tab this
 * task was built for with a list of display items. The items are derived from the response's
 * status each time getItems is called. Status 2 yields one EmptyModel, status 3 yields one
 * ErrorModel, and any other value yields the cards followed by an EmptyMarker.
 */
package com.fentenor.pupu.home.cards;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.EmptyMarker;
import com.fentenor.pupu.code.EmptyModel;
import com.fentenor.pupu.code.item.ErrorModel;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FetchEntranceCardsTask extends BaseTask {

  private final HomeEntranceFragment.TabItem tab;

  public FetchEntranceCardsTask(HomeEntranceFragment.TabItem tab) {
    this.tab = tab;
  }

  @Override
  public void execute() {
    EntranceCardsResponse response =
        ServiceFacade.getInstance().getApiService().getSubscriptionForEntrance();
    response.checkSuccess();
    // The anonymous view captures the response, so the item list is rebuilt on every getItems call
    // rather than stored once.
    ServiceFacade.eventBus()
        .post(
            new EntranceCardsView() {
              @Override
              public HomeEntranceFragment.TabItem getTab() {
                return tab;
              }

              @Override
              public List<?> getItems() {
                switch (response.mState) {
                  case 2:
                    return Collections.singletonList(new EmptyModel());
                  case 3:
                    return Collections.singletonList(new ErrorModel());
                  // For example, a status of 1 with three cards gives a four-item list: the three
                  // cards, then one EmptyMarker.
                  default:
                    // A fresh ArrayList is built so the marker can be appended without touching
                    // mCardList itself.
                    List<Object> cardList = new ArrayList<>();
                    cardList.addAll(response.mCardList);
                    cardList.add(new EmptyMarker());
                    return cardList;
                }
              }
            });
  }

  public interface EntranceCardsView {

    HomeEntranceFragment.TabItem getTab();

    List<?> getItems();
  }

  /**
   * Gson fills status and cards; the enclosing task reads these private fields directly because
   * the class is nested.
   */
  public static class EntranceCardsResponse extends BaseResponse {

    @SerializedName("status")
    private int mState;

    @SerializedName("cards")
    private List<BaseCard> mCardList;
  }
}
