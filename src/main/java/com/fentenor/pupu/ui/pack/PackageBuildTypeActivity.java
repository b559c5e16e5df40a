package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

import com.fentenor.pupu.util.IntentUtil;

/**
 * The package type chooser started when a package is created; all of its work is in
 * PackageBuildTypeActivity2.
 */
public class PackageBuildTypeActivity extends PackageBuildTypeActivity2 {

    public static Intent createIntent(Context context) {
        return IntentUtil.newIntent(context, PackageBuildTypeActivity.class);
    }
}
