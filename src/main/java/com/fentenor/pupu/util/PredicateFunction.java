/*
 * Fixes ValueFunction's result type to Boolean, so a predicate over T needs only one type
 * argument.
 */
package com.fentenor.pupu.util;

import com.fentenor.pupu.util.function.ValueFunction;

public interface PredicateFunction<T> extends ValueFunction<T, Boolean> {
}
