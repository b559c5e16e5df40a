/*
 * Horizontal LinearLayout whose constructor adds a BookPageView strip as the first child; children
 * inflated from XML are added after the constructor, so content lands at index 1. Colour and reset
 * calls are passed through to that strip.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fentenor.pupu.R;

public class PassportPageContainerView extends LinearLayout  {

    private BookPageView edgeView;

    public PassportPageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        edgeView = new BookPageView(context);
        // The strip's width comes from the passport_edge dimension, and it takes the full height.
        edgeView.setLayoutParams(new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.passport_edge),
                LayoutParams.MATCH_PARENT));
        edgeView.setBackgroundColor(0xffFF0000);
        addView(edgeView);
    }

    public void updateEdge() {
        edgeView.reset();
    }

    public View getContentContainer() {
        // Exactly one content child is expected after the strip; with no content or extra children
        // this returns null.
        if (getChildCount() != 2) {
            return null;
        }
        return getChildAt(1);
    }

    public void setEdgeColor(int bgColor) {
        edgeView.setPage(bgColor);
    }

    public void setLeftBookColor(int leftBorderColor) {
        edgeView.setBook(leftBorderColor);
    }
}
