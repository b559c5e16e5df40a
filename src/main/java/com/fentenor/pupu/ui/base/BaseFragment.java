/*
 * Gives fragments one failure handler and sends their loading, toast and alert calls to the host.
 * Each of these does nothing while the fragment is detached, and loading does nothing unless the
 * host is a PUBaseActivity. Both bus subscriptions last from onCreate to onDestroy, so subclasses
 * can add subscriber methods without registering themselves.
 */
package com.fentenor.pupu.ui.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentenor.pupu.event.PUEventFailed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base of the app's fragments. Like PUBaseActivity, it registers the fragment on the EventBus
 * 2 default bus (onEvent and onEventMainThread by name) and on the EventBus 3 default bus
 * (@Subscribe) while it exists. Loading shows on the host activity.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected final de.greenrobot.event.EventBus eventBus = de.greenrobot.event.EventBus.getDefault();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering an object that is already on an EventBus throws, so each bus is checked
        // before registering.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Both buses let go before super.onDestroy, so no event reaches the fragment after it is
        // destroyed.
        eventBus.unregister(this);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One method serves both buses: EventBus 3 finds it by the annotation and EventBus 2 by its
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PUEventFailed event) {
        hideLoading();
        // Loading always ends, but the toast needs both the alert flag and a non-null cause.
        if (event.getNeedAlert() && event.getCause() != null) {
            showMessage(event.getCause().getMessage());
        }
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        FragmentActivity activity = getActivity();
        // instanceof is also false for a null activity, so a detached fragment shows nothing.
        if (activity instanceof PUBaseActivity) {
            ((PUBaseActivity) activity).showProgress(message);
        }
    }

    public void hideLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PUBaseActivity) {
            ((PUBaseActivity) activity).hideProgress();
        }
    }

    public void showMessage(String message) {
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showAlert(String message) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
