// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenu), which no registry serves
// here: the buttons a row shows when swiped open.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
  final Context context;
  final List<SwipeMenuItem> items = new ArrayList<>();

  SwipeMenu(Context context) {
    this.context = context;
  }

  public void addMenuItem(SwipeMenuItem item) {
    items.add(item);
  }
}
