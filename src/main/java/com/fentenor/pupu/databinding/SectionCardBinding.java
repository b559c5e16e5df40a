/*
 * Exposes the section card's title and subtitle texts, icon image, container, actions layout and a
 * nested PassportCardTailBinding as final fields. The constructor registers the nested binding as
 * contained, so its rebind requests are scheduled through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class SectionCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final FrescoImageView iconImage;
    @NonNull
    public final com.fentenor.pupu.databinding.PassportCardTailBinding sectionBinding;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position, starting with titleText, so a subclass must follow this
     * order. The last argument, section, is stored as sectionBinding.
     */
    protected SectionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText,
        LinearLayout titleLayout,
        FrameLayout container,
        FrescoImageView iconImage,
        View itemDivider,
        LinearLayout actionsLayout,
        TextView subtitleText,
        com.fentenor.pupu.databinding.PassportCardTailBinding section) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionsLayout = actionsLayout;
        this.iconImage = iconImage;
        this.sectionBinding = section;
        setContainedBinding(this.sectionBinding);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
