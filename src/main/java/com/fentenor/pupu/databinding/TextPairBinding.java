/*
 * Holds typed references to a RelativeLayout container and three text views of one layout, the
 * first a plain TextView and the second and third TextViewFont. A concrete subclass passes them,
 * cast, in that order through the protected constructor, which stores them after ViewDataBinding
 * is set up.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TextPairBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextViewFont secondText;

    @NonNull
    public final TextViewFont thirdText;

    protected TextPairBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout container
            , TextView firstText
            , TextViewFont secondText
            , TextViewFont thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
