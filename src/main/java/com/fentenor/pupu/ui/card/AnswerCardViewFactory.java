/*
 * Inflates the answer-card screen, resolves its views by id, wires the bottom bar's back and share
 * buttons to the caller's Runnables and returns everything wrapped in an AnswerCardHolder. Callers
 * get the views only through the AnswerCardViews interface.
 */
package com.fentenor.pupu.ui.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.answerCard.AnswerCardView;

public final class AnswerCardViewFactory {

  /**
   * The Runnables are invoked only on click, so they are not run during creation; a null Runnable
   * would fail only when its button is tapped.
   */
  public static AnswerCardActivity.AnswerCardViews create(
      final Context context,
      final Runnable onBackClick, final Runnable onShareClick) {
    View rootView = UiUtils.inflateLayout(context, R.layout.activity_answer_card);
    AnswerCardView answerCardView = rootView.findViewById(R.id.card_view);
    View cardLayout2 = rootView.findViewById(R.id.card_layout2);
    FrescoImageView card1 = rootView.findViewById(R.id.card_1);
    FrescoImageView card2 = rootView.findViewById(R.id.card_2);
    FrescoImageView card3 = rootView.findViewById(R.id.card_3);
    FrescoImageView card4 = rootView.findViewById(R.id.card_4);
    FrescoImageView card5 = rootView.findViewById(R.id.card_5);
    FrescoImageView card_bg_image =
        (FrescoImageView) rootView.findViewById(R.id.card_bg_image);
    RelativeLayout card_front_layout =
        (RelativeLayout) rootView.findViewById(R.id.card_front_layout);
    TextView answerCardText = rootView.findViewById(R.id.answer_card_text);
    ViewGroup cardLayout = rootView.findViewById(R.id.card_layout);
    // This same bottom_bt_share view both receives the share click listener below and is handed to
    // the holder as the answer view, which AnswerCardExtractListener makes visible.
    View bottomShareButton = rootView.findViewById(R.id.bottom_bt_share);

    { //bottom bar
      rootView.findViewById(R.id.bottom_bt_back).setOnClickListener(v -> onBackClick.run());
      rootView.findViewById(R.id.bottom_bt_share).setOnClickListener(v -> onShareClick.run());
    }
    return new AnswerCardHolder(rootView, answerCardView, cardLayout2, card1, card2, card3, card4,
        card5, card_bg_image, card_front_layout, answerCardText, cardLayout, bottomShareButton);
  }

}
