/*
 * Carries no data, so only its type tells receivers what happened.
 */
package com.fentenor.pupu.event;

public class PUClaerCacheEvent {}
