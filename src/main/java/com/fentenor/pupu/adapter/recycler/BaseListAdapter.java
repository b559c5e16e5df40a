/*
 * RecyclerView adapter base that holds a list of T. A subclass names a layout for each view type,
 * and onCreateViewHolder inflates it into a BaseViewHolder.
 */
package com.fentenor.pupu.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts as the shared empty list, so getItemCount returns 0 before setItems is called.
     */
    protected List<T> items = Collections.emptyList();

    public List<T> getItems() {
        return items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutRes(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    protected abstract int getItemLayoutRes(int viewType);

    /**
     * Stores the list reference as given; nothing here calls a notify method, so the caller has
     * to.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
