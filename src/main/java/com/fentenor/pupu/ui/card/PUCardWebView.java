/*
 * A PUWebView that also carries three plain values, type, itemId and updatedInt, which callers set
 * and read through the getters and setters. The class only stores these values and does not act on
 * them.
 */
package com.fentenor.pupu.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.fentenor.pupu.ui.base.PUWebView;

public class PUCardWebView extends PUWebView {
    /**
     * type and itemId start at 0 explicitly, and updatedInt also starts at 0 as an int field
     * default.
     */
    private int type = 0;
    private long itemId = 0;
    private int updatedInt;

    public PUCardWebView(Context context) {
        super(context);
    }

    public PUCardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PUCardWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getUpdatedInt() {
        return updatedInt;
    }

    public void setUpdatedInt(int updatedInt) {
        this.updatedInt = updatedInt;
    }
}
