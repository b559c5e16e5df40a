/*
 * Connects the share dialog's buttons to the popup handler. Each id is looked up as optional. A
 * debounced listener that calls the matching handler method is attached only when that view exists
 * in the given source. Nothing is stored on the target, so reset has no work.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class PUCardListActivity$PackPopUpHandler$$ViewInjector<T extends com.fentenor.pupu.ui.card.PUCardListActivity$PackPopUpHandler> implements ButterKnife.Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // An optional lookup returns null instead of throwing when the id is absent. This lets the
    // handler bind against a layout that lacks some of these buttons, and the null check skips
    // each missing one.
    view = finder.findOptionalView(source, 2131427680, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onWechatSession();
          }
        });
    }
    view = finder.findOptionalView(source, 2131427681, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onWechatTimeline();
          }
        });
    }
    view = finder.findOptionalView(source, 2131427682, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onWechatFavorite();
          }
        });
    }
    view = finder.findOptionalView(source, 2131427499, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onWeibo();
          }
        });
    }
    view = finder.findOptionalView(source, 2131427683, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onQZone();
          }
        });
    }
    view = finder.findOptionalView(source, 2131427684, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onQQ();
          }
        });
    }
    // Cancel only dismisses the dialog, so its handler shares nothing.
    view = finder.findOptionalView(source, 2131427674, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onCancel();
          }
        });
    }
  }

  /**
   * Empty because inject assigns no fields on the target; the listeners remain attached to the
   * views.
   */
  @Override public void reset(T target) {
  }
}
