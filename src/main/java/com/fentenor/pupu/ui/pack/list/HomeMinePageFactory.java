/*
 * Inflates the home page with a three-page pager and wires three text tabs to it. Setting the
 * offscreen limit to the page count keeps all pages alive. Each tab click selects its page and
 * posts the same flag event on the bus. The returned delegate gets the view, the binding, the tab
 * views and four colors.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.HomePackageBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class HomeMinePageFactory {

    public static HomeMineFragment.MineView create(Context context, FragmentManager fragmentManager) {
        View view = UiUtils.inflateLayout(context, R.layout.fragment_home_mine);
        HomePackageBinding binding = (HomePackageBinding) DataBindingUtil.bind(view);
        ObjectUtil.requireNonNullValue(binding);
        binding.pager.setAdapter(new HomePagerAdapter(fragmentManager));
        ViewPager tabPager = binding.pager;
        // The limit equals the adapter's page count, which is 3 with HomePagerAdapter, so swiping
        // does not destroy any page.
        tabPager.setOffscreenPageLimit(
                ObjectUtil.requireNonNullValue(tabPager.getAdapter()).getCount());

        // Tabs map to pages 0, 1 and 2 in left, right, bottom order.
        binding.leftText.setOnClickListener(v -> {
            binding.pager.setCurrentItem(0);
            ServiceFacade.eventBus().post(ConstantFlagFactory.constantFlag(true));
        });
        binding.rightText.setOnClickListener(v -> {
            binding.pager.setCurrentItem(1);
            ServiceFacade.eventBus().post(ConstantFlagFactory.constantFlag(true));
        });
        binding.bottomText.setOnClickListener(v -> {
            binding.pager.setCurrentItem(2);
            ServiceFacade.eventBus().post(ConstantFlagFactory.constantFlag(true));
        });
        // Text views are passed in the same order as the page indices they select.
        return new MineViewDelegate(view,
                binding,
                UiUtils.getColorCompat(view.getContext(), R.color.home_tab_default_white),
                UiUtils.getColorCompat(view.getContext(), R.color.home_tab_default_black),
                new TextView[]{binding.leftText, binding.rightText, binding.bottomText},
                UiUtils.getColorCompat(binding.pager.getContext(), R.color.home_tab_selected),
                UiUtils.getColorCompat(binding.pager.getContext(), R.color.home_tab_selected_not));
    }
}
