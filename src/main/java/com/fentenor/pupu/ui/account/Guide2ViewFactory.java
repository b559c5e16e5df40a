/*
 * Inflates the second registration guide layout and builds a LoadingView from its root and the
 * image_around view, returned as a WelcomeGuideView.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class Guide2ViewFactory {

  public static WelcomeGuideFragment.WelcomeGuideView create(Context context) {
    View rootView = UiUtils.inflateLayout(context, R.layout.activity_register_guide2);
    View imageAround = rootView.findViewById(R.id.image_around);
    return new LoadingView(rootView, imageAround);
  }
}
