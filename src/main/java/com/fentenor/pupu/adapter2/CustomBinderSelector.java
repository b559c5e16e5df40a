package com.fentenor.pupu.adapter2;

import com.fentenor.pupu.util.function.ValueFunction;

/**
 * Passes every item, together with the filter and binder, to BinderRegistry.selectFilteredBinder.
 * The raw ValueFunction type leaves the filter's input unchecked.
 */
public final class CustomBinderSelector implements BinderFactory {
    public final ValueFunction filter;
    public final ViewBinder binder;

    public CustomBinderSelector(ValueFunction filter, ViewBinder binder) {
        this.filter = filter;
        this.binder = binder;
    }

    @Override
    public final ViewBinder create(Object o) {
        return BinderRegistry.selectFilteredBinder(filter, binder, o);
    }

    @Override
    public BinderFactory wrap() {
        return ViewBinders.wrap(this);
    }

}
