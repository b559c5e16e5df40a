/*
 * Pairs an event name with a map of string values; the map is stored as given, not copied.
 */
package com.fentenor.pupu.event;

import java.util.Map;

public class PUWebViewEvent {

    public String name;

    public Map<String, String> payload;

    public PUWebViewEvent(String name, Map<String, String> payload) {
        this.name = name;
        this.payload = payload;
    }
}
