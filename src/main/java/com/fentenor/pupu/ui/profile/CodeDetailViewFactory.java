/*
 * Inflates the code detail layout, attaches its data binding and wraps both, with the activity, in
 * CodeDetailViewImpl.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.CardPageBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class CodeDetailViewFactory {

  public static CodeDetailActivity.CodeDetailView createCodeDetailView(Activity context) {
    View view = UiUtils.inflateLayout(context, R.layout.activity_code_detail);
    CardPageBinding binding = DataBindingUtil.bind(view);
    // Checked with ObjectUtil before the binding is handed on, because every method of the view
    // dereferences it.
    ObjectUtil.requireNonNullValue(binding);
    return new CodeDetailViewImpl(view, binding, context);
  }
}
