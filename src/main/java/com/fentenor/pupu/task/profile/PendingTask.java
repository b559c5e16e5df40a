/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.fentenor.pupu.task.profile;

public interface PendingTask {
}
