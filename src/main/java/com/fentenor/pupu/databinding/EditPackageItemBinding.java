/*
 * Holds a typed reference to the single EditPackageItemView of the edit package item layout. The
 * constructor sets it once, after ViewDataBinding receives the component, root and local field
 * count.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditPackageItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.packageview.pgitem.EditPackageItemView editPackageItem;

    protected EditPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.fentenor.pupu.view.packageview.pgitem.EditPackageItemView editPackageItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editPackageItem = editPackageItem;
    }
}
