/*
 * Carries a card id and its owner's id as public mutable fields.
 */
package com.fentenor.pupu.model;

import com.fentenor.pupu.util.EmptyHolder;

public class CardInfo extends EmptyHolder {

  public long cardOwnerId;

  public long cardId;
}
