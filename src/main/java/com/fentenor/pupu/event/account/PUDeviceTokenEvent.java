/*
 * Carries no data; receivers act on its type alone.
 */
package com.fentenor.pupu.event.account;

public class PUDeviceTokenEvent {}
