/*
 * Builds the unconditional list screen's view: it inflates and binds the layout, then wires a
 * RecyclerView adapter and a two-column grid to one shared rows list. Each row supplies its own
 * layout resource as view type, its span and its binding, so the adapter only inflates and
 * delegates. The returned view exposes the root, replaces the rows through setItems, and hooks the
 * back listener to nameFont.
 */
package com.fentenor.pupu.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.TextRecyclerBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the unconditional list from activity_unconditional_list: a two-column grid where each row
 * spans getRowCount() columns and is inflated from its getRowType() layout.
 */
public final class UnconditionalListViewFactory {

  public static UnconditionalListActivity.UnconditionalListView create(Activity activity) {
    View view = UiUtils.inflateLayout(activity, R.layout.activity_unconditional_list);
    TextRecyclerBinding binding = DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(binding);
    List<UnconditionalListActivity.UnconditionalItemHolder> rows = new ArrayList<>();
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
        new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
          @Override
          public int getItemViewType(int position) {
            // The view type is the row's layout resource id, which onCreateViewHolder inflates
            // directly.
            return rows.get(position).getRowType();
          }

          @NonNull
          @Override
          public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
              int viewType) {
            // An anonymous subclass is needed because ViewHolder is abstract; all binding is left
            // to the row.
            return new RecyclerView.ViewHolder(
                UiUtils.inflateLayoutInto(parent.getContext(), viewType, parent)) {
            };
          }

          @Override
          public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            rows.get(position).bindView(holder.itemView);
          }

          @Override
          public int getItemCount() {
            return rows.size();
          }
        };
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Capped at 2 because GridLayoutManager rejects a span larger than its span count; e.g. a
        // row reporting 3 spans 2, while a row reporting 1 takes half the width.
        return Math.min(2, rows.get(position).getRowCount());
      }
    });
    binding.recycler.setLayoutManager(layoutManager);
    binding.recycler.setAdapter(adapter);

    return new UnconditionalListActivity.UnconditionalListView() {
      @Override
      public View getRootView() {
        return view;
      }

      @Override
      public void setItems(List<UnconditionalListActivity.UnconditionalItemHolder> items) {
        // rows is the same list the adapter and span lookup read, so it is replaced in place and
        // the adapter told to rebind everything; like any adapter change, this must run on the
        // main thread.
        rows.clear();
        rows.addAll(items);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void setBackListener(
          UnconditionalListActivity.UnconditionalListView.UnconditionalListListener listener) {
        // The listener runs on a tap of nameFont; a later call replaces the earlier listener.
        binding.nameFont.setOnClickListener(v -> listener.onBack());
      }
    };
  }
}
