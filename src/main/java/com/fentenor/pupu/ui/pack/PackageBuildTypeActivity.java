package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.IntentUtil;

/**
 * The package type chooser started when a package is created. It asks for the types on creation;
 * the rest of its work is in BasePackageBuildTypeActivity.
 */
public class PackageBuildTypeActivity extends BasePackageBuildTypeActivity {

    public static Intent createIntent(Context context) {
        return IntentUtil.newIntent(context, PackageBuildTypeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceFacade.getInstance().enqueuePackageDraft();
    }
}
