/*
 * Binding base for the card tail that PassportCardBinding2 includes and casts from slot 4. It
 * exposes an image, title and subtitle texts, a content LinearLayout and a RelativeLayout root,
 * all final public fields set once after ViewDataBinding receives the shared state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class PassportCardTailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrescoImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Subclasses pass views by position, so keeping this parameter order is what places each cast
     * slot in the right field.
     */
    protected PassportCardTailBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.FrescoImageView imageView
        , android.widget.TextView titleText
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView descriptionText
        , android.widget.TextView subtitleText
        , android.widget.RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}
