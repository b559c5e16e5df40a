/*
 * Binds the create tile in the package list. Tapping it posts a new CreateEvent on the shared
 * event bus, and the action and long-click hooks are delegated to ViewBinderExtensions.
 */
package com.fentenor.pupu.packagebinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.EmptyBaseBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class CreateBinder implements ViewBinder<PUPackage> {

  @Override
  public int getType() {
    return R.layout.adapter_package_create;
  }

  @Override
  public void bind(View view, PUPackage pup) {
    EmptyBaseBinding binding = (EmptyBaseBinding) DataBindingUtil.bind(view);
    ObjectUtil.requireNonNullValue(binding);
    // A fresh event object is built for each tap; it carries no data, so subscribers react to its
    // type alone.
    view.setOnClickListener(v -> ServiceFacade.eventBus().post(new CreateEvent()));
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }

  public static class CreateEvent {

    /**
     * Private, so only CreateBinder can create these events.
     */
    private CreateEvent() {
    }
  }
}
