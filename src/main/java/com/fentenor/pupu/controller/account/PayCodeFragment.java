/*
 * Shows a pay-code input and a pay button, and sends the typed code for an account check when the
 * button is pressed. onCreate builds the listener and ties its event bus registration to resume
 * and pause. onCreateView creates the view and binds the listener to the pay button, so onCreate
 * must have run first.
 */
package com.fentenor.pupu.controller.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.SimpleLifecycleObserver;

public class PayCodeFragment extends Fragment {

  private PayCodeListener callbacks;
  private PayCodeView view;

  private Runnable callback;

  /**
   * Must be called before onCreate, because the listener copies the runnable at that point and
   * does not see later changes.
   */
  public void setCallback(Runnable callback) {
    this.callback = callback;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    callbacks = PayCodeCallbackFactory.create(this, () -> view, callback);

    // Keep the callbacks subscribed to the event bus only while the fragment is active.
    getLifecycle().addObserver(SimpleLifecycleObserver.builder()
        .setResumeAction(() -> ServiceFacade.eventBus().register(callbacks))
        .setPauseAction(() -> ServiceFacade.eventBus().unregister(callbacks))
        .build());
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    view = PayCodeViewFactory.create(inflater.getContext());
    view.bindPayClick(callbacks);
    return view.getView();
  }

  interface PayCodeView {

    View getView();

    String getText();

    void bindPayClick(ClickListener listener);

    interface ClickListener {

      void onClick();
    }
  }

  interface PayCodeListener extends PayCodeView.ClickListener {

  }
}
