/*
 * Guide screen whose callback finishes the screen on close and, on next, asks the inherited
 * presenter to proceed.
 */
package com.fentenor.pupu.ui.account;

public class RegisterGuideActivity extends PremiumGuideActivity {
    @Override
    protected PremiumGuideActivity.GuideView.Callback createCallback() {
        return new PremiumGuideActivity.GuideView.Callback() {
            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onNext() {
                presenter.proceed();
            }
        };
    }
}
