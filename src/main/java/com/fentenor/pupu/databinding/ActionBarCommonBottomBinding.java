package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.fentenor.pupu.view.TextViewFont;

/**
 * Holds the common bottom action bar: the left and right texts of TwoTextBinding.
 */
public abstract class ActionBarCommonBottomBinding extends TwoTextBinding {

    protected ActionBarCommonBottomBinding(Object bindingComponent, View root, int localFieldCount
            , TextViewFont leftText, TextViewFont rightText, Guideline middle, Guideline guidelineEnd
    ) {
        super(bindingComponent, root, localFieldCount, leftText, rightText, middle, guidelineEnd);
    }
}
