/*
 * AutoValue share value that implements AbsShare, is Parcelable and has a Gson adapter.
 */
package com.fentenor.pupu.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Share implements AbsShare, Parcelable {

  /**
   * Arguments go to the AutoValue constructor in this order, so it must match the declared
   * property order.
   */
  public static Share create(
    String title, String description, String url, String photoUrl) {
    return new AutoValue_Share(title, description, url, photoUrl);
  }

  public static TypeAdapter<Share> typeAdapter(Gson gson) {
    return new $AutoValue_Share.GsonTypeAdapter(gson);
  }
}
