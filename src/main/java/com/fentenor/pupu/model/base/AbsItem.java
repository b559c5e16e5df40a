/*
 * Holds the item-type codes for parcelable items; each code is a distinct single bit, so no two
 * codes share a bit.
 */
package com.fentenor.pupu.model.base;

import android.os.Parcelable;

public abstract class AbsItem implements Parcelable {
    public final static int ITEM_TYPE_CARD = 0x01;
    public final static int ITEM_TYPE_MULTIPLE_CARD = 0x02;
    public final static int ITEM_TYPE_PACKAGE = 0x08;
    public final static int ITEM_TYPE_IMAGE = 0x10;
}
