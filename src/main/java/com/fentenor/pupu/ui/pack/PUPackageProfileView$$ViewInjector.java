/*
 * Binds a PUPackageProfileView's avatar, near-image and description fields from the source views
 * and makes avatar clicks call onAvatar. reset nulls all three fields so the target keeps no view
 * references.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PUPackageProfileView$$ViewInjector<T extends com.fentenor.pupu.ui.pack.PUPackageProfileView> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the avatar field and its click handler, so the same view gets both
    // the cast and the listener.
    view = finder.findRequiredView(source, 2131427618, "field 'avatar' and method 'onAvatar'");
    target.avatar = finder.castView(view, 2131427618, "field 'avatar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAvatar();
        }
      });
    view = finder.findRequiredView(source, 2131427672, "field 'nearImage'");
    target.nearImage = finder.castView(view, 2131427672, "field 'nearImage'");
    view = finder.findRequiredView(source, 2131427620, "field 'description'");
    target.description = finder.castView(view, 2131427620, "field 'description'");
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.nearImage = null;
    target.description = null;
  }
}
