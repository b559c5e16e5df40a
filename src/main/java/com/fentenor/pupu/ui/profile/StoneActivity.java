package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.BaseActivity;

/**
 * The stone balance list of the current user, in the stones fragment of the old profile screen.
 */
public class StoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PUStonesFragment())
                    .commit();
        }
    }
}
