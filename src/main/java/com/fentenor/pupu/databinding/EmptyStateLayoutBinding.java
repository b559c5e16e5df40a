/*
 * Abstract binding base for the empty-state screen. It exposes the background image, empty-state
 * icons, hint text, item list and two included bindings as final public fields. The subclass
 * passes views positionally, and the constructor registers each included binding as contained, so
 * this binding becomes its parent.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class EmptyStateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextGridBinding actionBarNavigation;
    @NonNull
    public final FrescoImageView bgImage;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final ImageView emptyHintIcon;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final ActionBarTitleBinding actionBarTitle;
    @NonNull
    public final TextView emptyHintText;
    protected EmptyStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextGridBinding actionBarNavigation, FrescoImageView bgImage, ImageView emptyImage
        , Guideline guideEmptyImage, ImageView emptyHintIcon, RecyclerView itemList
        , ActionBarTitleBinding actionBarTitle, TextView emptyHintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarNavigation = actionBarNavigation;
        // Registers the navigation binding as contained by this one, so its rebinds are driven
        // from here. The title binding gets the same step below.
        setContainedBinding(this.actionBarNavigation);;
        this.bgImage = bgImage;
        this.emptyImage = emptyImage;
        this.emptyHintIcon = emptyHintIcon;
        this.itemList = itemList;
        this.actionBarTitle = actionBarTitle;
        setContainedBinding(this.actionBarTitle);;
        this.emptyHintText = emptyHintText;
    }
}
