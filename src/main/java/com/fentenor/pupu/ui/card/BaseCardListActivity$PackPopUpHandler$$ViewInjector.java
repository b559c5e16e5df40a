/*
 * Attaches click listeners for seven views inside a share popup to the matching methods of a
 * PackPopUpHandler. Unlike the activity's injector, every lookup here is optional: an id not
 * present in source is skipped without error, so a layout that omits some buttons still binds. No
 * fields are assigned, so reset has nothing to clear. Each listener class keeps the handler and
 * calls one of its methods from doClick, and inherits DebouncingOnClickListener's suppression of
 * repeated clicks.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BaseCardListActivity$PackPopUpHandler$$ViewInjector<T extends BaseCardListActivity$PackPopUpHandler>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findOptionalView returns null instead of throwing when the id is missing. The null check
    // keeps setOnClickListener from being called on an absent view, and no description string is
    // needed because an optional lookup raises no error.
    View view1 = (View)finder.findOptionalView(source, 2131493240, null);
    if (view1 != null)
      view1.setOnClickListener(new WechatSessionClickListener(this, target));
    View view2 = (View)finder.findOptionalView(source, 2131493241, null);
    if (view2 != null)
      view2.setOnClickListener(new WechatTimelineClickListener(this, target));
    View view3 = (View)finder.findOptionalView(source, 2131493242, null);
    if (view3 != null)
      view3.setOnClickListener(new WechatFavoriteClickListener(this, target));
    View view4 = (View)finder.findOptionalView(source, 2131493047, null);
    if (view4 != null)
      view4.setOnClickListener(new WeiboClickListener(this, target));
    View view5 = (View)finder.findOptionalView(source, 2131493243, null);
    if (view5 != null)
      view5.setOnClickListener(new QZoneClickListener(this, target));
    View view6 = (View)finder.findOptionalView(source, 2131493244, null);
    if (view6 != null)
      view6.setOnClickListener(new QQClickListener(this, target));
    // Cancel is bound last, but order has no effect here because each view gets its own
    // independent listener.
    View view7 = (View)finder.findOptionalView(source, 2131493239, null);
    if (view7 != null)
      view7.setOnClickListener(new CancelClickListener(this, target));
  }

  /**
   * Empty because inject sets no fields on the handler; the listeners stay attached to whichever
   * views were found.
   */
  @Override
  public void reset(T target)
  {
  }

  /**
   * Holds the handler passed to inject. doClick forwards to onWechatSession, which closes the
   * popup before sharing.
   */
  static class WechatSessionClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
    final BaseCardListActivity$PackPopUpHandler handler;

    WechatSessionClickListener(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
      this.injector = injector;
      this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
      this.handler.onWechatSession();
    }
  }

  static class WechatTimelineClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
    final BaseCardListActivity$PackPopUpHandler handler;

    WechatTimelineClickListener(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
      this.injector = injector;
      this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
      this.handler.onWechatTimeline();
    }
  }

  static class WechatFavoriteClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
    final BaseCardListActivity$PackPopUpHandler handler;

    WechatFavoriteClickListener(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
      this.injector = injector;
      this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
      this.handler.onWechatFavorite();
    }
  }

  /**
   * Forwards to onWeibo, which closes the popup and calls shareToWeibo with the activity's share
   * content.
   */
  static class WeiboClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
    final BaseCardListActivity$PackPopUpHandler handler;

    WeiboClickListener(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
      this.injector = injector;
      this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
      this.handler.onWeibo();
    }
  }

  /**
   * Forwards to onQZone. Unlike the handlers above, that method shows progress and goes through
   * ShareHelper.share with the activity's callback.
   */
  static class QZoneClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
    final BaseCardListActivity$PackPopUpHandler handler;

    QZoneClickListener(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
      this.injector = injector;
      this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
      this.handler.onQZone();
    }
  }

  static class QQClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
    final BaseCardListActivity$PackPopUpHandler handler;

    QQClickListener(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
      this.injector = injector;
      this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
      this.handler.onQQ();
    }
  }

  /**
   * Forwards to onCancel, which only closes the popup and shares nothing.
   */
  static class CancelClickListener extends DebouncingOnClickListener {
    final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
    final BaseCardListActivity$PackPopUpHandler handler;

    CancelClickListener(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
      this.injector = injector;
      this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
      this.handler.onCancel();
    }
  }
}
