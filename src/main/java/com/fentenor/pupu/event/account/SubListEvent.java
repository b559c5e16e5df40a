/*
 * Abstract value type for a page of SubUser entries; of forwards both arguments to the AutoValue
 * implementation.
 */
package com.fentenor.pupu.event.account;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.SubUser;

import java.util.List;

@AutoValue
public abstract class SubListEvent {

    public static SubListEvent of(boolean hasNext, List<SubUser> subUserList) {
        // subUserList must be non-null or construction throws NullPointerException, so pass an
        // empty list when there are no results.
        return new AutoValue_SubListEvent(hasNext, subUserList);
    }

    /**
     * 是否还有更多的 SubUser
     */
    public abstract boolean getHasNext();

    /**
     * {@link SubUser} 列表
     */
    public abstract List<SubUser> getSubUserList();
}
