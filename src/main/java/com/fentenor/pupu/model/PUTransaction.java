/*
 * Plain holder for numbers, id, title and scheme, read only through getters, with no setters or
 * construction logic.
 */
package com.fentenor.pupu.model;

/**
 * 通用交易对象
 */

public class PUTransaction {

  private String numbers;
  private int id;
  private String title;
  private String scheme;

  public String getNumbers() {
    return numbers;
  }

  public String getScheme() {
    return scheme;
  }

  public String getTitle() {
    return title;
  }

  public int getId() {
    return id;
  }
}
