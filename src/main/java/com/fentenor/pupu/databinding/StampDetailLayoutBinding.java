/*
 * Abstract binding base for a stamp detail layout. The constructor takes twenty-one views from a
 * subclass in positional order. It stores ten of them as final public fields: the stamp image,
 * title, divider, subtitle, root ConstraintLayout, TextViewFont text, three icons and footer.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.StampView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class StampDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView stampImage;
    @NonNull
    public final TextView stampTitle;
    @NonNull
    public final View stampDivider;
    @NonNull
    public final TextView stampSubtitle;
    @NonNull
    public final ConstraintLayout stampRoot;
    @NonNull
    public final TextViewFont stampText;
    @NonNull
    public final ImageView stampIcon1;
    @NonNull
    public final ImageView stampIcon2;
    @NonNull
    public final ImageView stampIcon3;
    @NonNull
    public final TextView stampFooter;
    /**
     * Arguments are positional and many share the TextView type, so swapping two in a subclass
     * compiles but binds the wrong view. For example, stampRoot is fourteenth, right after
     * stampTag.
     */
    protected StampDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView stampImage, TextView stampBadge, StampView stampView
        , TextView stampTitle, View stampDivider, TextView stampSubtitle
        , TextView stampDate, TextView stampNumber, TextView stampLabel
        , TextView stampCaption, TextView stampNote, TextView stampCode
        , TextView stampTag, ConstraintLayout stampRoot, TextView stampName
        , TextViewFont stampText, Guideline stampGuide, ImageView stampIcon1
        , ImageView stampIcon2, ImageView stampIcon3, TextView stampFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stampImage = stampImage;
        this.stampTitle = stampTitle;
        this.stampDivider = stampDivider;
        this.stampSubtitle = stampSubtitle;
        // The root ConstraintLayout is taken from its own argument, not from _root, so the
        // subclass decides which slot supplies it.
        this.stampRoot = stampRoot;
        this.stampText = stampText;
        this.stampIcon1 = stampIcon1;
        this.stampIcon2 = stampIcon2;
        this.stampIcon3 = stampIcon3;
        this.stampFooter = stampFooter;
    }
}
