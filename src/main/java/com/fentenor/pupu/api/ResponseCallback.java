/*
 * Job queue that hands each submitted task, together with itself, to JobRunner.runJob.
 */
package com.fentenor.pupu.api;

final class ResponseCallback implements ServiceFacade.JobQueue {
    @Override
    public void submit(BaseTask task) {
        JobRunner.runJob(this, task);
    }
}
