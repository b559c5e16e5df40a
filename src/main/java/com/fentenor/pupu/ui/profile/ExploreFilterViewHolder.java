/*
 * Shows the explore-filter choices as text on four labels, with each show method mapping an int
 * code to a string resource. For gender, age and distance, a negative code means not chosen yet
 * and zero means no filter. A code that matches no branch leaves the label's earlier text in
 * place.
 */
package com.fentenor.pupu.ui.profile;

import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUUser;

final class ExploreFilterViewHolder implements PUExplorePreferenceActivity.ExploreView {
	final TextView cardTypeText;
	final TextView distanceText;
	final TextView genderText;
	final TextView ageText;

	ExploreFilterViewHolder(TextView cardText, TextView distanceText, TextView genderText, TextView ageText) {
		this.cardTypeText = cardText;
		this.distanceText = distanceText;
		this.genderText = genderText;
		this.ageText = ageText;
	}

	@Override
	public void showCard(int sexType) {
		if (sexType < 0) {
			genderText.setText(R.string.selecte);
		} else if (sexType == 0) {
			genderText.setText(R.string.no_filter);
		} else if (1 == sexType) {
			genderText.setText(R.string.male);
		} else if (2 == sexType) {
			genderText.setText(R.string.female);
		}
	}

	@Override
	public void showAge(int ageType) {
		// The negative and zero checks run before the PUUser age constants are compared.
		if (ageType < 0) {
			ageText.setText(R.string.selecte);
		} else if (ageType == 0) {
			ageText.setText(R.string.no_filter);
		} else if (PUUser.AGET_COMMENT_TYPE == ageType) {
			ageText.setText(R.string.common_age);
		} else if (PUUser.AGET_MORE_TYPE == ageType) {
			ageText.setText(R.string.more_age);
		} else if (PUUser.AGET_LESS_TYPE == ageType) {
			ageText.setText(R.string.less_age);
		}
	}

	@Override
	public void showDistance(int distanceType) {
		// Uses the same order as showAge, with the near and far distance constants.
		if (distanceType < 0) {
			distanceText.setText(R.string.selecte);
		} else if (distanceType == 0) {
			distanceText.setText(R.string.no_filter);
		} else if (PUUser.DISTANCE_NEAR_TYPE == distanceType) {
			distanceText.setText(R.string.less_distance);
		} else if (PUUser.DISTANCE_FAR_TYPE == distanceType) {
			distanceText.setText(R.string.more_distance);
		}
	}

	@Override
	public void showSex(int cardType) {
		// Here 0 and negatives share the average text. Mine-gift, recruit and explore each have their
		// own, and 3 or anything above 4 changes nothing.
		if (cardType <= 0) {
			cardTypeText.setText(R.string.choose_card_average);
		} else if (PUUser.CARD_EXPLORE_TYPE == cardType) {
			cardTypeText.setText(R.string.choose_card_explore);
		} else if (PUUser.CARD_RECRUIT_TYPE == cardType) {
			cardTypeText.setText(R.string.choose_card_recruit);
		} else if (PUUser.CARD_MINE_GIFT_TYPE == cardType) {
			cardTypeText.setText(R.string.choose_card_mine_gift);
		}
	}
}
