/*
 * Base adapter for a list of items of type T. Subclasses give the layout for each view type and
 * fill each row through the holder's ViewHolderHelper. The base inflates rows, reports the count
 * and wires each row's click and long click to the registered listeners. Those listeners get a
 * null AdapterView and the holder's adapter position as read at click time.
 */
package com.fentenor.pupu.adapter.animation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

  protected Context context;
  /**
   * Starts as an immutable empty list and is replaced as a whole by setItems. Being public, it can
   * also be swapped from outside without any notification.
   */
  public List<T> items = Collections.emptyList();

  private List<AdapterView.OnItemClickListener> itemClickListeners = new ArrayList<>();
  private List<AdapterView.OnItemLongClickListener> itemLongClickListeners = new ArrayList<>();

  public ItemListAdapter(Context context) {
    this.context = context;
  }

  public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
    itemClickListeners.add(onItemClickListener);
  }

  public List<T> getItems() {
    return items;
  }

  public T getLastItem() {
    // Returns null when there are no items; otherwise the element at size minus one.
    return items.size() == 0 ? null : items.get(items.size() - 1);
  }

  @Override
  public void onBindViewHolder(final ItemViewHolder holder, int position) {
    //设置view
    bindItem(holder.getViews(), position);

    //设置点击事件
    holder.itemView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        for (AdapterView.OnItemClickListener onItemClickListener : itemClickListeners) {
          // The position is read when the click happens, not when the row was bound, so it
          // reflects moves made since binding.
          onItemClickListener.onItemClick(null, v, holder.getAdapterPosition(), holder.getItemId());
        }
      }
    });

    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

      @Override
      public boolean onLongClick(View v) {
        boolean result = false;
        for (AdapterView.OnItemLongClickListener onItemLongClickListener : itemLongClickListeners) {
          // The OR short-circuits: once a listener returns true, the later ones are not called. A
          // true result consumes the long click.
          result = result ||
              onItemLongClickListener.onItemLongClick(null, v, holder.getAdapterPosition(), holder.getItemId());
        }

        return result;
      }
    });
  }

  protected abstract void bindItem(ViewHolderHelper holder, int position);

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing false for attach lets the RecyclerView add the row itself, while the parent still
    // provides the layout params.
    View view = LayoutInflater.from(context).inflate(getLayoutRes(viewType), parent, false);
    return new ItemViewHolder(view);
  }

  @Override
  public void onViewRecycled(ItemViewHolder holder) {
    super.onViewRecycled(holder);
  }

  protected abstract int getLayoutRes(int viewType);

  public void setItems(@NonNull List<T> items) {
    // The list is kept by reference, not copied, so later changes to it need their own notify
    // call.
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Null items count as zero rows.
    return items == null ? 0 : items.size();
  }

}
