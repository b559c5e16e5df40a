/*
 * Gson-mapped topic whose items come from the "packages" array; each item carries an id and a
 * title, and only the title has a getter.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageTopic {

  @SerializedName("packages")
  private List<Item> mItems;

  public List<Item> getItems() {
    return mItems;
  }

  public static class Item {

    @SerializedName("id")
    private long sid;

    @SerializedName("title")
    private String title;

    public String getTitle() {
      return title;
    }
  }
}
