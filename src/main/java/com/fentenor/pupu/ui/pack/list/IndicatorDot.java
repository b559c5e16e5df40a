/*
 * One round pager dot sized from its PagerIndicator: a dotSize square with dotSize margins on the
 * left and right. It holds a single child View filled with normalColor, which PagerIndicator
 * recolors as child 0 to mark selection.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fentenor.pupu.view.RoundFrameView;

class IndicatorDot extends RoundFrameView {


    final PagerIndicator indicator;

    IndicatorDot(PagerIndicator indicator, Context context) {
        super(context);
        this.indicator = indicator;

        setLayoutParams(new LinearLayout.LayoutParams(indicator.dotSize, indicator.dotSize) {{
            this.leftMargin = indicator.dotSize;
            this.rightMargin = indicator.dotSize;
        }});

        addView(new View(getContext()) {{
            setBackgroundColor(indicator.normalColor);
        }});
    }
}
