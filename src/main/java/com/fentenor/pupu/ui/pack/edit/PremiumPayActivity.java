/*
 * Premium pay screen on BasePayActivity. onPayStart asks for premium prices, and onCreate then
 * reads whether the screen was opened for registration and whether the user is already premium.
 * Those two flags decide onPayCancel: the screen either returns RESULT_OK and closes, or shows a
 * register-done dialog that leads to the home screen. The screen also shows a feedback link, and
 * an UpdateFieldTask failure shows its cause and closes with RESULT_OK.
 */
package com.fentenor.pupu.ui.pack.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.service.user.PackageFeedHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.task.profile.VerifyTask;
import com.fentenor.pupu.task.profile.UpdateFieldTask;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.Premium;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.profile.FeedbackActivity;
import com.fentenor.pupu.util.DeepLinkRouter;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PremiumPayActivity extends BasePayActivity {

  private static final String EXTRA_INTENT_REGISTER = "EXTRA_INTENT_REGISTER";

  private boolean isRegister;
  private boolean isPremium;

  public static Intent newIntent(Context context, boolean needFinishAll) {
    return new Intent(context, PremiumPayActivity.class) {{
      putExtra("EXTRA_INTENT_FINISH_ALL", needFinishAll);
    }};
  }

  /**
   * Same as newIntent, plus the registration flag that onCreate reads.
   */
  public static Intent newIntentWithRegister(Context context,
                                             boolean needFinishAll, boolean isRegister) {
    return new Intent(context, PremiumPayActivity.class) {{
      putExtra("EXTRA_INTENT_FINISH_ALL", needFinishAll);
      putExtra(EXTRA_INTENT_REGISTER, isRegister);
    }};
  }

  @Override
  protected void onPayStart() {
    ServiceFacade.getInstance().loadPrices(VerifyTask.VerifyType.premium);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent i = getIntent();
    // super.onCreate has already called onPayStart. These flags are read only in onPayCancel,
    // which runs later from a main-thread event handler.
    isRegister = i.getBooleanExtra(EXTRA_INTENT_REGISTER, false);

    // With no feed or no premium info, the user counts as not premium.
    isPremium = NullableValue.of(ServiceHolder.getFeed())
        .map(PackageFeedHolder::getPremiumInfo)
        .map(Premium::isPremium).orElse(false);

    if (isRegister) {
      setTitle(R.string.label_register_pay);
    }

    final View feedback = findViewById(R.id.feedback);
    feedback.setVisibility(View.VISIBLE);
    feedback.setOnClickListener(v -> {
      startActivity(FeedbackActivity.createIntent(this));
    });
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed event) {
    // The base handler runs first; for UpdateFieldTask it already opens the home screen before
    // this screen shows the cause and finishes.
    super.onEvent(event);
    if (event.getJob() instanceof UpdateFieldTask) {
      showToast(event.getCause().getMessage());
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onPayCancel() {
    // Registering or already-premium users just return to the caller. Others get the register-done
    // dialog, whose callback opens the home screen and closes this one.
    if (isRegister || isPremium) {
      setResult(RESULT_OK);
      finish();
    } else {
      UiUtils.showRegisterDoneDialog(this, () -> {
        DeepLinkRouter.launchActivity(this, PUHomeActivity.class);
        finish();
      });
    }


  }
}
