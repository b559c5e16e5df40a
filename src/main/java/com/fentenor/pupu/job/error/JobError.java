package com.fentenor.pupu.job.error;

/**
 * Why a job failed; its message is what the screen shows.
 */
public class JobError extends Exception {

    public JobError(String message) {
        super(message);
    }

    public JobError(String message, Throwable cause) {
        super(message, cause);
    }
}
