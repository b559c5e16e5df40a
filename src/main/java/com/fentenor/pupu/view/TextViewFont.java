package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.fentenor.pupu.R;

/**
 * 使用 fonts/fentenor_icons.ttf 图标字体显示 icon text
 */
public class TextViewFont extends AppCompatTextView {
    /**
     * Created on first use and shared by every instance. The application context keeps the static
     * field from holding an Activity.
     */
    private static Typeface sFont;

    public TextViewFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(loadTypeface(context));
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.TextViewFont,
                0,
                0);
        try {
            // Index 0 of R.styleable.TextViewFont is the icon's hex code text.
            String text = a.getString(0);
            if (!TextUtils.isEmpty(text)) {
                setTextHtml(text);
            }
        } finally {
            a.recycle();
        }
    }

    public static Typeface loadTypeface(Context context) {
        if (sFont == null) {
            sFont = Typeface.createFromAsset(
                    context.getApplicationContext().getAssets(),
                    "fonts/fentenor_icons.ttf");
        }
        return sFont;
    }

    // icon char
    public static CharSequence toIconText(CharSequence text) {
        // The text holds the hex digits after "e": "601" becomes "&#xe601;", which is the single
        // character U+E601. Null or empty input gives "".
        return TextUtils.isEmpty(text) ? "" : Html.fromHtml(String.format("&#xe%s;", text));
    }

    /**
     * Set icon hexcode string from a string resource.
     */
    public void setTextHtml(@StringRes int resId) {
        setTextHtml(getResources().getString(resId));
    }

    public void setTextHtml(String source) {
        super.setText(toIconText(source));
    }

    /** Puts the word after the icon, so a person reads what the icon stands for. */
    public void appendWord(@StringRes int resId) {
        append(" " + getResources().getString(resId));
    }
}
