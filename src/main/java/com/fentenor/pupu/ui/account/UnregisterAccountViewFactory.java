/*
 * Inflates activity_unregister_account and binds it to EditTextBinding3. After
 * ObjectUtil.requireNonNullValue checks the binding, it wraps root, binding and activity in an
 * UnregisterAccountViewHolder typed as UnregisterView.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.EditTextBinding3;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class UnregisterAccountViewFactory {
    public static UnregisterAccountActivity.UnregisterView create(
            Activity activity) {
        View root = UiUtils.inflateLayout(activity, R.layout.activity_unregister_account);
        EditTextBinding3 binding = DataBindingUtil.bind(root);
        ObjectUtil.requireNonNullValue(binding);
        return new UnregisterAccountViewHolder(root, binding, activity);
    }
}
