/*
 * Page item that measures how much of a string fits into a given height, using the paint, width
 * and line spacing taken from a template TextView, keeps that prefix for display and reports the
 * rest. A builder calls fitToHeight while paginating, and the page later calls bind with a holder,
 * which shows the kept text in the view with the same id and pins that view's height to the
 * measured height. TextFitResult carries the height used and the text left over for the next page.
 */
package com.fentenor.pupu.ui.passport.cards;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public class TextFitItem extends PageItem {

    protected final int viewId;
    private final TextPaint paint;
    private final float lineSpacingMultiplier;
    private final float lineSpacingExtra;
    private String text;
    private final int width;
    /**
     * Height of the kept prefix from the last fit; it stays 0 until fitToHeight runs, and bind
     * applies it as the view height, so bind must come after fitting.
     */
    private int measuredHeight;

    public TextFitItem(TextView textView, String text, int width) {
        viewId = textView.getId();
        paint = textView.getPaint();
        // The line spacing getters exist only from API 16, so older devices measure with
        // multiplier 1 and extra 0.
        lineSpacingMultiplier = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                textView.getLineSpacingMultiplier() : 1.0f;
        lineSpacingExtra = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
                textView.getLineSpacingExtra() : 0.0f;
        this.text = text;
        this.width = width;
    }

    // Binary search for the longest prefix whose laid-out height fits into availableHeight
    private TextFitResult layoutText(String originalText, TextPaint initialPaint,
            int availableWidth, int availableHeight) {
        int start = 0;
        int end = originalText.length();

        // p ends as the length of the longest fitting prefix, or -1 when even the empty prefix is
        // too tall; p_height keeps the height of the last prefix that fit.
        int p = -1;
        int p_height = 0;
        while (start <= end) {
            p = (start + end) >>> 1;
            StaticLayout staticLayout = new StaticLayout(originalText.substring(0, p),
                    initialPaint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier, lineSpacingExtra, false);
            int measuredHeight = staticLayout.getHeight();
            // Too tall: search shorter prefixes and step p back, so a loop ending here leaves p
            // one below the rejected length. Example, four characters of which two fit: p=2 fits
            // (start=3), p=3 is too tall (end=2, p=2), the loop stops and two characters are kept.
            if (measuredHeight > availableHeight) {
                end = p - 1;
                p = p == -1 ? p : p - 1;
                continue;
            }
            start = p + 1;
            p_height = measuredHeight;
        }

        // The instance field, not the loop's local of the same name, records the final height for
        // bind.
        measuredHeight = p_height;
        // Nothing fits, not even an empty layout: the item shows null text at height 0 and the
        // whole string becomes the remainder.
        if (p < 0) {
            text = null;
            return new TextFitResult(0, originalText);
        }

        String overflow = null;
        // The whole text fits, so the remainder is null.
        if (p >= originalText.length()) {
            text = originalText;
        } else {
            text = originalText.substring(0, p);
            overflow = originalText.substring(p);
        }

        return new TextFitResult(p_height, overflow);
    }

    @Override
    public void bind(BaseViewHolder holder) {
        TextView view = (TextView) holder.findView(viewId);
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Pinning the height to the measured value keeps the view from growing past the space the
        // builder charged for it.
        layoutParams.height = measuredHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Works on the current text field, which layoutText replaces with the kept prefix, so a second
     * call would fit only that prefix.
     */
    public TextFitResult fitToHeight(int maxHeight) {
        return layoutText(text, paint, width, maxHeight);
    }

    public static class TextFitResult extends PageItem.Measured {

        public final String remainder;

        protected TextFitResult(int height, String remainder) {
            // Measured receives true as its second argument exactly when nothing is left over,
            // whether the remainder is null or empty.
            super(height, TextUtils.isEmpty(remainder));
            this.remainder = remainder;
        }
    }
}
