/*
 * Captures List<Integer> as a Gson type, so BroadcastSettings.parseDays can read a JSON array of
 * day numbers.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.List;

final class IntegerListTypeToken extends com.google.gson.reflect.TypeToken<List<Integer>> {}
