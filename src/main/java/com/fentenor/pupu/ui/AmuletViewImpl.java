/*
 * Implements the amulet list screen's view over PackageListBinding: a horizontal pager of amulet
 * images, an action button, header and text lines, an info panel, a confirmation dialog and an
 * entry animation. The centred pager item is found by hit-testing the list's midpoint in
 * findCenterChild. Both the activity and the scroll and click logic here rely on
 * getCurrentPosition. No amulet state is kept in fields; the list and callbacks live in the
 * closures created by bindAmulets. showDetails and showPendingPurchase each replace the text's
 * click listener, so the last call decides what a tap on the text does.
 */
package com.fentenor.pupu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ImageBaseBinding;
import com.fentenor.pupu.databinding.PackageListBinding;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;

import java.util.List;

final class AmuletViewImpl implements AmuletActivity.AmuletListView {

    final View rootView;
    final Activity activity;
    final PackageListBinding binding;

    AmuletViewImpl(View rootView, Activity activity, PackageListBinding binding) {
        this.rootView = rootView;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setTitle(String title) {
        activity.setTitle(title);
    }

    @Override
    public void playEntryAnimation() {
        // Visibility is read before everything is hidden, so the end listener can restore the
        // button and header to what the caller had set.
        boolean isButtonVisible = binding.button.isShown();
        boolean isHeaderVisible = binding.textHeader.isShown();

        UiUtils.setVisibleOrInvisible(binding.cloud1, false);
        UiUtils.setVisibleOrInvisible(binding.cloud2, false);
        UiUtils.setVisibleOrInvisible(binding.cloud3, false);
        UiUtils.setVisibleOrInvisible(binding.cloud4, false);
        UiUtils.setVisibleOrInvisible(binding.list, false);
        UiUtils.setVisibleOrInvisible(binding.button, false);
        UiUtils.setVisibleOrInvisible(binding.textHeader, false);
        UiUtils.setVisibleOrInvisible(binding.text, false);

        // 56dp in pixels is the unit for every offset below. For example, at density 2 it is
        // 112px, so cloud2 rises from -112 to -336 on Y.
        int topPosition = UiUtils.dpToPx(activity, 56);
        ObjectAnimator topAnimator =
                ObjectAnimator.ofFloat(binding.topImage, View.TRANSLATION_Y, topPosition, 0);
        ObjectAnimator bottomAnimator =
                ObjectAnimator.ofFloat(binding.bottomImage, View.TRANSLATION_Y, -topPosition, 0);

        // Widths are read now; before the first layout they are 0, so the horizontal moves end at
        // 0.
        ObjectAnimator cloud1HAnimator =
                ObjectAnimator.ofFloat(binding.cloud1, View.TRANSLATION_X, -topPosition, -binding.cloud1.getWidth());
        ObjectAnimator cloud1VAnimator =
                ObjectAnimator.ofFloat(binding.cloud1, View.TRANSLATION_Y, -topPosition, -2 * topPosition);

        ObjectAnimator cloud2HAnimator =
                ObjectAnimator.ofFloat(binding.cloud2, View.TRANSLATION_X, topPosition, binding.cloud2.getWidth());
        ObjectAnimator cloud2VAnimator =
                ObjectAnimator.ofFloat(binding.cloud2, View.TRANSLATION_Y, -topPosition, -3 * topPosition);

        ObjectAnimator cloud3HAnimator =
                ObjectAnimator.ofFloat(binding.cloud3, View.TRANSLATION_X, -topPosition, -binding.cloud3.getWidth());
        ObjectAnimator cloud3VAnimator =
                ObjectAnimator.ofFloat(binding.cloud3, View.TRANSLATION_Y, topPosition, 4 * topPosition);

        ObjectAnimator cloud4HAnimator =
                ObjectAnimator.ofFloat(binding.cloud4, View.TRANSLATION_X, topPosition, -binding.cloud4.getWidth());
        ObjectAnimator cloud4VAnimator =
                ObjectAnimator.ofFloat(binding.cloud4, View.TRANSLATION_Y, topPosition, 5 * topPosition);

        // The list slides in from one full list width to the right.
        ObjectAnimator listAnimator =
                ObjectAnimator.ofFloat(binding.list, View.TRANSLATION_X, binding.list.getWidth(), 0);
        // All eleven animators run together over 1000 ms at constant speed.
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(1000);
        set.playTogether(
                topAnimator,
                bottomAnimator,
                cloud1HAnimator,
                cloud1VAnimator,
                cloud2HAnimator,
                cloud2VAnimator,
                cloud3HAnimator,
                cloud3VAnimator,
                cloud4HAnimator,
                cloud4VAnimator,
                listAnimator);
        set.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        UiUtils.setVisibleOrInvisible(binding.button, isButtonVisible);
                        UiUtils.setVisibleOrInvisible(binding.textHeader, isHeaderVisible);
                        UiUtils.setVisibleOrInvisible(binding.text, true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        UiUtils.setVisibleOrInvisible(binding.cloud1, true);
                        UiUtils.setVisibleOrInvisible(binding.cloud2, true);
                        UiUtils.setVisibleOrInvisible(binding.cloud3, true);
                        UiUtils.setVisibleOrInvisible(binding.cloud4, true);
                        UiUtils.setVisibleOrInvisible(binding.list, true);
                    }
                });
        set.start();
    }

    @Override
    public void showHeader() {
        // Reveals the secondary text, which setListener wires to onRefresh.
        UiUtils.setVisibleOrGone(binding.bottomAmuletBinding.secondaryText, true);
    }

    @Override
    public void showConfirmDialog(TimedActivity amulet, Runnable confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_amulet_title, amulet.getName()));
        builder.setMessage(
                activity.getString(
                        R.string.dialog_amulet_content,
                        amulet.getStars(),
                        amulet.getName(),
                        amulet.getDay()));
        builder.setPositiveButton(
                R.string.dialog_amulet_bt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirm.run();
                    }
                });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dlg = builder.create();
        dlg.show();
    }

    @Override
    public void showDetails(TimedActivity amulet) {
        UiUtils.setVisibleOrGone(binding.button, true);
        binding.text.setText(
                activity.getString(
                        R.string.amulet_text, amulet.getName(), amulet.getStars(), amulet.getDay()));
        binding.text.setOnClickListener(view -> {
        });
    }

    @Override
    public void bindAmulets(List<TimedActivity> amulets ,
                            ValueConsumer<TimedActivity> selection,
                            ValueConsumer<TimedActivity> onCentered) {
        // Pager setup and the scroll listener are added only while the list has no layout manager.
        // Later calls only swap the adapter, and the listener keeps the list and callback from the
        // first call.
        if (binding.list.getLayoutManager() == null) {
            UiUtils.setupHorizontalPager(binding.list);
            binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When a scroll comes to rest, the item under the centre is reported through
                    // onCentered.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onCentered.accept(amulets.get(getCurrentPosition()));
                    }
                }
            });
        }
        // A new adapter is built on every call, over the list passed to that call.
        binding.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return amulets.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The holder's adapter position is captured in the click closure below.
                int adapterPosition = holder.getAdapterPosition();
                TimedActivity amulet = amulets.get(adapterPosition);
                ImageBaseBinding itemBinding = DataBindingUtil.bind(holder.itemView);
                ObjectUtil.requireNonNullValue(itemBinding);
                itemBinding.image.setImage(amulet.getUrl());
                // A tap on the centred item selects it. A tap on any other item scrolls to it, and
                // the idle event after that scroll reports it through onCentered.
                holder.itemView.setOnClickListener(
                        view -> {
                            if (getCurrentPosition() == adapterPosition) {
                                selection.accept(amulet);
                            } else {
                                binding.list.smoothScrollToPosition(adapterPosition);
                            }
                        });
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // inflated binder_amulet row.
                return new RecyclerView.ViewHolder(
                        UiUtils.inflateLayoutFull(
                                parent.getContext(), R.layout.binder_amulet, parent, false)) {
                };
            }
        });
    }


    @Override
    public void setListener(AmuletListListener listener) {
        binding.bottomAmuletBinding.primaryText.setOnClickListener(view -> listener.onClose());
        binding.bottomAmuletBinding.secondaryText.setOnClickListener(view -> listener.onRefresh());
        binding.button.setOnClickListener(v -> listener.onOpenAmulet());
    }

    @Override
    public void showPendingPurchase(TimedActivity size, Runnable navigateEnabled) {
        UiUtils.setVisibleOrInvisible(binding.button, false);
        binding.textHeader.setText(activity.getString(R.string.amulet_text_header, size.getName()));
        binding.text.setText(R.string.amulet_text_to_pg);
        binding.text.setOnClickListener(view -> navigateEnabled.run());
    }

    @Override
    public void showNotice(String amuletName) {
        binding.infoAmuletBinding.subtitle.setText(amuletName);
        binding.infoAmuletBinding.title.setOnClickListener(view -> showNotice(amuletName));

        // Toggles the notice panel on each call
        UiUtils.setVisibleOrGone(
                binding.infoAmuletBinding.getRoot(), !binding.infoAmuletBinding.getRoot().isShown());
    }

    /**
     * Hit-tests the list's midpoint. For a 1080x600 list that is (540, 300), which returns the
     * child view drawn there, or null if none is.
     */
    private View findCenterChild() {
        int rvCenterX = binding.list.getWidth() / 2;
        int rvCenterY = binding.list.getHeight() / 2;
        return binding.list.findChildViewUnder(rvCenterX, rvCenterY);
    }

    @Override
    public int getCurrentPosition() {
        return binding.list.getChildAdapterPosition(findCenterChild());
    }
}
