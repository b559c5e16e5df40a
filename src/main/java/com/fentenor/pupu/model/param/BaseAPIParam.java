/*
 * Collects request parameters as string pairs kept in insertion order. putParam throws on a
 * repeated key, while getParams returns the backing map itself, so writes made through it skip
 * that check.
 */
package com.fentenor.pupu.model.param;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseAPIParam {
    Map<String, String> mMap;

    public BaseAPIParam() {
        mMap = new LinkedHashMap<>();
    }

    public final void putParam(String key, String value) {
        if (mMap.containsKey(key)) {
            throw new IllegalArgumentException("重复添加参数");
        }
        mMap.put(key, value);
    }

    public final Map<String, String> getParams() {
        return mMap;
    }
}
