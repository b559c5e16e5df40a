/*
 * Builds string-to-string request parameter maps, with numbers converted to their text form.
 */
package com.fentenor.pupu.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestParams {

    /**
     * build status params
     */
    public static Map<String, String> buildStatusParams() {
        return new HashMap<String, String>() {
            {
                put("status", String.valueOf(2));
            }
        };
    }

    /**
     * build broadcast params
     */
    public static Map<String, String > buildBroadcastParams(int cityId, String broadcastTime, List<Integer> days) {
        return new HashMap<String , String >() {{
            // Values must be strings, so numbers become their decimal text, e.g. cityId 12 is
            // stored as "12".
            put("status", String.valueOf(1));
            put("city_id", String.valueOf(cityId));
            put("broadcast_time", broadcastTime);
            // Each day gets its own bracketed key with value "1": days [1, 3] adds "days[1]" and
            // "days[3]"; a repeated day collapses to one key, and a null list throws
            // NullPointerException.
            Iterator<Integer> iterator = days.iterator();
            while (iterator.hasNext()) {
                put(String.format("days[%s]", iterator.next()), "1");
            }
        }};
    }
}
