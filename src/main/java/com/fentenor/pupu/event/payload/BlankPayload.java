/*
 * Class with no fields or methods, so instances carry nothing beyond their type.
 */
package com.fentenor.pupu.event.payload;

public class BlankPayload {

}
