/*
 * Class with no members; instances differ only by identity and type.
 */
package com.fentenor.pupu.event.payload;

public class Marker {
}
