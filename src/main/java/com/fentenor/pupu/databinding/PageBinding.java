/*
 * Holds the views of a page layout made of linear rows of text views, an overlay and a footer
 * section, for subclasses to fill. A subclass maps its inflated views and passes them to the
 * protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores the views in public final fields that callers read directly.
 * No binding logic is declared here; executeBindings and the other ViewDataBinding hooks are left
 * to subclasses.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class PageBinding extends ViewDataBinding {

  /**
   * Public and final, so callers reach each view through the binding without looking it up by id,
   * and the reference cannot change after construction.
   */
  @NonNull
  public final LinearLayout headerRow;
  @NonNull
  public final TextViewFont titleText;
  @NonNull
  public final TextViewFont subtitleText;
  @NonNull
  public final LinearLayout actionRow;
  @NonNull
  public final TextViewFont priceText;
  @NonNull
  public final LinearLayout buttonRow;
  @NonNull
  public final TextViewFont labelText;
  @NonNull
  public final TextViewFont captionText;
  @NonNull
  public final LinearLayout footerRow;
  @NonNull
  public final TextViewFont badgeText;
  @NonNull
  public final RelativeLayout overlayLayout;
  @NonNull
  public final TextViewFont footerText;
  @NonNull
  public final LinearLayout contentRow;
  @NonNull
  public final TextViewFont noteText;
  @NonNull
  public final TextViewFont hintText;
  @NonNull
  public final LinearLayout detailRow;
  @NonNull
  public final TextViewFont summaryText;
  @NonNull
  public final LinearLayout extraRow;
  @NonNull
  public final TextViewFont moreText;
  @NonNull
  public final LinearLayout tailRow;
  @NonNull
  public final TextViewFont endText;

  /**
   * Arguments arrive grouped by row, each row layout followed by its text views. A subclass must
   * pass them in exactly this order, since many adjacent parameters share a type and a swap would
   * not be caught at compile time.
   */
  protected PageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRow, TextViewFont titleText, TextViewFont subtitleText,
      LinearLayout actionRow, TextViewFont actionText, TextViewFont priceText,
      LinearLayout buttonRow, TextViewFont labelText, TextViewFont captionText,
      LinearLayout footerRow, TextViewFont footerLabelText, TextViewFont badgeText,
      RelativeLayout overlayLayout, TextViewFont footerText, LinearLayout contentRow,
      TextViewFont noteText, TextViewFont hintText, LinearLayout detailRow,
      TextViewFont detailText, TextViewFont summaryText, LinearLayout extraRow,
      TextViewFont extraText, TextViewFont moreText, LinearLayout tailRow,
      TextViewFont tailText, TextViewFont endText, FrameLayout containerLayout,
      FrescoImageView pageImage) {
    // The super call must come first in Java, so ViewDataBinding is set up with the component,
    // root and field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments fill the final fields once; nothing in this class writes them again.
    this.headerRow = headerRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionRow = actionRow;
    this.priceText = priceText;
    this.buttonRow = buttonRow;
    this.labelText = labelText;
    this.captionText = captionText;
    this.footerRow = footerRow;
    this.badgeText = badgeText;
    this.overlayLayout = overlayLayout;
    this.footerText = footerText;
    this.contentRow = contentRow;
    this.noteText = noteText;
    this.hintText = hintText;
    this.detailRow = detailRow;
    this.summaryText = summaryText;
    this.extraRow = extraRow;
    this.moreText = moreText;
    this.tailRow = tailRow;
    this.endText = endText;
  }
}
