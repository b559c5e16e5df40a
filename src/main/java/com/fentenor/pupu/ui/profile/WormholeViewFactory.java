/*
 * Inflates the wormhole layout, attaches its ImageTextBinding and wraps both, with the context, in
 * WormholeViewImpl.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ImageTextBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class WormholeViewFactory {

  public static WormholeActivity.WormholeView createWormholeView(Context context) {
    View root = UiUtils.inflateLayout(context, R.layout.activity_wormhole);
    ImageTextBinding binding = DataBindingUtil.bind(root);
    // Checked before use, since the methods of WormholeViewImpl dereference the binding.
    ObjectUtil.requireNonNullValue(binding);
    return new WormholeViewImpl(root, binding, context);
  }
}
