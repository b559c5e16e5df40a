/*
 * Declares a class with no fields or methods of its own.
 */
package com.fentenor.pupu.util;

public class EmptyHolder {
}
