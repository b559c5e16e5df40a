/*
 * Fills the self-profile layout from the current account and toggles two of its parts. bindProfile
 * reads everything from ServiceHolder.getAccount() each time it runs, so it must be called again
 * to show changes. The two visibility setters work independently of it.
 */
package com.fentenor.pupu.ui.pack.list;

import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.databinding.DetailBinding;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.model.Premium;
import com.fentenor.pupu.util.FormatUtils;
import com.fentenor.pupu.util.UiUtils;

final class ProfileSelfViewHolder implements ProfileSelfContract.ProfileSelfView {

    final View rootView;
    final DetailBinding binding;

    ProfileSelfViewHolder(View rootView, DetailBinding binding) {
        this.rootView = rootView;
        this.binding = binding;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setSectionVisible(boolean visible) {
        // When not visible, the action section is removed from layout rather than only hidden.
        binding.actionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        UiUtils.setVisibleOrGone(binding.badgeImage, visible);
    }

    @Override
    public void bindProfile() {
        // The account must be non-null here, and so must its premium info below.
        UserOwner account = ServiceHolder.getAccount();

        // An empty or null avatar falls back to the bundled default image.
        if (TextUtils.isEmpty(account.getAvatar())) {
            binding.coverImage.setImageWithNoAlpha(R.drawable.user_default);
        } else {
            binding.coverImage.setImageWithNoAlpha(account.getAvatar());
        }

        binding.subtitleText.setText(account.getName());
        binding.titleText.setText(account.getDescription());
        Premium premium = account.getPremiumInfo();
        // Exactly one toolbar title applies: a never-bought premium asks the user to buy, an
        // expired one offers to buy more, and an active one shows its expiry text.
        if (premium.isNeverBought()) {
            binding.toolbarInclude.titleText.setText(R.string.to_buy_premium);
        } else if (premium.isExpiredPremium()) {
            binding.toolbarInclude.titleText.setText(R.string.buy_more);
        } else {
            binding.toolbarInclude.titleText.setText(premium.getExpiredDateText());
        }
        // The timestamp is in seconds
        if (account.getTimestamp() > 0) {
            binding.footerInclude.getRoot().setVisibility(View.VISIBLE);
            // Example: a timestamp of 90 becomes 90000 ms before it is formatted with dots; a zero
            // or negative value hides the footer instead.
            binding.footerInclude.label.setText(FormatUtils.formatDateDots(account.getTimestamp() * 1000));
        } else {
            binding.footerInclude.getRoot().setVisibility(View.GONE);
        }
    }
}
