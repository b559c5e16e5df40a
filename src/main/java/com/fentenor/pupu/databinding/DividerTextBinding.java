/*
 * Exposes the title, action and back labels and the content frame of a divider header layout as
 * final fields, filled once by the constructor from views its subclass has already found.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.DividerView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class DividerTextBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextViewFont tvBack;
    protected DividerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DividerView bottomBg, FrameLayout contentContainer, TextView title,
        TextView tvAction, TextViewFont tvBack) {
        // Parameters are matched by position, so their order must agree with the slot casts in
        // DividerTextBindingImpl.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.title = title;
        this.tvAction = tvAction;
        this.tvBack = tvBack;
    }
}
