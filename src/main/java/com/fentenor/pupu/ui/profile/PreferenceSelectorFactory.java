/*
 * Creates an AgeOptionHolder whose starting and selected values are both the given option and age
 * type.
 */
package com.fentenor.pupu.ui.profile;

import com.fentenor.pupu.user.OptionProvider;

public final class PreferenceSelectorFactory {
	public static PUAgePreferenceActivity.AgeSettings create(OptionProvider.OptionSource option, int ageType) {
		return new AgeOptionHolder(option, ageType);
	}
}
