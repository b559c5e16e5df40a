/*
 * Holds typed references to nine button and action text views and four constraint guidelines of
 * one layout. Some views are typed as TextViewFont and others as plain TextView, so callers get
 * the declared type without casting. A concrete subclass passes all thirteen through the protected
 * constructor after mapping the layout.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TextGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView acceptButton;

    @NonNull
    public final TextViewFont actionView;

    @NonNull
    public final TextViewFont backButton;

    @NonNull
    public final TextViewFont catalogButton;

    @NonNull
    public final TextView createCardButton;

    @NonNull
    public final TextViewFont detailButton;

    @NonNull
    public final TextView orderButton;

    @NonNull
    public final TextView settingsButton;

    @NonNull
    public final TextViewFont shareButton;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guide1;

    /**
     * The nine text views come first, in alphabetical order of their names, then guide1 and
     * guideline1 to guideline3.
     */
    protected TextGridBinding(Object bindingComponent, View root, int localFieldCount
            , TextView acceptButton
            , TextViewFont actionView
            , TextViewFont backButton
            , TextViewFont catalogButton
            , TextView createCardButton
            , TextViewFont detailButton
            , TextView orderButton
            , TextView settingsButton
            , TextViewFont shareButton
            , Guideline guide1
            , Guideline guideline1
            , Guideline guideline2
            , Guideline guideline3
    ) {
        super(bindingComponent, root, localFieldCount);
        // Guidelines are assigned before the text views even though they come last in the
        // parameter list; each final field is still set exactly once, which is all Java requires.
        this.guide1 = guide1;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.acceptButton = acceptButton;
        this.actionView = actionView;
        this.backButton = backButton;
        this.catalogButton = catalogButton;
        this.createCardButton = createCardButton;
        this.detailButton = detailButton;
        this.orderButton = orderButton;
        this.settingsButton = settingsButton;
        this.shareButton = shareButton;
    }
}
