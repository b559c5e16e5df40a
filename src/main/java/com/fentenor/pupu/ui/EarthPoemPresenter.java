/*
 * Animates the earth poem screen and shows its poem list. hideLoading starts nine animations
 * together, each lasting 40 seconds in total, and restarts them in a loop while the activity is
 * alive. showPoems fills a horizontal, page-snapping RecyclerView, jumps to the poem with the
 * given id and sets the four corner EarthViews to its colors. When scrolling settles on a poem
 * with a different first color, the corners bounce one after another and then, through
 * EarthPoemEndListener, fade to that poem's colors. Every color array is read at indices 0 to 3,
 * so it needs at least four entries.
 */
package com.fentenor.pupu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.EarthPoemItem;
import com.fentenor.pupu.api.ThemeColors;
import com.fentenor.pupu.databinding.ExploreTabBinding;
import com.fentenor.pupu.databinding.AvatarBinding;
import com.fentenor.pupu.util.ColorEvaluator;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.EarthView;

import java.util.List;

final class EarthPoemPresenter implements EarthPoemActivity.PoemView {

  private final View view;
  private final ExploreTabBinding binding;
  private final Activity activity;
  /**
   * Screen size in pixels from the factory; it sets the slide and drift distances (width) and the
   * bob height (height).
   */
  private final int screenWidth;
  private final int screenHeight;

  EarthPoemPresenter(View view, ExploreTabBinding binding, final Activity activity,
      final int screenWidth,
      final int screenHeight) {
    this.view = view;
    this.binding = binding;
    this.activity = activity;
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
  }

  @Override
  public View getRootView() {
    return view;
  }

