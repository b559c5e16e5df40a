/*
 * Starts the image-pick intent for a result with request code 1, so the result comes back to the
 * activity under code 1.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;

import com.fentenor.pupu.util.IntentUtil;

public final class FeedbackLauncher {
	public static void launchForResult(Activity activity) {
		activity.startActivityForResult(IntentUtil.getImagePickIntent(), 1);
	}
}
