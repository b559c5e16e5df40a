/*
 * Stateless PaymentMarker, created by ResultFactory and posted after a successful binding.
 */
package com.fentenor.pupu.controller.account;

final class EmptyResult implements PaymentJob.PaymentMarker {
}
