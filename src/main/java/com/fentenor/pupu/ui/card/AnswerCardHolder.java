/*
 * Holds the views of the inflated answer-card layout and exposes them through the
 * AnswerCardActivity.AnswerCardViews interface. AnswerCardViewFactory builds it after its
 * findViewById lookups, so every field is fixed at construction. The getters map role names onto
 * generic layout ids in a way that is not one-to-one by name, so check the mapping below before
 * wiring a new view.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.answerCard.AnswerCardView;

final class AnswerCardHolder implements AnswerCardActivity.AnswerCardViews {

  final View rootView;
  final AnswerCardView answerCardView;
  final View cardLayout2;
  final FrescoImageView card1;
  final FrescoImageView card2;
  final FrescoImageView card3;
  final FrescoImageView card4;
  final FrescoImageView card5;
  final FrescoImageView cardBgImage;
  final RelativeLayout cardFrontLayout;
  final TextView answerCardText;
  final ViewGroup cardLayout;
  final View bottomShareButton;

  AnswerCardHolder(View rootView, AnswerCardView answerCardView, View cardLayout2,
      FrescoImageView card1, FrescoImageView card2, FrescoImageView card3, FrescoImageView card4,
      FrescoImageView card5, FrescoImageView cardBgImage, RelativeLayout cardFrontLayout,
      TextView answerCardText, ViewGroup cardLayout, View bottomShareButton) {
    this.rootView = rootView;
    this.answerCardView = answerCardView;
    this.cardLayout2 = cardLayout2;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.cardBgImage = cardBgImage;
    this.cardFrontLayout = cardFrontLayout;
    this.answerCardText = answerCardText;
    this.cardLayout = cardLayout;
    this.bottomShareButton = bottomShareButton;
  }

  @Override
  public View getRootView() {
    return rootView;
  }

  @Override public AnswerCardView getAnswerCardView() {
    return answerCardView;
  }

  /**
   * The container is card_layout, while getFrontView returns the separate card_layout2 view.
   */
  @Override public ViewGroup getContainer() {
    return cardLayout;
  }

  @Override public View getFrontView() {
    return cardLayout2;
  }

  /**
   * The thumb image is card_4 and getPhotoImage is card_5.
   */
  @Override public FrescoImageView getThumbImage() {
    return card4;
  }

  /**
   * The answer view is the bottom share button, so anything that reveals the answer also reveals
   * sharing.
   */
  @Override public View getAnswerView() {
    return bottomShareButton;
  }

  @Override public FrescoImageView getPhotoImage() {
    return card5;
  }

  @Override public TextView getTitleView() {
    return answerCardText;
  }

  /**
   * The result layout is card_front_layout, not either of the card_layout views.
   */
  @Override public RelativeLayout getResultLayout() {
    return cardFrontLayout;
  }

  /**
   * Left comes from card_bg_image, while right, top and bottom come from card_2, card_1 and
   * card_3.
   */
  @Override public FrescoImageView getLeftImage() {
    return cardBgImage;
  }

  @Override public FrescoImageView getRightImage() {
    return card2;
  }

  @Override public FrescoImageView getTopImage() {
    return card1;
  }

  @Override public FrescoImageView getBottomImage() {
    return card3;
  }
}
