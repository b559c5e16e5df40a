/*
 * The view behind the package guide page. It sets the highlighted title and shows a list of
 * packages. When packages arrive, it keeps only the first group, gives it to the adapter and also
 * pushes it into a BehaviorSubject, so anything subscribed to that subject receives the same list
 * the adapter shows.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import lombok.val;

final class PackageGuideBinder implements PackageGuidePage.PackageGuideView {

    final View rootView;

    final ModelAdapter homeAdapter;

    /**
     * A BehaviorSubject keeps the latest list, so a subscriber that arrives late still receives
     * it.
     */
    final BehaviorSubject listener;

    PackageGuideBinder(View rootView, ModelAdapter homeAdapter, BehaviorSubject listener) {
        this.rootView = rootView;
        this.homeAdapter = homeAdapter;
        this.listener = listener;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setTitle(String guideTitle) {
        val textView = (TextView) rootView.findViewById(R.id.text);
        UiUtils.setHighlightedText(textView, guideTitle);
    }

    @Override
    public void setPackages(List<List<PUPackage>> packages) {
        // Only the first group of packages is shown.
        List<PUPackage> pps = packages.get(0);
        homeAdapter.setNewItems(pps);
        // The subject is told after the adapter has its items, so subscribers see the list that is
        // already on screen.
        listener.onNext(pps);
    }
}
