/*
 * Contract for filling a card view: it reports the view type it renders and binds a model plus an
 * extra argument onto a root view.
 */
package com.fentenor.pupu.adapter.annotationAdapter;

import android.view.View;

public interface CardBinder<Model, Ext> {
  int getViewType();
  void bind(View root, Model model, Ext ext);
}
