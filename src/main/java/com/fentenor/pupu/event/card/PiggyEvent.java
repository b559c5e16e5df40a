/*
 * Wraps one Piggy record, set in the constructor and returned by getRecord.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.Piggy;

/*
 * 资助记录
 */
public class PiggyEvent {

    private Piggy mRecord;

    public PiggyEvent(Piggy record) {
        mRecord = record;
    }

    public Piggy getRecord() {
        return mRecord;
    }
}
