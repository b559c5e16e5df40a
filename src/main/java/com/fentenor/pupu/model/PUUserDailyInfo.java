/*
 * Holds daily counts from card and stone objects that each wrap one count. The transient cardCount
 * and stoneCount fields are not filled or written by Gson.
 */
package com.fentenor.pupu.model;

import com.fentenor.pupu.util.EmptyHolder;

public class PUUserDailyInfo extends EmptyHolder {

  @SuppressWarnings("WeakerAccess") public CountInfo card;
  @SuppressWarnings("WeakerAccess") public CountInfo stone;
  @SuppressWarnings("WeakerAccess") public transient int cardCount;
  @SuppressWarnings("WeakerAccess") public transient int stoneCount;

  public PUUserDailyInfo() {
  }

  /**
   * Wraps the single count value inside the card and stone objects.
   */
  public static class CountInfo extends EmptyHolder {

    @SuppressWarnings("WeakerAccess") public int count;
  }
}
