/*
 * Gives BaseClipActivity the passport clip layout; everything else comes from the base class.
 */
package com.fentenor.pupu.ui.pack.edit;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.BaseClipActivity;

public class PackagePassportClipActivity extends BaseClipActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_package_passport_clip;
  }

}
