/*
 * Persists an event keyed by its server id. saveUnique merges fresh JSON into any stored row, so
 * fields the JSON leaves out keep their stored values.
 */
package com.fentenor.pupu.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.SerializedName;

@Table(name = "card_event", id = "_id")
public class PUEvent extends PUModel {

    @Column(name = "name")
    @SerializedName("event_name")
    public String name;

    @Column(name = "text")
    public String text;

    @Column(name = "cover_url")
    public String coverUrl;

    @Column(name = "event_img")
    public String eventImg;

    @Column(name = "sid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    @SerializedName("event_id")
    public long sid;

    /**
     * Transient, so JSON never sets it; only saveUnique's argument does.
     */
    @Column(name = "active_sequence")
    public transient int activeSequence;
    
    /**
     * -1 means the JSON gave no status; saveUnique copies only values above -1.
     */
    @Column(name = "status")
    public int status = -1;

    /**
     * Example: a stored status of 2 and incoming JSON without a status (still -1) leave 2 in
     * place; an activeSequence of 0 likewise keeps the stored sequence.
     */
    public PUEvent saveUnique(int activeSequence) {
        PUEvent event = this;
        PUEvent old = PUDataHelper.getEvent(sid);
        if (old != null) {
            if (name != null) {
                old.name = name;
            }
            if (text != null) {
                old.text = text;
            }
            if (coverUrl != null) {
                old.coverUrl = coverUrl;
            }
            if (eventImg != null) {
                old.eventImg = eventImg;
            }
            if (activeSequence > 0) {
                old.activeSequence = activeSequence;
            }
            if (status > -1) {
                old.status = status;
            }
            event = old;
        } else if (activeSequence > 0) {
            this.activeSequence = activeSequence;
        }
        event.save();
        return event;
    }

}
