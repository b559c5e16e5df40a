/*
 * Abstract binding base holding a row layout, title and subtitle text views and an icon as final
 * public fields, all set in positional order from the subclass constructor.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.DotView;

public abstract class DotItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout dotLayout;
    @NonNull
    public final TextView dotTitle;
    @NonNull
    public final TextView dotSubtitle;
    @NonNull
    public final ImageView dotIcon;
    /**
     * Arguments are positional: a subclass passes its mapped views in exactly this order, with the
     * DotView second.
     */
    protected DotItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout dotLayout, DotView dotView, TextView dotTitle, TextView dotSubtitle
        , ImageView dotIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotLayout = dotLayout;
        this.dotTitle = dotTitle;
        this.dotSubtitle = dotSubtitle;
        this.dotIcon = dotIcon;
    }
}
