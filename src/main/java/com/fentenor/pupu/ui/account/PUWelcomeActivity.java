package com.fentenor.pupu.ui.account;

import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

/**
 * The welcome shown on the first open; the launch screen opens home once it closes.
 */
public class PUWelcomeActivity extends AmuletDetailScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        findViewById(R.id.next).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
