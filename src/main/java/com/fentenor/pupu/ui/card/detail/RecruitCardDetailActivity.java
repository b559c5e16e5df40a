/*
 * Card detail for recruit pages and dossiers that also reports failed loads of either kind back to
 * the shared load-failure handling.
 */
package com.fentenor.pupu.ui.card.detail;

import com.fentenor.pupu.task.publish.LoadDossierTask;
import com.fentenor.pupu.task.publish.LoadPageTask;
import com.fentenor.pupu.data.EventFailed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitCardDetailActivity extends CommonCardDetailActivity {

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed event) {
    // The base handling runs first. The id is then taken from a page task or a dossier task, and
    // any other job type gets only the base handling.
    super.onEvent(event);
    if (event.getJob() instanceof LoadPageTask) {
      onCardLoadFailed(((LoadPageTask) event.getJob()).getPageId());
    } else if (event.getJob() instanceof LoadDossierTask) {
      onCardLoadFailed(((LoadDossierTask) event.getJob()).getDossierId());
    }
  }
}
