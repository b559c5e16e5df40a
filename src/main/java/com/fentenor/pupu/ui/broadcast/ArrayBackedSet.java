package com.fentenor.pupu.ui.broadcast;

import java.util.Arrays;
import java.util.HashSet;

final class ArrayBackedSet extends HashSet {
  final Object[] items;

  /**
   * size only presizes the HashSet. Duplicate items collapse, so size() can be below items.length.
   */
  ArrayBackedSet(int size, Object[] items) {
    super(size);
    this.items = items;
    addAll(Arrays.asList(items));
  }
}
