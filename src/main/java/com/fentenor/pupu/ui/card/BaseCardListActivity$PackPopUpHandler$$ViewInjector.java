package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Wires the share pop-up's buttons to the handler; it binds no fields.
 */
public class BaseCardListActivity$PackPopUpHandler$$ViewInjector<T extends BaseCardListActivity$PackPopUpHandler>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Every button is optional. An id absent from the inflated layout yields null and simply gets
    // no listener, matching the @Optional handlers.
    View view1 = (View)finder.findOptionalView(source, 2131493240, null);
    if (view1 != null)
      view1.setOnClickListener(new BaseCardListActivity$PackPopUpHandler$$ViewInjector$1(this, target));
    View view2 = (View)finder.findOptionalView(source, 2131493241, null);
    if (view2 != null)
      view2.setOnClickListener(new BaseCardListActivity$PackPopUpHandler$$ViewInjector$2(this, target));
    View view3 = (View)finder.findOptionalView(source, 2131493242, null);
    if (view3 != null)
      view3.setOnClickListener(new BaseCardListActivity$PackPopUpHandler$$ViewInjector$3(this, target));
    View view4 = (View)finder.findOptionalView(source, 2131493047, null);
    if (view4 != null)
      view4.setOnClickListener(new BaseCardListActivity$PackPopUpHandler$$ViewInjector$4(this, target));
    View view5 = (View)finder.findOptionalView(source, 2131493243, null);
    if (view5 != null)
      view5.setOnClickListener(new BaseCardListActivity$PackPopUpHandler$$ViewInjector$5(this, target));
    View view6 = (View)finder.findOptionalView(source, 2131493244, null);
    if (view6 != null)
      view6.setOnClickListener(new BaseCardListActivity$PackPopUpHandler$$ViewInjector$6(this, target));
    View view7 = (View)finder.findOptionalView(source, 2131493239, null);
    if (view7 != null)
      view7.setOnClickListener(new BaseCardListActivity$PackPopUpHandler$$ViewInjector$7(this, target));
  }

  /**
   * Nothing to clear, since inject stores no references on the target.
   */
  @Override
  public void reset(T target)
  {
  }
}
