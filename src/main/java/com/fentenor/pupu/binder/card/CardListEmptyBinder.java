/*
 * Placeholder binder for an empty card list: it has nothing to fill, so bind leaves the layout as
 * it is. Being generic, one placeholder can sit in a list of any model type. Instances come only
 * from create(), since the constructor is private.
 */
package com.fentenor.pupu.binder.card;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class CardListEmptyBinder<Model> implements ViewBinder<Model> {
    private CardListEmptyBinder() {}

    /**
     * Static factory whose type argument is inferred at the call site, e.g. from an assignment to
     * ViewBinder<Card>.
     */
    public static <Model> CardListEmptyBinder<Model> create() {
        return new CardListEmptyBinder<>();
    }

    @Override
    public int getType() {
        return R.layout.binder_card_list_empty;
    }

    @Override
    public void bind(View view, Model element) {
    }

    @Override
    public ViewBinder<Model> withAction(PairConsumer<View, Model> clickListener) {
        return ViewBinderExtensions.withListener(this, clickListener);
    }

    @Override
    public ViewBinder<Model> withFilter(ValueConsumer<Model> longPressListener) {
        return ViewBinderExtensions.withLongClickListener(this, longPressListener);
    }
}
