/*
 * Backs the welcome guide page with a root view and a separate spinner view: setText2 fills the
 * root's text view, and startSpinner rotates the spinner without end.
 */
package com.fentenor.pupu.ui.account;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.fentenor.pupu.R;

final class LoadingView implements WelcomeGuideFragment.WelcomeGuideView {


    private final View rootView;
    private final View spinnerView;

    LoadingView(View rootView, View spinnerView) {
        this.rootView = rootView;
        this.spinnerView = spinnerView;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setText2(String text) {
        ((TextView) rootView.findViewById(R.id.text)).setText(text);
    }

    @Override
    public void startSpinner() {
        // Linear timing keeps the speed constant, so the wrap from 360 back to 0 degrees on each
        // repeat does not show; one turn takes six seconds.
        ValueAnimator spinAnimator = ObjectAnimator.ofFloat(spinnerView, View.ROTATION, 0, 360);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        spinAnimator.setDuration(6000L);
        spinAnimator.start();
    }
}
