/*
 * Abstract holder for the views of a card-editing layout: a subclass finds each view and passes it
 * to the constructor, which keeps all thirteen as public final fields for callers to use directly.
 * No logic runs here. The ViewDataBinding superclass receives the binding component, the root view
 * and the local-field count first, and the fields are assigned only after that.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.CardCoverView;
import com.fentenor.pupu.view.CardEditImageView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.NestedScrollFilterView;

public abstract class CardEditBinding5 extends ViewDataBinding {
  @NonNull
  public final FrescoImageView cover;

  @NonNull
  public final View topView;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final CardView card;

  @NonNull
  public final View bgView;

  @NonNull
  public final CardEditImageView editImage;

  @NonNull
  public final CardCoverView coverView;

  @NonNull
  public final NestedScrollFilterView filterView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText descEdit;

  /**
   * Arguments map one to one onto the fields of the same names. A subclass must pass views in this
   * exact order, because several share the type View and a swap would still compile.
   */
  protected CardEditBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView cover, View topView, View leftView, View rightView, View bottomView,
      CardView card, View bgView, CardEditImageView editImage, CardCoverView coverView,
      NestedScrollFilterView filterView, View shadowView, EditText nameEdit, EditText descEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.topView = topView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.bottomView = bottomView;
    this.card = card;
    this.bgView = bgView;
    this.editImage = editImage;
    this.coverView = coverView;
    this.filterView = filterView;
    this.shadowView = shadowView;
    this.nameEdit = nameEdit;
    this.descEdit = descEdit;
  }
}
