/*
 * Binds the four TextViews of a stone list item (number, action, user, description) by numeric
 * view ids; each lookup fails if its view is missing or has another type.
 */
package com.fentenor.pupu.ui.profile;

import android.widget.TextView;

import butterknife.ButterKnife;

public class PUStoneListItemView$$ViewInjector<T extends PUStoneListItemView>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T view, Object source)
  {
    view.number = ((TextView)finder.castView(finder.findRequiredView(source, 2131427694, "field 'number'"), 2131427694, "field 'number'"));
    view.action = ((TextView)finder.castView(finder.findRequiredView(source, 2131427695, "field 'action'"), 2131427695, "field 'action'"));
    view.user = ((TextView)finder.castView(finder.findRequiredView(source, 2131427696, "field 'user'"), 2131427696, "field 'user'"));
    view.description = ((TextView)finder.castView(finder.findRequiredView(source, 2131427620, "field 'description'"), 2131427620, "field 'description'"));
  }

  /**
   * Clears all four fields, so the item holds no view references until inject runs again.
   */
  @Override
  public void reset(T view)
  {
    view.number = null;
    view.action = null;
    view.user = null;
    view.description = null;
  }
}
