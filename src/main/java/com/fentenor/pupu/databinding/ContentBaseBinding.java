/*
 * Exposes the views of one content layout as public final fields, filled once by the constructor
 * from arguments a subclass passes in a fixed order. The included item layout arrives as a ready
 * binding and is linked to this one, so it takes part in this binding's rebind cycle. Binding
 * logic lives in subclasses; this class only holds the references.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

/**
 * Base binding for a content layout with an included package item, top and bottom bars, and
 * several text views. Subclasses map the views.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {

    /**
     * Holds the binding of the included item layout rather than a view; its views are reached
     * through it.
     */
    @NonNull
    public final EditPackageItemBinding headerInclude;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final TextViewFont nameFont;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RelativeLayout topBar;

    @NonNull
    public final RelativeLayout topLeftBar;

    @NonNull
    public final TextView topText;

    @NonNull
    public final TextView topTextBold;

    @NonNull
    public final RelativeLayout topRightBar;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final TextView statusCountText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments are positional, so a subclass must pass each view in exactly this order. Swapping
     * two arguments of the same type, such as two TextViews, compiles without error but stores the
     * wrong views.
     */
    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditPackageItemBinding headerInclude, LinearLayout infoContainer, View divider
        , TextViewFont nameFont, TextViewFont iconFont, LinearLayout leftContainer
        , TextView countText, TextViewFont arrowFont, TextView statusText
        , RelativeLayout topBar, RelativeLayout topLeftBar, TextView topText
        , TextView topTextBold, RelativeLayout topRightBar, TextView middleText
        , RelativeLayout bottomBar, TextView bottomText, TextView statusCountText
        , TextView subtitleText, TextView summaryText, TextView detailText
        , TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        // Registers the included binding as contained in this one. It runs after the field is
        // assigned because it reads that field.
        setContainedBinding(this.headerInclude);
        this.infoContainer = infoContainer;
        this.nameFont = nameFont;
        this.leftContainer = leftContainer;
        this.countText = countText;
        this.statusText = statusText;
        this.topBar = topBar;
        this.topLeftBar = topLeftBar;
        this.topText = topText;
        this.topTextBold = topTextBold;
        this.topRightBar = topRightBar;
        this.bottomBar = bottomBar;
        this.bottomText = bottomText;
        this.statusCountText = statusCountText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
