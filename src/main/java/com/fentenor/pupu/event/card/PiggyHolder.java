/*
 * Wraps one Piggy, stored as given with null allowed, and returned by getPiggy.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.Piggy;

public class PiggyHolder {
  private Piggy piggy;

  public PiggyHolder(Piggy piggy) {
    this.piggy = piggy;
  }

  public Piggy getPiggy() {
    return piggy;
  }
}
