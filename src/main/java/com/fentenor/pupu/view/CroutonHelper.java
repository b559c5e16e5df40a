/*
 * Shows short Crouton messages at the top of an Activity. showText turns a string resource into
 * text and passes it to showMessage. showMessage inflates the crouton layout, sets its text and,
 * on KitKat and later, pads it below the status bar. It then hands the view to showView, which
 * uses the shared 1200 ms configuration. show does the actual display and returns null, showing
 * nothing, when the activity is already finishing.
 */
package com.fentenor.pupu.view;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;

public class CroutonHelper {
    /**
     * Built once in the static block and shared by every showView call, so changing it changes all
     * default croutons.
     */
    private static final Configuration style;

    static {
        Configuration.Builder builder = new Configuration.Builder();
        builder.setDuration(1200);
        style = builder.build();
    }

    public static Crouton show(Activity activity, View contentView, Configuration croutonStyle) {
        // A finishing activity gets no crouton, so callers of show must accept a null result.
        if (activity.isFinishing()) {
            return null;
        }
        Crouton crouton = Crouton.make(activity, contentView);
        crouton.setConfiguration(croutonStyle);
        crouton.show();
        return crouton;
    }

    public static void showText(Activity activity, @StringRes int resId) {
        showMessage(activity, activity.getText(resId));
    }

    public static void showView(Activity activity, View contentView) {
        show(activity, contentView, style);
    }

    public static void showMessage(Activity activity, CharSequence message) {
        // Inflating with a null parent means the layout params of the crouton layout's root are
        // not applied.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.crouton, null);
        ((TextView) contentView.findViewById(R.id.crouton_text)).setText(message);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the top padding grows, by the status bar height, so the text sits below the
            // status bar while the other sides keep their XML padding.
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + UiUtils.getStatusBarHeight(activity), contentView.getPaddingRight(), contentView.getPaddingBottom());
        }
        showView(activity, contentView);
    }
}
