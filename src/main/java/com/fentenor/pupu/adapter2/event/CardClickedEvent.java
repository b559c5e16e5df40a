package com.fentenor.pupu.adapter2.event;

import com.fentenor.pupu.model.card.BaseCard;

/**
 * Posted on the event bus when a card of a list is tapped.
 */
public interface CardClickedEvent {

  BaseCard getCard();
}
