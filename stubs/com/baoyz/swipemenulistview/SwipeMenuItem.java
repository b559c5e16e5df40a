// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuItem), which no registry
// serves here: one button of a row's swipe menu (background, width in px, title, colour, size sp).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
  private final Context context;
  Drawable background;
  int width;
  String title;
  int titleColor;
  int titleSize;

  public SwipeMenuItem(Context context) {
    this.context = context;
  }

  public void setBackground(int resId) {
    background = context.getResources().getDrawable(resId, context.getTheme());
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setTitle(int resId) {
    title = context.getString(resId);
  }

  public void setTitleColor(int titleColor) {
    this.titleColor = titleColor;
  }

  public void setTitleSize(int titleSize) {
    this.titleSize = titleSize;
  }
}
