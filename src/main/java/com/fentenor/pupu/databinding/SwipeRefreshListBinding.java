/*
 * Keeps references to a RecyclerView and a SwipeRefreshLayout for one layout. The empty and
 * loading state views passed to the constructor are not stored.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshListBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	protected SwipeRefreshListBinding(Object bindingComponent, View root, int localFieldCount, View emptyState, View loadingState, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.swipeRefresh = swipeRefresh;
	}
}
