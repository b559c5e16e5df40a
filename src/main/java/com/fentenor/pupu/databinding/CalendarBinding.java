/*
 * Holds typed references to a calendar screen's views, so callers reach them as fields instead of
 * looking each one up by id. A subclass finds the views in its layout and passes them up in a
 * fixed order. The constructor hands the shared binding state to ViewDataBinding and then keeps
 * six of those views in final fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.CalendarBgView;
import com.fentenor.pupu.view.MoonView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class CalendarBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final TextViewFont monthText;
  @NonNull
  public final TextViewFont yearText;
  @NonNull
  public final CalendarBgView calendarBg;
  @NonNull
  public final RecyclerView dayList;
  @NonNull
  public final RecyclerView weekList;
  @NonNull
  public final MoonView moonView;

  /**
   * Arguments are positional, so a subclass must pass its views in exactly this order.
   * MoonBinding, for example, sends its moon view last.
   */
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextViewFont monthText
    , TextViewFont yearText
    , CalendarBgView calendarBg
    , Guideline guide
    , RecyclerView dayList
    , RecyclerView weekList
    , MoonView moonView
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.monthText = monthText;
      this.yearText = yearText;
      this.calendarBg = calendarBg;
      this.dayList = dayList;
      this.weekList = weekList;
      this.moonView = moonView;
  }
}
