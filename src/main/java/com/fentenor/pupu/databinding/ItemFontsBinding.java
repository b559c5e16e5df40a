/*
 * Exposes four font text views and two plain text views of an item layout as public final fields
 * for subclasses that map the views. The constructor receives the layout's views in a fixed
 * positional order, including dividers and layouts, and stores the six that have fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class ItemFontsBinding extends ViewDataBinding {

    @NonNull
    public final TextViewFont bodyFont;

    @NonNull
    public final TextViewFont captionFont;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextViewFont subtitleFont;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final TextViewFont titleFont;

    /**
     * Several arguments share a type, such as the four TextViewFont views, so swapping two of them
     * at a call site compiles but stores the wrong view.
     */
    protected ItemFontsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, View divider2, TextViewFont bodyFont, RelativeLayout bodyLayout
        , TextViewFont captionFont, RelativeLayout captionLayout, TextView captionText
        , TextViewFont subtitleFont, RelativeLayout subtitleLayout, TextView footnoteText
        , TextView bodyText, TextViewFont titleFont, RelativeLayout titleLayout
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyFont = bodyFont;
        this.captionFont = captionFont;
        this.captionText = captionText;
        this.subtitleFont = subtitleFont;
        this.footnoteText = footnoteText;
        this.titleFont = titleFont;
    }
}
