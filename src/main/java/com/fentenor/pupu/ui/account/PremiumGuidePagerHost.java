/*
 * Runs the premium guide's ViewPager over a fixed array of guide fragments. bindPages installs an
 * adapter that returns the prebuilt pages and binds the first page at once. It then rebinds each
 * page and updates the counter whenever that page is selected. setupButtons wires the four
 * buttons: the step buttons move one page at a time and fall through to buy or back at either end.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.m0.texts.HomeData;
import com.fentenor.pupu.databinding.PreviewPagerBinding;

final class PremiumGuidePagerHost implements PremiumGuideActivity.PagerHost {

    final View rootView;
    final PreviewPagerBinding binding;
    final PremiumGuideActivity activity;
    /**
     * The adapter returns these instances rather than creating new ones, and the counter and end
     * checks use this array's length.
     */
    final PremiumGuideActivity.GuidePage[] pages;

    PremiumGuidePagerHost(View rootView, PreviewPagerBinding binding, PremiumGuideActivity activity, PremiumGuideActivity.GuidePage[] pages) {
        super();
        this.rootView = rootView;
        this.binding = binding;
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void bindPages(HomeData data) {
        final PreviewPagerBinding b = binding;
        b.pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int i) {
                return pages[i];
            }
        });
        // The first page is bound by hand because setting the adapter does not trigger
        // onPageSelected for the initial item.
        pages[0].bindPage(data);
        b.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // The counter is one-based: on the third of nine pages, i is 2 and the text reads
                // "3/9".
                b.text.setText(String.format("%s/%s", i + 1, pages.length));
                // Selecting a page binds it again each time, so returning to a page resets its
                // title and animations.
                pages[i].bindPage(data);
            }
        });
    }

    @Override
    public boolean isLastPage() {
        return binding.pager.getCurrentItem() == pages.length - 1;
    }

    @Override
    public void setupButtons(Listener listener) {
        binding.next.setOnClickListener(v -> {
            int currentItem = binding.pager.getCurrentItem();
            int size = getPageCount() - 1;
            // On the last page, with nine pages at index 8, Next acts as Buy instead of moving
            // forward.
            if (currentItem == size) {
                listener.onBuy();
                return;
            }
            binding.pager.setCurrentItem(currentItem + 1);
        });
        binding.preview.setOnClickListener(v -> {
            int currentItem_2 = binding.pager.getCurrentItem();
            // On the first page, Previous acts as Back instead of moving.
            if (currentItem_2 == 0) {
                listener.onBack();
                return;
            }
            binding.pager.setCurrentItem(currentItem_2 - 1);
        });
        binding.back.setOnClickListener(v -> {
            listener.onBack();
        });
        binding.buy.setOnClickListener(v -> {
            listener.onBuy();
        });
    }

    public int getPageCount() {
        return pages.length;
    }
}
