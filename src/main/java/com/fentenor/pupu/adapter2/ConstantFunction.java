package com.fentenor.pupu.adapter2;

public final class ConstantFunction implements io.reactivex.rxjava3.functions.Function {
    public final Object object;

    public ConstantFunction(Object object) {
        this.object = object;
    }

    // Always returns the held object, whatever the input.
    @Override
    public final Object apply(Object object) {
        Object object2 = this.object;
        // The input is cast to Integer, so any other type throws ClassCastException.
        CardListBuilder.access$2400(object2, (Integer)object);
        return object2;
    }
}
