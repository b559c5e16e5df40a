/*
 * Inflates activity_update_profile, binds it to ProfileEditBaseBinding and checks the binding with
 * ObjectUtil.requireNonNullValue. It then builds an UpdateProfileViewHolder with a new empty
 * LongSparseArray that later holds question answers by id.
 */
package com.fentenor.pupu.ui.account;

import android.util.LongSparseArray;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ProfileEditBaseBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class UpdateProfileViewFactory {
    public static UpdateProfileActivity.ProfileView create(AmuletDetailScreen activity) {
        View root = UiUtils.inflateLayout(activity, R.layout.activity_update_profile);
        ProfileEditBaseBinding binding = DataBindingUtil.bind(root);
        ObjectUtil.requireNonNullValue(binding);
        return new UpdateProfileViewHolder(root, binding, activity, new LongSparseArray<>());
    }
}
