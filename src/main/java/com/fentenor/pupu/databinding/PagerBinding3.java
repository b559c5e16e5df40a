/*
 * Holds a list, a pager indicator and a paging RecyclerView for a layout that also has empty and
 * loading states. Only those three views are stored. The empty and loading views and layouts
 * passed to the constructor are not kept, so they cannot be reached through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.fentenor.pupu.view.PagerRecyclerView;

public abstract class PagerBinding3 extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final PagerIndicator pagerIndicator;
	@NonNull
	public final PagerRecyclerView pagerRecyclerView;

	protected PagerBinding3(Object bindingComponent, View root, int localFieldCount, View emptyState, RelativeLayout emptyLayout, View loadingState, RecyclerView recyclerView, PagerIndicator pagerIndicator, PagerRecyclerView pagerRecyclerView, RelativeLayout loadingLayout) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
		this.pagerIndicator = pagerIndicator;
		this.pagerRecyclerView = pagerRecyclerView;
	}
}
