package com.fentenor.pupu;

/**
 * Counts the active components of the app and records when the last one exited.
 */
public class ForegroundTracker {

    private static int activeCount;
    private static long lastChangeTime;

    public static long getLastChangeTime() {
        return lastChangeTime;
    }

    public static boolean isActive() {
        return activeCount > 0;
    }

    /**
     * enter and exit must be paired. An extra exit drives the count negative, and isActive then
     * reports false.
     */
    public static void enter() {
        activeCount++;
    }

    public static void exit() {
        activeCount--;
        // Stamped on every exit, not only when the count reaches zero.
        lastChangeTime = System.currentTimeMillis();
    }
}
