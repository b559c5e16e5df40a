/*
 * Draws text in vertical columns running right to left, or a hint when the text is null or empty.
 * Each character fills a square cell 7/6 of the text size, and the styled attributes fix the
 * column count, characters per column, border, colour and size once in the constructor. Setters
 * store new text or colours and invalidate, and onDraw recursively places characters starting at
 * the top-right cell.
 */
package com.fentenor.pupu.view.verticalText;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fentenor.pupu.R;
import com.fentenor.pupu.StyleableAttrs;

/**
 * A view supports display vertical text
 */
public class VerticalTextView extends View {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Side of each character cell; for example a 48 px text size gives 56 px cells.
     */
    private final float charSize;
    private final float horizontalInset;
    private final float verticalInset;
    private final float spacing;
    private final String hintText;
    private final boolean drawBorder;

    private String text = null;

    private int textColor;
    private int hintColor;

    public VerticalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final Resources resources = context.getResources();
        spacing = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());

        final TypedArray attributes = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableAttrs.VerticalTextView, 0, 0);

        // Attributes are read by index in the styleable's order; column and row counts default to
        // 1.
        final int col = attributes.getInt(0, 1);
        final int row = attributes.getInt(1, 1);
        drawBorder = attributes.getBoolean(2, true);

        textColor = attributes.getColor(3, Color.BLACK);
        float textSize = attributes.getDimension(4, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));

        attributes.recycle();

        paint.setTextSize(textSize);
        paint.setStrokeWidth(1);
        paint.setTextAlign(Paint.Align.CENTER);

        charSize = textSize * 7 / 6;
        // Drawing stops once x drops below width minus col*(cell+spacing); with col=1 the second
        // column's x is width-2*cell-spacing, already past that limit, so exactly one column is
        // drawn.
        horizontalInset = col * (charSize + spacing);
        // Each column holds row characters: y starts at one cell and grows by one cell per
        // character, and the column is full once y exceeds row*cell.
        verticalInset = row * charSize;

        hintColor = ContextCompat.getColor(context, R.color.gray_c7c7c7);
        hintText = resources.getText(R.string.text_poem_card_content_hint_v).toString();
    }

    /**
     * Draw text with vertical direction
     */
    private void drawVerticalText(Canvas canvas, String text, float x, float y) {
        // Base case of the recursion: past the last allowed column or out of text. Here x is the
        // cell's left edge and y its bottom edge.
        if (x < getContentEndX() || TextUtils.isEmpty(text)) {
            return;
        }

        final char first = text.charAt(0);
        if (y > getContentEndY()) {
            // column is full, continue in the next column
            final String lastText = first == '\n'  ? text.substring(1) : text;
            drawVerticalText(canvas, lastText,  x - charSize - spacing, charSize);
            return;
        }

        final String lastText = text.substring(1);
        if (first == '\n') {
            // wrap text
            drawVerticalText(canvas, lastText, x - charSize - spacing, charSize);
        } else {
            if (drawBorder) {
                // draw vertical border
                final float borderX = x - paint.getStrokeWidth() + charSize;
                final float lineStartY = y - charSize;
                canvas.drawLine(borderX, lineStartY, borderX, y, paint);
            }

            // draw char
            canvas.drawText(String.valueOf(first), x + charSize / 2,
                    y - charSize / 2 + 3 * paint.descent() / 2, paint);

            // recurse
            drawVerticalText(canvas, lastText, x, y + charSize);
        }
    }

    private float getContentEndX() {
        return getWidth() - horizontalInset;
    }

    private float getContentEndY() {
        return verticalInset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        // Null or empty text draws the hint in hintColor instead.
        if (TextUtils.isEmpty(text)) {
            paint.setColor(hintColor);
            // Starts at the rightmost column, with the left edge one cell in from the right and
            // the bottom edge one cell down.
            drawVerticalText(canvas, hintText, width - charSize, charSize);
        } else {
            paint.setColor(textColor);
            drawVerticalText(canvas, text, width - charSize, charSize);
        }
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        invalidate();
    }

    /**
     * Passing null or an empty string shows the hint again on the next draw.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        invalidate();
    }
}
