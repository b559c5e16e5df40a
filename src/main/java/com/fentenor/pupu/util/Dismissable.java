/*
 * Something that can be closed on request; SlideToggle's close() returns whether it was open.
 */
package com.fentenor.pupu.util;

public interface Dismissable {
    boolean close();
}
