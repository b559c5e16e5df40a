/*
 * Shows a list of package items, styled by each item's private flag, and routes taps on rows to
 * editing, payment, passport or listing screens. Data arrives through methods marked as EventBus
 * subscribers on the main thread. A PackageItemList fills the adapter and may scroll to a target
 * package id. A row tap comes back as a PackageItemClickEvent and is dispatched by business type
 * through PackageActions. Results of screens it starts are handed up with setResult, and an OK
 * result closes this activity. Subclasses can supply their own adapter through createAdapter,
 * which onCreate calls once before attaching it.
 */
package com.fentenor.pupu.ui.pack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter.recycler.BaseListAdapter;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageItemList;
import com.fentenor.pupu.data.pkg.PackageRequest;
import com.fentenor.pupu.databinding.DividerItemBinding;
import com.fentenor.pupu.databinding.PassportListBaseBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PackageItem;
import com.fentenor.pupu.response.catalog.PaymentResponse;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.util.DeepLinkRouter;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePackageBuildTypeActivity extends BaseActivity {
    /**
     * Protected so subclasses can reach the layout's views; it is assigned in onCreate, so it is
     * null before that runs.
     */
    protected PassportListBaseBinding binding;

    /**
     * Created by createAdapter in onCreate; onEvent(PackageItemList) replaces its items wholesale.
     */
    private BaseListAdapter<PackageItem> adapter;
    /**
     * Built while the activity is constructed, wrapping this activity; every route taken from a
     * row tap goes through it.
     */
    private final PackageActions actions = PackageNavigation.createActions(this);
    /**
     * Id of the row to scroll to. Any value above 0 arms the scroll, and it is reset to 0 once a
     * list containing that id arrives.
     */
    private int targetPackageId;
    /**
     * Index of the matching row in the last list, or -1 when none matched; the delayed scroll
     * reads it after onEvent(PackageItemList) returns.
     */
    private int selectedIndex;
    /**
     * Package named by the obtained dialog. It is cleared to null right after the dialog is shown,
     * and onEvent(PaymentResponse) only requests a record count while it is set.
     */
    private PackageItem pendingPackage;


    /**
     * Puts a gap above every row except the first, and one more below the last row. Example with
     * spacing 60 and three items: row 0 gets top 0, row 1 gets top 60, and row 2 gets top 60 and
     * bottom 60.
     */
    private static class PackageItemSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        private PackageItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view with no
            // adapter position, and such a view gets the top gap.
            int pos = parent.getChildAdapterPosition(view);
            outRect.top = pos == 0 ? 0 : spacing;
            // Compares against the state's current item count, so the bottom gap follows the last
            // row as the list changes.
            if (pos == state.getItemCount() - 1) {
                outRect.bottom = spacing;
            }
        }
    }


    /**
     * Binds each PackageItem into adapter_package_create_item through DividerItemBinding. Private
     * rows get the lock, different text colors, a different background and a different divider
     * color. A tap posts a PackageItemClickEvent instead of handling it here.
     */
    protected static class PackageItemAdapter extends BaseListAdapter<PackageItem> {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Reads the item at the holder's adapter position, not at the position argument; items
            // is the list held by BaseListAdapter.
            PackageItem item = items.get(holder.getAdapterPosition());
            DividerItemBinding binding = DataBindingUtil.bind(holder.itemView);
            // Stops binding early if the row view has no data binding.
            ObjectUtil.requireNonNullValue(binding);
            binding.valueText.setText(item.getTitle());
            binding.imageView.setImage(item.getPhotoUrl());
            binding.nameText.setText(item.getDescription());
            binding.dateText.setText(item.getLabel());
            // This one flag picks the colors, lock visibility, background and divider color set
            // below.
            boolean isPrivate = item.isPrivate();
            binding.valueText.setText(item.getTitle());
            binding.valueText.setTextColor(isPrivate ? 0xFFA7A7A7 : 0xFFFFFFFF);
            binding.nameText.setTextColor(isPrivate ? 0xFF797979 : 0xFFB6B6B6);
            holder.findView(R.id.lock).setVisibility(isPrivate ? View.VISIBLE : View.GONE);
            holder.itemView.setBackgroundResource(isPrivate ? R.drawable.bg_2d_with_divider_3b : R.drawable.bg_3b_with_divider_51);
            holder.findView(R.id.divider).setBackgroundColor(isPrivate ? 0xFF3B3B3B : 0xFF515151);
            TextView preview = (TextView) holder.findView(R.id.preview);
            // A passport row shows the buy text with the price from the chat service's passport
            // info, but only when that price text is non-empty. Every other row shows the preview
            // label only when it has a preview photo URL. TextUtils.isEmpty treats both null and
            // "" as empty.
            if (item.isPassport() && !TextUtils.isEmpty(ServiceHolder.getChat().getPassportInfo().getPriceText())) {
                preview.setVisibility(View.VISIBLE);
                preview.setText(preview.getResources().getString(R.string.passport_buy, ServiceHolder.getChat().getPassportInfo().getPriceText()));
            } else {
                preview.setText(R.string.preview);
                preview.setVisibility(TextUtils.isEmpty(item.getPhotoPreviewUrl()) ? View.GONE : View.VISIBLE);
            }
            // Posts the tapped item on the event bus, so the adapter needs no reference to the
            // activity; onEvent(PackageItemClickEvent) receives it.
            holder.itemView.setOnClickListener(v -> ServiceFacade.eventBus().post(new PackageItemClickEvent(item)));
        }

        @Override
        protected int getItemLayoutRes(int viewType) {
            return R.layout.adapter_package_create_item;
        }
    }

    /**
     * Carries the tapped row from the adapter to the activity's click handler.
     */
    private static class PackageItemClickEvent {
        private final PackageItem item;

        private PackageItemClickEvent(PackageItem item) {
            this.item = item;
        }
    }

    /**
     * Override point for subclasses. onCreate calls it exactly once.
     */
    protected PackageItemAdapter createAdapter() {
        return new PackageItemAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes any child screen's result code and data on as this activity's own result. Only
        // RESULT_OK also closes this screen; any other code leaves it open.
        setResult(resultCode, data);

        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_package_build_type as the content view and keeps its binding for the
        // rest of the class.
        binding = (PassportListBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_package_build_type);
        adapter = createAdapter();

        binding.listView.setAdapter(adapter);
        // Converts 20dp to pixels for the current screen density; at density 3.0 this gives 60
        // pixels of row spacing.
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        binding.listView.addItemDecoration(new PackageItemSpacingDecoration(offset));
        // The delayed scroll below moves binding.scrollView rather than the list.
        // setHasFixedSize(false) lets the list's size change as items are added or removed.
        binding.listView.setNestedScrollingEnabled(false);
        binding.listView.setHasFixedSize(false);
    }



    /**
     * Shows loading, then turns the items into a List in a chain that has no scheduler, so it runs
     * at once on the main thread. The adapter gets the list and is refreshed before loading is
     * hidden. After that it may look for targetPackageId in the new list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageItemList items) {
        showLoading();
        Observable.fromIterable(items.getItems()).toList().toObservable().doOnNext(list -> {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            hideLoading();

            // A scroll is attempted only while a target id above 0 is set.
            if (targetPackageId > 0) {

                selectedIndex = -1;
                // The loop does not stop at a match, so when ids repeat, the last matching index
                // wins.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == targetPackageId) {
                        selectedIndex = i;
                    }
                }

                // With no match, the target id stays set, so a later list that contains it can
                // still trigger the scroll.
                if (selectedIndex < 0) {
                    return;
                }

                // The target is cleared before the scroll is queued, so only the first list
                // containing the id scrolls.
                targetPackageId = 0;
                UiUtils.runDelayed(20, () -> {
                    // The isFinishing check skips the scroll if the activity is closing by the
                    // time the delayed task runs. Example: with selectedIndex 2 and the second
                    // laid-out child 300 pixels tall, the scroll view moves to y = 900.
                    if (!isFinishing()) {
                        // scroll down by as many item heights as the target position needs
                        binding.scrollView.smoothScrollTo(0,
                                (selectedIndex + 1) * binding.listView.getLayoutManager().getChildAt(1).getHeight());
                    }
                });
            }
        }
        ).subscribe();
    }

    /**
     * Maps the item's business string to a type code, then picks an action from that code and the
     * item's flags. An unrecognised string gives -1, which matches no case, so the tap does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageItemClickEvent click) {
        PackageItem item = click.item;
        int type;
        switch (item.getPBusiness()) {
            case "package_show":
                type = 2;
                break;
            case "salon":
                type = 1;
                break;
            case "package_general":
                type = 0;
                break;
            case "passport":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }

        // Type 0 edits a created package or starts premium pay. Types 1 and 2 show the premium pay
        // dialog for private items, and otherwise open the salon page or the recruit list. Type 3
        // opens the passport ad for private items and the passport otherwise.
        switch (type) {
            case 0: {
                if (item.isCreated()) {
                    actions.startEditActivity();
                } else {
                    actions.startPremiumPay();
                }
                break;
            }
            case 1: {
                if (item.isPrivate()) {
                    // The dialog gets the preview text resource and the item's preview photo URL.
                    BinderRegistry.showPremiumPayDialog(this, R.string.preview_text_pg,
                            click.item.getPhotoPreviewUrl());
                } else {
                    actions.startSalonPg();
                }
                break;
            }
            case 2: {
                if (item.isPrivate()) {
                    BinderRegistry.showPremiumPayDialog(this, R.string.preview_text_pg,
                            click.item.getPhotoPreviewUrl());
                } else {
                    actions.startRecruitList();
                }
                break;
            }
            case 3: {
                if (item.isPrivate()) {
                    actions.startPassportAd();
                } else {
                    actions.showPassport();
                }
                break;
            }


        }
    }

    /**
     * Hides loading and queues a package draft request. A record count request is queued only
     * while pendingPackage is still set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentResponse response) {
        hideLoading();
        ServiceFacade.getInstance().enqueuePackageDraft();
        if (pendingPackage != null) {
            ServiceFacade.getInstance().enqueueRecordCount(pendingPackage.getId());
        }
    }

    /**
     * Precondition: pendingPackage must be non-null when this runs, because showObtainedDialog
     * reads its title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageRequest request) {
        showLoading();
        showObtainedDialog();
    }

    /** Forgets the row this screen was asked to scroll to, so a reopened list starts fresh. */
    private void resetPackageState() {
        targetPackageId = 0;
        selectedIndex = -1;
    }

    /**
     * Builds a dialog whose message names the pending package. The look button sets RESULT_OK,
     * clears the scroll target and opens the home screen; cancel only closes the dialog.
     */
    private void showObtainedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("你已获得" + pendingPackage.getTitle() + "，是否现在就去查看");
        builder.setPositiveButton(R.string.look, (dialog, which) -> {
            setResult(Activity.RESULT_OK);
            resetPackageState();
            DeepLinkRouter.launchActivity(this, PUHomeActivity.class);
        });
        builder.setNegativeButton(R.string.cancel, null);
        // Back presses and outside taps do not dismiss the dialog, so only the two buttons close
        // it.
        builder.setCancelable(false);
        builder.show();
        // Cleared after show(), so a later PaymentResponse does not request a record count for
        // this package.
        pendingPackage = null;
    }

    /**
     * The navigation operations the click handler uses. PackageActionsImpl implements them by
     * delegating to PackageNavigation. queryPackages returns a Maybe holding the first of the
     * user's packages in the given category.
     */
    interface PackageActions {
        void startEditActivity();

        void showPassport();

        Maybe<PUPackage> queryPackages(int category);

        void startPremiumPay();

        void startRecruitList();

        void startSalonPg();

        void startPassportAd();

        Activity getActivity();
    }
}
