/*
 * Keeps only the user id; the second constructor argument is ignored.
 */
package com.fentenor.pupu.event.card;

public class IdHolder {
  public long userId;

  public IdHolder(long userId, String other) {
    this.userId = userId;
  }
}
