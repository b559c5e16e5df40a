/*
 * Holds eight views of the detail bar as public final fields that callers read directly; a
 * subclass constructor locates the views and passes them in. All of them except starCount are
 * typed as plain View, so a caller must cast one to use anything more specific.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the buttons of the unconditional detail bar.
 */
public abstract class BottomBarBindingBase extends ViewDataBinding {

    @NonNull
    public final android.view.View backButton;

    @NonNull
    public final android.view.View publishButton;

    @NonNull
    public final android.view.View saveButton;

    @NonNull
    public final android.view.View shareButton;

    @NonNull
    public final android.widget.TextView starCount;

    @NonNull
    public final android.view.View starIcon;

    @NonNull
    public final android.view.View statusIcon;

    @NonNull
    public final android.view.View statusText;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * binding tracks; the shown subclass passes 0. The views are stored as given, and nothing here
     * checks them for null.
     */
    protected BottomBarBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.view.View backButton
            , android.view.View publishButton
            , android.view.View saveButton
            , android.view.View shareButton
            , android.widget.TextView starCount
            , android.view.View starIcon
            , android.view.View statusIcon
            , android.view.View statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.publishButton = publishButton;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.starCount = starCount;
        this.starIcon = starIcon;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }
}
