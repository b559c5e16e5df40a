/*
 * Shared, stateless binder factory that casts each item to PUPackage and lets
 * BinderRegistry.selectPackageBinder choose its binder.
 */
package com.fentenor.pupu.adapter2;

import com.fentenor.pupu.model.PUPackage;

public final class PackageBinderSelector implements BinderFactory {

    public static final PackageBinderSelector INSTANCE = new PackageBinderSelector();

    private PackageBinderSelector() {
    }

    @Override
    public final ViewBinder create(Object o) {
        // A non-PUPackage item throws ClassCastException.
        return BinderRegistry.selectPackageBinder((PUPackage) o);
    }

    @Override
    public BinderFactory wrap() {
        return ViewBinders.wrap(this);
    }

}
