/*
 * Holds the views of a share preview layout: two avatar FrescoImageViews, a third FrescoImageView,
 * and description and share-button TextViews. The constructor takes them in the order the subclass
 * casts them from its binding array and stores each one once.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class PackageSharePreviewBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView fivAvatarLeftTop;
    @NonNull
    public final FrescoImageView fivAvatarRightBottom;
    @NonNull
    public final FrescoImageView normalPackageView;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvShareButton;
    protected PackageSharePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrescoImageView fivAvatarLeftTop, FrescoImageView fivAvatarRightBottom,
        FrescoImageView normalPackageView, FrameLayout topContainer, TextView tvDes,
        TextView tvShareButton) {
        // Three parameters are FrescoImageView, so swapping two still compiles; only position
        // keeps the avatars apart.
        super(_bindingComponent, _root, _localFieldCount);
        this.fivAvatarLeftTop = fivAvatarLeftTop;
        this.fivAvatarRightBottom = fivAvatarRightBottom;
        this.normalPackageView = normalPackageView;
        this.tvDes = tvDes;
        this.tvShareButton = tvShareButton;
    }
}
