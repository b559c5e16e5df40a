/*
 * Accepts a query string but stores nothing from it.
 */
package com.fentenor.pupu.data.pkg;

public class SearchQuery {

  public SearchQuery(String q) {
  }
}
