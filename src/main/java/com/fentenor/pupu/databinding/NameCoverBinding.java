/*
 * Holds a TextViewFont name label and a FrescoImageView cover as final fields; the constructor
 * takes the name before the cover, the reverse of the field order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class NameCoverBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView coverView;
    @NonNull
    public final TextViewFont tvName;
    protected NameCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextViewFont tvName, FrescoImageView coverView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.tvName = tvName;
    }
}
