/*
 * Turns an egg count and text into an EggInfoSupplier by building an IdNamePair from the two
 * values.
 */
package com.fentenor.pupu.home.cards;

public final class EggInfoFactory {

  public static FetchHomeStatusTask.EggInfoSupplier forEgg(int eggCount, String eggText) {
    return new IdNamePair(eggCount, eggText);
  }

}
