/*
 * Holds typed references to the title, body and footer texts, the footer caption, the left and
 * right icons and the photo FrescoImageView of one layout. A concrete subclass supplies the views,
 * cast, through the protected constructor, which stores them after ViewDataBinding is set up.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final FrescoImageView photoImage;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView footerJcaption;

    /**
     * The parameter order, view then titleText then footerJcaption and so on, differs from the
     * field declaration order, so subclasses must pass views by this signature and not by field
     * order.
     */
    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount
            , View view
            , TextView titleText
            , TextView footerJcaption
            , ImageView leftIcon
            , FrescoImageView photoImage
            , ImageView rightIcon
            , TextView bodyText
            , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footerJcaption = footerJcaption;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.photoImage = photoImage;
        this.rightIcon = rightIcon;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
