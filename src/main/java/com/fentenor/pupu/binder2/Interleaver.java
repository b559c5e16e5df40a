/*
 * Reorders a list by swapping the middle pair of each group of four, padding the last group with a
 * filler; interleaveInto recurses once per group.
 */
package com.fentenor.pupu.binder2;

import java.util.ArrayList;
import java.util.List;

public final class Interleaver {

  public static <T> List<T> interleave(T filler, List<T> list) {
    // An empty list is returned as is, not copied.
    if (list.isEmpty()) {
      return list;
    } else {
      return interleaveInto(filler, new ArrayList<T>(list.size()), list);
    }
  }

  // Pads the rest to groups of four with the filler and swaps the middle two items of each group.
  private static <T> List<T> interleaveInto(T filler, List<T> result, List<T> rest) {
    if (rest.isEmpty()) {
      return result;
    }

    int size = rest.size();
    if (size < 4) {
      ArrayList<T> extended = new ArrayList<T>(rest);
      for (int i = 0; i < 4 - size; i++) {
        extended.add(filler);
      }
      return interleaveInto(filler, result, extended);
    }
    // Example: [a,b,c,d,e] gives [a,c,b,d] first, then [e] is padded to [e,f,f,f], for
    // [a,c,b,d,e,f,f,f].
    List<T> group = rest.subList(0, 4);
    result.add(group.get(0));
    result.add(group.get(2));
    result.add(group.get(1));
    result.add(group.get(3));

    return interleaveInto(
        filler,
        result,
        rest.subList(4, size)
    );
  }
}
