/*
 * Tries each held factory in array order and returns the first non-null binder, or null when none
 * match.
 */
package com.fentenor.pupu.adapter2;

public final class ArrayFactory implements BinderFactory {

  public final BinderFactory[] factories;

  public ArrayFactory(BinderFactory[] factories) {
    this.factories = factories;
  }

  @Override
  public final ViewBinder create(Object model) {
    return ViewBinders.findBinder(factories, model);
  }

  @Override
  public BinderFactory wrap() {
    return ViewBinders.wrap(this);
  }
}
