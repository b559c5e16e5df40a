/*
 * Once the answer card's reveal animation ends, makes the answer view visible when the holder
 * supplies one, logs an "answer_card_extract" analytics event and enqueues a collect request for
 * the activity's card sid.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;
import android.view.animation.Animation;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.view.animation.AnimationEndListener;

import com.umeng.analytics.MobclickAgent;

class AnswerCardExtractListener extends AnimationEndListener {

  final AnswerCardActivity answerCardActivity;

  AnswerCardExtractListener(AnswerCardActivity answerCardActivity) {
    this.answerCardActivity = answerCardActivity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // getAnswerView can be null, so the visibility change is skipped in that case, but the
    // analytics event and collect request still go out.
    if (answerCardActivity.views.getAnswerView() != null) {
      answerCardActivity.views.getAnswerView().setVisibility(View.VISIBLE);
    }
    MobclickAgent.onEvent(answerCardActivity.getBaseContext(), "answer_card_extract");
    ServiceFacade.getInstance().enqueueCardCollect(answerCardActivity.card.getSid());
  }
}
