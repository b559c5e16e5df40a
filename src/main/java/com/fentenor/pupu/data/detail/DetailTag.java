/*
 * Stateless class that carries no data and takes no arguments.
 */
package com.fentenor.pupu.data.detail;

public class DetailTag {

  public DetailTag() {
  }
}
