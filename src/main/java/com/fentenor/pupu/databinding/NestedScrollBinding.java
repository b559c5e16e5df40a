/*
 * Base type for a layout combining a CardView, a VerticalTextView, two EditTexts and a
 * NestedScrollFilterView, each kept as a public final field. A subclass supplies the views found
 * in its own layout through the constructor, along with the component, root and local-field count
 * that go to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.NestedScrollFilterView;
import com.fentenor.pupu.view.verticalText.VerticalTextView;

public abstract class NestedScrollBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final VerticalTextView verticalText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final NestedScrollFilterView filterView;

  @NonNull
  public final EditText secondEditText;

  protected NestedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, VerticalTextView verticalText, EditText editText,
      NestedScrollFilterView filterView, EditText secondEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.verticalText = verticalText;
    this.editText = editText;
    this.filterView = filterView;
    this.secondEditText = secondEditText;
  }

}
