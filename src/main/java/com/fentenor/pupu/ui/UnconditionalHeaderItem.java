/*
 * List row that binds a title and subtitle into the header layout. Its row type is the header
 * layout resource id, it reports a row count of 2, and bindView binds the item view and sets both
 * texts.
 */
package com.fentenor.pupu.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.HeaderIntroBinding;
import com.fentenor.pupu.util.ObjectUtil;

final class UnconditionalHeaderItem implements UnconditionalListActivity.UnconditionalItemHolder {

  private final String title;
  private final String subtitle;

  UnconditionalHeaderItem(String title, String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public int getRowType() {
    return R.layout.binder_unconditional_header;
  }

  @Override
  public int getRowCount() {
    return 2;
  }

  @Override
  public void bindView(View itemView) {
    HeaderIntroBinding binding = DataBindingUtil.bind(itemView);
    ObjectUtil.requireNonNullValue(binding);
    binding.header.setText(title);
    binding.intro.setText(subtitle);
  }
}
