/*
 * Join table row linking a PUCard to a PUEvent, with both columns indexed for lookups from either
 * side.
 */
package com.fentenor.pupu.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "card_events", id = "_id")
public class PUCardEvent extends PUModel {

    @Column(name = "card", index = true)
    public PUCard card;
    
    @Column(name = "event", index = true)
    public PUEvent event;

}
