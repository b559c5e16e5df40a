package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUEvent;

import java.util.ArrayList;

/**
 * the explore result
 */
public class PUExploreResponse extends ApiResult {

    public int unread;

    public int exploreCount;

    public int evtFlag;

    public ArrayList<PUCard> results;

    public ArrayList<PUEvent> events;

    /**
     * These three flags are transient, so Gson never reads or writes them. They stay false unless
     * set in code.
     */
    public transient boolean explore;

    /** Indicate if it should be force to refresh */
    public transient boolean force;

    public transient boolean cache;
}
