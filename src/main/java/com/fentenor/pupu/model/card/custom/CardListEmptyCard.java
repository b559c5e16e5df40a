package com.fentenor.pupu.model.card.custom;

import com.fentenor.pupu.model.card.BaseCard;

/**
 * Placeholder shown over the whole block when a package holds no cards.
 */
public class CardListEmptyCard extends BaseCard {
}
