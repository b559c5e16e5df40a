/*
 * Presents the VIP screen. bindUser fills in profile details and styles the premium card from the
 * user's Premium state, and setListener wires the three buttons to one listener. The card has
 * three looks, never bought, expired and active, and only the never-bought look hides the seal.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.VipDatabinding;
import com.fentenor.pupu.model.Premium;
import com.fentenor.pupu.user.UserOwner;

final class VipViewHolder implements VipActivity.VipView {
	final View rootView;
	final VipDatabinding binding;

	VipViewHolder(View root, VipDatabinding binding) {
		rootView = root;
		this.binding = binding;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	@Override
	public void bindUser(UserOwner profile) {
		binding.avatarImage.setImage(profile.getAvatar());
		binding.nameText.setText(profile.getName());
		binding.descriptionText.setText(profile.getDescription());
		// getPremiumInfo must not return null, since its methods are called on the result
		// directly.
		Premium premium = profile.getPremiumInfo();
		// Computed once here and reused for the title and for the shared card lines below.
		boolean has_expired = premium.isExpiredPremium();
		if (premium.isNeverBought()) {
			binding.premiumSeal.setVisibility(View.GONE);
			binding.buyButton.setText(R.string.to_buy_premium);
			binding.vipTitleText.setText(R.string.title_profile_vip_never_buy);
			binding.premiumText.setText(R.string.premium_has_right);
		} else {
			//过期图标
			if (premium.isExpiredPremium()) {
				// An expired premium gets the gray seal and an active one the red seal. Both make
				// the seal visible again after a never-bought bind has hidden it.
				binding.premiumSeal.setVisibility(View.VISIBLE);
				binding.premiumSeal.setImageResource(R.drawable.my_premium_seal_gray);
			} else {
				binding.premiumSeal.setVisibility(View.VISIBLE);
				binding.premiumSeal.setImageResource(R.drawable.my_premium_seal_red);
			}
			binding.vipTitleText.setText(has_expired ? R.string.vip_expired : R.string.label_vip);
			// Shows the expiry date text taken from Premium instead of a fixed string.
			binding.premiumText.setText(premium.getExpiredDateText());
		}
		// These lines run for never-bought users too, so their card style depends on isExpiredPremium
		// alone.
		binding.vipCard.setBackgroundResource(has_expired ? R.drawable.vip_bg_expired : R.drawable.vip_bg);
		binding.vipContentText.setText(has_expired ? R.string.vip_content_expired : R.string.vip_content);
	}

	@Override
	public void setListener(VipActivity.VipView.VipViewListener listener) {
		// Each button forwards to a single listener method. Calling setListener again replaces all
		// three handlers.
		binding.backButton.setOnClickListener(v -> {
			listener.onRenewClick();
		});
		binding.buyButton.setOnClickListener(v -> {
			listener.onGuideClick();
		});
		binding.infoButton.setOnClickListener(v -> {
			listener.onPayClick();
		});
	}
}
