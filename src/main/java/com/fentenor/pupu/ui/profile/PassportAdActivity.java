package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;

/**
 * Web page that presents the passport. Its title and URL come from the server's "passport"
 * common page.
 */
public class PassportAdActivity extends PremiumAdActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PassportAdActivity.class);
    }

    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected String getPageKind() {
        return "passport";
    }
}
