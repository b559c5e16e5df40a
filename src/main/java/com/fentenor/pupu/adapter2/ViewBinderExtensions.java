/*
 * Static helpers that attach a listener to a view binder, plus a no-op bind function.
 */
package com.fentenor.pupu.adapter2;

import android.view.View;

import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public final class ViewBinderExtensions {

    public static ViewBinder withListener(final ViewBinder original,
            final PairConsumer action) {

        // The original binder is passed twice, along with the action.
        return new CompositeBinder(original, original, action);
    }

    public static ViewBinder withLongClickListener(final ViewBinder original,
            final ValueConsumer action) {

        // Installs a plain click listener through original.withAction; each click passes the bound
        // item to action.
        return original.withAction((PairConsumer<View, Object>) (v, o) -> v.setOnClickListener(v1 -> action.accept(o)));
    }

    public static void bindNothing(View v, Object data) { }

}
