/*
 * Builds the home screen's view. It inflates the home layout, binds it to the add-button data
 * binding, finds the mine fragment, and reads the bottom bar height and dim colour from resources.
 * All of these are then passed to HomeViewImpl. It also provides the fixed 250 ms bottom bar
 * toggle that HomeViewImpl.setBottomBarShown uses.
 */
package com.fentenor.pupu.ui.home;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.AddButtonBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.pack.list.HomeMineFragment;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class HomeActivityHelper {
    public static void toggleBottomBar(
            PUHomeActivity.HomeView homeView,
            boolean visible
    ) {
        // The 250 becomes the animator duration in milliseconds.
        homeView.animateBottomBar(visible, 250);
    }

    public static PUHomeActivity.HomeView createHomeView(AmuletDetailScreen activity) {
        View rootView = UiUtils.inflateLayout(activity, R.layout.activity_home);
        AddButtonBinding addButtonBinding = (AddButtonBinding) DataBindingUtil.bind(rootView);
        ObjectUtil.requireNonNullValue(addButtonBinding);
        HomeMineFragment packageFragment = (HomeMineFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.package_fragment);
        int bottomBarHeight = activity.getResources()
                .getDimensionPixelSize(R.dimen.home_bottom_view_height);
        // HomeViewImpl hands this colour to BottomBarAnimListener, which applies it to the
        // add-button layout once a show animation ends.
        int dimColor = UiUtils
                .getColorCompat(activity, R.color.home_mine_bg_dark);
        return new HomeViewImpl(
                activity,
                packageFragment,
                bottomBarHeight,
                addButtonBinding,
                dimColor,
                rootView
        );
    }
}
