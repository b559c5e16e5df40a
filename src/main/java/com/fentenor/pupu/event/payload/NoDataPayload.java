/*
 * Empty class, so an instance carries no data beyond its type.
 */
package com.fentenor.pupu.event.payload;

public class NoDataPayload {

}
