/*
 * Binds a message row's avatar, text and user-name views into the item view's fields and wires
 * their listeners. A tap on the avatar calls onAvatar, and a tap or long press on the text calls
 * onText or onTextLong. reset nulls all three fields.
 */
package com.fentenor.pupu.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

public class PUMessageItemView$$ViewInjector<T extends PUMessageItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // A debouncing listener ignores a rapid second tap, so one quick double tap cannot start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text', method 'onText', and method 'onTextLong'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onText();
      }
    });
    // The long-click result is passed straight through; returning true consumes the press, so no
    // click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(android.view.View view) {
        return target.onTextLong();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.text = null;
    target.userName = null;
  }
}
