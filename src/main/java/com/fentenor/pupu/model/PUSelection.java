/*
 * Row pairing a card with an event; the event column declares cascade on delete to these rows.
 */
package com.fentenor.pupu.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "selections", id = "_id")
public class PUSelection extends PUModel {

    @Column(name = "card", index = true)
    public PUCard card;

    @Column(name = "event", index = true, onDelete = Column.ForeignKeyAction.CASCADE)
    public PUEvent event;

}
