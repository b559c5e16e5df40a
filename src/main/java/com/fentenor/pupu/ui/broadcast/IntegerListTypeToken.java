package com.fentenor.pupu.ui.broadcast;

import java.util.List;

/**
 * Fixes the type argument to List<Integer>; parseDays passes it to read the days back.
 */
final class IntegerListTypeToken extends d.b.b.y.a_2<List<Integer>> {}
