/*
 * Abstract base that keeps final, non-null references to ten views of one layout, so that concrete
 * bindings can expose them as public fields. A subclass maps its view tree and passes each view by
 * position into the constructor. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding before it stores the views.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by QuotaInfoBinding and its kin.
 */
public abstract class LastLoginDatabinding extends ViewDataBinding {

    @NonNull
    public final android.view.View bar;

    @NonNull
    public final android.widget.TextView currentSigninTimeText;

    @NonNull
    public final android.widget.TextView currentTitle;

    @NonNull
    public final android.widget.TextView lastSigninTimeText;

    @NonNull
    public final android.widget.TextView lastTitle;

    @NonNull
    public final android.widget.TextView holdText;

    @NonNull
    public final android.widget.TextView limitTitle;

    @NonNull
    public final android.widget.TextView nextSigninTimeText;

    @NonNull
    public final android.widget.TextView nextTitle;

    @NonNull
    public final android.widget.TextView briefText;

    protected LastLoginDatabinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View bar
            , android.widget.TextView currentSigninTimeText
            , android.widget.TextView currentTitle
            , android.widget.TextView lastSigninTimeText
            , android.widget.TextView lastTitle
            , android.widget.TextView holdText
            , android.widget.TextView limitTitle
            , android.widget.TextView nextSigninTimeText
            , android.widget.TextView nextTitle
            , android.widget.TextView briefText
    ) {
        // Nine of the ten parameters are TextViews, so a subclass that passes them in the wrong
        // order still compiles and silently swaps which view each field names. Keep this parameter
        // order and the subclasses' slot order in step.
        super(bindingComponent, root, localFieldCount);
        this.bar = bar;
        this.currentSigninTimeText = currentSigninTimeText;
        this.currentTitle = currentTitle;
        this.lastSigninTimeText = lastSigninTimeText;
        this.lastTitle = lastTitle;
        this.holdText = holdText;
        this.limitTitle = limitTitle;
        this.nextSigninTimeText = nextSigninTimeText;
        this.nextTitle = nextTitle;
        this.briefText = briefText;
    }
}
