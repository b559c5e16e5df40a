/*
 * Keeps an avatar image view and a name text view, passing both to ImageCaptionBinding and also
 * storing them in its own fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by AvatarNameBinding2 and its kin.
 */
public abstract class CardItemOwnerInfoBinding extends ImageCaptionBinding {

    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView avatar;

    @NonNull
    public final android.widget.TextView name;

    protected CardItemOwnerInfoBinding(Object bindingComponent, View root, int localFieldCount
            , com.fentenor.pupu.view.FrescoImageView avatar
            , android.widget.TextView name
    ) {
        // After this call, the superclass and this class refer to the same two view objects.
        super(bindingComponent, root, localFieldCount, avatar, name);
        this.avatar = avatar;
        this.name = name;
    }
}
