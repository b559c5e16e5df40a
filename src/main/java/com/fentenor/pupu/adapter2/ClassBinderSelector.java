package com.fentenor.pupu.adapter2;

/**
 * Gives binder to the items of one class (subclasses included), and no binder to any other item.
 */
public final class ClassBinderSelector implements BinderFactory {
  public final Class type;
  public final ViewBinder binder;

  public ClassBinderSelector(Class type, ViewBinder binder) {
    this.type = type;
    this.binder = binder;
  }

  @Override
  public final ViewBinder create(Object o) {
    return ViewBinders.bindIfInstance(type, binder, o);
  }

  @Override
  public BinderFactory wrap() {
    return ViewBinders.wrap(this);
  }
}
