/*
 * Wraps each task in an Entry so the PriorityBlockingQueue can order them. Entry.compareTo decides
 * which entry is at the head, and the four worker threads each take the head in turn. Each worker
 * is a daemon thread named pupu-job and stops after 30 idle seconds.
 */
package com.fentenor.pupu.api;

import android.util.Log;

import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.m0.errors.CodedException;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs each task's execute() on a worker thread, higher priority first and in submission order
 * within a priority. A task that throws is reported as EventFailed on the event bus.
 */
final class JobRunner {

    private static final String TAG = "JobRunner";

    private static final AtomicLong SEQUENCE = new AtomicLong();

    /**
     * With an unbounded queue the pool never grows past its core size, so both sizes are 4. Daemon
     * threads do not keep the process alive.
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            4, 4, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
            runnable -> {
                Thread thread = new Thread(runnable, "pupu-job");
                thread.setDaemon(true);
                return thread;
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private JobRunner() {
    }

    static void runJob(ServiceFacade.JobQueue queue, BaseTask task) {
        EXECUTOR.execute(new Entry(task));
    }

    static void run(BaseTask task) {
        // Catching Throwable keeps the worker thread alive and turns every failure, errors
        // included, into an EventFailed for listeners.
        try {
            task.execute();
        } catch (Throwable e) {
            Log.w(TAG, task.getClass().getName() + " failed", e);
            ServiceFacade.eventBus().post(EventFailed.createFor(task, CodedException.wrap(e)));
        }
    }

    private static final class Entry implements Runnable, Comparable<Entry> {
        private final BaseTask task;
        /**
         * Taken from a global counter when the entry is built, so among equal priorities an
         * earlier submission sorts first.
         */
        private final long sequence = SEQUENCE.getAndIncrement();

        Entry(BaseTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            JobRunner.run(task);
        }

        @Override
        public int compareTo(Entry other) {
            // A negative result sorts this entry first. For example, priority 5 compared with
            // priority 1 returns -1, so the priority 5 task runs before the other.
            if (task.priority != other.task.priority) {
                return task.priority > other.task.priority ? -1 : 1;
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
