/*
 * Fills a PUMessagesFragment's swipe-refresh container and conversation list from required views
 * under source, and reset nulls both fields. No click listeners are attached here.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.ButterKnife;

public class PUMessagesFragment$$ViewInjector<T extends com.fentenor.pupu.ui.profile.PUMessagesFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427612, "field 'messageSwipe'");
    target.messageSwipe = finder.castView(view, 2131427612, "field 'messageSwipe'");
    view = finder.findRequiredView(source, 2131427613, "field 'messageList'");
    target.messageList = finder.castView(view, 2131427613, "field 'messageList'");
  }

  @Override public void reset(T target) {
    target.messageSwipe = null;
    target.messageList = null;
  }
}
