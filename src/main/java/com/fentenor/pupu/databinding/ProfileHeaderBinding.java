/*
 * Holds a profile header's avatar, title and subtitle views plus a nested CardItemOwnerInfoBinding
 * named toolbar, each assigned once in the constructor.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView ivHeaderAvatar;
    @NonNull
    public final CardItemOwnerInfoBinding toolbar;
    @NonNull
    public final TextView tvHeaderSubtitle;
    @NonNull
    public final TextView tvHeaderTitle;
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardItemOwnerInfoBinding toolbar, TextView tvHeaderSubtitle, FrescoImageView ivHeaderAvatar,
        TextView tvHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the included binding to this one, so the toolbar's rebind requests go through this
        // binding rather than being scheduled on their own.
        setContainedBinding(this.toolbar);
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.ivHeaderAvatar = ivHeaderAvatar;
        this.tvHeaderTitle = tvHeaderTitle;
    }
}
