package com.fentenor.pupu.view;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

import e.a.a.a.a.a_2;
import e.a.a.a.a.b_2;

public class CroutonHelper {
    private static final a_2 style;

    static {
        a_2.b_2 builder = new a_2.b_2();
        builder.e(1200);
        style = builder.d();
    }

    public static b_2 show(Activity activity, View contentView, a_2 croutonStyle) {
        // Nothing is shown while the activity is finishing, so callers must accept a null result.
        if (activity.isFinishing()) {
            return null;
        }
        b_2 crouton = b_2.w(activity, contentView);
        crouton.y(croutonStyle);
        crouton.A();
        return crouton;
    }

    public static void showText(Activity activity, @StringRes int resId) {
        showMessage(activity, activity.getText(resId));
    }

    public static void showView(Activity activity, View contentView) {
        show(activity, contentView, style);
    }

    public static void showMessage(Activity activity, CharSequence message) {
        // Inflating with a null root leaves the view detached until it is shown.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.crouton, null);
        ((TextView) contentView.findViewById(R.id.crouton_text)).setText(message);
        // On API 19 and above, the top padding grows by the status bar height so the text sits
        // below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + UiUtils.getStatusBarHeight(activity), contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
        showView(activity, contentView);
    }
}
