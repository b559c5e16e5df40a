package com.fentenor.pupu.util;

import android.view.View;

/**
 * What a card list fragment tells its host: the card in front, the kind of list, and the view to
 * move along with the cards.
 */
public interface CardListCallback {

    int getCurrentIndex();

    int getListType();

    void onTranslate(View translateView);
}
