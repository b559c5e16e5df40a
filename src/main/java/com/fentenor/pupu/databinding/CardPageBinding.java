/*
 * Abstract base holding a page's top bar and share-code section as nested bindings, plus a content
 * view. Subclasses pass the inflated views in, and the constructor registers both nested bindings
 * so their rebinds run through this one.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardPageBinding extends ViewDataBinding {
    @NonNull
    public final FourTextBinding topBar;
    @NonNull
    public final StampDetailLayoutBinding shareCode;
    @NonNull
    public final View contentView;


    protected CardPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView, FourTextBinding topBar, StampDetailLayoutBinding shareCode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.topBar = topBar;
        setContainedBinding(this.topBar);
        this.shareCode = shareCode;
        setContainedBinding(this.shareCode);
    }
}
