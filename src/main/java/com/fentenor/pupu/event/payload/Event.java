/*
 * Interface with no methods, so any class can implement it, and holders learn nothing from it
 * beyond the type.
 */
package com.fentenor.pupu.event.payload;

public interface Event {
}
