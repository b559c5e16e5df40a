/*
 * Reads the feedback form's values when asked. Phone and content come from the view on each call,
 * and getEmail returns the presenter's stored image path.
 */
package com.fentenor.pupu.ui.profile;

final class FeedbackInput implements FeedbackActivity.ContactInfo {
	final FeedbackActivity.FeedbackView view;
	final FeedbackActivity.FeedbackPresenter presenter;

	FeedbackInput(FeedbackActivity.FeedbackView view, FeedbackActivity.FeedbackPresenter presenter) {
		this.view = view;
		this.presenter = presenter;
	}

	@Override
	public String getEmail() {
		return presenter.getImagePath();
	}

	@Override
	public String getPhone() {
		return view.getPhone();
	}

	@Override
	public String getContent() {
		return view.getContent();
	}
}
