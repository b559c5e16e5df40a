/*
 * Wires a PUPackageAddView to its views. inject looks up required views in source, stores the
 * package-add container in the target's field and sends clicks on a second view to onAdd. reset
 * clears the stored field again.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PUPackageAddView$$ViewInjector<T extends com.fentenor.pupu.ui.pack.PUPackageAddView> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427666, "field 'packageAdd'");
    target.packageAdd = finder.castView(view, 2131427666, "field 'packageAdd'");
    view = finder.findRequiredView(source, 2131427615, "method 'onAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAdd();
        }
      });
  }

  @Override public void reset(T target) {
    target.packageAdd = null;
  }
}
