/*
 * Builds the detail screen's view: it inflates activity_amulet_detail, binds it with data binding
 * and wraps the view, binding and screen in an AmuletDetailPresenter.
 */
package com.fentenor.pupu.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ProfileHeaderBinding2;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class AmuletDetailViewFactory {

    public static AmuletDetailActivity.AmuletDetailView createAmuletDetailView(AmuletDetailScreen screen) {
        View view = UiUtils.inflateLayout(screen, R.layout.activity_amulet_detail);
        ProfileHeaderBinding2 binding = DataBindingUtil.bind(view);
        // DataBindingUtil.bind returns null when the layout is not a data-binding layout, so the
        // binding is checked before the presenter receives it.
        ObjectUtil.requireNonNullValue(binding);
        return new AmuletDetailPresenter(view, binding, screen);
    }
}
