/*
 * Exposes BinderAdapter outside the package, typed as a plain RecyclerView adapter; the given list
 * is held, not copied.
 */
package com.fentenor.pupu.binder2;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.adapter2.BinderFactory;

import java.util.List;

public final class BinderAdapters {

  public static <T> RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(
      BinderFactory<T> binderFactory, List<T> items) {
    return new BinderAdapter(binderFactory, items);
  }
}
