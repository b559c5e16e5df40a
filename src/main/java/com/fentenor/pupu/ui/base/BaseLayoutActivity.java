package com.fentenor.pupu.ui.base;

import android.os.Bundle;

/**
 * A screen that is only its layout.
 */
public abstract class BaseLayoutActivity extends BaseActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
