/*
 * Holds a header include's binding plus two pairs of font view and text view as public final
 * fields filled by a subclass. The constructor stores them and registers the header binding as
 * contained, so it takes part in this binding's rebinds. Arguments are positional, with each font
 * view passed before its text.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class IncludeTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextViewFont captionFont;

    @NonNull
    public final ImageCaptionBinding header;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextViewFont textFont;

    protected IncludeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageCaptionBinding header, TextViewFont textFont, TextView label
        , TextViewFont captionFont, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        setContainedBinding(this.header);
        this.textFont = textFont;
        this.label = label;
        this.captionFont = captionFont;
        this.caption = caption;
    }
}
