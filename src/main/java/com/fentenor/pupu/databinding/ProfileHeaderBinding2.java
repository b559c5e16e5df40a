/*
 * Abstract base binding exposing a title, an image, a subtitle and a description as public fields.
 * The constructor also takes a View and a Guideline, between title and image in parameter order,
 * which a subclass must pass in those positions.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont title;
    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView image;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.TextView description;

    /**
     * Fields are assigned after ViewDataBinding's constructor has recorded the root and local
     * field count.
     */
    protected ProfileHeaderBinding2(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.TextViewFont title
        , View view
        , Guideline guideline
        , com.fentenor.pupu.view.FrescoImageView image
        , android.widget.TextView subtitle
        , android.widget.TextView description
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.description = description;
    }

}
