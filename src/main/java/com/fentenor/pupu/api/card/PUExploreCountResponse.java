package com.fentenor.pupu.api.card;

import com.fentenor.pupu.api.base.ApiResult;

/**
 * the explore count result
 */
public class PUExploreCountResponse extends ApiResult {
    /**
     * Stays 0 when the response body leaves the field out.
     */
    public int exploreCount;
}
