/*
 * Static navigation helpers that start screens from the navigator's activity. The card detail,
 * section and preface-edit screens start for a result under SalonPgActivity's request codes, while
 * the catalog starts without one. SalonPgNavigatorImpl forwards each call here and passes itself
 * as the navigator. When it wraps a SalonPgActivity, the results come back to that activity's
 * onActivityResult.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;
import android.content.Intent;

import com.fentenor.pupu.ui.card.PrefaceEditActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;

import java.util.ArrayList;

/**
 * 导航
 */

public final class SalonPgNavigation {

  /**
   * Returns its argument unchanged; getActivity routes every lookup through it.
   */
  public static Activity unwrapActivity(Activity activity) {
    return activity;
  }

  public static void openCardDetail(SalonPgActivity.SalonPgNavigator navigator, long pgId,
      ArrayList models) {
    Intent intent = IntentUtil.newIntent(navigator.getActivity(), CommonCardDetailActivity.class);
    ObjectUtil.also(intent, CommonCardDetailActivity.CardDetailParams.ofCards(
            pgId,
            models
        )::putInto);
    navigator.getActivity().startActivityForResult(intent,
        SalonPgActivity.REQUEST_CODE_DETAIL);
  }

  public static void openCatalog(SalonPgActivity.SalonPgNavigator navigator, long value) {
    navigator.getActivity().startActivity(
        SalonCatalogActivity.createIntent(navigator.getActivity(), value));
  }

  /**
   * pgId here is the section id from onAddCard, and it becomes the section screen's
   * EXTRA_SECTION_ID.
   */
  public static void openEvent(SalonPgActivity.SalonPgNavigator navigator, long pgId) {
    navigator.getActivity()
        .startActivityForResult(SalonEventActivity.newIntent(navigator.getActivity(), pgId),
            SalonPgActivity.REQUEST_CODE_EVENT);
  }

  public static void openPrefaceEdit(SalonPgActivity.SalonPgNavigator navigator,
      String preface, int align) {
    // Starts the editor with REQUEST_CODE_PREFACE_EDIT so that the edited text returns to
    // SalonPgActivity's onActivityResult.
    navigator.getActivity().startActivityForResult(
        PrefaceEditActivity.createIntent(navigator.getActivity(), preface, align),
        SalonPgActivity.REQUEST_CODE_PREFACE_EDIT);
  }

  public static SalonPgActivity.SalonPgNavigator createNavigator(Activity activity) {
    return new SalonPgNavigatorImpl(activity);
  }
}
