/*
 * Binds a plain image tile. It loads the package's coverUrl, hides the button row and, on tap,
 * posts a supplier built for this package on the event bus. The action and filter hooks delegate
 * to ViewBinderExtensions.
 */
package com.fentenor.pupu.packagebinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.binder2.PackageSuppliers;
import com.fentenor.pupu.databinding.ImageButtonListBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class ImageBinder implements ViewBinder<PUPackage> {
  @Override
  public int getType() {
    return R.layout.binder_image;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    ImageButtonListBinding binding = (ImageButtonListBinding) DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(binding);

    binding.imageView.setImage(pup.coverUrl);
    // GONE rather than INVISIBLE, so the hidden button container takes no layout space in this
    // tile.
    binding.buttonContainer.setVisibility(View.GONE);
    // The click payload comes from PackageSuppliers in binder2, not from this package.
    view.setOnClickListener(v -> ServiceFacade.eventBus().post(PackageSuppliers.of(pup)));
  }

  /**
   * Returns the wrapper that ViewBinderExtensions.withListener builds around this binder;
   * withFilter likewise wraps it with withLongClickListener.
   */
  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }
}
