/*
 * A ViewHolder that caches child views by id, so repeated binds of a recycled row skip
 * findViewById.
 */
package com.fentenor.pupu.adapter.recycler;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T findView(@IdRes int id) {
        // Only found views are cached: an id with no match is searched on every call and returns
        // null.
        View view = views.get(id);
        if (view == null) {
            view = this.itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        // Unchecked cast; a wrong T surfaces as ClassCastException at the caller's assignment.
        return (T) view;
    }
}
