package com.fentenor.pupu.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fentenor.pupu.api.ServiceFacade;

/**
 * Resource values read from the application context, for code that has no context at hand, and
 * the clipboard copy of a text.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    private static Context appContext() {
        return ServiceFacade.getInstance().getApplication();
    }

    public static float getDimension(int dimenRes) {
        return appContext().getResources().getDimension(dimenRes);
    }

    public static int getColor(int colorRes) {
        return getColor(appContext(), colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
