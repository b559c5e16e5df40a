/*
 * Abstract account value type; typeAdapter supplies Gson with the hand-written adapter that reads
 * and writes it as JSON.
 */
package com.fentenor.pupu.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Account implements AccountInfo {

  public static TypeAdapter<Account> typeAdapter(Gson gson) {
    return new AccountAutoValue.AccountTypeAdapter(gson);
  }
}
