/*
 * Join table row placing a PUCard in a PUPackage, with both foreign key columns indexed.
 */
package com.fentenor.pupu.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "collections", id = "_id")
public class PUCollection extends PUModel {

    @Column(name = "card", index = true)
    public PUCard card;

    @Column(name = "pack", index = true)
    public PUPackage pack;

}
