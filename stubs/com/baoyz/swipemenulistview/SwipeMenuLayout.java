// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no registry serves here: a
// list row that holds the adapter's view over its swipe menu; swiping slides the view left to
// show the menu buttons behind it.
package com.baoyz.swipemenulistview;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

class SwipeMenuLayout extends FrameLayout {
  private final LinearLayout menuView;
  private final SwipeMenu menu;
  private View contentView;
  private int position;
  private float offset;

  SwipeMenuLayout(View contentView, SwipeMenu menu, final SwipeMenuListView listView) {
    super(menu.context);
    this.menu = menu;
    menuView = new LinearLayout(menu.context);
    menuView.setOrientation(LinearLayout.HORIZONTAL);
    for (int i = 0; i < menu.items.size(); i++) {
      SwipeMenuItem item = menu.items.get(i);
      TextView button = new TextView(menu.context);
      button.setGravity(Gravity.CENTER);
      button.setBackground(item.background);
      button.setText(item.title);
      button.setTextColor(item.titleColor);
      if (item.titleSize > 0) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
      }
      final int index = i;
      button.setOnClickListener(v -> {
        if (!listView.onMenuItemClick(position, this.menu, index)) {
          close();
        }
      });
      menuView.addView(button, new LinearLayout.LayoutParams(item.width,
          ViewGroup.LayoutParams.MATCH_PARENT));
    }
    addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
    setContentView(contentView);
  }

  View getContentView() {
    return contentView;
  }

  void setContentView(View view) {
    if (view == contentView) {
      return;
    }
    if (contentView != null) {
      removeView(contentView);
    }
    contentView = view;
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
    addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
  }

  void setPosition(int position) {
    this.position = position;
  }

  int menuWidth() {
    int width = 0;
    for (SwipeMenuItem item : menu.items) {
      width += item.width;
    }
    return width;
  }

  float getOffset() {
    return offset;
  }

  boolean isOpen() {
    return offset > 0;
  }

  void swipe(float newOffset) {
    offset = Math.max(0, Math.min(menuWidth(), newOffset));
    contentView.setTranslationX(-offset);
    menuView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
  }

  void open() {
    swipe(menuWidth());
  }

  void close() {
    swipe(0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    menuView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
