/*
 * Binding base for a bar with cancel and close icons, a container for an edit icon, a RecyclerView
 * and a title. EditIconBarBinding fills these fields from its slot array, and this constructor
 * passes the binding component, root and local field count straight to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.TextViewFont;

public abstract class EditIconBarBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextViewFont cancelIcon;
    @NonNull
    public final TextViewFont closeIcon;
    @NonNull
    public final FrameLayout editIconContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;

    /**
     * Parameter order must match the casts in EditIconBarBinding: slot 4 arrives as cancelIcon,
     * slot 1 as closeIcon and slot 2 as editIconContainer. Swapping the two TextViewFont
     * parameters would still compile but bind the wrong icon.
     */
    protected EditIconBarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.TextViewFont cancelIcon
        , com.fentenor.pupu.view.TextViewFont closeIcon
        , com.fentenor.pupu.view.TextViewFont editIcon
        , android.widget.FrameLayout editIconContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelIcon = cancelIcon;
        this.closeIcon = closeIcon;
        this.editIconContainer = editIconContainer;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
