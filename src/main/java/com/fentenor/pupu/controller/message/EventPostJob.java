/*
 * Posts a given CoverageRecord on the event bus when the job executes rather than when it is
 * created.
 */
package com.fentenor.pupu.controller.message;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.coverage.CoverageRecord;

public class EventPostJob extends BaseTask {

  private CoverageRecord event;

  public EventPostJob(CoverageRecord event) {
    this.event = event;
  }

  @Override public void execute() {
    ServiceFacade.eventBus().post(event);
  }
}
