/*
 * Abstract binding base for a layout with a RelativeLayout root, a divider, a
 * NestedScrollInterceptView, an image and a text view. The subclass passes all five in positional
 * order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.NestedScrollInterceptView;

public abstract class InterceptLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout interceptRoot;
    @NonNull
    public final View interceptDivider;
    @NonNull
    public final FrescoImageView interceptImage;
    @NonNull
    public final TextView interceptText;
    /**
     * Argument order matters: a subclass must supply the intercept view third, between the divider
     * and the image.
     */
    protected InterceptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout interceptRoot, View interceptDivider, NestedScrollInterceptView interceptView
        , FrescoImageView interceptImage, TextView interceptText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interceptRoot = interceptRoot;
        this.interceptDivider = interceptDivider;
        this.interceptImage = interceptImage;
        this.interceptText = interceptText;
    }
}
