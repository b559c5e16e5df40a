/*
 * Offers an add control that opens PUPackageEditActivity for a result through the hosting
 * activity. The constructor inflates the layout and injects the views, so packageAdd is set before
 * getPackageAdd is called.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;

public class PUPackageAddView extends FrameLayout {

  @InjectView(R.id.package_add) RelativeLayout packageAdd;

  private Activity activity;

  public PUPackageAddView(Activity activity) {
    super(activity);

    this.activity = activity;
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.v_pack_add, this);
    ButterKnife.inject(this, this);
  }

  @OnClick(R.id.add) public void onAdd() {
    Intent intent = new Intent(getContext(), PUPackageEditActivity.class);
    // Request code 1 goes to the activity passed to the constructor, so that activity receives the
    // result, not this view.
    activity.startActivityForResult(intent, 1);
  }

  public RelativeLayout getPackageAdd() {
    return packageAdd;
  }
}
