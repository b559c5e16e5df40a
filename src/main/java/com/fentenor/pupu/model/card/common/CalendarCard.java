package com.fentenor.pupu.model.card.common;

import com.fentenor.pupu.model.card.BaseCard;

/**
 * The calendar card (card_cat 5000). It carries only the base fields; what it shows is computed
 * for the day by CalendarUtils.
 */
public class CalendarCard extends BaseCard {
}
