/*
 * Abstract binding base that keeps an image view and a background view as final public fields, set
 * in positional order by the concrete subclass's constructor.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class AvatarItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView avatarImage;
    @NonNull
    public final View bgView;
    protected AvatarItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView avatarImage, View bgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.bgView = bgView;
    }
}
