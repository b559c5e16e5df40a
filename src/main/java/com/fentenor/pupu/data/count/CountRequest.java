/*
 * The constructor takes a size but keeps no state.
 */
package com.fentenor.pupu.data.count;

public class CountRequest {

  public CountRequest(int size) {
  }
}
