/*
 * Abstract Gson type adapter factory whose static method supplies the app's default factory.
 */
package com.fentenor.pupu.code;

import com.google.gson.TypeAdapterFactory;

public abstract class AdapterFactoryProvider implements TypeAdapterFactory {

    public static AdapterFactoryProvider createDefaultFactory() {
        return new AppTypeAdapterFactory();
    }

}
