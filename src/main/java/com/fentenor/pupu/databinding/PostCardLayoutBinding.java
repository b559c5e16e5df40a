/*
 * Abstract binding base for a post card. It holds an image, an included author-info binding, name,
 * time, content and like texts, the card view and an image container as final public fields. The
 * subclass passes them in positional order, and the included binding is registered as contained so
 * its rebinds flow through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class PostCardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView postImage;
    @NonNull
    public final CardItemOwnerInfoBinding authorInfo;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextView likeText;
    protected PostCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView postImage, CardItemOwnerInfoBinding authorInfo, TextView nameText
        , TextView timeText, CardView cardView, TextView contentText
        , FrameLayout imageContainer, TextView likeText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postImage = postImage;
        this.authorInfo = authorInfo;
        // authorInfo is the only nested binding here, so it alone gets setContainedBinding; the
        // other arguments are plain views.
        setContainedBinding(this.authorInfo);;
        this.nameText = nameText;
        this.timeText = timeText;
        this.cardView = cardView;
        this.contentText = contentText;
        this.imageContainer = imageContainer;
        this.likeText = likeText;
    }
}
