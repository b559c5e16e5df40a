/*
 * Inflates the activity_register_guide3 layout and wraps its root in a Guide3ViewHolder, exposed
 * only through the Guide3View interface.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

public final class Guide3ViewFactory {
    public static Guide3Fragment.Guide3View create(Context context) {
        View root = UiUtils.inflateLayout(context, R.layout.activity_register_guide3);
        return new Guide3ViewHolder(root);
    }
}
