/*
 * Holds an image, a label, a font text view and the binding of an included caption layout as
 * public final fields for subclasses. The constructor stores them and registers the included
 * binding as contained in this one right after its field is set.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class IncludeImageBinding extends ViewDataBinding {

    @NonNull
    public final FrescoImageView image;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageCaptionBinding header;

    @NonNull
    public final TextViewFont textFont;

    protected IncludeImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageCaptionBinding header, TextViewFont textFont, TextView label
        , FrescoImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        setContainedBinding(this.header);
        this.textFont = textFont;
        this.label = label;
        this.image = image;
    }
}
