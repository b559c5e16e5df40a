/*
 * Exposes the package-private Credentials class to other packages as an AccountCredentials.
 */
package com.fentenor.pupu.controller.account;

public final class CredentialsFactory {

  public static BindAccountJob.AccountCredentials create(String key, String secret) {
    return new Credentials(key, secret);
  }

}
