package com.fentenor.pupu.ui.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

/**
 * The base of the newer screens. Results between them travel as RESULT_OK with an int extra
 * "EXTRA_RESULT_ACTION", and isResultOk reads the code.
 */
public abstract class AmuletDetailScreen extends BaseActivity {

    public static boolean isResultOk(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }

    /**
     * Whether the action bar stays shown; screens with their own title bar return false.
     */
    protected boolean showsActionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !showsActionBar()) {
            actionBar.hide();
        }
    }
}
