/*
 * Lets the user edit a preface text and its alignment flag, then returns both as an activity
 * result. createIntent turns the int alignment into a boolean, where only 2 means aligned.
 * onCreate builds the view through PrefaceEditFactory and wires its listener. Toggle flips the
 * flag, confirm returns RESULT_OK with EXTRA_PREFACE and EXTRA_ALIGN before going back, and cancel
 * goes back without setting a result.
 */
package com.fentenor.pupu.ui.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.IntentUtil;

public class PrefaceEditActivity extends BaseActivity {

  /**
   * The contract the factory-built view fulfils: it owns the preface text and the alignment flag
   * and reports toggle, confirm and cancel to its listener.
   */
  interface PrefaceEditView {

    interface Listener {

      void onAlignToggle();

      void onConfirm();

      void onCancel();

    }

    View getView();

    void setAligned(boolean aligned);

    void setListener(Listener listener);

    boolean isAligned();

    void setPreface(String preface);

    String getPreface();
  }


  private PrefaceEditView presenter;

  public static Intent createIntent(Context context, String preface, int align) {
    Intent intent = IntentUtil.newIntent(context, PrefaceEditActivity.class);
    intent.putExtra("EXTRA_PREFACE", preface);
    // Only an align of 2 is stored as true; any other value is stored as false.
    intent.putExtra("EXTRA_ALIGN", align == 2);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    presenter = PrefaceEditFactory.create(this);
    presenter.setListener(new PrefaceEditView.Listener() {
      @Override
      public void onAlignToggle() {
        presenter.setAligned(!presenter.isAligned());
      }

      @Override
      public void onConfirm() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_PREFACE", presenter.getPreface());
        intent.putExtra("EXTRA_ALIGN", presenter.isAligned());
        setResult(RESULT_OK, intent);
        onBackPressed();
      }

      @Override
      public void onCancel() {
        onBackPressed();
      }
    });
    setContentView(presenter.getView());
    // When the extra is missing the screen starts aligned; both values are applied after the view
    // is set as content.
    presenter.setAligned(getIntent().getBooleanExtra("EXTRA_ALIGN", true));
    presenter.setPreface(getIntent().getStringExtra("EXTRA_PREFACE"));
  }
}
