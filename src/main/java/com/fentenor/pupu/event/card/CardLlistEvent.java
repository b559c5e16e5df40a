/*
 * Event with a card list plus the package id and object, a user, a blackStatus int and a hasNext
 * flag.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.event.BaseEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;

import java.util.List;

public class CardLlistEvent extends BaseEvent {
    public boolean hasNext;
    public long packageId;
    public PUPackage puPackage;
    public List<PUCard> cardList;
    public PUUser user;
    public int blackStatus;

}
