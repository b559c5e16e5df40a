/*
 * Binding base for a text layout placed by four constraint guidelines. It exposes a TextViewFont
 * title, a detail TextView and a FrescoImageView, which the constructor stores after passing the
 * shared state to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class GuidelineTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextViewFont titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final FrescoImageView imageView;

    /**
     * The guidelines come first and the three stored views last, so a subclass casting its slot
     * array must keep this exact argument order.
     */
    protected GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline firstGuideline
        , androidx.constraintlayout.widget.Guideline secondGuideline
        , androidx.constraintlayout.widget.Guideline thirdGuideline
        , androidx.constraintlayout.widget.Guideline fourthGuideline
        , com.fentenor.pupu.view.TextViewFont titleText
        , android.widget.TextView detailText
        , com.fentenor.pupu.view.FrescoImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.detailText = detailText;
        this.imageView = imageView;
    }
}
