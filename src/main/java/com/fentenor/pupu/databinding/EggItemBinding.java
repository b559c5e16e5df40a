/*
 * Holds the views of a list row as public final fields that a subclass constructor fills: three
 * font text views, an icon, a divider and a content LinearLayout. The class declares no variables,
 * so it only keeps references.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by ThemeSettingsBinding and its kin.
 */
public abstract class EggItemBinding extends ViewDataBinding {

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont nameText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont descText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont tagText;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    protected EggItemBinding(Object bindingComponent, View root, int localFieldCount
            , com.fentenor.pupu.view.TextViewFont nameText
            , com.fentenor.pupu.view.TextViewFont descText
            , com.fentenor.pupu.view.TextViewFont tagText
            , android.widget.ImageView iconImage
            , android.view.View divider
            , android.widget.LinearLayout contentLayout
    ) {
        // Forwards the component, root and local field count to ViewDataBinding before the six
        // views are stored in parameter order.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.descText = descText;
        this.tagText = tagText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }
}
