/*
 * Drives a bottom card bar that slides between a default and a fully expanded layout and swaps
 * which action rows are visible for the current chapter. Tapping the content row goes through
 * toggle, expand or collapse into animateToState, which moves the whole parent view and shows or
 * hides the detail texts. Every other row posts a marker object to the app event bus. bindChapter
 * first collapses the bar, then builds lists of rows to show and to hide and cross-fades them in
 * one AnimatorSet, cancelling any set still running from an earlier call. The state field is the
 * only record of which layout is on screen.
 */
package com.fentenor.pupu.ui.passport;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.PageBinding;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.view.animation.AnimatorEndListener;

import java.util.LinkedList;

/**
 * Owns no view of its own: it translates the parent passed in and changes rows found inside its
 * card_bar child.
 */
public final class CardBarController {

  // 底部栏收起
  private static final int STATE_REDUCE_TABLE_BAR = 1;

  // 底部栏完整展开
  private static final int STATE_FULL_TABLE_BAR = 2;

  // 底部栏默认状态
  private static final int STATE_RECOVERY = 3;

  private final Context context;
  private final View view;

  private final PageBinding binding;
  /**
   * Starts in the default state, so the first tap on the content row expands the bar.
   */
  private int state = STATE_RECOVERY;

  // The running row cross-fade from bindChapter, if any.
  private AnimatorSet chapterAnimSet;

  /**
   * Expects the parent to contain a view with id card_bar; the binding is made once here and
   * reused by every later call.
   */
  public CardBarController(View parent) {
    view = parent;
    context = parent.getContext();

    // 绑定底部卡片栏
    binding = DataBindingUtil.bind(view.findViewById(R.id.card_bar));

    // The content row is the only row that changes the bar's own state instead of posting an
    // event.
    binding.contentRow.setOnClickListener(v -> toggle());

    // Shorthand so each row below gets a click listener that posts its own marker type.
    PairConsumer<View, Object> bindTag = (v, o) -> bindTagClick(v, o);

    // 点击各按钮时发送对应的标记对象
    bindTag.accept(binding.actionRow, new OnTitleClick() {
    });

    // The button row starts as the catalog button; bindChapter may later rebind it to post a
    // private marker instead.
    bindTag.accept(binding.buttonRow, new OnCatalogClick() {
    });
    binding.labelText.setTextHtml(R.string.font_sub_list);
    binding.labelText.appendWord(R.string.catalog);

    bindTag.accept(binding.footerRow, new OnShareClick() {
    });

    bindTag.accept(binding.overlayLayout, new OnSearchClick() {
    });

    bindTag.accept(binding.extraRow, new OnHistoryClick() {
    });

    bindTag.accept(binding.tailRow, new OnMoreClick() {
    });

    bindTag.accept(binding.detailRow, new OnOrderClick() {
    });
  }

  /**
   * Returns at once when already in newState; because state is updated before the slide runs, a
   * repeated request during the slide is also ignored.
   */
  private void animateToState(int newState) {
    if (view == null || state == newState) {
      return;
    }

    // 纵向偏移量
    int offsetY = 0;

    final boolean shouldShowAll;

    // The switch is on the old state, so the label written to noteText names the next action:
    // leaving the full state shows the more label, leaving the default state shows the less label.
    switch (state) {
      case STATE_REDUCE_TABLE_BAR:
        if (newState == STATE_FULL_TABLE_BAR) {
          // nothing
        } else if (newState == STATE_RECOVERY) {
          offsetY = context.getResources().getDimensionPixelSize(R.dimen.table_bar_height);
        }
        break;

      case STATE_FULL_TABLE_BAR:
        binding.noteText.setTextHtml(R.string.font_more);
        binding.noteText.appendWord(R.string.more);
        if (newState == STATE_RECOVERY) {
          // From full back to default the bar moves to table_bar_height_in rather than to zero.
          offsetY = context.getResources().getDimensionPixelSize(R.dimen.table_bar_height_in);
        } else if (newState == STATE_REDUCE_TABLE_BAR) {
          offsetY = context.getResources().getDimensionPixelSize(R.dimen.talbe_bar_height_hide);
        }
        break;

      case STATE_RECOVERY:
        binding.noteText.setTextHtml(R.string.font_icon_down_back);
        binding.noteText.appendWord(R.string.less);
        binding.hintText.setText(R.string.less);
        // Default to full keeps offsetY at 0, so expanding brings the bar back to its untranslated
        // position.
        if (newState == STATE_FULL_TABLE_BAR) {
          // nothing
        } else if (newState == STATE_REDUCE_TABLE_BAR) {
          offsetY = -context.getResources().getDimensionPixelSize(R.dimen.table_bar_height_in);
        }
        break;
    }

    // State is committed before the animations start, so shouldShowAll below reflects the target
    // state.
    state = newState;

    // ObjectAnimator given a single value animates from the current translation to it, so offsetY
    // is an absolute target: expanding targets 0, and collapsing from full targets
    // table_bar_height_in pixels, lowering the bar by that amount.
    ObjectAnimator translationY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offsetY);
    translationY.setDuration(130);
    translationY.setInterpolator(new DecelerateInterpolator());
    translationY.start();

