/*
 * Creates a feedback presenter and gives it a one-element String array as a mutable holder for
 * content.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;

public final class FeedbackPresenterFactory {

  public static FeedbackActivity.FeedbackPresenter createFeedbackPresenter(
      Activity context, boolean anonymous) {
    final String[] contentBuffer = {""};
    return new FeedbackPresenter(context, anonymous, contentBuffer);
  }
}
