/*
 * Binds a loading placeholder row whose layout is shown as inflated, since bind has nothing to
 * fill. It is generic over the model type, so any list can append it. It is built only through
 * create(), because the constructor is private.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class LoadingCardBinder<Model> implements ViewBinder<Model> {
    private LoadingCardBinder() {}

    public static <Model> LoadingCardBinder<Model> create() {
        return new LoadingCardBinder<>();
    }

    @Override
    public int getType() {
        return R.layout.binder_loading_item;
    }

    @Override
    public void bind(View view, Model element) {
    }

    /**
     * Both hooks delegate to ViewBinderExtensions with this binder, keeping the generic model type
     * in the binder they return.
     */
    @Override
    public ViewBinder<Model> withAction(PairConsumer<View, Model> clickListener) {
        return ViewBinderExtensions.withListener(this, clickListener);
    }

    @Override
    public ViewBinder<Model> withFilter(ValueConsumer<Model> longPressListener) {
        return ViewBinderExtensions.withLongClickListener(this, longPressListener);
    }
}
