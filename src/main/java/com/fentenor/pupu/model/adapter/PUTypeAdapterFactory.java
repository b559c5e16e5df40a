/*
 * Supplies Gson adapters for a few model types, each wrapping the adapter Gson would otherwise
 * use, which getDelegateAdapter finds by skipping this factory. PUUser and PUMessage.ExtInfo get a
 * wrapper that yields null when conversion fails, and PUUserDailyInfo and PUMessage get their own
 * wrappers. Every wrapper is made nullSafe, so JSON null becomes Java null before the wrapper
 * runs.
 */
package com.fentenor.pupu.model.adapter;

import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.PUUserDailyInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class PUTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson,
            TypeToken<T> typeToken) {

        Class<? super T> rawType = typeToken.getRawType();
        if (rawType != PUUser.class && rawType != PUMessage.ExtInfo.class) {

            if (rawType == PUUserDailyInfo.class) {
                TypeAdapter<T> delegate
                        = gson.getDelegateAdapter(this, typeToken);
                return (TypeAdapter<T>) new PUUserDailyInfoTypeAdapter((TypeAdapter<PUUserDailyInfo>) delegate).nullSafe();
            } else if (rawType == PUMessage.class) {
                TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
                return (TypeAdapter<T>) new PUMessageTypeAdapter((TypeAdapter<PUMessage>) delegate).nullSafe();
            } else {
                // Returning null tells Gson this factory does not handle the type, so later
                // factories are asked.
                return null;
            }

        }

        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);

        return new PUTypeNullAdapter<>(delegate).nullSafe();
    }
}
