/*
 * Drives the mine screen's header and tab strip from a data-binding layout. setTabState runs one
 * animator set that moves and fades the tab texts, bars and backgrounds between a tabs-visible
 * pose and a tabs-hidden pose. setData shows the amulet image in three header slots and starts
 * their endless pulse loops once. The pager's page changes recolor the tab labels through
 * highlightTab. The pulsing flag is the only mutable state, and it keeps those loops from being
 * started twice.
 */
package com.fentenor.pupu.ui.pack.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.databinding.HomePackageBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import java.util.Random;

final class MineViewDelegate implements HomeMineFragment.MineView {

    final View rootView;

    final HomePackageBinding binding;
    /**
     * Fixed text colors for the tabs-hidden pose: the left and bottom texts take colorOn, and the
     * right text takes colorOff.
     */
    final int colorOn, colorOff;
    /**
     * Tab labels indexed like the pager's pages; highlightTab colors them with selectedColor and
     * unselectedColor.
     */
    final TextView[] tabViews;
    final int selectedColor;
    final int unselectedColor;
    /** Set once the header pulse loops have been started; they keep running on their own. */
    private boolean pulsing;

    MineViewDelegate(View rootView,
            HomePackageBinding binding,
            int colorOn, int colorOff,
            TextView[] tabViews, int selectedColor, int unselectedColor
    ) {
        this.rootView = rootView;
        this.binding = binding;
        this.colorOn = colorOn;
        this.colorOff = colorOff;
        this.tabViews = tabViews;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    private void pulseView(View view) {
        // nextInt(1000) yields 0 to 999, so each cycle lasts 2500 to 3499 ms; a fresh draw per
        // cycle keeps the three slots out of step.
        int duration = new Random().nextInt(1000) + 2500;
        // Each cycle grows and fades the view from nothing to full and back to nothing, linearly,
        // with all three properties in lockstep.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f, 0f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f, 0f);
        ObjectAnimator animA = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(duration);
        set.playTogether(animX, animY, animA);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Keep pulsing until the hosting activity finishes
                if (!((Activity) view.getContext()).isFinishing()) {
                    pulseView(view);
                }
            }
        });
        set.start();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // tabBackground is shown only while refreshing and is removed from layout otherwise.
        UiUtils.setVisibleOrGone(binding.tabBackground, refreshing);
    }

    @Override
    public void setTabState(boolean visible, int duration) {
        // The header is the inverse of the tabs: it appears only while the tabs are hidden.
        UiUtils.setVisibleOrGone(binding.headerBinding.getRoot(), !visible);
        if (!visible) {
            binding.leftText.setTextColor(colorOn);
            binding.rightText.setTextColor(colorOff);
            binding.bottomText.setTextColor(colorOn);
        } else {
            // Restoring the tabs reapplies the selected and unselected colors for the pager's
            // current page, replacing the fixed colors set in the other branch.
            highlightTab(binding.pager.getCurrentItem());
        }
        // Every animator starts from the view's current value, so a call that interrupts a running
        // animation continues from where it stopped instead of jumping. When hidden, the left text
        // shifts up to 150 px left and the bottom text up to 150 px right, never past the edge of
        // the view, and several views 20 px down.
        float leftShift = Math.min(150, binding.leftText.getLeft());
        // Example: a root width of 1080 and a bottomText right edge at 1000 give a shift of 80; a
        // right edge at 900 gives the cap of 150.
        float rightShift = Math.min(150, rootView.getWidth() - binding.bottomText.getRight());
        ObjectUtil.also(new AnimatorSet(),
                animatorSet -> {
                    // Hiding the tabs fades in bottomDivider, topBar, tabIndicator and packageBg,
                    // and fades out divider and titleText. tabBackground travels the same offsets
                    // as leftText, and its start values are read from leftText's current
                    // translation.
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(binding.bottomDivider, View.ALPHA,
                                    binding.bottomDivider.getAlpha(), visible ? 0 : 1),
                            ObjectAnimator.ofFloat(binding.leftText, View.TRANSLATION_X,
                                    binding.leftText.getTranslationX(), visible ? 0 : -leftShift),
                            ObjectAnimator.ofFloat(binding.leftText, View.TRANSLATION_Y,
                                    binding.leftText.getTranslationY(), visible ? 0 : 20),
                            ObjectAnimator.ofFloat(binding.tabBackground, View.TRANSLATION_X,
                                    binding.leftText.getTranslationX(), visible ? 0 : -leftShift),
                            ObjectAnimator.ofFloat(binding.tabBackground, View.TRANSLATION_Y,
                                    binding.leftText.getTranslationY(), visible ? 0 : 20),
                            ObjectAnimator.ofFloat(binding.topBar, View.TRANSLATION_Y,
                                    binding.topBar.getTranslationY(), visible ? 0 : 20),
                            ObjectAnimator.ofFloat(binding.bottomText, View.TRANSLATION_X,
                                    binding.bottomText.getTranslationX(), visible ? 0 : rightShift),
                            ObjectAnimator.ofFloat(binding.bottomText, View.TRANSLATION_Y,
                                    binding.bottomText.getTranslationY(), visible ? 0 : 20),
                            ObjectAnimator.ofFloat(binding.tabIndicator, View.TRANSLATION_Y,
                                    binding.tabIndicator.getTranslationY(), visible ? 0 : 20),

                            ObjectAnimator.ofFloat(binding.topBar, View.ALPHA,
                                    binding.topBar.getAlpha(), visible ? 0 : 1),
                            ObjectAnimator.ofFloat(binding.tabIndicator, View.ALPHA,
                                    binding.tabIndicator.getAlpha(), visible ? 0 : 1),

                            ObjectAnimator.ofFloat(binding.divider, View.ALPHA,
                                    binding.divider.getAlpha(), visible ? 1 : 0),

                            ObjectAnimator.ofFloat(binding.packageBg, View.ALPHA,
                                    binding.packageBg.getAlpha(), visible ? 0 : 1),

                            ObjectAnimator.ofFloat(binding.titleText, View.ALPHA,
                                    binding.titleText.getAlpha(), visible ? 1 : 0)
                    );
                    // The caller's duration applies to all 14 animators in the set.
                    animatorSet.setDuration(duration);
                    animatorSet.start();
                });
    }

    @Override
    public void setData(TimedActivity amulet) {
        // A null amulet hides all three slots but leaves any running pulse loops going.
        boolean visible = amulet != null;
        UiUtils.setVisibleOrGone(binding.headerBinding.left, visible);
        UiUtils.setVisibleOrGone(binding.headerBinding.right, visible);
        UiUtils.setVisibleOrGone(binding.headerBinding.bottom, visible);
        if (visible) {
            binding.headerBinding.left.setImage(amulet.getFlickerUrl());
            binding.headerBinding.right.setImage(amulet.getFlickerUrl());
            binding.headerBinding.bottom.setImage(amulet.getFlickerUrl());

            // pulsing is never reset, so later calls only swap the images; starting again would
            // add a second loop per slot.
            if (!pulsing) {
                pulsing = true;
                pulseView(binding.headerBinding.left);
                pulseView(binding.headerBinding.right);
                pulseView(binding.headerBinding.bottom);
            }
        }
    }

    @Override
    public boolean hasContent() {
        // Any page other than the first counts as having content.
        return binding.pager.getCurrentItem() != 0;
    }

    @Override
    public void setCallback(HomeMineFragment.Callback callback) {
        // Only the title text is wired to the callback; page changes recolor the tabs here and
        // need no callback.
        binding.titleText.setOnClickListener(v -> callback.execute());
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                highlightTab(position);
            }
        });
    }

    private void highlightTab(int position) {
        // A position outside the array leaves every label in unselectedColor.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(i == position ? selectedColor : unselectedColor);
        }
    }
}
