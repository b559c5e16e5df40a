/*
 * Holds a title and URL pair, exposed only through getters.
 */
package com.fentenor.pupu.model;

public class PackageIntroduction {
  private String title;
  private String url;

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }
}
