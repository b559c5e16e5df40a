/*
 * Abstract holder that exposes a View and a TextView as public final fields. A subclass's
 * constructor supplies them from its mapped slots and passes localFieldCount on to
 * ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the close button and message of the recruit card advert.
 */
public abstract class RecruitCardAdBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View closeButton;

    @NonNull
    public final android.widget.TextView messageText;

    protected RecruitCardAdBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View closeButton
            , android.widget.TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.messageText = messageText;
    }
}
