/*
 * Exposes a recycler list, title and subtitle font views, a label, an image and two included
 * layouts as public final fields filled by a subclass. The two included bindings, a footer and a
 * mask, are each registered as contained right after their fields are set, so both take part in
 * this binding's rebinds.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.TextViewFont;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ActionBarTitleBinding footerInclude;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView namePedigree;

    @NonNull
    public final NoPremiumMaskBinding noPremium;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextViewFont subtitleFont;

    @NonNull
    public final TextViewFont titleFont;

    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewFont subtitleFont, TextViewFont titleFont, TextView label
        , ImageView namePedigree, RecyclerView recycler, ActionBarTitleBinding footerInclude
        , RelativeLayout contentLayout, NoPremiumMaskBinding noPremium) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleFont = subtitleFont;
        this.titleFont = titleFont;
        this.label = label;
        this.namePedigree = namePedigree;
        this.recycler = recycler;
        this.footerInclude = footerInclude;
        // Each contained registration comes after its own field assignment because it passes the
        // field's value.
        setContainedBinding(this.footerInclude);
        this.noPremium = noPremium;
        setContainedBinding(this.noPremium);
    }
}
