/*
 * Binds PUCardDetailActivity's layout to its fields and click handlers with ButterKnife. inject
 * looks up each view by resource id in source, casts it to the field's type and stores it on
 * target. It also routes clicks to the activity's methods through debouncing listeners. Every
 * lookup here is required, so inject must run after the content view is set, and a missing view
 * fails the whole binding. reset clears only the view fields; the listeners stay on the views.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PUCardDetailActivity$$ViewInjector<T extends PUCardDetailActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The description string only labels this binding in the error raised when the view is absent;
    // one lookup serves both the field and its click method.
    view = finder.findRequiredView(source, 2131230824, "field 'collectButton' and method 'onCollect'");
    target.collectButton = finder.castView(view, 2131230824, "field 'collectButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCollect();
        }
      });
    view = finder.findRequiredView(source, 2131230825, "field 'editButton' and method 'onEdit'");
    target.editButton = finder.castView(view, 2131230825, "field 'editButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEdit();
        }
      });
    view = finder.findRequiredView(source, 2131230832, "field 'overlay' and method 'onOverlay'");
    target.overlay = finder.castView(view, 2131230832, "field 'overlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onOverlay();
        }
      });
    // Both teach views are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, 2131230833, "field 'cardTeachTop'");
    target.cardTeachTop = view;
    view = finder.findRequiredView(source, 2131230834, "field 'cardTeachBottom'");
    target.cardTeachBottom = view;
    view = finder.findRequiredView(source, 2131230827, "field 'mask'");
    target.mask = finder.castView(view, 2131230827, "field 'mask'");
    view = finder.findRequiredView(source, 2131230830, "field 'packageContainer'");
    target.packageContainer = finder.castView(view, 2131230830, "field 'packageContainer'");
    view = finder.findRequiredView(source, 2131230829, "field 'packageTitle'");
    target.packageTitle = finder.castView(view, 2131230829, "field 'packageTitle'");
    // The next four bindings attach a click method only, so they have no field to store and
    // nothing for reset to clear.
    view = finder.findRequiredView(source, 2131230821, "method 'onBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, 2131230822, "method 'onMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMore();
        }
      });
    view = finder.findRequiredView(source, 2131230823, "method 'onShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShare();
        }
      });
    view = finder.findRequiredView(source, 2131230828, "method 'hideOperation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.hideOperation();
        }
      });
  }
  /**
   * Nulls the eight view fields set in inject so the activity no longer holds its views; it does
   * not detach the click listeners.
   */
  @Override public void reset(T target) {
    target.collectButton = null;
    target.editButton = null;
    target.overlay = null;
    target.cardTeachTop = null;
    target.cardTeachBottom = null;
    target.mask = null;
    target.packageContainer = null;
    target.packageTitle = null;
  }
}
