/*
 * Holds typed references to the add-button layout's views: two TextViewFont buttons, a red-point
 * View and the ConstraintLayout root. A concrete subclass supplies them. The constructor assigns
 * each one once, after passing the binding component, root view and local field count up to
 * ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AddButtonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont addButton;
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont announcementButton;
    @NonNull
    public final View announcementRedPoint;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are matched by position, so a subclass must pass the views in exactly this
     * parameter order.
     */
    protected AddButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fentenor.pupu.view.TextViewFont addButton,
        com.fentenor.pupu.view.TextViewFont announcementButton,
        View announcementRedPoint,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.announcementButton = announcementButton;
        this.announcementRedPoint = announcementRedPoint;
        this.rootLayout = rootLayout;
    }
}
