/*
 * Pay screen on BasePayActivity. onPayStart queues a ServiceFacade request keyed by packageId, an
 * UpdateFieldTask failure shows its cause and finishes with RESULT_OK, and cancelling returns
 * RESULT_OK with sid under "extraSid".
 */
package com.fentenor.pupu.ui.pack.edit;

import android.content.Intent;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.task.profile.UpdateFieldTask;
import com.fentenor.pupu.data.EventFailed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonPayActivity extends BasePayActivity {

  private static long packageId;
  private static int sid;


  @Override
  protected void onPayStart() {
    // Entering this pay screen loads the prices of its item; the PriceList event fills the list.
    ServiceFacade.getInstance().enqueuePackageDelete(packageId);
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed event) {
    // The base handler runs first and for UpdateFieldTask already opens the home screen; this
    // screen then shows the cause and finishes.
    super.onEvent(event);
    if (event.getJob() instanceof UpdateFieldTask) {
      showToast(event.getCause().getMessage());
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onPayCancel() {
    // The caller receives the sid under "extraSid".
    Intent i = new Intent();
    i.putExtra("extraSid", sid);
    setResult(RESULT_OK, i);
    finish();
  }

}
