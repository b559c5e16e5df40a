/*
 * Binding base for a frame with an icon, a nested CardInfoBinding2 bar, a FrameLayout and a
 * RelativeLayout root. All four are exposed as public fields set once in the constructor.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconFrameBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardInfoBinding2 includedBar;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout rootLayout;

    protected IconFrameBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.databinding.CardInfoBinding2 includedBar
        , android.widget.FrameLayout frameContainer
        , android.widget.ImageView iconView
        , android.widget.RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedBar = includedBar;
        // Registering the nested bar makes this binding its container, so the bar's rebind
        // requests are routed through this one.
        setContainedBinding(this.includedBar);
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }
}
