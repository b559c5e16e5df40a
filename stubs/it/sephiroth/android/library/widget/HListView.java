// Stand-in for HListView (it.sephiroth.android.library.widget.HListView), which no registry serves
// here: a horizontally scrolling list of the adapter's views, laid out again whenever the
// adapter's data changes.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView {
  private final LinearLayout row;
  private ListAdapter adapter;
  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      fill();
    }

    @Override
    public void onInvalidated() {
      fill();
    }
  };

  public HListView(Context context) {
    this(context, null);
  }

  public HListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setHorizontalScrollBarEnabled(false);
    row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void setAdapter(ListAdapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(observer);
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.registerDataSetObserver(observer);
    }
    fill();
  }

  private void fill() {
    int count = adapter == null ? 0 : adapter.getCount();
    for (int i = 0; i < count; i++) {
      View old = i < row.getChildCount() ? row.getChildAt(i) : null;
      View view = adapter.getView(i, old, row);
      if (view != old) {
        if (old != null) {
          row.removeViewAt(i);
        }
        row.addView(view, i);
      }
    }
    while (row.getChildCount() > count) {
      row.removeViewAt(row.getChildCount() - 1);
    }
  }
}
