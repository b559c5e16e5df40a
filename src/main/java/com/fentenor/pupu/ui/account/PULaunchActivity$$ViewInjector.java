/*
 * Binds the four sign-in buttons of PULaunchActivity from the source. Each gets a debounced click
 * listener that calls the matching handler: onWechat, onRegister, onWeibo or onLogin. Every lookup
 * uses findRequiredView, which throws when a view is absent, so all four must exist in the layout.
 * reset sets the four fields back to null.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PULaunchActivity$$ViewInjector<T extends com.fentenor.pupu.ui.account.PULaunchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131427497, "field 'wechatButton' and method 'onWechat'");
    target.wechatButton = finder.castView(view, 2131427497, "field 'wechatButton'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap starts a single sign-in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onWechat();
      }
    });
    view = (View) finder.findRequiredView(source, 2131427498, "field 'registerButton' and method 'onRegister'");
    target.registerButton = finder.castView(view, 2131427498, "field 'registerButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onRegister();
      }
    });
    view = (View) finder.findRequiredView(source, 2131427499, "field 'weiboButton' and method 'onWeibo'");
    target.weiboButton = finder.castView(view, 2131427499, "field 'weiboButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onWeibo();
      }
    });
    view = (View) finder.findRequiredView(source, 2131427495, "field 'loginButton' and method 'onLogin'");
    target.loginButton = finder.castView(view, 2131427495, "field 'loginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onLogin();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the activity's references are cleared.
   */
  @Override public void reset(T target) {
    target.wechatButton = null;
    target.registerButton = null;
    target.weiboButton = null;
    target.loginButton = null;
  }
}
