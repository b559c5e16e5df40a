/*
 * Gives callers typed references to the views of a card-editing layout so they need no id lookups.
 * The constructor receives the views by position and hands the binding component, root and local
 * field count to ViewDataBinding. It then stores each view in a final field that keeps pointing at
 * the same view for the binding's life.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.CardEditImageView;
import com.fentenor.pupu.view.NestedScrollFilterView;

public abstract class CardEditBinding extends ViewDataBinding {
    @NonNull
    public final View colorView;
    @NonNull
    public final CardEditImageView editor;
    @NonNull
    public final NestedScrollFilterView filterListing;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View maskView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final EditText text;
    protected CardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, View colorView, View maskView, View overlayView, View shadowView,
        CardView cardContainer, EditText text, CardEditImageView editor,
        NestedScrollFilterView filterListing) {
        // The superclass call must come first in Java, and it records the root view that all of
        // these fields live under.
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.editor = editor;
        this.filterListing = filterListing;
        this.image = image;
        this.maskView = maskView;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
        this.text = text;
    }
}
