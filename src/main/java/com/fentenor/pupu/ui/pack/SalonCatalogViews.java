/*
 * Builds the catalog screen's view. It inflates the catalog layout, hides the edit icon container,
 * makes the close icon finish the activity, and wraps the root and binding for
 * SalonCatalogActivity.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.EditIconBarBaseBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class SalonCatalogViews {

    /**
     * Inflates activity_card_catalog and makes closeIcon finish the activity.
     */
    public static SalonCatalogActivity.CatalogView createCatalogViews(Activity activity) {
        View root = UiUtils.inflateLayout(activity, R.layout.activity_card_catalog);
        EditIconBarBaseBinding binding = DataBindingUtil.bind(root);
        ObjectUtil.requireNonNullValue(binding);
        // INVISIBLE hides the edit icon container but, unlike GONE, keeps its space in the layout.
        binding.editIconContainer.setVisibility(View.INVISIBLE);
        binding.closeIcon.setOnClickListener(v -> activity.finish());
        return new SalonCatalogViewsImpl(root, binding);
    }
}
