/*
 * Contract for filling a view from a model, reporting a view type, and deriving new binders that
 * add an action or a filter.
 */
package com.fentenor.pupu.adapter2;

import android.view.View;

import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public interface ViewBinder<Model> {

  int getType();

  void bind(View v, Model m);

  ViewBinder<Model> withAction(PairConsumer<View, Model> action);

  ViewBinder<Model> withFilter(ValueConsumer<Model> filter);
}
