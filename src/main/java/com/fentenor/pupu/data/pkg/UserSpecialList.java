package com.fentenor.pupu.data.pkg;

import com.fentenor.pupu.model.UserSpecialInfo;

import java.util.List;

public class UserSpecialList {
  private List<UserSpecialInfo> specials;
  private int count;
  private String action;


  /**
   * Only action is set here; specials stays null and count zero until their setters run.
   */
  public UserSpecialList(String action) {
    this.action = action;
  }

  public List<UserSpecialInfo> getSpecials() {
    return specials;
  }

  public int getCount() {
    return count;
  }

  /**
   * Case-insensitive, as the tasks send the lower-case request name ("list"); a null action makes
   * this throw NullPointerException.
   */
  public boolean isAdd() {
    return action.equalsIgnoreCase("ADD");
  }

  public boolean isList() {
    return action.equalsIgnoreCase("LIST");
  }

  public void setSpecials(List<UserSpecialInfo> specials) {
    this.specials = specials;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void reserve(int size) {

  }
}
