package com.fentenor.pupu.ui.card;

import android.view.MotionEvent;
import android.view.View;

class BaseCardListActivity$4
  implements View.OnTouchListener
{
  final BaseCardListActivity activity;

  BaseCardListActivity$4(BaseCardListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    this.activity.touchListener.onTouch(view, event);
    // Always consumes the event, whatever touchListener returns, so later move events are
    // delivered to this view.
    return true;
  }
}
