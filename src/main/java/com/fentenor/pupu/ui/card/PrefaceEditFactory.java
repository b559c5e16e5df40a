/*
 * Inflates the preface edit layout, binds it with data binding as a SearchInputBinding and returns
 * a PrefaceEditBinder that wraps both the root view and the binding.
 */
package com.fentenor.pupu.ui.card;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.SearchInputBinding;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.ObjectUtil;

public final class PrefaceEditFactory {

  public static PrefaceEditActivity.PrefaceEditView create(final Context context) {
    View rootView = UiUtils.inflateLayout(context, R.layout.activity_preface_edit);
    // The cast assumes the activity_preface_edit layout generates SearchInputBinding; the null
    // check that follows applies when the layout has no data binding.
    SearchInputBinding binding = (SearchInputBinding) DataBindingUtil.bind(rootView);
    ObjectUtil.requireNonNullValue(binding);
    return new PrefaceEditBinder(rootView, binding);
  }
}
