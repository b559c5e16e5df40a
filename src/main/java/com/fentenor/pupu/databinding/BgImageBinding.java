/*
 * Holds typed references to the background image view and the label text view of an inflated
 * layout, so callers can reach them without view lookups. A concrete subclass maps the layout into
 * views and passes them, already cast, through the protected constructor, which forwards the
 * binding component, root and field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.BgView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class BgImageBinding extends ViewDataBinding {

    @NonNull
    public final FrescoImageView bgImage;

    @NonNull
    public final TextView labelText;

    protected BgImageBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline guideline1
            , TextViewFont contentText
            , Guideline footerView
            , FrescoImageView bgImage
            , ImageView imageView
            , Guideline guideline2
            , TextView labelText
            , BgView bgView
            , Guideline guidelineBottom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.labelText = labelText;
    }
}
