/*
 * Class with no fields or methods; instances carry only their type.
 */
package com.fentenor.pupu.event.payload;

public class Stub {
}
