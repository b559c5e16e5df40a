/*
 * Drives an age-preference screen: showBirthday puts text on the label, and showAgeType shows at
 * most one of four panels, chosen by an index from 0 to 3.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.TextView;

final class AgePreferenceViewHolder implements PUAgePreferenceActivity.AgeView {
	final TextView label;
	final View panel0;
	final View panel1;
	final View panel2;
	final View panel3;

	AgePreferenceViewHolder(TextView label, View panel0, View panel1, View panel2, View panel3) {
		this.label = label;
		this.panel0 = panel0;
		this.panel1 = panel1;
		this.panel2 = panel2;
		this.panel3 = panel3;
	}

	@Override
	public void showAgeType(int ageType) {
		// All four panels are hidden first so an earlier choice never stays visible. For example,
		// ageType 2 leaves only panel2 shown, and a value outside 0 to 3 leaves all four hidden.
		panel0.setVisibility(View.GONE);
		panel1.setVisibility(View.GONE);
		panel2.setVisibility(View.GONE);
		panel3.setVisibility(View.GONE);
		switch (ageType) {
			case 0:
				panel0.setVisibility(View.VISIBLE);
				break;
			case 1:
				panel1.setVisibility(View.VISIBLE);
				break;
			case 2:
				panel2.setVisibility(View.VISIBLE);
				break;
			case 3:
				panel3.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void showBirthday(String birthday) {
		label.setText(birthday);
	}
}
