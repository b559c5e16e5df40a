/*
 * Binds PURegisterActivity's two input fields and two message labels to views found in the given
 * source. It also gives three clickable views debounced click listeners that call the activity's
 * onBack, onRegister and onProtocol. reset clears only the four field references and leaves the
 * listeners on the views.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PURegisterActivity$$ViewInjector<T extends com.fentenor.pupu.ui.account.PURegisterActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    // findRequiredView throws with the description string in its message if the id is absent, so
    // each bound view must exist in the inflated layout; castView then casts it to the field's
    // type.
    target.inputEmail = (android.widget.EditText) finder.castView(finder.findRequiredView(source, 2131427500, "field 'inputEmail'"), 2131427500, "field 'inputEmail'");
    target.inputPassword = (android.widget.EditText) finder.castView(finder.findRequiredView(source, 2131427501, "field 'inputPassword'"), 2131427501, "field 'inputPassword'");
    target.emailMessage = (android.widget.TextView) finder.castView(finder.findRequiredView(source, 2131427525, "field 'emailMessage'"), 2131427525, "field 'emailMessage'");
    target.passwordMessage = (android.widget.TextView) finder.castView(finder.findRequiredView(source, 2131427526, "field 'passwordMessage'"), 2131427526, "field 'passwordMessage'");
    // One local is reused for every clicked view, since each listener captures target rather than
    // the view.
    View view;
    view = finder.findRequiredView(source, 2131427428, "method 'onBack'");
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // double tap on register sends one request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBack();
        }
      });
    view = finder.findRequiredView(source, 2131427524, "method 'onRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onRegister();
        }
      });
    view = finder.findRequiredView(source, 2131427527, "method 'onProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onProtocol();
        }
      });
  }
  /**
   * Only fields are nulled; click listeners stay on their views and still call into target if
   * clicked after reset.
   */
  @Override public void reset(T target) {
    target.inputEmail = null;
    target.inputPassword = null;
    target.emailMessage = null;
    target.passwordMessage = null;
  }
}
