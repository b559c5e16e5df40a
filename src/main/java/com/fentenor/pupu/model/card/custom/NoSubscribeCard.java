/*
 * Card subclass that adds no fields or methods to BaseCard.
 */
package com.fentenor.pupu.model.card.custom;

import com.fentenor.pupu.model.card.BaseCard;

public class NoSubscribeCard extends BaseCard {
}
