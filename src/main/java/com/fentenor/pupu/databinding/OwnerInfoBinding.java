/*
 * Abstract base holding an owner-info nested binding and two text views for a name and a time. The
 * constructor stores them and registers the nested binding as contained, so its rebinds run
 * through this one.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OwnerInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardItemOwnerInfoBinding ownerInfo;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;


    protected OwnerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardItemOwnerInfoBinding ownerInfo, TextView nameText, TextView timeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ownerInfo = ownerInfo;
        setContainedBinding(this.ownerInfo);
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
