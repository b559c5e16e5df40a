/*
 * Implements SalonContent by returning the wrapped SalonResponse's salon and card list fields
 * directly, so both getters reflect the same parsed response.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.SubjectSection;

import java.util.List;

final class SalonContentImpl implements SalonContent {
    final SalonResponse response;

    SalonContentImpl(SalonResponse response) {
        this.response = response;
    }

    @Override
    public List<BaseCard> getCards() {
        return response.mCardList;
    }

    @Override
    public SubjectSection getSalon() {
        return response.mSalon;
    }

}
