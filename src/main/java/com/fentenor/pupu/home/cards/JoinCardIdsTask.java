package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;

import f.a.a.b.j;

import java.util.List;

/**
 * Sends the sids of the given cards to a package as one comma-separated text.
 */
public class JoinCardIdsTask extends BaseTask {

  private final long packageId;

  private final List<? extends BaseCard> cards;

  public JoinCardIdsTask(long packageId, List<? extends BaseCard> cards) {
    this.packageId = packageId;
    // The list reference is kept, so changes made to it before execute show up in the joined text.
    this.cards = cards;
  }

  @Override
  public void execute() {
    String text =
        j.D(cards).H(BaseCard::getSid).H(String::valueOf).P((s1, s2) -> s1 + "," + s2).c();

    ServiceFacade.getInstance().getApiService().joinCardIds(packageId, text).checkSuccess();
  }
}
