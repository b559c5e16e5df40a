/*
 * Holds an image, a font text view and a label as public final fields, filled once in the
 * constructor by a subclass that maps the layout.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class ImageFontTextBinding extends ViewDataBinding {

    @NonNull
    public final FrescoImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextViewFont textFont;

    /**
     * The font view comes before the label here, the reverse of the field order, so a subclass
     * must pass them in parameter order.
     */
    protected ImageFontTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView image, TextViewFont textFont, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.textFont = textFont;
        this.label = label;
    }
}
