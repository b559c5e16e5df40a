/*
 * Wires the card popup menu's items to PopUpHandler with ButterKnife. Every item is looked up as
 * optional, and a click listener is attached only when the inflated popup contains that item. This
 * lets one handler serve popup layouts that offer different subsets of collect, uncollect, move,
 * delete, report and cancel. Each click goes through a debouncing listener to the handler method
 * of the same action.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PUCardDetailActivity$PopUpHandler$$ViewInjector<T extends PUCardDetailActivity.PopUpHandler> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // A null description is enough here because an absent optional view raises no error; the view
    // is simply skipped.
    view = finder.findOptionalView(source, 2131230955, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onCollect();
          }
        });
    }
    view = finder.findOptionalView(source, 2131230953, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onUnCollect();
          }
        });
    }
    view = finder.findOptionalView(source, 2131230954, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onMove();
          }
        });
    }
    view = finder.findOptionalView(source, 2131230957, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onDelete();
          }
        });
    }
    view = finder.findOptionalView(source, 2131230956, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onReport();
          }
        });
    }
    view = finder.findOptionalView(source, 2131230952, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onCancel();
          }
        });
    }
  }
  /**
   * Left empty because PopUpHandler keeps no injected view fields; only listeners are bound.
   */
  @Override public void reset(T target) {
  }
}
