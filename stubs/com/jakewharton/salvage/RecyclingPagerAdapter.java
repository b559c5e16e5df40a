// Stand-in for Salvage's RecyclingPagerAdapter (com.jakewharton.salvage.RecyclingPagerAdapter),
// which no registry serves here: a PagerAdapter (the served androidx one) whose pages are views
// made by getView, with the views of destroyed pages kept per view type and handed back to
// getView as convertView.
package com.jakewharton.salvage;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
  static final int IGNORE_ITEM_VIEW_TYPE = AdapterView.ITEM_VIEW_TYPE_IGNORE;

  private final SparseArray<List<View>> scrapViews = new SparseArray<>();

  @Override
  public void notifyDataSetChanged() {
    scrapViews.clear();
    super.notifyDataSetChanged();
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    int viewType = getItemViewType(position);
    View view = null;
    if (viewType != IGNORE_ITEM_VIEW_TYPE) {
      List<View> scrap = scrapViews.get(viewType);
      if (scrap != null && !scrap.isEmpty()) {
        view = scrap.remove(scrap.size() - 1);
      }
    }
    view = getView(position, view, container);
    container.addView(view);
    return view;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    container.removeView(view);
    int viewType = getItemViewType(position);
    if (viewType != IGNORE_ITEM_VIEW_TYPE && viewType < getViewTypeCount()) {
      List<View> scrap = scrapViews.get(viewType);
      if (scrap == null) {
        scrap = new ArrayList<>();
        scrapViews.put(viewType, scrap);
      }
      scrap.add(view);
    }
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public int getViewTypeCount() {
    return 1;
  }

  public int getItemViewType(int position) {
    return 0;
  }

  public abstract View getView(int position, View convertView, ViewGroup container);
}
