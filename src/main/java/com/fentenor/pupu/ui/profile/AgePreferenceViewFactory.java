/*
 * Runs the supplied layout callback, then wraps the age text and four layout views, in the order
 * given, in an AgePreferenceViewHolder.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.TextView;

public final class AgePreferenceViewFactory {
	public static PUAgePreferenceActivity.AgeView create(Runnable layoutCall, TextView ageText, View layout1, View layout2, View layout3, View layout4) {
		layoutCall.run();
		return new AgePreferenceViewHolder(ageText, layout1, layout2, layout3, layout4);
	}
}
