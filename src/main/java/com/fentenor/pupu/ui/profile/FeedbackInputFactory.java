/*
 * Wraps a feedback view and presenter in a FeedbackInput that reads their current values on
 * demand.
 */
package com.fentenor.pupu.ui.profile;

public final class FeedbackInputFactory {
	public static FeedbackActivity.ContactInfo create(FeedbackActivity.FeedbackView holder, FeedbackActivity.FeedbackPresenter presenter) {
		return new FeedbackInput(holder, presenter);
	}
}
