/*
 * Implements the home view over the inflated home layout, its data binding and the mine fragment,
 * whose view slides as the bottom bar. animateBottomBar moves that fragment view between
 * translation 0 and a downward shift of its height minus bottomBarHeight. It also records the new
 * state, swaps the background colour through BottomBarAnimListener, and posts a BarVisibility
 * event. A lazily built gesture detector hides the bar on a fast downward fling. bindNavigation
 * collapses the bar after the first layout and routes the two buttons to the navigation.
 */
package com.fentenor.pupu.ui.home;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.AddButtonBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.pack.list.HomeMineFragment;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.ConfirmDialogBuilder;
import com.fentenor.pupu.view.CroutonHelper;

final class HomeViewImpl implements PUHomeActivity.HomeView {
    final AmuletDetailScreen activity;
    final HomeMineFragment mineFragment;
    final int bottomBarHeight;
    final AddButtonBinding binding;
    final int dimColor;
    final View rootView;
    /**
     * Set at the start of each animateBottomBar call, so it reports the target state even while an
     * animation is still running.
     */
    private boolean bottomBarShown;
    /**
     * Built on first request and reused after that.
     */
    private GestureDetector gestureDetector;
    /**
     * Last colour passed to setBackgroundColor, starting as the explore entrance colour;
     * BottomBarAnimListener restores it when the bar starts hiding.
     */
    int backgroundColor;

    HomeViewImpl(
            AmuletDetailScreen activity,
            HomeMineFragment mineFragment,
            int bottomBarHeight,
            AddButtonBinding binding,
            int dimColor, View rootView
    ) {
        this.activity = activity;
        this.mineFragment = mineFragment;
        this.bottomBarHeight = bottomBarHeight;
        this.binding = binding;
        this.dimColor = dimColor;
        this.rootView = rootView;

        backgroundColor = UiUtils.getColorCompat(activity, R.color.bg_entrance_explore);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public GestureDetector getGestureDetector() {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(activity,
                    new GestureDetector.SimpleOnGestureListener() {
                        // Ten times the platform's minimum fling velocity, in pixels per second
                        // like the onFling velocities.
                        final int flingThreshold = ViewConfiguration
                                .get(activity)
                                .getScaledMinimumFlingVelocity() * 10;

                        @Override
                        public boolean onFling(
                                MotionEvent e1,
                                MotionEvent e2,
                                float velocityX,
                                float velocityY
                        ) {
                            // Hides the bar only when it is shown, the mine fragment reports
                            // empty, the fling is more vertical than horizontal, and it moves
                            // downward faster than the threshold; a positive velocityY means
                            // downward.
                            if (isBottomBarShown()
                                    && mineFragment.isEmpty()
                                    && Math.abs(velocityY) > Math.abs(velocityX)
                                    && velocityY > flingThreshold) {
                                setBottomBarShown(false);
                            }
                            // Returns the default result, so the fling is not reported as
                            // consumed.
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    });
        }
        return gestureDetector;
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        binding.rootLayout.setBackgroundColor(color);
    }

    @Override
    public void animateBottomBar(boolean show, int duration) {
        // Set before the fragment view check, so the state changes even when the fragment has no
        // view yet and nothing is animated or posted.
        bottomBarShown = show;
        // Starts from the current translation, so reversing mid-animation continues from where the
        // view is. For a 900 px view and a 120 px bar, hiding ends at 780 px.
        NullableValue.of(mineFragment.getView()).ifPresent((ValueConsumer<View>) mineView ->
                ObjectUtil.also(ObjectAnimator
                        .ofFloat(
                                mineView,
                                View.TRANSLATION_Y,
                                mineView.getTranslationY(),
                                show
                                        ? 0
                                        : mineView.getHeight() - bottomBarHeight
                        ), animation -> {
                    // A duration of 0 jumps to the end state, as bindNavigation uses after the
                    // first layout.
                    animation.setDuration(duration);
                    animation.addListener(
                            new BottomBarAnimListener(this, show, binding, dimColor));
                    animation.start();
                    // One event is posted for each animation started, with the same show flag and
                    // duration.
                    ServiceFacade.eventBus().post(BarVisibilityFactory.create(show, duration));
                }));
    }

    @Override
    public void setIndicatorVisible(boolean visible) {
        UiUtils.setVisibleOrGone(binding.announcementRedPoint, visible);
    }

    @Override
    public void showPassportDialog(long sid) {
        SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(activity);
        PassportActivity.saveMemoryIndex(activity, sid, -1L, 0);
        String newMessage = preferences.getString("new_catalog_alert", null);
        // Texts stored in preferences override the bundled strings; a missing or empty value falls
        // back to the resource.
        if (TextUtils.isEmpty(newMessage)) {
            newMessage = activity.getString(R.string.passport_update_catalog);
        }
        String okButtonText = preferences.getString("new_catalog_button", null);
        if (TextUtils.isEmpty(okButtonText)) {
            okButtonText = activity.getString(R.string.know);
        }
        ConfirmDialogBuilder dialogBuilder =
                new ConfirmDialogBuilder(activity, newMessage, okButtonText);
        // Not cancelable, so the dialog is closed only by its own button handling.
        dialogBuilder.setCancelable(false);
        dialogBuilder.create().show();
    }

    @Override
    public void showEggMessage(int eggNum, String mission) {
        // Runs after a delay of 1000 through UiUtils; the egg count is formatted into
        // got_egg_message as a string, and the mission is passed alongside.
        UiUtils.runDelayedForActivity(activity, 1000, () -> CroutonHelper.showView(activity,
                UiUtils.createEggView(activity, String.format(
                        activity.getResources().getString(R.string.got_egg_message),
                        String.valueOf(eggNum)), mission)));
    }

    @Override
    public void bindNavigation(PUHomeActivity.HomeNavigation navigation) {
        // Waits for the root's first layout so the fragment view has a height to translate by,
        // then collapses the bar with zero duration.
        UiUtils.onLayoutOnce(binding.rootLayout)
                .doOnSuccess(state -> animateBottomBar(false, 0))
                .subscribe();
        // The announcement button goes to the home tap and the add button to the mine tap.
        binding.announcementButton.setOnClickListener(v -> navigation.onHomeTap());
        binding.addButton.setOnClickListener(v -> navigation.onMineTap());
    }

    @Override
    public boolean isBottomBarShown() {
        return this.bottomBarShown;
    }

    @Override
    public void setBottomBarShown(boolean show) {
        // Goes through the helper, which uses a fixed 250 ms duration.
        HomeActivityHelper.toggleBottomBar(this, show);
    }
}
