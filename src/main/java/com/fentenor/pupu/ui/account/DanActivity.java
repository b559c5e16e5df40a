package com.fentenor.pupu.ui.account;

import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

/**
 * The egg intro a new user sees before creating the profile. The launch screen opens the profile
 * editor next whatever this returns.
 */
public class DanActivity extends AmuletDetailScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dan);
        findViewById(R.id.next).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
