/*
 * Binds the activity's views and click handlers. inject looks up each view by id in the source and
 * stores it in the target's matching field. Clickable views also get a debounced listener that
 * forwards the click to the target's handler method. Every lookup here is required, so a missing
 * id throws and does not leave a null field. reset nulls the stored view fields so the target
 * stops holding them, but the listeners stay on the views.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class PUCardListActivity$$ViewInjector<T extends com.fentenor.pupu.ui.card.PUCardListActivity> implements ButterKnife.Injector<T> {
  /**
   * The one view local is reused for every id. Each lookup, cast and listener attachment finishes
   * before the next lookup replaces it, so a listener always lands on the view just found.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427393, "field 'mPackageTitleView'");
    target.mPackageTitleView = finder.castView(view, 2131427393, "field 'mPackageTitleView'");
    view = finder.findRequiredView(source, 2131427459, "field 'mAddButton' and method 'onAdd'");
    target.mAddButton = finder.castView(view, 2131427459, "field 'mAddButton'");
    // DebouncingOnClickListener drops a rapid repeat click on this view, so onAdd cannot start two
    // edit screens from one double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAdd();
        }
      });
    view = finder.findRequiredView(source, 2131427460, "field 'mAddButton2' and method 'onAdd2'");
    target.mAddButton2 = finder.castView(view, 2131427460, "field 'mAddButton2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAdd2();
        }
      });
    view = finder.findRequiredView(source, 2131427428, "field 'mBackButton' and method 'onBack'");
    target.mBackButton = finder.castView(view, 2131427428, "field 'mBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, 2131427458, "field 'sharePackage' and method 'onShare'");
    target.sharePackage = finder.castView(view, 2131427458, "field 'sharePackage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onShare();
        }
      });
    view = finder.findRequiredView(source, 2131427457, "field 'packageNavigationView'");
    target.packageNavigationView = finder.castView(view, 2131427457, "field 'packageNavigationView'");
    view = finder.findRequiredView(source, 2131427462, "field 'mActionBarFlyPage'");
    // Assigned without castView because the field is a plain View.
    target.mActionBarFlyPage = view;
    view = finder.findRequiredView(source, 2131427647, "field 'mFlyPageTextAlignButton' and method 'onTextAlign'");
    target.mFlyPageTextAlignButton = finder.castView(view, 2131427647, "field 'mFlyPageTextAlignButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onTextAlign();
        }
      });
    // The clear-focus and submit views only get a listener and no field keeps them, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, 2131427646, "method 'onClearFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClearFocus();
        }
      });
    view = finder.findRequiredView(source, 2131427648, "method 'onSubmitClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onSubmitClick();
        }
      });
  }

  /**
   * Clears exactly the eight fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.mPackageTitleView = null;
    target.mAddButton = null;
    target.mAddButton2 = null;
    target.mBackButton = null;
    target.sharePackage = null;
    target.packageNavigationView = null;
    target.mActionBarFlyPage = null;
    target.mFlyPageTextAlignButton = null;
  }
}
