/*
 * Creates a new EmptyResult on each call, typed as PaymentMarker.
 */
package com.fentenor.pupu.controller.account;

public final class ResultFactory {

  public static PaymentJob.PaymentMarker create() {
    return new EmptyResult();
  }
}
