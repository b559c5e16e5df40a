/*
 * Exposes a single field, the RelativeLayout passed fourth to the constructor, assigned once after
 * ViewDataBinding has recorded the binding component, root view and local field count.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class RootLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    protected RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout avatarContainer, TextViewFont cardContainer, FrescoImageView actionIcon,
        RelativeLayout rootLayout, TextView subtitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
