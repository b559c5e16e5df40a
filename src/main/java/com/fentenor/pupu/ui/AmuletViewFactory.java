/*
 * Builds the amulet list view by inflating activity_amulet_list, binding it as PackageListBinding
 * and wrapping it in AmuletViewImpl with the activity.
 */
package com.fentenor.pupu.ui;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.PackageListBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class AmuletViewFactory {

    public static AmuletActivity.AmuletListView createAmuletView(Activity activity) {
        View view = UiUtils.inflateLayout(activity, R.layout.activity_amulet_list);
        PackageListBinding binding = DataBindingUtil.bind(view);
        // bind returns null for a layout without data binding, so the result is checked before
        // use.
        ObjectUtil.requireNonNullValue(binding);
        return new AmuletViewImpl(view, activity, binding);
    }
}
