/*
 * Holds an age preference as an option source plus an int age type. It keeps the values it was
 * built with beside a selected pair that the two setters change and the two getters report.
 */
package com.fentenor.pupu.ui.profile;

import com.fentenor.pupu.user.OptionProvider;

final class AgeOptionHolder implements PUAgePreferenceActivity.AgeSettings {
	/**
	 * Set only in the constructor and untouched by the setters, so these keep the starting choice
	 * after any edits.
	 */
	final OptionProvider.OptionSource initialOption;
	final int initialValue;

	private OptionProvider.OptionSource selectedOption;
	private int selectedValue;

	AgeOptionHolder(OptionProvider.OptionSource option, int ageType) {
		initialOption = option;
		initialValue = ageType;
		selectedOption = initialOption;
		selectedValue = initialValue;
	}

	@Override
	public void setAgeRange(int value) {
		selectedValue = value;
	}

	@Override
	public void setAgeData(OptionProvider.OptionSource option) {
		selectedOption = option;
	}

	@Override
	public OptionProvider.OptionSource getAgeData() {
		return selectedOption;
	}

	@Override
	public int getAgeType() {
		return selectedValue;
	}
}
