/*
 * Holds a card for a click event; CardSuppliers builds one from a lambda.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.adapter2.event.CardClickedEvent;
import com.fentenor.pupu.model.card.BaseCard;

public interface CardSupplier extends CardClickedEvent {

  BaseCard getCard();
}
