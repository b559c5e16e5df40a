/*
 * Implements the catalog view over an EditIconBarBaseBinding. showItems installs a new adapter
 * over the given list on each call, and each item chooses its own row layout and binds its own
 * row.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.databinding.EditIconBarBaseBinding;
import com.fentenor.pupu.util.UiUtils;

import java.util.List;

final class SalonCatalogViewsImpl implements SalonCatalogActivity.CatalogView {

    final View view;
    final EditIconBarBaseBinding binding;

    SalonCatalogViewsImpl(View view, EditIconBarBaseBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    @Override
    public View getRootView() {
        return view;
    }

    @Override
    public void showItems(List<SalonCatalogActivity.CatalogItem> items) {
        // A fresh anonymous adapter reads the given list directly for counts, types and binding,
        // and replaces whatever adapter the list view had.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The view type is used directly as the layout resource to inflate, so each item's
                // getType must return a layout id; an item returning binder_salon_card_catalog
                // inflates that layout.
                View itemView = UiUtils.inflateLayoutFull(parent.getContext(), viewType, parent, false);
                // An empty anonymous subclass is created because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(itemView) {};
            }

            @Override
            public int getItemViewType(int position) {
                return items.get(position).getType();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The item at the holder's adapter position binds its own row view.
                items.get(holder.getAdapterPosition()).bindView(holder.itemView);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });

    }

    @Override
    public void setTitle(String title) {
        // The title is written to the title view.
        binding.title.setText(title);
    }
}
