/*
 * Abstract base binding exposing the avatar FrescoImageView as a public field; a subclass supplies
 * it, and the binding component, root and local field count go to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView avatar;

    protected AvatarBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.FrescoImageView avatar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
    }

}
