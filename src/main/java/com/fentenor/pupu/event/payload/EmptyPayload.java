/*
 * Class with no members, so an instance carries no data beyond its type.
 */
package com.fentenor.pupu.event.payload;

public class EmptyPayload {

}
