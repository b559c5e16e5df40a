/*
 * Stores a message string privately, and nothing in this class reads it back.
 */
package com.fentenor.pupu.event.pack;

/**
 * 当PG 排序完成通知sort成功
 *
 */
public class PUSortPackageEvent {

    public PUSortPackageEvent(String message) {
        this.message = message;
    }

    private String message;
}
