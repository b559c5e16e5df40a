/*
 * Handles a feedback form's image and submission. The image path lives in slot 0 of a String array
 * shared with the caller, so onImageSelected, removeImage and getImagePath all see one value.
 * submit checks the content, then needs a stored token or a phone number before it sends device
 * details and the form through ServiceFacade. isNewFeedback picks which of two enqueue calls is
 * used.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.ObjectUtil;

import java.util.HashMap;
import java.util.Map;

final class FeedbackPresenter implements FeedbackActivity.FeedbackPresenter {
	final Activity activity;
	final boolean isNewFeedback;
	final String[] contentBuffer;

	FeedbackPresenter(Activity activity, boolean isNewFeedback, String[] contentBuffer) {
		this.activity = activity;
		this.isNewFeedback = isNewFeedback;
		this.contentBuffer = contentBuffer;
	}

	@Override
	public String getImagePath() {
		return contentBuffer[0];
	}

	@Override
	public void removeImage(FeedbackActivity.FeedbackView holder) {
		contentBuffer[0] = "";
		holder.setEnabled(true);
		holder.setSending(false);
		holder.showError();
	}

	@Override
	public void submit(FeedbackActivity.ContactInfo loginInput, FeedbackActivity.FeedbackView holder) {
		// Runs before validation, on every submit, including ones that stop early.
		holder.showImagePicker();
		if (TextUtils.isEmpty(loginInput.getContent())) {
			holder.clearInput();
			return;
		}

		String phoneNumber = loginInput.getPhone();
		String userToken = TokenStore.getToken(activity);
		// A non-empty token or a non-empty phone is enough; TextUtils.isEmpty treats null as empty
		// too.
		if (!TextUtils.isEmpty(userToken) || !TextUtils.isEmpty(phoneNumber)) {
			holder.showLoading();
			Map<String,String>m = new HashMap<>();
			ObjectUtil.also(m, map -> {
				map.put("release", Build.VERSION.RELEASE);
				map.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
				map.put("model", Build.MODEL);
				map.put("version", "2.4.5");
			});
			// Gson serialises a HashMap, so the JSON key order follows hash iteration, not the put
			// order.
			String deviceInfo = new Gson().toJson(m);
			if (isNewFeedback) {
				ServiceFacade.getInstance().enqueueRegisterByPhone(deviceInfo, loginInput.getContent(), phoneNumber, loginInput.getEmail());
			} else {
				ServiceFacade.getInstance().enqueueLoginByPhone(deviceInfo, loginInput.getContent(), phoneNumber, loginInput.getEmail());
			}
		} else {
			holder.hideKeyboard();
		}
	}

	@Override
	public void onImageSelected(String path, FeedbackActivity.FeedbackView holder) {
		contentBuffer[0] = path;
		// The reverse of removeImage: while a path is held, the view is disabled and marked as
		// sending.
		holder.setEnabled(false);
		holder.setSending(true);
		holder.setImagePath(path);
	}
}
