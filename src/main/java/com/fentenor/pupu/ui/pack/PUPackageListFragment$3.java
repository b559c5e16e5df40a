/*
 * Lays out the fragment's packages as pager pages: an optional profile page first, one page per
 * package, and an optional add page last. getView builds each page by the type getItemViewType
 * picks for its position. It records each page's cover, info and description views in the
 * fragment's position-keyed maps, which the drag and page-change listeners read later.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;
import android.view.ViewGroup;

class PUPackageListFragment$3 extends com.jakewharton.salvage.RecyclingPagerAdapter {
    final PUPackageListFragment fragment;

    PUPackageListFragment$3(PUPackageListFragment pupackagelistfragment) {
        super();
        fragment = pupackagelistfragment;
    }

    @Override
    public int getCount() {
        // A null package list gives an empty pager even if the extra pages are enabled; e.g. 3
        // packages with profile and add pages shown gives 5 pages.
        int j;
        if(fragment.packages == null) {
            j = 0;
        } else {
            j = fragment.packages.size();
            if(fragment.showProfile) {
                j++;
            }
            if(fragment.showAddButton) {
                j++;
            }
        }
        return j;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        View view1;
        switch(getItemViewType(i)) {
            case 0:
                // profile page
                if(view == null) {
                    // Only the profile page reuses the recycled view; package and add pages are
                    // built anew on every call.
                    view1 = new PUPackageProfileView(fragment.getActivity());
                } else {
                    view1 = view;
                }
                ((PUPackageProfileView)view1).bind(fragment.user, fragment.userMode);
                view1.setTag("_package_profile");
                // Null entries record that this position has no cover, info or description view,
                // so the drag and fade code finds nothing to act on here.
                fragment.coverViews.put(i, null);
                fragment.infoViews.put(i, null);
                fragment.descriptionViews.put(i, null);
                break;
            case 1:
                // package page
                PUPackageBigView pupackagebigview = new PUPackageBigView(fragment.getActivity());
                pupackagebigview.setPUHomeActivity(fragment.homeActivity);
                pupackagebigview.setPackageSelectListener(fragment.listener);
                ((PUPackageBaseView)pupackagebigview).setPackage(fragment.packages.get(fragment.showProfile ? i - 1 : i), fragment.userMode);
                // While a card is pressed or dragged its rebuilt cover is INVISIBLE (4), so it
                // does not show beside the card lifted into the overlay; other covers are VISIBLE
                // (0).
                if(fragment.draggedPosition == i) {
                    ((PUPackageBaseView)pupackagebigview).getCoverView().setVisibility(4);
                } else {
                    ((PUPackageBaseView)pupackagebigview).getCoverView().setVisibility(0);
                }
                fragment.coverViews.put(i, ((PUPackageBaseView)pupackagebigview).getCoverView());
                View infoView = ((PUPackageBaseView)pupackagebigview).getInfoView();
                // Only the current page shows its info view; every other page starts with it faded
                // out.
                if(fragment.mPackagePager != null && fragment.mPackagePager.getCurrentItem() == i) {
                    PUPackageListFragment.fadeInView(fragment, infoView);
                } else {
                    PUPackageListFragment.fadeOutView(fragment, infoView);
                }
                fragment.infoViews.put(i, infoView);
                fragment.descriptionViews.put(i, ((PUPackageBaseView) pupackagebigview).getDescriptionView());
                view1 = pupackagebigview;
                break;
            case 2:
                // add page
                PUPackageAddView pupackageaddview = new PUPackageAddView(fragment.getActivity());
                pupackageaddview.setTag("_package_add");
                fragment.coverViews.put(i, pupackageaddview.getPackageAdd());
                fragment.infoViews.put(i, null);
                fragment.descriptionViews.put(i, null);
                view1 = pupackageaddview;
                break;
            default:
                view1 = view;
                break;
        }
        return view1;
    }

    /**
     * Returns 3, matching the three kinds getItemViewType returns.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int i) {
        // Profile comes first when shown, add comes last when shown, and every other position is a
        // package; e.g. with both shown and 5 pages, 0 gives 0, 1 to 3 give 1, and 4 gives 2.
        return fragment.showProfile && i == 0 ? 0 : !fragment.showAddButton || i != getCount() - 1 ? 1 : 2;
    }

    @Override
    public int getItemPosition(Object obj) {
        // Profile and add pages keep fixed positions; everything else returns -2,
        // PagerAdapter.POSITION_NONE, so package pages are rebuilt on each notifyDataSetChanged.
        return obj instanceof PUPackageAddView && fragment.showAddButton ? getCount() - 1 : !(obj instanceof PUPackageProfileView) || !fragment.showProfile ? -2 : 0;
    }
}
