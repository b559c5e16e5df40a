/*
 * Shows a drawn answer card. On first start it shows progress and enqueues a spend request; the
 * CardLiteResponse event then supplies the card and whether it was explored. An unexplored card
 * shows the result layout and answer view at once. An explored card shows the front and the
 * AnswerCardView, whose finish callback waits 300 ms, shows the left image and flips via
 * CardFlipper. Tapping the card runs the flipper's animator set, whose end hides the front and
 * plays the answer card intro.
 */
package com.fentenor.pupu.ui.card;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.CardLite;
import com.fentenor.pupu.response.card.CardLiteResponse;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.CardFlipper;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.animation.AnimatorEndListener;
import com.fentenor.pupu.view.answerCard.AnswerCardView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerCardActivity extends BaseActivity {

  AnswerCardViews views;
  CardLite card;

  private Bitmap cardBitmap;

  /**
   * True when the response's hasExplore equals 1; picks between the two layouts in updateCardView.
   */
  private boolean showAnswer;

  /**
   * Guards onStart so the progress and spend request happen once, not on every return to the
   * foreground.
   */
  private boolean hasStarted = false;
  private CardFlipper flipAnimator;
  private Disposable finishDelay;


  private AnimatorEndListener flipEndListener = new AnimatorEndListener() {
    @Override
    public void onAnimationEnd(Animator animator) {
      if (isFinishing()) {
        return;
      }
      //隐藏正面
      if (views.getFrontView() != null) {
        views.getFrontView().setVisibility(View.INVISIBLE);
      }
      //展开动画
      if (views.getAnswerCardView() != null) {
        views.getAnswerCardView().setVisibility(View.VISIBLE);
        views.getAnswerCardView().animateIntro();
      }
    }
  };

  /**
   * update card view
   * A:show the answer card if hasExplore==1
   * B:otherwise show the result layout and answer view
   */
  private void updateCardView() {
    // Does nothing until a response has set card, and nothing after finish.
    if (card == null || views.getTitleView() == null || isFinishing()) {
      return;
    }
    //set card title
    views.getTitleView().setText((card.getTitle()));
    if (!showAnswer) {
      //b
      views.getResultLayout().setVisibility(View.VISIBLE);
      views.getAnswerView().setVisibility(View.VISIBLE);
    } else {
      //a
      views.getAnswerCardView().setVisibility(View.VISIBLE);
      views.getFrontView().setVisibility(View.VISIBLE);
      // The 300 ms timer is kept in finishDelay so onDestroy can cancel it; when it fires the
      // answer card hides and the left image shows before a zero-duration flip.
      views.getAnswerCardView().setOnFinishListener(() -> finishDelay = Observable.timer(300, TimeUnit.MILLISECONDS)
          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(tick -> {
            if (views.getLeftImage() != null) {
              views.getLeftImage().setVisibility(View.VISIBLE);
              views.getAnswerCardView().setVisibility(View.INVISIBLE);
            }
            flipAnimator.startFlip(1, 0f, 90f, 0, new AnswerCardExtractListener(this));
          }));
      flipAnimator.setupAnimators();
    }
  }


  /**
   * 创建 Intent
   *
   * @param intentInfo 起始页面信息，用于展示标题
   */
  public static Intent createIntent(Context context, String intentInfo) {
    Intent intent = new Intent(context, AnswerCardActivity.class);
    intent.putExtra("entranceInfo", intentInfo);
    return intent;
  }

  private void recycleBitmap() {
    if (cardBitmap != null && !cardBitmap.isRecycled()) {
      cardBitmap.recycle();
      cardBitmap = null;
    }
  }

  /**
   * Starts the flipper's animator set; flipEndListener then hides the front and plays the answer
   * card intro.
   */
  public void onClickCard(View v) {
    flipAnimator.startAnimatorSet(flipEndListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    views = AnswerCardViewFactory.create(this, this::onBackPressed, () -> {
      com.umeng.analytics.MobclickAgent.onEvent(this, "share_answer_card");
      // Reads card when the share is tapped, so it relies on a response having arrived.
      ShareDialogs.show(this, ShareFactory.createLinkShare(this, card.getShare()));
    });
    setContentView(views.getRootView());

    String entranceInfo = getIntent().getStringExtra("entranceInfo");
    if (!TextUtils.isEmpty(entranceInfo)) {
      setTitle(entranceInfo);
    }
    com.umeng.analytics.MobclickAgent.onEvent(this, "answer_card_open");
    // The flipper gets the five image views, the result layout and the left image; updateCardView
    // and onClickCard both use it.
    flipAnimator = new CardFlipper(this, views.getContainer(),
        new FrescoImageView[]{views.getTopImage(),
            views.getRightImage(),
            views.getBottomImage(),
            views.getThumbImage(), views.getPhotoImage()
        },
        views.getResultLayout(),
        views.getLeftImage());

  }

  @Override
  protected void onDestroy() {
    // Cancels any pending finish delay, then frees the card bitmap and the answer card view's
    // bitmap before the base teardown.
    if (finishDelay != null) {
      finishDelay.dispose();
    }
    recycleBitmap();
    if (views.getAnswerCardView() != null) {
      views.getAnswerCardView().releaseBitmap();
    }
    super.onDestroy();
  }

  @Override
  protected boolean isFullScreen() {
    return false;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardLiteResponse response) {
    // Pairs with the showProgress call in onStart.
    hideProgress();
    showAnswer = response.getHasExplore() == 1;
    card = response.getCard();
    updateCardView();
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (!hasStarted) {
      hasStarted = true;
      //页面启动后才显示进度条
      showProgress();
      ServiceFacade.getInstance().enqueueStoneSpend();
    }
  }

  interface AnswerCardViews {

    View getRootView();

    FrescoImageView getLeftImage();

    FrescoImageView getRightImage();

    FrescoImageView getTopImage();

    FrescoImageView getBottomImage();

    FrescoImageView getPhotoImage();

    FrescoImageView getThumbImage();

    RelativeLayout getResultLayout();

    AnswerCardView getAnswerCardView();

    TextView getTitleView();

    View getFrontView();

    ViewGroup getContainer();

    View getAnswerView();
  }
}
