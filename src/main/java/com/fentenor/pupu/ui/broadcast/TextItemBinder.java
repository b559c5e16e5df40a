/*
 * Template for rows of the config text layout. Subclasses supply the title and content text, and
 * may hide the arrow by overriding isIconVisible.
 */
package com.fentenor.pupu.ui.broadcast;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.databinding.TitleArrowContentBinding;

public abstract class TextItemBinder<Model>
    implements ViewBinder<Model> {

  @Override
  public final void bind(View view, Model model) {
    // configView and binding refer to the same binding object.
    TitleArrowContentBinding configView = androidx.databinding.DataBindingUtil.bind(view);
    TitleArrowContentBinding binding = configView;
    binding.title.setText(getPrimaryText(model));
    binding.content.setText(getSecondaryText(model));

    configView.arrow.setVisibility(isIconVisible() ? View.VISIBLE : View.GONE);
  }

  @Override
  public final int getType() {
    // Final, so every subclass shares one layout and one view type.
    return R.layout.binder_config_text_view;
  }

  protected abstract String getSecondaryText(Model model);

  protected abstract String getPrimaryText(Model model);

  protected boolean isIconVisible() {
    return true;
  }
}
