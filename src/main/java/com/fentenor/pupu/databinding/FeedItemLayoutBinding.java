/*
 * Abstract binding base whose constructor takes five views from a subclass in positional order. It
 * exposes only the LinearLayout, passed fourth, as the public field feedList.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class FeedItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout feedList;
    protected FeedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView feedImage, RelativeLayout feedLayout, TextView feedTitle
        , LinearLayout feedList, TextView feedFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedList = feedList;
    }
}
