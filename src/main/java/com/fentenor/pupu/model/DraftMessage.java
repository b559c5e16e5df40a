package com.fentenor.pupu.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The unsent text and star count typed in the talking dialog, one row per target sid.
 */
@Table(name = "draft_messages", id = "_id")
public class DraftMessage extends Model {

    @Column(name = "sid", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long sid;

    @Column(name = "message")
    public String message;

    @Column(name = "star")
    public int star;
}
