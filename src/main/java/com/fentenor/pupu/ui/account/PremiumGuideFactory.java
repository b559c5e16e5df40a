/*
 * Builds the premium guide. It inflates and binds the pager layout and creates the nine guide
 * pages in a fixed order. Everything is wrapped in a PremiumGuidePagerHost for the activity.
 */
package com.fentenor.pupu.ui.account;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.PreviewPagerBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import lombok.val;

public final class PremiumGuideFactory {

    public static PremiumGuideActivity.PagerHost createPremiumGuide(PremiumGuideActivity premiumGuideActivity) {

        val layout = UiUtils.inflateLayout(premiumGuideActivity, R.layout.activity_register_guide);
        val binding = DataBindingUtil.<PreviewPagerBinding>bind(layout);
        ObjectUtil.requireNonNullValue(binding);
        // The array order is the order of the pager's pages. The page counter and the last-page
        // check both use this array's length, so adding or removing a page changes both.
        val pages = new PremiumGuideActivity.GuidePage[]{
                new Guide1Fragment(),
                new WelcomeGuideFragment(),
                new Guide3Fragment(),
                new Guide4Fragment(),
                new PackageGuidePage(),
                new TextGuidePage(),
                new AnimatedGuidePage(),
                new Guide8Fragment(),
                new GuideTextFragment()};
        return new PremiumGuidePagerHost(layout, binding, premiumGuideActivity, pages);
    }
}
