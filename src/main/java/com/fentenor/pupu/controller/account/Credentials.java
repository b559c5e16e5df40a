/*
 * Immutable key and secret pair implementing AccountCredentials, reachable from other packages
 * only through CredentialsFactory.
 */
package com.fentenor.pupu.controller.account;

final class Credentials implements BindAccountJob.AccountCredentials {

  final String key;
  final String secret;

  Credentials(String key, String secret) {

    this.key = key;
    this.secret = secret;
  }

  @Override
  public String getAccountKey() {
    return key;
  }

  @Override
  public String getSecret() {
    return secret;
  }
}
