/*
 * Abstract base that exposes an edit page's views as public final fields: a nested title-bar
 * binding, text fields, four Fresco image views, icons, panels, a scroll view and a footer. A
 * subclass resolves the views and passes them to the constructor. The constructor only stores them
 * and registers the title bar as a contained binding, so no flag state or rebind logic lives here.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class EditPageBinding extends ViewDataBinding {
    @NonNull
    public final TwoTextBinding titleBar;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final FrescoImageView imageOne;
    @NonNull
    public final FrescoImageView imageTwo;
    @NonNull
    public final FrescoImageView imageThree;
    @NonNull
    public final FrescoImageView imageFour;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RelativeLayout panelOne;
    @NonNull
    public final RelativeLayout panelTwo;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelOne;


    /**
     * Parameters run in a different order from the field declarations; for example, labelOne and
     * labelTwo come after inputField here. Subclasses must match this signature, not the field
     * list.
     */
    protected EditPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TwoTextBinding titleBar, LinearLayout infoLayout, TextView titleText, TextView subtitleText
        , ImageView leftIcon, ImageView rightIcon, EditText inputField, TextView labelOne, TextView labelTwo, FrescoImageView imageOne
        , FrescoImageView imageTwo, FrescoImageView imageThree, FrescoImageView imageFour
        , ImageView closeIcon, RelativeLayout panelOne, RelativeLayout panelTwo, ScrollView scrollView
        , TextView footerText, RelativeLayout footerLayout, TextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.titleBar = titleBar;
        // Without this registration the title bar would schedule its own rebinds instead of having
        // them run through this binding.
        setContainedBinding(this.titleBar);
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputField = inputField;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.closeIcon = closeIcon;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.actionText = actionText;
    }
}
