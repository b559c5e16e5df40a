/*
 * Holds typed references to a layout that includes a TextGridBinding header and an
 * ActionBarTitleBinding page indicator beside a cover image, an avatar and a RecyclerView item
 * list. A concrete subclass passes all five in, and the constructor links both included bindings
 * as children of this one.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final TextGridBinding header;

    @NonNull
    public final FrescoImageView coverImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ActionBarTitleBinding pageIndicator;

    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount
            , TextGridBinding header
            , FrescoImageView coverImage
            , ImageView avatarImage
            , RecyclerView itemList
            , ActionBarTitleBinding pageIndicator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        // setContainedBinding makes this binding the parent, so rebind requests from the header go
        // through it; the page indicator gets the same call below.
        setContainedBinding(this.header);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.itemList = itemList;
        this.pageIndicator = pageIndicator;
        setContainedBinding(this.pageIndicator);
    }
}
