package com.fentenor.pupu.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.broadcast.BroadcastActivity;
import com.fentenor.pupu.ui.pack.list.ConstantFlagFactory;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.SimpleLifecycleObserver;

/**
 * This is the home screen. It wires HomeView to HomeController and routes activity results by
 * request code.
 */
public class PUHomeActivity extends AmuletDetailScreen {
    private HomeView homeView;
    private HomeController homeController;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the gesture detector before normal dispatch, so flings are seen even
        // when a child consumes them. The detector's result is ignored.
        homeView.getGestureDetector().onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 to 3 are handled, and each acts only on an OK result. Other codes
        // are ignored.
        switch (requestCode) {
            case 1: {
                if (AmuletDetailScreen.isResultOk(resultCode)) {
                    homeController.handleResult(resultCode);
                }
                break;
            }
            case 2: {
                if (AmuletDetailScreen.isResultOk(resultCode)) {
                    ServiceFacade.getInstance().enqueueRecordReset();
                    // A null intent skips this block. A missing extra defaults to 1, so only an
                    // explicit action 2 switches pages.
                    NullableValue
                            .of(data)
                            .map(i -> i.getIntExtra("EXTRA_RESULT_ACTION", 1))
                            .ifPresent(action -> {
                        if (action == 2) {
                            showMinePage(1);
                        }
                    });
                }
                break;
            }
            case 3: {
                if (AmuletDetailScreen.isResultOk(resultCode)) {
                    ServiceFacade.getInstance().enqueueRecordReset();
                }
                break;
            }
            default:
        }
    }

    /**
     * Opens the bottom bar on that page of the mine pager (0 conversations, 1 packages). The pager
     * may be absent from the layout, and then nothing happens.
     */
    private void showMinePage(int page) {
        NullableValue.of(this.<ViewPager>findViewById(R.id.pager))
                .ifPresent(view -> view.postDelayed(() -> {
                    // This runs 500 ms later. It selects the page, then passes a constant flag of
                    // true to the event bus.
                    view.setCurrentItem(page);
                    ServiceFacade.eventBus().post(ConstantFlagFactory.constantFlag(true));
                }, 500));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open bottom bar. Only when the bar is already hidden does the
        // activity handle back.
        if (homeView.isBottomBarShown()) {
            homeView.setBottomBarShown(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeController = HomeControllerFactory
                .create(this, com.fentenor.pupu.ui.home.HomeNavigation.createNavigator(this), () -> homeView);
        homeView = HomeActivityHelper.createHomeView(this);
        // Binding also schedules a one-time hide of the bottom bar, with zero duration, after the
        // first layout.
        homeView.bindNavigation(homeController);
        setContentView(homeView.getRootView());
        SimpleLifecycleObserver.Builder observerBuilder = SimpleLifecycleObserver.builder();
        observerBuilder.setStartAction(() -> ServiceFacade.eventBus().register(homeController));
        observerBuilder.setStopAction(() -> ServiceFacade.eventBus().unregister(homeController));
        getLifecycle().addObserver(observerBuilder.build());

        // The push flags the launcher hands on: the weather report opens the radio settings, a
        // conversation message the conversations.
        if (getIntent().getBooleanExtra("INTENT_OPEN_WEATHER", false)) {
            startActivity(BroadcastActivity.createIntent(this));
        }
        if (getIntent().getBooleanExtra("intentConversation", false)) {
            showMinePage(0);
        }

        // show() runs last, after the view is the content view.
        homeController.show();
    }

    /**
     * This event is sent each time the bottom bar animates. The duration is the animator duration
     * in milliseconds.
     */
    public interface BarVisibility {
        boolean isVisible();

        int getDuration();
    }

    interface HomeController extends HomeNavigation {

        void show();

        /**
         * This is called only for request code 1 with an OK result.
         */
        void handleResult(int resultCode);
    }

    interface HomeNavigation {
        void onHomeTap();

        void onMineTap();
    }

    interface HomeView {
        View getRootView();

        /**
         * Whether the bottom bar is showing
         */
        boolean isBottomBarShown();

        /**
         * Hide or show the bottom bar
         */
        void setBottomBarShown(boolean show);

        /**
         * Create a detector which determines the finger move direction on the screen
         */
        GestureDetector getGestureDetector();

        /**
         * Set the background of home view
         */
        void setBackgroundColor(int color);

        /**
         * Show or hide bottom bar with an animation.
         *
         * @param show whether to show the bottom bar
         * @param duration the animation duration
         */
        void animateBottomBar(boolean show, int duration);

        /**
         * Shows or removes the red point on the announcement button.
         */
        void setIndicatorVisible(boolean visible);

        /**
         * Show the catalog update dialog of the specific passport
         */
        void showPassportDialog(long pgId);

        /**
         * Shows the egg count and mission after a one-second delay.
         */
        void showEggMessage(int egg, String mission);

        /**
         * Connects the announcement button to onHomeTap and the add button to onMineTap.
         */
        void bindNavigation(HomeNavigation navigator);
    }

    public interface HomeHost {
        Activity getActivity();

        void pause();

        void resume();
    }
}
