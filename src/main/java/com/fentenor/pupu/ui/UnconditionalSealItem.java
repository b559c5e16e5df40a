/*
 * Shows one seal in the unconditional list using the normal row layout, with its name as both the
 * title text and the content description.
 */
package com.fentenor.pupu.ui;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.Seal;
import com.fentenor.pupu.util.function.ValueConsumer;

/**
 * One seal row, one column wide. A tap hands the seal to onClick.
 */
final class UnconditionalSealItem implements UnconditionalListActivity.UnconditionalItemHolder {

  private final Seal seal;
  private final ValueConsumer<Seal> onClick;

  UnconditionalSealItem(Seal seal, ValueConsumer<Seal> onClick) {
    this.seal = seal;
    this.onClick = onClick;
  }

  @Override
  public int getRowType() {
    return R.layout.binder_unconditional_normal;
  }

  @Override
  public int getRowCount() {
    return 1;
  }

  @Override
  public void bindView(View view) {
    view.setContentDescription(seal.getName());
    ((TextView) view.findViewById(R.id.title)).setText(seal.getName());
    // The listener is set on every bind, so a recycled view always hands over the seal last bound
    // to it.
    view.setOnClickListener(v -> onClick.accept(seal));
  }
}
