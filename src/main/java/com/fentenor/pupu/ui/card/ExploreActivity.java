/*
 * Shows the explore card list hosted by ExploreListCardFragment, and runs an explore button that
 * shrinks on tap, starts a CardService refresh, then grows back after an ExploreListEvent arrives.
 * The fragment reports page-scroll progress through ExploreProgressListener. onExploreProgress
 * uses it to move and scale the button, shadow, count, icon and hint views, and initViews puts
 * them back at rest. The ready flag lets one ExploreListEvent through per tap, and handling it
 * sets the fragment's pendingLoad so the fragment will also accept the list. Back press hands
 * closing to the CardStackAnimator's callbacks before finish runs.
 */
package com.fentenor.pupu.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.card.ExploreListEvent;
import com.fentenor.pupu.model.EntranceInfo;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.service.CardService;
import com.fentenor.pupu.util.CardAdapter;
import com.fentenor.pupu.util.CardStackAnimator;
import com.fentenor.pupu.util.OnCloseCallback;
import com.fentenor.pupu.util.OnHideCallback;

import java.util.List;

public class ExploreActivity extends BaseCardListActivity implements
    ExploreProgressListener {

  /**
   * Found in the layout by id; this activity registers itself as its progress listener.
   */
  ExploreListCardFragment listFragment;

  private EntranceInfo entranceInfo;
  /**
   * Created lazily by the first handled ExploreListEvent, so while it is null back press finishes
   * at once.
   */
  private CardStackAnimator cardAdapter;
  private View contentView, overlayView, shadowView, countView, iconView,
      hintView;

  View loadingView, exploreButton;
  /**
   * Last count applied; the delayed re-show skips the grow animation when it is zero.
   */
  int exploreCount;
  /**
   * Factor 1.6 gives t to the power 3.2, so progress 0.5 maps to about 0.109 and motion stays
   * small until late in the swipe.
   */
  private Interpolator interpolator = new AccelerateInterpolator(1.6f);
  /**
   * Guards onBackPressed so the exit sequence and its callbacks are set up only once.
   */
  private boolean exiting = false;
  boolean ready = true;
  /**
   * Stamped when the tap animation ends and cleared after each handled list event; used for the
   * two-second minimum loading time.
   */
  long requestTime;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before the entrance info is read, because updateExploreCount writes into these
    // views.
    initViews2();
    Intent intent = getIntent();
    entranceInfo = intent.getParcelableExtra("IntentInfo");

    // The count from the intent is applied only when a non-empty title is present.
    if (entranceInfo != null
        && !TextUtils.isEmpty(entranceInfo.getTitle())) {
      setPackageTitle(entranceInfo.getTitle());
      updateExploreCount(entranceInfo.getExploreCount());
    }
  }

  private void initViews2() {
    listFragment = (ExploreListCardFragment) getFragmentManager()
        .findFragmentById(R.id.list_fragment);
    loadingView = findView(R.id.loading_view);
    contentView = findView(R.id.content);
    // Kept hidden until back press shows it for the card stack's closing animation.
    contentView.setVisibility(View.GONE);
    listFragment.setExploreListener(this);
    exploreButton = findView(R.id.explore_btn);
    overlayView = findView(R.id.explore_btn_2);
    shadowView = findView(R.id.explore_btn_shadow);
    countView = findView(R.id.explore_count);
    iconView = findView(R.id.explore_btn_icon);
    hintView = findView(R.id.explore_hint);

    exploreButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Shrinks to zero around the centre; fill-after keeps the button collapsed until
        // clearAnimation is called.
        ScaleAnimation animation = new ScaleAnimation(
            1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(getResources().getInteger(
            R.integer.anim_duration));
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
          }

          @Override
          public void onAnimationEnd(Animation animation) {
            // Reopens event handling, records when the request starts, returns the fragment to
            // page 0, asks the service to refresh and resets the overlay views.
            ready = true;
            requestTime = System.currentTimeMillis();
            showToast(getString(R.string.real_dynamic_text));
            loadingView.setVisibility(View.GONE);
            listFragment.onPageSelected(0);
            CardService.getInstance().refresh();
            initViews();
          }

          @Override
          public void onAnimationRepeat(Animation animation) {
          }
        });
        exploreButton.startAnimation(animation);
      }
    });
  }

  public void updateExploreCount(int exploreCount) {
    this.exploreCount = exploreCount;

    // Only a positive count shows the button; zero or negative removes it from layout.
    if (exploreCount > 0) {
      exploreButton.setVisibility(View.VISIBLE);
    } else {
      exploreButton.setVisibility(View.GONE);
    }

    ((TextView) countView).setText(String.valueOf(this.exploreCount));
    ((TextView) hintView).setText(String.format(
        getString(R.string.explore_count), this.exploreCount));
    // A second count label looked up inside contentView, hidden the same way when the count is
    // zero or less.
    TextView c = (TextView) findView(contentView,
        R.id.explore_count);
    c.setText(String.valueOf(exploreCount));
    if (exploreCount <= 0) {
      c.setVisibility(View.GONE);
    } else {
      c.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected CardAdapter getShareContent() {
    return null;
  }

  @Override
  protected void addCard() {
    // nothing
  }

  @Override
  public void onBack() {
    onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_explore_list;
  }

  @Override
  public void onEventMainThread(PUEventFailed event) {
    super.onEventMainThread(event);
    // On failure the button's animation is cleared, which drops the fill-after shrink and shows it
    // at full size again.
    hideLoading();
    loadingView.setVisibility(View.VISIBLE);
    exploreButton.clearAnimation();
  }

  public void onEventMainThread(ExploreListEvent event) {
    // Only the first event after a tap is handled; later ones are ignored until the tap animation
    // ends again.
    if (!ready) {
      return;
    }
    ready = false;
    // Lets the fragment accept this same list event.
    listFragment.setPendingLoad(true);
    List<PUCard> cards = event.getList();
    boolean firstEntry = false;
    // The first list creates the stack animator and skips the delayed grow below.
    if (cardAdapter == null) {
      cardAdapter = new CardStackAnimator(this, contentView,
          R.drawable.ic_launcher);
      firstEntry = true;
    }
    cardAdapter.setCards(cards);
    updateExploreCount(event.getExploreCount());

    // Example: an event 500 ms after the request waits 1500 ms more, one after 2500 ms runs at
    // once; a cleared requestTime also gives zero delay.
    long delta = System.currentTimeMillis() - requestTime;
    requestTime = 0;
    if (!firstEntry) {
      // keep the loading state for at least two seconds after the request
      exploreButton.postDelayed(new Runnable() {
        @Override
        public void run() {
          hideLoading();
          loadingView.setVisibility(View.VISIBLE);
          // With nothing to explore the button stays gone and is not grown back.
          if (exploreCount == 0) {
            return;
          }
          // Grows from zero to full size around the centre without fill-after, then clears itself.
          ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1,
              Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
          animation.setDuration(getResources().getInteger(
              R.integer.anim_duration));
          animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
              exploreButton.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
          });
          exploreButton.startAnimation(animation);
        }
      }, delta < 2000 ? (2000 - delta) : 0);
    }
  }

  @Override
  public void onBackPressed() {
    if (exiting) {
      return;
    }
    exiting = true;
    if (cardAdapter == null) {
      finish();
      return;
    }
    // The hide callback fades loadingView out and the close callback finishes the activity.
    cardAdapter.setOnHideCallback(new OnHideCallback() {

      @Override
      public void onHide() {
        loadingView.setAlpha(0);
      }

    });
    cardAdapter.setOnCloseCallback(new OnCloseCallback() {

      @Override
      public void onClose() {
        finish();
      }

    });
    // The animator works on contentView, so it must be visible before the fragment is passed as
    // the list callback.
    contentView.setVisibility(View.VISIBLE);
    cardAdapter.setCallback(listFragment);

    // A visible button shrinks away with its hint hidden; otherwise only the card stack closes.
    if (exploreButton.isShown()) {
      hintView.setVisibility(View.INVISIBLE);
      ScaleAnimation animation = new ScaleAnimation(1, 0, 1, 0,
          Animation.RELATIVE_TO_SELF, 0.5f,
          Animation.RELATIVE_TO_SELF, 0.5f);
      animation.setDuration(getResources().getInteger(
          R.integer.anim_duration));
      animation.setFillAfter(true);
      exploreButton.startAnimation(animation);
    }

  }

  @Override
  public void finish() {
    super.finish();
    // Runs after every finish, including the one from the close callback, to apply the exit
    // transition.
    overridePendingTransition(R.anim.anim_stay, R.anim.anim_exit);
  }

  @Override
  public void onExploreProgress(float progress) {
    final float a = 0.6f;
    // Zero progress and a hidden button are ignored, so resetting is left to initViews.
    if (progress == 0 || !exploreButton.isShown()) {
      return;
    }
    // At full progress the button rises by half the screen height above its overlay_height rest
    // offset and scales to 1.6. The shadow lifts 12 px and shrinks to 0.85. The count moves by
    // overlay_count_offset and scales to 1.3, and the icon and hint fade in with it.
    float ip = interpolator.getInterpolation(progress);
    exploreButton
        .setTranslationY(-ip * (displayMetrics.heightPixels / 2)
            + getResources().getDimensionPixelSize(
                R.dimen.overlay_height));
    exploreButton.setScaleX((a) * ip + 1);
    exploreButton.setScaleY((a) * ip + 1);
    shadowView.setTranslationY(-12f * ip);
    shadowView.setScaleX(1 - 0.15f * ip);
    shadowView.setScaleY(1 - 0.15f * ip);

    countView.setTranslationX(getResources().getDimensionPixelSize(
        R.dimen.overlay_count_margin_h)
        + ip
        * getResources().getDimensionPixelSize(
            R.dimen.overlay_count_offset));
    countView.setTranslationY(getResources().getDimensionPixelSize(
        R.dimen.overlay_count_margin_v)
        - ip
        * getResources().getDimensionPixelSize(
            R.dimen.overlay_count_offset));
    countView.setScaleX(ip * 0.3f + 1);
    countView.setScaleY(ip * 0.3f + 1);
    // The icon appears only once interpolated progress passes 0.03.
    iconView.setVisibility(ip > 0.03 ? View.VISIBLE : View.GONE);
    iconView.setAlpha(ip);
    hintView.setAlpha(ip);
  }

  @Override
  public void initViews() {
    // Restores the zero-progress pose, with the icon removed and the hint fully transparent; a
    // hidden button is left as it is.
    if (exploreButton.isShown()) {
      exploreButton.setTranslationY(getResources()
          .getDimensionPixelSize(R.dimen.overlay_height));
      exploreButton.setScaleX(1);
      exploreButton.setScaleY(1);
      shadowView.setTranslationY(0);
      shadowView.setScaleX(1);
      shadowView.setScaleY(1);
      countView.setTranslationX(getResources()
          .getDimensionPixelSize(R.dimen.overlay_count_margin_h));
      countView.setTranslationY(getResources()
          .getDimensionPixelSize(R.dimen.overlay_count_margin_v));
      countView.setScaleX(1);
      countView.setScaleY(1);
      iconView.setVisibility(View.GONE);
      hintView.setAlpha(0);
    }
  }

}
