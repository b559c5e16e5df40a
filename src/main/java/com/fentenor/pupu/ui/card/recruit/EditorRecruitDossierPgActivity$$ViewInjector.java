/*
 * Binds the dossier screen's cover image and expiry-time text views into the activity's fields,
 * and clears both fields again on reset.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.view.View;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;

public class EditorRecruitDossierPgActivity$$ViewInjector<T extends EditorRecruitDossierPgActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.package_image_view, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.package_image_view, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.time, "field 'mTimeView'");
    target.mTimeView = finder.castView(view, R.id.time, "field 'mTimeView'");
  }

  /**
   * Nulls both bound fields so the activity no longer holds its views once they are unbound.
   */
  @Override public void reset(T target) {
    target.mImageView = null;
    target.mTimeView = null;
  }
}
