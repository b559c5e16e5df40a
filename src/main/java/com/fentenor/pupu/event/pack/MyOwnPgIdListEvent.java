/*
 * Exposes the id list passed to the constructor as a public final field.
 */
package com.fentenor.pupu.event.pack;

import java.util.List;

/**
 * 返回用户自己的PG id list
 *
 */
public class MyOwnPgIdListEvent {
    public final List<Long> mIdList;

    public MyOwnPgIdListEvent(List<Long> idList) {
        mIdList = idList;
    }
}
