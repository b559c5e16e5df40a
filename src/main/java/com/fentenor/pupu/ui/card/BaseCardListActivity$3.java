package com.fentenor.pupu.ui.card;

import android.view.MotionEvent;
import android.view.View;

class BaseCardListActivity$3
  implements View.OnTouchListener
{
  final BaseCardListActivity activity;
  float startY = 0.0F;
  float startX = 0.0F;
  float touchSlop = 0.0F;

  BaseCardListActivity$3(BaseCardListActivity activity)
  {
    this.activity = activity;
  }

  // Closes the activity when the finger moves down far enough from where it started
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case 0:
      // ACTION_DOWN records the start point and reads the slop distance from resources.
      this.touchSlop = this.activity.getResources().getDimensionPixelOffset(2131099852);
      this.startY = event.getY();
      this.startX = event.getX();
      break;
    case 2:
      // ACTION_MOVE: with slop 20 and a start at (100,100), a move to (110,150) finishes: |dx| 10 <
      // 20, |dx| 10 < dy 50, dy 50 > 20.
      if (this.touchSlop > Math.abs(event.getX() - this.startX) && Math.abs(event.getX() - this.startX) < event.getY() - this.startY && this.touchSlop < event.getY() - this.startY)
      {
        this.activity.finish();
        return true;
      }
      break;
    default:
      break;
    }
    return false;
  }
}
