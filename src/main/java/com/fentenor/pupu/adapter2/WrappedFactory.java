/*
 * Casts every model to PUPackage and passes it, with the inner factory, to
 * BinderRegistry.decoratePackageBinder.
 */
package com.fentenor.pupu.adapter2;

import com.fentenor.pupu.model.PUPackage;

public final class WrappedFactory implements BinderFactory {
  public final BinderFactory binderFactory;

  public WrappedFactory(BinderFactory binderFactory) {
    this.binderFactory = binderFactory;
  }

  @Override
  public final ViewBinder create(Object model) {
    // A model that is not a PUPackage fails this cast with ClassCastException.
    return BinderRegistry.decoratePackageBinder(this.binderFactory, (PUPackage)model);
  }

  @Override
  public BinderFactory wrap() {
    return ViewBinders.wrap(this);
  }
}
