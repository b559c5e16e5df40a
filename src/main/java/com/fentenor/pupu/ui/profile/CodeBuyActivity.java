package com.fentenor.pupu.ui.profile;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.task.profile.VerifyTask;
import com.fentenor.pupu.ui.pack.edit.BasePayActivity;

/**
 * Buys invitation codes: the invitation prices in the common pay screen.
 */
public class CodeBuyActivity extends BasePayActivity {

  @Override
  protected void onPayStart() {
    ServiceFacade.getInstance().loadPrices(VerifyTask.VerifyType.invitation);
  }

  @Override
  protected void onPayCancel() {
    setResult(RESULT_CANCELED);
    finish();
  }
}
