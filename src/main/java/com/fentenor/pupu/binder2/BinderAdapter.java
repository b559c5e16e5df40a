/*
 * Drives a RecyclerView from a list of items and a BinderFactory: for each position the factory
 * creates a binder for that item, whose type chooses the layout to inflate and whose bind fills
 * the row view.
 */
package com.fentenor.pupu.binder2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.adapter2.BinderFactory;

import java.util.List;

final class BinderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  final BinderFactory binderProvider;
  final List items;

  BinderAdapter(BinderFactory binderProvider, List items) {
    this.binderProvider = binderProvider;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The factory is asked afresh on every call, and the type it returns reaches
    // onCreateViewHolder as a layout resource id.
    return binderProvider.create(items.get(position)).getType();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int index = position;
    binderProvider.create(items.get(index)).bind(holder.itemView, items.get(index));
  }

  // The view type is the layout resource id of the binder.
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    // ViewHolder is abstract, hence the empty anonymous subclass.
    return new RecyclerView.ViewHolder(view) {
    };
  }
}
