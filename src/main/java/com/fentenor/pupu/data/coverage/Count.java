/*
 * Mutable integer count; isPositive is false for zero and for negatives.
 */
package com.fentenor.pupu.data.coverage;

public class Count {

  public int count;

  public Count(int count) {
    this.count = count;
  }

  public boolean isPositive() {
    return count > 0;
  }
}
