/*
 * Read-only view of an account's four values, each getter tagged with its JSON key.
 */
package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

public interface AccountInfo {
  @SerializedName("hasbind") int getBindStatus();

  @SerializedName("key") String getKey();

  @SerializedName("name") String getName();

  @SerializedName("title") String getTitle();
}
