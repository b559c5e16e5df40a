package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TextGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextViewFont textB;

    @NonNull
    public final TextViewFont textC;

    @NonNull
    public final TextViewFont textD;

    @NonNull
    public final TextView textE;

    @NonNull
    public final TextViewFont textF;

    @NonNull
    public final TextView textG;

    @NonNull
    public final TextView textH;

    @NonNull
    public final TextViewFont textI;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guide1;

    protected TextGridBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textA
            , TextViewFont textB
            , TextViewFont textC
            , TextViewFont textD
            , TextView textE
            , TextViewFont textF
            , TextView textG
            , TextView textH
            , TextViewFont textI
            , Guideline guide1
            , Guideline guideline1
            , Guideline guideline2
            , Guideline guideline3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guide1 = guide1;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
    }
}
