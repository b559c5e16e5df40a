/*
 * Inflates the activity_register_guide4 layout and wraps its root in a Guide4ViewHolder, exposed
 * only through the Guide4View interface.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class Guide4ViewFactory {
    public static Guide4Fragment.Guide4View create(Context context) {
        View root = UiUtils.inflateLayout(context, R.layout.activity_register_guide4);
        return new Guide4ViewHolder(root);
    }
}
