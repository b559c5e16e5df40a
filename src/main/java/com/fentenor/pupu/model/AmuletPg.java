/*
 * Wraps a TimedActivity as a PUPackage. wrap returns the base type, so callers must cast back to
 * AmuletPg to reach getAmulet.
 */
package com.fentenor.pupu.model;

import com.fentenor.pupu.code.TimedActivity;

public class AmuletPg extends PUPackage {

  private final TimedActivity mAmulet;

  private AmuletPg(TimedActivity amulet) {
    mAmulet = amulet;
  }

  public static PUPackage wrap(TimedActivity amulet) {
    return new AmuletPg(amulet);
  }

  public TimedActivity getAmulet() {
    return mAmulet;
  }
}
