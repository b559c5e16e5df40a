package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.BaseActivity;

/**
 * Settings: the account menu of the old profile screen (edit profile, WeChat binding, guide,
 * feedback, explore preferences, cache and logout).
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PUProfileFragment())
                    .commit();
        }
    }
}
