/*
 * Class with no fields or methods of its own.
 */
package com.fentenor.pupu.code;

public class EmptyModel {
}
