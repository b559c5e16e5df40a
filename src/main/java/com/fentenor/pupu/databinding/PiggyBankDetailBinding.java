/*
 * Abstract base holding thirty-two non-null view references for one layout, grouped by name
 * prefix. Most prefixes come as an Icon, a Layout and a Text field. The favorite group adds a
 * ProgressBar, and edit has only an icon. A concrete subclass maps the view tree and passes all
 * thirty-two views by position to the protected constructor. The constructor forwards the
 * component, root and local field count to ViewDataBinding and then stores each view in its final
 * field.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by ActionMenuBinding and its kin.
 */
public abstract class PiggyBankDetailBinding extends ViewDataBinding {

    /**
     * backIcon, backLayout and backText follow the pattern most groups use: a TextViewFont icon, a
     * LinearLayout container and a TextViewFont label.
     */
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont backIcon;

    @NonNull
    public final android.widget.LinearLayout backLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont backText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont captureIcon;

    @NonNull
    public final android.widget.LinearLayout captureLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont captureText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont deleteIcon;

    @NonNull
    public final android.widget.LinearLayout deleteLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont deleteText;

    /**
     * editIcon stands alone, with no Layout or Text field sharing its prefix.
     */
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont editIcon;

    /**
     * The egg group differs from the rest: its icon is a FrescoImageView and its container is a
     * RelativeLayout rather than a LinearLayout.
     */
    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView eggIcon;

    @NonNull
    public final android.widget.RelativeLayout eggLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont eggText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont favoriteIcon;

    @NonNull
    public final android.widget.LinearLayout favoriteLayout;

    /**
     * favoriteProgress is the only ProgressBar, and it makes favorite the one group with four
     * fields.
     */
    @NonNull
    public final android.widget.ProgressBar favoriteProgress;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont favoriteText;

    /**
     * moreIcon through statusText repeat the back pattern for the more, move, report, share and
     * status groups.
     */
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont moreIcon;

    @NonNull
    public final android.widget.LinearLayout moreLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont moreText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont moveIcon;

    @NonNull
    public final android.widget.LinearLayout moveLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont moveText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont reportIcon;

    @NonNull
    public final android.widget.LinearLayout reportLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont reportText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont shareIcon;

    @NonNull
    public final android.widget.LinearLayout shareLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont shareText;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont statusIcon;

    @NonNull
    public final android.widget.LinearLayout statusLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont statusText;

    /**
     * Twenty parameters are TextViewFont and nine are LinearLayout. A subclass that misorders its
     * arguments therefore still compiles and binds fields to the wrong views, so keep this order
     * and the subclass slot order in step.
     */
    protected PiggyBankDetailBinding(Object bindingComponent, View root, int localFieldCount
            , com.fentenor.pupu.view.TextViewFont backIcon
            , android.widget.LinearLayout backLayout
            , com.fentenor.pupu.view.TextViewFont backText
            , com.fentenor.pupu.view.TextViewFont captureIcon
            , android.widget.LinearLayout captureLayout
            , com.fentenor.pupu.view.TextViewFont captureText
            , com.fentenor.pupu.view.TextViewFont deleteIcon
            , android.widget.LinearLayout deleteLayout
            , com.fentenor.pupu.view.TextViewFont deleteText
            , com.fentenor.pupu.view.TextViewFont editIcon
            , com.fentenor.pupu.view.FrescoImageView eggIcon
            , android.widget.RelativeLayout eggLayout
            , com.fentenor.pupu.view.TextViewFont eggText
            , com.fentenor.pupu.view.TextViewFont favoriteIcon
            , android.widget.LinearLayout favoriteLayout
            , android.widget.ProgressBar favoriteProgress
            , com.fentenor.pupu.view.TextViewFont favoriteText
            , com.fentenor.pupu.view.TextViewFont moreIcon
            , android.widget.LinearLayout moreLayout
            , com.fentenor.pupu.view.TextViewFont moreText
            , com.fentenor.pupu.view.TextViewFont moveIcon
            , android.widget.LinearLayout moveLayout
            , com.fentenor.pupu.view.TextViewFont moveText
            , com.fentenor.pupu.view.TextViewFont reportIcon
            , android.widget.LinearLayout reportLayout
            , com.fentenor.pupu.view.TextViewFont reportText
            , com.fentenor.pupu.view.TextViewFont shareIcon
            , android.widget.LinearLayout shareLayout
            , com.fentenor.pupu.view.TextViewFont shareText
            , com.fentenor.pupu.view.TextViewFont statusIcon
            , android.widget.LinearLayout statusLayout
            , com.fentenor.pupu.view.TextViewFont statusText
    ) {
        // localFieldCount passes straight to ViewDataBinding, which sizes its table of observed
        // local fields from it. The view fields are assigned only after super returns, as Java
        // requires.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.backLayout = backLayout;
        this.backText = backText;
        this.captureIcon = captureIcon;
        this.captureLayout = captureLayout;
        this.captureText = captureText;
        this.deleteIcon = deleteIcon;
        this.deleteLayout = deleteLayout;
        this.deleteText = deleteText;
        this.editIcon = editIcon;
        this.eggIcon = eggIcon;
        this.eggLayout = eggLayout;
        this.eggText = eggText;
        this.favoriteIcon = favoriteIcon;
        this.favoriteLayout = favoriteLayout;
        this.favoriteProgress = favoriteProgress;
        this.favoriteText = favoriteText;
        this.moreIcon = moreIcon;
        this.moreLayout = moreLayout;
        this.moreText = moreText;
        this.moveIcon = moveIcon;
        this.moveLayout = moveLayout;
        this.moveText = moveText;
        this.reportIcon = reportIcon;
        this.reportLayout = reportLayout;
        this.reportText = reportText;
        this.shareIcon = shareIcon;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        // Each field is final and assigned once here, so a binding cannot be pointed at different
        // views after construction. Holding other views means building a new binding.
        this.statusText = statusText;
    }
}
