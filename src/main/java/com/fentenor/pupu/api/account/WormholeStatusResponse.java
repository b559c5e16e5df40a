/*
 * Extends BaseResponse with a user and an integer wormhole status that callers test through a
 * boolean check.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.response.base.BaseResponse;

public class WormholeStatusResponse extends BaseResponse {

    public static final int STATUS_RIGHT = 1;
    private int wormhole_status;
    private PUUser user;

    public PUUser getUser() {
        return user;
    }

    /**
     * True only when the status equals 1. Any other value, including an unset int's 0, counts as
     * not right.
     */
    public boolean isWormholeStatusRight() {
        return wormhole_status == STATUS_RIGHT;
    }
}
