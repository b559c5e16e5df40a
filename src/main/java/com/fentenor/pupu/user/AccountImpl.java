/*
 * Immutable account value holding title, key, bind status and name, with equality, hashing and
 * text output over all four fields. The constructor rejects a null title, key or name, which lets
 * equals, hashCode and toString dereference those fields without checks.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

abstract class AccountImpl extends Account {
  AccountImpl(String title, String key, int bindStatus, String name) {
    // Checks run in field order, so with both title and name null the exception message is "Null
    // title".
    if (title == null) {
      throw new NullPointerException("Null title");
    } else {
      this.title = title;
      if (key == null) {
        throw new NullPointerException("Null key");
      } else {
        this.key = key;
        this.bindStatus = bindStatus;
        if (name == null) {
          throw new NullPointerException("Null name");
        } else {
          this.name = name;
        }
      }
    }
  }
  @Override
  @SerializedName("hasbind") public int getBindStatus() {
    return this.bindStatus;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Account) {
      // Any Account is accepted and read through its getters, so another subclass holding the same
      // four values compares equal.
      AccountInfo that = (Account)o;
      return this.title.equals(that.getTitle()) && this.key.equals(that.getKey()) && this.bindStatus == that.getBindStatus() && this.name.equals(that.getName());
    } else {
      return false;
    }
  }
  @Override
  @SerializedName("key") public String getKey() {
    return this.key;
  }
  @Override
  @SerializedName("name") public String getName() {
    return this.name;
  }
  @Override
  @SerializedName("title") public String getTitle() {
    return this.title;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash; with title "a" (hash 97)
    // the first step gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= this.bindStatus;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AccountImp{title=" + this.title + ", key=" + this.key + ", bindStatus=" + this.bindStatus + ", name=" + this.name + "}";
  }

  private final String title;
  private final String key;
  private final int bindStatus;
  private final String name;
}
