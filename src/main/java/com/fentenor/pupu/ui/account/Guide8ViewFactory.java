/*
 * Inflates the new step 8 guide layout and binds it with data binding to reach its title and image
 * views. It then wraps the root and the binding in Guide8ViewImpl.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ImageTripleBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class Guide8ViewFactory {

  public static Guide8Fragment.Guide8View create(Context context) {
    View rootView = UiUtils.inflateLayout(context, R.layout.activity_register_guide8_new);
    ImageTripleBinding binding = DataBindingUtil.bind(rootView);
    // The binding is checked here because Guide8ViewImpl reads its fields on every call.
    ObjectUtil.requireNonNullValue(binding);
    return new Guide8ViewImpl(rootView, binding);
  }
}
