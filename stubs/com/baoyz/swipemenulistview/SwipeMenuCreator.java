// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuCreator), which no registry
// serves here: fills the swipe menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
  void create(SwipeMenu menu);
}