    // Only the full state shows the detail texts; each icon row's icon carries its word beside it,
    // and the egg row, which has no icon text, keeps its word in every state. INVISIBLE keeps their
    // layout space, so the bar's content does not reflow.
    shouldShowAll = state == STATE_FULL_TABLE_BAR;

    binding.priceText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);
    binding.captionText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);
    binding.badgeText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);
    binding.moreText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);
    binding.hintText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);
    binding.summaryText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);
    binding.endText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);

    binding.subtitleText.setVisibility(shouldShowAll ? View.VISIBLE : View.INVISIBLE);

    // Hiding needs no fade: the texts simply become invisible.
    if (!shouldShowAll) {
      return;
    }

    // One AlphaAnimation instance is shared by all eight texts, so they fade in together over 300
    // ms.
    AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
    fadeInAnimation.setDuration(300);
    binding.priceText.startAnimation(fadeInAnimation);
    binding.captionText.startAnimation(fadeInAnimation);
    binding.badgeText.startAnimation(fadeInAnimation);
    binding.moreText.startAnimation(fadeInAnimation);
    binding.hintText.startAnimation(fadeInAnimation);
    binding.summaryText.startAnimation(fadeInAnimation);
    binding.endText.startAnimation(fadeInAnimation);

    binding.subtitleText.startAnimation(fadeInAnimation);

  }

  private void expand() {
    // 已经是全展开状态下, 不处理
    if (state == STATE_FULL_TABLE_BAR) {
      return;
    }

    animateToState(STATE_FULL_TABLE_BAR);
  }

  /**
   * Returns the bar to the default state; bindChapter calls it so every newly bound chapter starts
   * collapsed.
   */
  private void collapse() {
    if (state == STATE_RECOVERY) {
      return;
    }

    animateToState(STATE_RECOVERY);
  }

  /**
   * Replaces any earlier listener on v, so rebinding a row in bindChapter changes the marker it
   * posts. Each bind creates a new anonymous instance, so subscribers can only tell markers apart
   * by interface type.
   */
  private void bindTagClick(View v, final Object tag) {
    v.setOnClickListener(v1 -> ServiceFacade.eventBus().post(tag));
  }

  /**
   * Only switches between full and default; in the reduced state a tap does nothing.
   */
  private void toggle() {
    if (state == STATE_FULL_TABLE_BAR) {
      collapse();
    } else if (state == STATE_RECOVERY) {
      expand();
    }
  }

  /**
   * Collapses the bar, then sorts each row into a show or hide list for this chapter and
   * cross-fades both groups over 300 ms. A chapter counts as valid only with a positive id, and
   * its card only when present; a null chapter makes both false.
   */
  public void bindChapter(boolean shouldHideBorder, final Chapter chapter) {

    collapse();

    final boolean isValidChapter = chapter != null && chapter.getChapterId() > 0;
    final boolean isValidCard = chapter != null && chapter.getCard() != null;

    final LinkedList<View> viewsToShow = new LinkedList<>();
    final LinkedList<View> viewsToHide = new LinkedList<>();

    // With shouldHideBorder set, the chapter rows appear for any valid chapter, while the overlay
    // and detail rows are always hidden.
    if (shouldHideBorder) {

      int iconRes = R.string.font_status_public;
      int labelRes = R.string.status_public;

      if (isValidChapter) {
        viewsToShow.add(binding.extraRow);
        viewsToShow.add(binding.contentRow);
        viewsToShow.add(binding.footerRow);
        viewsToShow.add(binding.tailRow);

        // When a card exists, the button row shows the card's public or private status and posts
        // the private marker; without one it shows the catalog label and posts the catalog marker.
        if (isValidCard) {
          viewsToShow.add(binding.headerRow);

          boolean isPublic = chapter.getCard().isStatusPublic();
          int statusIconRes = isPublic ? iconRes : R.string.font_status_private;
          int statusLabelRes = isPublic ? labelRes : R.string.status_private;

          binding.labelText.setTextHtml(statusIconRes);
          binding.labelText.appendWord(statusLabelRes);
          binding.captionText.setText(statusLabelRes);
          bindTagClick(binding.buttonRow, new OnPrivateClick() {});
        } else {
          viewsToHide.add(binding.headerRow);
          binding.labelText.setTextHtml(R.string.font_sub_list);
          binding.labelText.appendWord(R.string.catalog);
          binding.captionText.setText(R.string.catalog);
          bindTagClick(binding.buttonRow, new OnCatalogClick() {});

          binding.titleText.setTextHtml(R.string.font_status_public);
          binding.titleText.appendWord(R.string.status_public);
          binding.subtitleText.setText(R.string.status_public);
          bindTagClick(binding.headerRow, new OnPrivateClick() {});
        }

        // These lines run for every valid chapter, so the header row ends with the catalog label
        // and catalog marker whether or not a card exists.
        binding.titleText.setTextHtml(R.string.font_sub_list);
        binding.titleText.appendWord(R.string.catalog);
        binding.subtitleText.setText(R.string.catalog);
        bindTagClick(binding.headerRow, new OnCatalogClick() {});

      } else {
        // Without a valid chapter every chapter row fades out, and the button and header rows get
        // their catalog and public labels.
        viewsToHide.add(binding.extraRow);
        viewsToHide.add(binding.contentRow);
        viewsToHide.add(binding.footerRow);
        viewsToHide.add(binding.tailRow);
        viewsToHide.add(binding.headerRow);

        binding.labelText.setTextHtml(R.string.font_sub_list);
        binding.labelText.appendWord(R.string.catalog);
        binding.captionText.setText(R.string.catalog);
        bindTagClick(binding.buttonRow, new OnCatalogClick() {});

        binding.titleText.setTextHtml(R.string.font_status_public);
        binding.titleText.appendWord(R.string.status_public);
        binding.subtitleText.setText(R.string.status_public);
        bindTagClick(binding.headerRow, new OnPrivateClick() {});
      }
      viewsToHide.add(binding.overlayLayout);
      viewsToHide.add(binding.detailRow);

    } else {
      // Without shouldHideBorder these four rows show only for a valid chapter whose card exists
      // and is public; footer, tail and header are always hidden in this mode. The button row is
      // in neither list, so its visibility is left to the layout and showCatalogButton.
      if (isValidChapter && isValidCard && chapter.getCard().isStatusPublic()) {
        viewsToShow.add(binding.extraRow);
        viewsToShow.add(binding.contentRow);
        viewsToShow.add(binding.overlayLayout);
        viewsToShow.add(binding.detailRow);
      } else {
        viewsToHide.add(binding.extraRow);
        viewsToHide.add(binding.contentRow);
        viewsToHide.add(binding.overlayLayout);
        viewsToHide.add(binding.detailRow);
      }
      viewsToHide.add(binding.footerRow);
      viewsToHide.add(binding.tailRow);
      viewsToHide.add(binding.headerRow);
    }

    // On each frame sets every row still in viewsToShow to the animated alpha, going from 0 to 1;
    // null entries are skipped.
    ValueAnimator showAnim = ValueAnimator.ofFloat(0f, 1f);
    showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        for (View v : viewsToShow) {
          if (v == null) {
            continue;
          }
          v.setAlpha((float) animation.getAnimatedValue());
        }
      }
    });
    // At start, rows already on screen are pinned to alpha 1 and dropped from the list so they do
    // not flicker through 0, while hidden rows are made visible and then faded in. After each
    // removal the index is decremented, since the next element has shifted into slot i.
    showAnim.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        for (int i = 0; i < viewsToShow.size(); i++) {
          View v = viewsToShow.get(i);
          if (v == null) {
            continue;
          }
          if (v.isShown()) {
            v.setAlpha(1f);
            viewsToShow.remove(i);
            i--;
          } else {
            v.setVisibility(View.VISIBLE);
          }
        }
      }
    });

    // Mirrors showAnim for viewsToHide, driving alpha from 1 to 0.
    ValueAnimator hideAnim = ValueAnimator.ofFloat(1f, 0f);
    hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        for (View v : viewsToHide) {
          if (v == null) {
            continue;
          }
          v.setAlpha((float) animation.getAnimatedValue());
        }
      }
    });
    // Rows not on screen are dropped, so the end handler leaves their visibility untouched and
    // only rows actually shown are faded out.
    hideAnim.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        for (int i = 0; i < viewsToHide.size(); i++) {
          View v = viewsToHide.get(i);
          if (v == null || v.isShown()) {
            continue;
          }
          viewsToHide.remove(i);
          i--;
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Each faded row becomes INVISIBLE, keeping its layout space, and its alpha is reset to 1
        // so making it visible later, here or elsewhere, does not leave it transparent.
        for (View v : viewsToHide) {
          if (v == null) {
            continue;
          }
          v.setVisibility(View.INVISIBLE);
          v.setAlpha(1f);
        }
      }
    });

    // Stops the previous cross-fade so two sets never drive the same rows' alpha at once.
    if (chapterAnimSet != null) {
      chapterAnimSet.cancel();
    }
    AnimatorSet set = new AnimatorSet();
    // Both fades run on one timeline; the set's 300 ms duration applies to each child.
    set.play(showAnim).with(hideAnim);
    set.setDuration(300);
    chapterAnimSet = set;
    set.start();
  }

  /**
   * The button row is in neither of bindChapter's lists, so this call is what makes it visible.
   */
  public void showCatalogButton() {
    binding.buttonRow.setVisibility(View.VISIBLE);
  }

  /**
   * Marker interfaces: each row posts an anonymous instance of one of these, and listeners tell
   * the clicks apart by type.
   */
  public interface OnOrderClick {}

  public interface OnMoreClick {}

  public interface OnHistoryClick {}

  public interface OnSearchClick {}

  public interface OnShareClick {}

  public interface OnPrivateClick {}

  public interface OnCatalogClick {}

  public interface OnTitleClick {}

}
