/*
 * Sends the order of a package's cards to the API by joining their sids into one comma-separated
 * string for sortCards.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class JoinCardIdsTask extends BaseTask {

  private final long packageId;

  private final List<? extends BaseCard> cards;

  public JoinCardIdsTask(long packageId, List<? extends BaseCard> cards) {
    this.packageId = packageId;
    this.cards = cards;
  }

  @Override
  public void execute() {
    // For cards with sids 7, 3 and 9 the text is "7,3,9"; an empty list makes reduce complete with
    // no value, and blockingGet on that Maybe returns null.
    String text =
        Observable.fromIterable(cards).map(BaseCard::getSid).map(String::valueOf).reduce((s1, s2) -> s1 + "," + s2).blockingGet();

    ServiceFacade.getInstance().getApiService().sortCards(packageId, text).checkSuccess();
  }
}
