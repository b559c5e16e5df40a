package com.fentenor.pupu.model.card.custom;

import com.fentenor.pupu.model.card.BaseCard;

/**
 * Loading placeholder that fills a whole block of the card grid.
 */
public class BigLoadingCard extends BaseCard {
}
