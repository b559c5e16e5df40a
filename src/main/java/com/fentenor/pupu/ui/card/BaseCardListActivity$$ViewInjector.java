/*
 * Binds the views of BaseCardListActivity's layout to its fields and connects four of them to its
 * click methods. inject must run after the layout is set, because every lookup here is required
 * and fails when a view is absent or has another type. reset later clears the same seven fields.
 * Each click listener holds the target activity and forwards doClick to one method, so
 * DebouncingOnClickListener's suppression of repeated clicks applies to all four buttons.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BaseCardListActivity$$ViewInjector<T extends BaseCardListActivity>
  implements ButterKnife.Injector<T>
{
  /**
   * Each required view is looked up by id in source, cast to the field's type and stored on
   * target. The string argument describes the field or method in the error raised when the lookup
   * or cast fails.
   */
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mPackageTitleView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131492929, "field 'mPackageTitleView'"), 2131492929, "field 'mPackageTitleView'"));
    // A view that also takes a click is kept in a local, so the same instance receives both the
    // field assignment and its listener.
    View view1 = (View)finder.findRequiredView(source, 2131492968, "field 'mAddButton' and method 'onAdd'");
    target.mAddButton = ((TextView)finder.castView(view1, 2131492968, "field 'mAddButton'"));
    view1.setOnClickListener(new AddClickListener(this, target));
    View view2 = (View)finder.findRequiredView(source, 2131492970, "field 'mAddButton2' and method 'onAdd2'");
    target.mAddButton2 = ((ImageView)finder.castView(view2, 2131492970, "field 'mAddButton2'"));
    view2.setOnClickListener(new AddIconClickListener(this, target));
    View view3 = (View)finder.findRequiredView(source, 2131492964, "field 'mBackButton' and method 'onBack'");
    target.mBackButton = ((TextView)finder.castView(view3, 2131492964, "field 'mBackButton'"));
    view3.setOnClickListener(new BackClickListener(this, target));
    View view4 = (View)finder.findRequiredView(source, 2131492969, "field 'sharePackage' and method 'onShare'");
    target.sharePackage = ((TextView)finder.castView(view4, 2131492969, "field 'sharePackage'"));
    view4.setOnClickListener(new ShareClickListener(this, target));
    // The last two views are fields only, and no listener is attached to them here.
    target.packageNavigationView = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131493000, "field 'packageNavigationView'"), 2131493000, "field 'packageNavigationView'"));
    target.mBgView = ((View)finder.findRequiredView(source, 2131492999, "field 'mBgView'"));
  }

  @Override
  public void reset(T target)
  {
    // Only the field references are cleared; the listeners attached in inject stay on the views.
    target.mPackageTitleView = null;
    target.mAddButton = null;
    target.mAddButton2 = null;
    target.mBackButton = null;
    target.sharePackage = null;
    target.packageNavigationView = null;
    target.mBgView = null;
  }

  /**
   * doClick calls onAdd on the held activity. The three listeners below differ only in the method
   * they call.
   */
  static class AddClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$$ViewInjector injector;
    final BaseCardListActivity activity;

    AddClickListener(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      this.activity.onAdd();
    }
  }

  static class AddIconClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$$ViewInjector injector;
    final BaseCardListActivity activity;

    AddIconClickListener(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      this.activity.onAdd2();
    }
  }

  static class BackClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$$ViewInjector injector;
    final BaseCardListActivity activity;

    BackClickListener(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      this.activity.onBack();
    }
  }

  static class ShareClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$$ViewInjector injector;
    final BaseCardListActivity activity;

    ShareClickListener(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
      this.injector = injector;
      this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
      this.activity.onShare();
    }
  }
}
