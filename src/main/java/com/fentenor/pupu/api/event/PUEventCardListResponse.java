/*
 * Reply holding one event and its cards, with transient eventId and cache fields kept beside the
 * parsed data.
 */
package com.fentenor.pupu.api.event;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUEvent;

import java.util.List;

public class PUEventCardListResponse extends ApiResult {

    public PUEvent event;

    public List<PUCard> cards;

    /**
     * Transient, so Gson by default neither reads nor writes it with the reply.
     */
    public transient long eventId;

    public transient boolean cache;
}
