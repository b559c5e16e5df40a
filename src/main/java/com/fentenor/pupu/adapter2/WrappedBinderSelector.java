package com.fentenor.pupu.adapter2;

/**
 * The end of a chain of factories: an item that none of them binds is an error.
 */
public final class WrappedBinderSelector implements BinderFactory {
  public final BinderFactory factory;

  public WrappedBinderSelector(BinderFactory factory) {
    this.factory = factory;
  }

  @Override
  public final ViewBinder create(Object o) {
    return ViewBinders.requireBinder(factory, o);
  }

  @Override
  public BinderFactory wrap() {
    return this;
  }
}
