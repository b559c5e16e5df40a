/*
 * Runs the layout callback, then builds the holder; the constructor takes distance before gender
 * and age last, which differs from this method's parameter order.
 */
package com.fentenor.pupu.ui.profile;

import android.widget.TextView;

public final class ExploreFilterViewFactory {
	public static PUExplorePreferenceActivity.ExploreView create(Runnable layoutCall, TextView cardText, TextView ageText, TextView distanceText, TextView genderText) {
		layoutCall.run();
		return new ExploreFilterViewHolder(cardText, distanceText, genderText, ageText);
	}
}