  @Override
  public void hideLoading() {
    // Every part adds up to 40 s. The glow waits 22 s and runs 18 s. Each fade waits 20 s, fades
    // in for 6 s, waits 8 s and fades out for 6 s. Each drift waits 20 s and moves for 20 s.
    AnimatorSet set = new AnimatorSet();

    set.playTogether(
        createBackgroundAnimator(),
        createGlowAnimator(),
        createMaskAnimator(),
        createSlideAnimator(),
        createBobAnimator(),
        createFadeAnimator(binding.patternBgStart),
        createDriftAnimator(binding.patternBgStart, screenWidth * 2),
        createFadeAnimator(binding.patternBgEnd),
        createDriftAnimator(binding.patternBgEnd, screenWidth * 3));
    // A fresh set is built and started after each 40 s cycle. The loop stops when the
    // activity is finishing or destroyed.
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(!activity.isFinishing() && !activity.isDestroyed()) {
          hideLoading();
        }
      }
    });
    set.setInterpolator(new LinearInterpolator());
    set.start();
  }

  private ValueAnimator createBobAnimator() {
    // The bob sets translationY to -h * abs(sin(pi * f)), an arch that peaks halfway through each
    // 20 s run. With a 2000 px screen height, the view rises up to 500 px and lands back at 0. One
    // repeat makes two arches in 40 s.
    final int h = (screenHeight / 4);
    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    animator.addUpdateListener(
        animation -> {
          float f = animation.getAnimatedFraction();
          double factor = Math.abs(Math.sin(Math.PI * f));
          binding.earthViewExtra.setTranslationY((float) (-h * factor));
        });
    animator.setDuration(20000);
    animator.setRepeatCount(1);
    animator.setRepeatMode(ValueAnimator.RESTART);
    return animator;
  }

  private ObjectAnimator createSlideAnimator() {
    // The view moves right by its own width plus the screen width, with the width read when
    // hideLoading runs. Two 20 s runs make 40 s.
    ObjectAnimator transAnimator =
        ObjectAnimator.ofFloat(
            binding.earthViewExtra,
            View.TRANSLATION_X,
            0,
            binding.earthViewExtra.getWidth() + screenWidth);
    transAnimator.setDuration(20000);
    transAnimator.setRepeatCount(1);
    transAnimator.setRepeatMode(ValueAnimator.RESTART);
    return transAnimator;
  }

  /**
   * Gives the i-th animator a start delay of i times delay and starts each one immediately. With a
   * delay of 300, the four color fades begin at 0, 300, 600 and 900 ms.
   */
  private void startStaggered(Animator[] animators, int delay) {
    for (int i = 0; i < animators.length; i++) {
      Animator animator = animators[i];
      animator.setStartDelay(i * delay);
      animator.start();
    }
  }

  /**
   * Fades the four corners from their current colors to colors[0] through colors[3], in top-left,
   * top-right, bottom-left, bottom-right order.
   */
  final void animateColors(int[] colors) {
    startStaggered(
        new Animator[] {
          createColorAnimator(binding.earthViewTopLeft, colors[0]),
          createColorAnimator(binding.earthViewTopRight, colors[1]),
          createColorAnimator(binding.earthViewBottomLeft, colors[2]),
          createColorAnimator(binding.earthViewBottomRight, colors[3])
        },
        300);
  }

  private ValueAnimator createColorAnimator(EarthView earthView, int color) {
    // Starts from the view's color at the moment the animator is created and interpolates through
    // ColorEvaluator over one second.
    ValueAnimator anim = ValueAnimator.ofInt(earthView.getColor(), color);
    anim.setDuration(1000);
    anim.setEvaluator(ColorEvaluator.getInstance());
    anim.addUpdateListener(valueAnimator -> earthView.setColor((int) valueAnimator.getAnimatedValue()));
    return anim;
  }

  private ObjectAnimator createGlowAnimator() {
    ObjectAnimator alphaAnimator =
        ObjectAnimator.ofFloat(binding.icon, View.ALPHA, 0, 1, 0);
    // The icon is made visible only when the glow actually starts after its 22 s delay. It fades
    // in and out over 18 s and is made invisible again at the end.
    alphaAnimator.setDuration(18000);
    alphaAnimator.setStartDelay(22000);
    alphaAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            UiUtils.setVisibleOrInvisible(binding.icon, false);
          }

          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            UiUtils.setVisibleOrInvisible(binding.icon, true);
          }
        });
    return alphaAnimator;
  }

  private Animator createBackgroundAnimator() {
    int[] colors = ThemeColors.accentColors;
    // Applies the first accent color at once, so the container already has it during the initial 2
    // s delay.
    ValueConsumer<Integer> consumer = binding.container::setBackgroundColor;
    consumer.accept(colors[0]);

    Animator colorAnimator1 = UiUtils.animateInt(colors[0], colors[1], 8000, consumer);
    colorAnimator1.setStartDelay(2000);
    Animator colorAnimator2 = UiUtils.animateInt(colors[1], colors[2], 8000, consumer);
    colorAnimator2.setStartDelay(2000);
    Animator colorAnimator3 = UiUtils.animateInt(colors[2], colors[3], 8000, consumer);
    Animator colorAnimator4 = UiUtils.animateInt(colors[3], colors[0], 10000, consumer);
    colorAnimator4.setStartDelay(2000);

    AnimatorSet set = new AnimatorSet();
    // In order with their delays, the background waits 2 s, takes 8 s to colors[1], waits 2 s,
    // takes 8 s to colors[2], takes 8 s to colors[3], waits 2 s, then takes 10 s back to
    // colors[0]. That totals 40 s and ends on the starting color for the next loop.
    set.playSequentially(
        colorAnimator1, colorAnimator2, colorAnimator3, colorAnimator4);
    return set;
  }

  private Animator createMaskAnimator() {
    final int[] colors = ThemeColors.tintColors;
    ValueConsumer<Integer> consumer = binding.earthViewExtra::setColor;
    // The mask cycle is 10 + 2 + 8 + 8 + 2 + 10 = 40 s, ending on colors[0], so the next loop
    // continues from the same tint.
    Animator colorAnimator1 = UiUtils.animateInt(colors[0], colors[1], 10000, consumer);
    Animator colorAnimator2 = UiUtils.animateInt(colors[1], colors[2], 8000, consumer);
    colorAnimator2.setStartDelay(2000);
    Animator colorAnimator3 = UiUtils.animateInt(colors[2], colors[3], 8000, consumer);
    Animator colorAnimator4 = UiUtils.animateInt(colors[3], colors[0], 10000, consumer);
    colorAnimator4.setStartDelay(2000);

    // The mask switches to the sun drawable as the first tint change starts and to the moon
    // drawable as the third one starts.
    colorAnimator1.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            binding.earthViewExtra.setMaskId(R.drawable.earth_poem_sun);
          }
        });
    colorAnimator3.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            binding.earthViewExtra.setMaskId(R.drawable.earth_poem_moon);
          }
        });

    AnimatorSet set = new AnimatorSet();
    set.playSequentially(
        colorAnimator1, colorAnimator2, colorAnimator3, colorAnimator4);
    return set;
  }

  private Animator createFadeAnimator(final View view) {
    ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
    fadeInAnim.setDuration(6000);
    fadeInAnim.setStartDelay(20000);
    ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
    fadeOutAnim.setDuration(6000);
    fadeOutAnim.setStartDelay(8000);

    AnimatorSet set = new AnimatorSet();
    set.playSequentially(fadeInAnim, fadeOutAnim);
    return set;
  }

  private ObjectAnimator createDriftAnimator(View view, int distance) {
    // patternBgStart, three screen widths wide, drifts two widths, and patternBgEnd, four widths
    // wide, drifts three.
    ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, distance);
    transAnim.setDuration(20000);
    transAnim.setStartDelay(20000);
    return transAnim;
  }

  @Override
  public void showPoems(int poemId, final List<EarthPoemItem> poems) {

    // setup recyclerview only once
    if (binding.list.getLayoutManager() == null) {
      binding.list.setLayoutManager(
          new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,
              false));
      new PagerSnapHelper()
          .attachToRecyclerView(binding.list);
      binding.list.addOnScrollListener(
          new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
              super.onScrollStateChanged(recyclerView, newState);
              if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Once scrolling stops, the child under the list's centre is taken as the current
                // poem; requireNonNullValue insists that a child is found there.
                View centerView =
                    recyclerView.findChildViewUnder(
                        recyclerView.getWidth() / 2, recyclerView.getHeight() / 2);
                ObjectUtil.requireNonNullValue(centerView);
                int centerPosition = recyclerView.getChildAdapterPosition(centerView);
                // The follow-up animation passes force as false, so settling again on the poem
                // already shown replays nothing unless its first color differs.
                binding.list.scrollToPosition(centerPosition);
                final EarthPoemItem item = poems.get(centerPosition);
                EarthPoemPresenter.this.maybeAnimateColors(false, item.getColors());
              }
            }
          });
    }

    binding.list.setAdapter(
        new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
          @Override
          public int getItemCount() {
            return poems.size();
          }

          @Override
          public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AvatarBinding avatarBinding = DataBindingUtil.bind(holder.itemView);
            ObjectUtil.requireNonNullValue(avatarBinding);
            avatarBinding.avatar.setImage(poems.get(holder.getAdapterPosition()).getUrl());
          }

          @NonNull
          @Override
          public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
              int viewType) {
            return new RecyclerView.ViewHolder(UiUtils.inflateLayoutFull(parent.getContext(),
                R.layout.binder_earth_poem,
                parent, false)) {};
          }
        });

    // Linear search for poemId. If no poem matches, the list keeps its position and the corner
    // colors are left unchanged.
    for (int i = 0; i < poems.size(); i++) {
      EarthPoemItem poem = poems.get(i);
      if (poemId == poem.getId()) {
        binding.list.scrollToPosition(i);

        int[] colors = poem.getColors();
        // The colors are set directly first, so the forced call below plays the bounce and then
        // fades each corner from a color to that same color.
        binding.earthViewTopLeft.setColor(colors[0]);
        binding.earthViewTopRight.setColor(colors[1]);
        binding.earthViewBottomLeft.setColor(colors[2]);
        binding.earthViewBottomRight.setColor(colors[3]);

        maybeAnimateColors(true, colors);
        break;
      }
    }
  }

  private void maybeAnimateColors(boolean force, int[] colors) {
    // force skips the check. Otherwise only the top-left corner is compared, so a poem whose first
    // color matches the current one gets no animation.
    if (force || binding.earthViewTopLeft.getColor() != colors[0]) {
      animateToColors(colors);
    }
  }

  private void animateToColors(final int[] colors) {
    // Bounces start 100 ms apart, at 0, 100, 200 and 300 ms, each lasting 500 ms. Only the
    // bottom-right bounce carries EarthPoemEndListener, so the color fade begins when that bounce
    // ends at about 800 ms.
    startStaggered(
        new Animator[] {
          createBounceAnimator(binding.earthViewTopLeft, 10),
          createBounceAnimator(binding.earthViewTopRight, 20),
          createBounceAnimator(binding.earthViewBottomLeft, 30),
          ObjectUtil.also(
              createBounceAnimator(binding.earthViewBottomRight, 40),
              animator -> animator.addListener(new EarthPoemEndListener(this, colors)))
        },
        100);
  }

  /**
   * The startDelay argument is used as the bounce depth in dp: the view dips down by that many dp
   * and comes back to 0 within 500 ms.
   */
  private ObjectAnimator createBounceAnimator(View earthView, int startDelay) {
    ObjectAnimator anim =
        ObjectAnimator.ofFloat(
            earthView,
            View.TRANSLATION_Y,
            0,
            UiUtils.dpToPx(earthView.getContext(), startDelay),
            0);
    anim.setDuration(500);
    return anim;
  }

}
