/*
 * Binding base with three TextViews, firstText, secondText and thirdText, laid out against a
 * constraint guideline. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and stores the three texts as final public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    protected ThreeTextBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
