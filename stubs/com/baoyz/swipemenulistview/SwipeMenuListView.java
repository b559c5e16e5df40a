// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuListView), which no
// registry serves here: a ListView whose rows slide left under a horizontal swipe to show the
// buttons that the SwipeMenuCreator made; a tapped button is reported with its row and index.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

  public interface OnMenuItemClickListener {
    boolean onMenuItemClick(int position, SwipeMenu menu, int index);
  }

  public interface OnSwipeListener {
    void onSwipeStart(int position);

    void onSwipeEnd(int position);
  }

  private static final int STATE_NONE = 0;
  private static final int STATE_SWIPE = 1;
  private static final int STATE_SCROLL = 2;

  private final int touchSlop;
  private SwipeMenuCreator menuCreator;
  private OnMenuItemClickListener menuItemClickListener;
  private OnSwipeListener swipeListener;
  private float downX;
  private float downY;
  private float downOffset;
  private int touchState;
  private int touchPosition = INVALID_POSITION;
  private SwipeMenuLayout touchView;

  public SwipeMenuListView(Context context) {
    this(context, null);
  }

  public SwipeMenuListView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.listViewStyle);
  }

  public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setMenuCreator(SwipeMenuCreator menuCreator) {
    this.menuCreator = menuCreator;
  }

  public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
    this.menuItemClickListener = listener;
  }

  public void setOnSwipeListener(OnSwipeListener listener) {
    this.swipeListener = listener;
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
  }

  boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    return menuItemClickListener != null
        && menuItemClickListener.onMenuItemClick(position, menu, index);
  }

  private void closeOpenRows(SwipeMenuLayout except) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof SwipeMenuLayout && child != except) {
        ((SwipeMenuLayout) child).close();
      }
    }
  }

  private void cancelSuper(MotionEvent ev) {
    MotionEvent cancel = MotionEvent.obtain(ev);
    cancel.setAction(MotionEvent.ACTION_CANCEL);
    super.dispatchTouchEvent(cancel);
    cancel.recycle();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        downX = ev.getX();
        downY = ev.getY();
        touchState = STATE_NONE;
        touchPosition = pointToPosition((int) downX, (int) downY);
        View child = touchPosition == INVALID_POSITION ? null
            : getChildAt(touchPosition - getFirstVisiblePosition());
        touchView = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
        closeOpenRows(touchView);
        downOffset = touchView != null ? touchView.getOffset() : 0;
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        float dx = downX - ev.getX();
        float dy = ev.getY() - downY;
        if (touchState == STATE_NONE && touchView != null && touchView.menuWidth() > 0
            && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
          touchState = STATE_SWIPE;
          cancelSuper(ev);
          if (swipeListener != null) {
            swipeListener.onSwipeStart(touchPosition);
          }
        } else if (touchState == STATE_NONE && Math.abs(dy) > touchSlop) {
          touchState = STATE_SCROLL;
        }
        if (touchState == STATE_SWIPE) {
          touchView.swipe(downOffset + dx);
          return true;
        }
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (touchState == STATE_SWIPE) {
          touchState = STATE_NONE;
          if (touchView.getOffset() > touchView.menuWidth() / 2f) {
            touchView.open();
          } else {
            touchView.close();
          }
          if (swipeListener != null) {
            swipeListener.onSwipeEnd(touchPosition);
          }
          return true;
        }
        break;
      default:
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  /** Wraps each row of the app's adapter in a SwipeMenuLayout with a fresh menu. */
  private final class MenuAdapter implements WrapperListAdapter {
    private final ListAdapter adapter;

    MenuAdapter(ListAdapter adapter) {
      this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      SwipeMenuLayout layout;
      if (convertView instanceof SwipeMenuLayout) {
        layout = (SwipeMenuLayout) convertView;
        layout.close();
        layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
      } else {
        SwipeMenu menu = new SwipeMenu(getContext());
        if (menuCreator != null) {
          menuCreator.create(menu);
        }
        layout = new SwipeMenuLayout(adapter.getView(position, null, parent), menu,
            SwipeMenuListView.this);
      }
      layout.setPosition(position);
      return layout;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
      return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
      return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
      return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
      adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
      adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
      return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
      return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
      return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
      return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
      return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
      return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
      return adapter.isEmpty();
    }
  }
}
