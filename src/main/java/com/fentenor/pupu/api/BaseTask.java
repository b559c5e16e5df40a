/*
 * Abstract unit of work. Subclasses implement execute, which may throw, and carry a fixed priority
 * that defaults to 0.
 */
package com.fentenor.pupu.api;

public abstract class BaseTask {

    protected final int priority;

    protected BaseTask() {
        this(0);
    }

    protected BaseTask(int priority) {
        this.priority = priority;
    }

    public abstract void execute() throws Throwable;

    /**
     * Returns true unless a subclass overrides it.
     */
    public boolean isActive() {
        return true;
    }

}
