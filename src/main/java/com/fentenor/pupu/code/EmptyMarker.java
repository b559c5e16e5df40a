/*
 * Declares an empty public class with no fields or methods.
 */
package com.fentenor.pupu.code;

public class EmptyMarker {
}
