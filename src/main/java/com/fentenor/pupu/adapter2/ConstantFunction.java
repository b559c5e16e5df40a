package com.fentenor.pupu.adapter2;

public final class ConstantFunction<T> implements io.reactivex.rxjava3.functions.Function<Integer, T> {
    public final T object;

    public ConstantFunction(T object) {
        this.object = object;
    }

    // Always returns the held object, whatever the input.
    @Override
    public final T apply(Integer index) {
        return this.object;
    }
}
