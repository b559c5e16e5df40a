/*
 * Starts ClipAvatarActivity for a result with request code 1, so the calling activity gets the
 * outcome in onActivityResult.
 */
package com.fentenor.pupu.ui.account;

import android.app.Activity;
import android.content.Intent;

import com.fentenor.pupu.util.IntentUtil;

public final class ClipAvatarNavigator {
    public static void openClipAvatar(Activity activity) {
        Intent intent = IntentUtil.newIntent(activity, ClipAvatarActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
