/*
 * Supplies the binder_loading_item layout for a LoadingCard. The bind step reads nothing from the
 * card, so the view shows only what the layout itself defines. withAction and withFilter still
 * wrap it through ViewBinderExtensions like the other binders.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.model.card.custom.LoadingCard;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class LoadingBinder implements ViewBinder<LoadingCard>{
    @Override
    public int getType() {
        return R.layout.binder_loading_item;
    }

    /**
     * The bind method is empty, so the inflated view is left unchanged.
     */
    @Override
    public void bind(View viewBinderContainer, LoadingCard data) {

    }

    @Override
    public ViewBinder withAction(PairConsumer onPop) {
        return ViewBinderExtensions.withListener(this, onPop);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer onLongPress) {
        return ViewBinderExtensions.withLongClickListener(this, onLongPress);
    }
}
