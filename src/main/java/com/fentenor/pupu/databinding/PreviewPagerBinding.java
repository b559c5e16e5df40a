/*
 * Base type for the pager screen, keeping back and buy buttons, next and preview TextViewFont
 * labels, a text view and a ViewPager as public final fields. BuyPagerBinding supplies them from
 * its mapped views, in this alphabetical parameter order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.view.TextViewFont;

public abstract class PreviewPagerBinding extends ViewDataBinding {

  @NonNull
  public final Button back;

  @NonNull
  public final Button buy;

  @NonNull
  public final TextViewFont next;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextViewFont preview;

  @NonNull
  public final TextView text;

  protected PreviewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button back, Button buy, TextViewFont next, ViewPager pager, TextViewFont preview,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.buy = buy;
    this.next = next;
    this.pager = pager;
    this.preview = preview;
    this.text = text;
  }

}
