package com.fentenor.pupu.ui.passport;

import android.content.Context;
import android.content.Intent;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.task.profile.VerifyTask;
import com.fentenor.pupu.ui.pack.edit.BasePayActivity;

/**
 * Buys the passport: the passport prices are listed and paid through BasePayActivity.
 */
public class PassportPayActivity extends BasePayActivity {

  public static Intent newIntent(Context context) {
    return new Intent(context, PassportPayActivity.class);
  }

  @Override
  protected void onPayStart() {
    // BasePayActivity fills the list when the PriceList event arrives.
    ServiceFacade.getInstance().loadPrices(VerifyTask.VerifyType.passport);
  }

  @Override
  protected void onPayCancel() {
    setResult(RESULT_CANCELED);
    finish();
  }
}
