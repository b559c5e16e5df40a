/*
 * Carries a FunfairItem list. The final field fixes the reference, but getList hands that same
 * list to callers.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.re.model.FunfairItem;

import java.util.List;

public class FunfairEvent {
    private final List<FunfairItem> list;

    public FunfairEvent(List<FunfairItem> list) {
        this.list = list;
    }

    public List<FunfairItem> getList() {
        return list;
    }
}
