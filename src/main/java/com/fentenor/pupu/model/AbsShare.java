package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

/**
 * shared data
 */
public interface AbsShare {

  /**
   * Get share url.
   *
   * @return the share url
   */
  @SerializedName("share_url")
  String getShareUrl();


  /**
   * Get title.
   *
   * @return the title
   */
  @SerializedName("share_title")
  String getTitle();

  /**
   * Get share description
   *
   * @return description
   */
  @SerializedName("share_des")
  String getShareDescription();

  /**
   * Get share photo
   *
   * @return the share photo
   */
  @SerializedName("share_photo")
  String getSharePhoto();
}
