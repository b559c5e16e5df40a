/*
 * Read view of a salon response: the salon section and its cards.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.code.SubjectSection;

import java.util.List;

public interface SalonContent {
    SubjectSection getSalon();
    List<BaseCard> getCards();
}
