package com.fentenor.pupu.re.cardList;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import java.util.List;

/**
 * The state shared by the card list screens of a package and of an event: each field has its own
 * reducer, whose actions are in the *Actions holders here.
 */
public interface CardListState {

    boolean hasInit();

    long getPgId();

    String getTitle();

    String getBgCoverUrl();

    boolean isLoading();

    PrefaceCard getPrefaceCard();

    /** The cards as loaded, without the preface, loading and empty cards. */
    List<BaseCard> getOriginalList();
}
