/*
 * Holds three image views and a title of one layout as final fields. The constructor takes them as
 * one, three, two, title, so a subclass passing views by position must follow that order rather
 * than the numeric one.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTripleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final TextView tvTitle;
    protected ImageTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageOne, ImageView imageThree, ImageView imageTwo, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.tvTitle = tvTitle;
    }
}
