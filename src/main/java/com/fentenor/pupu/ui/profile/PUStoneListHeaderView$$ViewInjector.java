/*
 * Binds the header's title TextView by numeric view id; the lookup fails if that view is missing
 * or is not a TextView, and reset clears the field.
 */
package com.fentenor.pupu.ui.profile;

import android.widget.TextView;

import butterknife.ButterKnife;

public class PUStoneListHeaderView$$ViewInjector<T extends PUStoneListHeaderView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T view, Object source)
  {
    view.title = ((TextView)finder.castView(finder.findRequiredView(source, 2131427393, "field 'title'"), 2131427393, "field 'title'"));
  }

  @Override
  public void reset(T view)
  {
    view.title = null;
  }
}
