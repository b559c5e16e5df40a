/*
 * Static helpers for binder factories: forType pairs a class with a binder, compose chains
 * factories into an ArrayFactory, and findBinder takes the first non-null match.
 */
package com.fentenor.pupu.adapter2;

public final class ViewBinders {

  public static BinderFactory wrap(BinderFactory factory) {
    return new WrappedBinderSelector(factory);
  }

  public static <Model, SubModel extends Model> BinderFactory<Model> forType(
      Class<SubModel> type,
      ViewBinder<SubModel> binder
  ) {
    return new ClassBinderSelector(type, binder);
  }

  public static <Model> BinderFactory<Model> compose(BinderFactory<Model>... factories) {
    return new ArrayFactory(factories);
  }

  public static ViewBinder bindIfInstance(Class type, ViewBinder binder, Object o) {
    // isInstance is false for null, so a null model gets no binder here.
    if (type.isInstance(o)) {
      return new TypedBinder(binder, type);
    }
    return null;
  }

  public static ViewBinder findBinder(BinderFactory[] factories, Object o) {
    for (BinderFactory factory : factories) {
      ViewBinder binder = factory.create(o);
      if (binder != null) {
        return binder;
      }
    }
    return null;
  }

  public static ViewBinder requireBinder(BinderFactory factory, Object o) {
    ViewBinder binder = factory.create(o);
    // Turns a missed match into an exception; o must be non-null at this point, because its class
    // name goes into the message.
    if (binder == null) {
      throw new IllegalArgumentException(String.format(
          "No ViewBinder match for %s[%s]",
          o.getClass().getSimpleName(),
          o)
      );
    }
    return binder;
  }
}
