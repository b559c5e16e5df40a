/*
 * Base RecyclerView adapter whose item count comes from a held model list.
 */
package com.fentenor.pupu.ui.broadcast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class ModelListAdapter<Model, Holder extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<Holder> {
  private List<? extends Model> items = Collections.emptyList();

  /**
   * Stores the given list without copying and triggers no notify call, so callers must refresh the
   * adapter themselves.
   */
  public void setItems(List<? extends Model> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public List<? extends Model> getItems() {
    return items;
  }

}
