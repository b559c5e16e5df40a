/*
 * Inflates the self-profile detail layout and wires each of its fifteen click targets to its
 * matching Listener method. It then wraps the view and binding in a ProfileSelfViewHolder, which
 * fills them with account data. Every click handler keeps the listener, so the listener must stay
 * usable for as long as the view does.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.DetailBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class ProfileSelfViewFactory {

    public static ProfileSelfContract.ProfileSelfView createView(Context context,
            ProfileSelfContract.Listener listener
    ) {
        View view = UiUtils.inflateLayout(context, R.layout.activity_profile_self);
        // The cast assumes that the binding generated for activity_profile_self is a
        // DetailBinding.
        DetailBinding binding = (DetailBinding) DataBindingUtil.bind(view);
        ObjectUtil.requireNonNullValue(binding);

        // Each lambda calls the listener only when clicked, so no listener method runs during
        // creation.
        binding.toolbarInclude.getRoot().setOnClickListener(v -> listener.onToolbarClick());
        binding.footerInclude.getRoot().setOnClickListener(v -> listener.onFooterClick());
        binding.infoLayout.setOnClickListener(v -> listener.onInfoClick());
        binding.priceLayout.setOnClickListener(v -> listener.onPriceClick());
        binding.headerLayout.setOnClickListener(v -> listener.onHeaderClick());
        binding.bottomLayout.setOnClickListener(v -> listener.onBottomClick());
        binding.likeLayout.setOnClickListener(v -> listener.onLikeClick());
        binding.sortLayout.setOnClickListener(v -> listener.onSortClick());
        binding.headerInclude.getRoot().setOnClickListener(v -> listener.onHeaderIncludeClick());
        binding.tagLayout.setOnClickListener(v -> listener.onTagClick());
        binding.actionLayout.setOnClickListener(v -> listener.onActionClick());
        binding.filterLayout.setOnClickListener(v -> listener.onFilterClick());
        binding.reportLayout.setOnClickListener(v -> listener.onReportClick());
        binding.commentLayout.setOnClickListener(v -> listener.onCommentClick());
        binding.shareLayout.setOnClickListener(v -> listener.onShareClick());

        // The holder shows no account data until bindProfile is called.
        return new ProfileSelfViewHolder(view, binding);
    }
}
