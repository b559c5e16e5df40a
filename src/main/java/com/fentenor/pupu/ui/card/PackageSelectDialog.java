/*
 * Shows a bottom sheet that lists the user's packages so one can be chosen to publish, favourite
 * or move to. A static show method stores the action type, and for a move the source package id,
 * in the arguments. onCreate reads them and ties event-bus registration to the lifecycle,
 * onCreateView subscribes the adapter to a subject, and onViewCreated pushes a loading card and
 * asks for a profile reload. The reloaded profile fills the list and adds a trailing create card.
 * Tapping a package posts a sticky action event and dismisses the sheet; tapping create opens the
 * editor, and the package it returns is acted on after the next reload.
 */
package com.fentenor.pupu.ui.card;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.SelfPackageCache;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.packagebinding.CreateBinder;
import com.fentenor.pupu.packagebinding.SmallNormalBinder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.ui.pack.PUPackageEditActivity;
import com.fentenor.pupu.util.function.ValueFunction;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.SimpleLifecycleObserver;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageSelectDialog extends BottomSheetDialogFragment {

    /**
     * Argument keys. The type is 1 for publish, 2 for favourite or 3 for move, matching the
     * switches in performAction and onCreateView.
     */
    private static final String ARG_KEY_TYPE = "ARG_KEY_TYPE";
    private static final String ARG_KEY_PG_ID = "ARG_KEY_PG_ID";

    /**
     * Carries each new list of cards to the adapter. It does not replay, so only lists sent after
     * onCreateView subscribes reach the list, which is why the loading card is sent from
     * onViewCreated.
     */
    private final io.reactivex.rxjava3.subjects.PublishSubject<List<PUPackage>> packageSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    private int actionType;
    /**
     * Zero unless the dialog was opened with showMove, since getLong returns 0 for a missing key.
     * A positive value turns on the highlight and blocks choosing that same package.
     */
    private long packageId;
    /** A package made from the create card, acted on once the reloaded profile has it. */
    private PUPackage madePackage;

    /**
     * Sticky event for a package chosen to publish. Reading the package removes this event from
     * the bus, so a later subscriber does not receive it again.
     */
    public static class PublishAction {

        private final PUPackage pack;

        private PublishAction(PUPackage pack) {
            this.pack = pack;
        }

        public PUPackage getPackage() {
            ServiceFacade.eventBus().removeStickyEvent(this);
            return pack;
        }
    }

    /**
     * Same pattern as PublishAction, used for a favourite choice.
     */
    public static class FavoriteAction {

        private final PUPackage pack;

        private FavoriteAction(PUPackage pack) {
            this.pack = pack;
        }

        public PUPackage getPackage() {
            ServiceFacade.eventBus().removeStickyEvent(this);
            return pack;
        }
    }

    /**
     * Same pattern again, used for a move target.
     */
    public static class MoveAction {

        private final PUPackage pack;

        private MoveAction(PUPackage pack) {
            this.pack = pack;
        }

        public PUPackage getPackage() {
            ServiceFacade.eventBus().removeStickyEvent(this);
            return pack;
        }
    }

    /**
     * Wraps the chosen package in the event that matches actionType and posts it as sticky, so a
     * subscriber that registers after the dialog closes still gets it. Any type other than 1 to 3
     * throws.
     */
    private void performAction(PUPackage pup) {
        Object event;
        switch (actionType) {
            case 1:
                event = new PublishAction(pup);
                break;
            case 2:
                event = new FavoriteAction(pup);
                break;
            case 3:
                event = new MoveAction(pup);
                break;
            default:
                throw new IllegalArgumentException("action type error");
        }
        ServiceFacade.eventBus().postSticky(event);
        dismiss();
    }

    public static void showFavorite(FragmentManager manager) {
        Bundle args = new Bundle();
        args.putInt(ARG_KEY_TYPE, 2);
        PackageSelectDialog dialog = new PackageSelectDialog();
        dialog.setArguments(args);
        dialog.show(manager, "showFav");
    }

    public static void showMove(FragmentManager manager, long pgId) {
        Bundle args = new Bundle();
        args.putInt(ARG_KEY_TYPE, 3);
        args.putLong(ARG_KEY_PG_ID, pgId);
        PackageSelectDialog dialog = new PackageSelectDialog();
        dialog.setArguments(args);
        dialog.show(manager, "showMove");
    }

    public static void showPublish(FragmentManager manager) {
        Bundle args = new Bundle();
        args.putInt(ARG_KEY_TYPE, 1);
        PackageSelectDialog dialog = new PackageSelectDialog();
        dialog.setArguments(args);
        dialog.show(manager, "showPublish");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows a single loading card until the profile answer arrives; the adapter's subscription
        // from onCreateView is already in place at this point.
        packageSubject.onNext(Collections.singletonList(PUPackage.createBigLoading()));
        // Requests a profile reload, whose result arrives as the UserProfileData event below.
        ServiceFacade.getInstance().enqueueRecordReset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadUserProfileTask.UserProfileData data) {
        // Keeps only normal or shared packages and then appends the create card. The iterable
        // emits all its items synchronously before the single item is merged in, so the create
        // card comes last. For example, packages [normal A, other B, shared C] become [A, C,
        // create].
        Observable.fromIterable(data.getPackages())
                .filter(pup -> pup.isNormal() || pup.isShared())
                .mergeWith(Observable.just(PUPackage.createCreate()))
                .toList()
                .doOnSuccess(packageSubject::onNext)
                .subscribe();
        // The cache gets the full, unfiltered package list, stored under the user's id.
        SelfPackageCache.saveSelfPackages(requireContext(), data.getUser().getId(), data.getPackages());
        // This is set only after the editor has returned a package. Acting here, after the reload,
        // means the cache saved above already holds that package.
        if (madePackage != null) {
            performAction(madePackage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request 1 is the package editor opened from the create card
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            // When the editor returns a package, the profile is reloaded so the cache of the user's
            // own packages holds it, and it is then handled the same way as tapping an existing card.
            madePackage = data.getParcelableExtra("fentenor.intent.package");
            ServiceFacade.getInstance().enqueueRecordReset();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        SimpleLifecycleObserver.Builder builder = SimpleLifecycleObserver.builder();
        // The dialog is registered on create and unregistered on destroy: the package list that
        // onViewCreated requests can answer before the dialog is started.
        builder.setCreateAction(() -> ServiceFacade.eventBus().register(this));
        builder.setDestroyAction(() -> ServiceFacade.eventBus().unregister(this));
        lifecycle.addObserver(builder.build());

        // A dialog created without arguments keeps actionType at 0, which onCreateView rejects;
        // each show method sets the arguments.
        NullableValue.of(getArguments()).ifPresent(args -> {
            actionType = args.getInt(ARG_KEY_TYPE);
            packageId = args.getLong(ARG_KEY_PG_ID);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_package, null);
        int titleResId;
        switch (actionType) {
            case 1:
                titleResId = R.string.package_title_publish;
                break;
            case 2:
                titleResId = R.string.package_title_favorite;
                break;
            case 3:
                titleResId = R.string.package_title_move;
                break;
            default:
                throw new IllegalArgumentException("action type error");
        }
        ((TextView) view.findViewById(R.id.title)).setText(titleResId);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter takes its item binders from the registry's package-selector set and matches
        // items with isSamePackage.
        ModelAdapter<PUPackage> adapter = new ModelAdapter<>(BinderRegistry.defaultPackageSelector(), PUPackage::isSamePackage);
        list.setAdapter(adapter);
        // Every list emitted from here on replaces the adapter's models.
        packageSubject.doOnNext(adapter::updateModels).subscribe();
        list.addItemDecoration(new CardWidthDecoration());
        // Only showMove passes an id, so only the move dialog highlights the source package. The
        // lookup reads the adapter's current models by position.
        if (packageId > 0) {
            list.addItemDecoration(HighlightDecoration.create(packageId, position -> adapter.getModels().get(position)));
        }
        return view;
    }

    /**
     * Sizes every card to 76% of the list's height, so a list 500 px tall gets cards 380 px wide.
     * The offsets themselves stay empty.
     */
    private static class CardWidthDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) (parent.getHeight() * 0.76f);
        }
    }

    @AutoValue
    static abstract class HighlightDecoration extends RecyclerView.ItemDecoration {

        private Paint paint;

        /**
         * Returns the concrete decoration, built from the package id to highlight and a
         * position-to-package lookup.
         */
        static HighlightDecoration create(long packageId, ValueFunction<Integer, PUPackage> indexToPackage) {
            return new BgItemDecoration(packageId, indexToPackage);
        }

        abstract long getPackageId();

        abstract ValueFunction<Integer, PUPackage> getIndexToPackage();

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // The paint is made on the first draw, when the list's context is available for
            // looking up the colour.
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG) {
                    {
                        setColor(UiUtils.getColorCompat(parent.getContext(), R.color.default_yellow));
                    }
                };
            }

            // Scans the visible children and paints behind the first one whose package id matches,
            // then stops. A child with no adapter position (a negative value) ends the scan.
            // Because onDraw runs before the children are drawn, the highlight sits under the
            // card.
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position < 0) break;
                PUPackage pup = getIndexToPackage().apply(position);
                if (pup.sid == getPackageId()) {
                    drawRoundedHighlight(c, child);
                    break;
                }
            }
        }

        private void drawRoundedHighlight(Canvas c, View child) {
            // The corner radius is a 25th of the card width, using integer division; for example,
            // a width of 380 px gives 15.
            int radius = child.getWidth() / 25;
            RectF rect = new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            c.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SmallNormalBinder.SmallNormalEvent event) {
        PUPackage pup = event.pup;
        // For a move, tapping the source package itself does nothing. For example, showMove with
        // id 42 ignores a tap on sid 42 but posts a MoveAction for sid 7. In the other modes
        // packageId is 0, so any package with a non-zero sid is acted on.
        if (packageId != pup.sid) performAction(pup);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateBinder.CreateEvent event) {
        // Request code 1 is what onActivityResult checks for when the editor returns.
        startActivityForResult(IntentUtil.newIntent(getActivity(), PUPackageEditActivity.class), 1);
    }
}
