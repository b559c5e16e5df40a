package com.fentenor.pupu.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentenor.pupu.util.UiUtils;

/**
 * A short text shown in a popup under an anchor view; a touch outside it closes it.
 */
public class TipPopup {

    private final Activity activity;

    private TipPopup(Activity activity) {
        this.activity = activity;
    }

    public static TipPopup with(Activity activity) {
        return new TipPopup(activity);
    }

    /**
     * Shows text below anchor, moved by xOffset and yOffset pixels. Nothing is shown while the
     * activity is finishing.
     */
    public PopupWindow show(View anchor, CharSequence text, int xOffset, int yOffset) {
        if (activity.isFinishing()) {
            return null;
        }
        TextView textView = new TextView(activity);
        int padding = UiUtils.dpToPx(activity, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setText(text);
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor, xOffset, yOffset);
        return popup;
    }
}
