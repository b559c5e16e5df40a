/*
 * Shows the signed-in user's packages as a paged card list with an indicator. reloadPackages
 * fetches the list and posts it on the event bus as profile data. The matching handler here builds
 * the list view once, assembles the profile, packages, optional amulet and create entries, and
 * pushes them into packagesSubject, which the card list observes. Card taps arrive from the
 * binders as event-bus events and go to PackageListActions only while the fragment is resumed.
 * Results from started screens, the explore flag and category selections then either reload the
 * data or scroll the list.
 */
package com.fentenor.pupu.ui.pack.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fentenor.pupu.R;
import com.fentenor.pupu.SelfPackageCache;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.home.cards.FetchHomeStatusTask;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.code.EmptyPackage;
import com.fentenor.pupu.packagebinding.CreateBinder;
import com.fentenor.pupu.packagebinding.NormalBinder;
import com.fentenor.pupu.packagebinding.PassportBinder;
import com.fentenor.pupu.packagebinding.ProfileCardBinder;
import com.fentenor.pupu.packagebinding.RecruitBinder;
import com.fentenor.pupu.packagebinding.SalonBinder;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.databinding.PagerIndicatorBinding;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.UiUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackagePagerFragment extends BaseFragment {

    private PagerIndicatorBinding binding;

    /**
     * Holds the latest assembled list; the card list observes it, and the category and salon
     * handlers read its current value directly.
     */
    private final BehaviorSubject<List<? extends PUPackage>> packagesSubject;
    /**
     * Carries positions to scroll to; onCreateView links it to smooth scrolling of the recycler
     * view.
     */
    private final PublishSubject<Integer> indexSubject;

    /**
     * Set once the card list and indicator are built and never cleared, so later profile data only
     * feeds packagesSubject.
     */
    private boolean loading;
    private final PackageListActions actions;

    public static PackagePagerFragment newInstance() {
        return new PackagePagerFragment();
    }

    public PackagePagerFragment() {
        packagesSubject = BehaviorSubject.create();
        indexSubject = PublishSubject.create();
        // Created in the constructor so the actions exist before any event arrives; they hold this
        // fragment for navigation.
        actions = PackageListNavigator.createActionsFor(this);
    }

    private void setupPager(UserOwner userProfile) {
        // With no user, nothing is built and loading stays false, so a later event that has a user
        // can still build the list.
        if (userProfile == null) {
            return;
        }
        if (!loading) {
            loading = true;
            // packagesSubject is handed to the builder here, so lists pushed later go through the
            // same controller without building it again.
            CardListBuilder.CardListController controller = CardListBuilder.buildCardList(binding.pagerRecyclerView,
                    EmptyPackage.getInstance(),
                    BinderRegistry.categorySelector(),
                    packagesSubject,
                    PUPackage::isSamePackage,
                    new CardListBuilder.ReorderCallback<PUPackage>() {
                        @Override
                        public void onReordered(List<? extends PUPackage> data) {
                            // Entries with category 0 or below are left out of the saved order;
                            // the rest are queued for saving in their new order.
                            Observable.fromIterable(data)
                                    .filter(pup -> pup.category > 0)
                                    .toList()
                                    .doOnSuccess(ServiceFacade.getInstance()::enqueuePackageSave)
                                    .subscribe();
                        }

                        @Override
                        public boolean canDrag(PUPackage viewType) {
                            // The amulet, create and profile entries stay in place. Every other
                            // category, including 0, can be dragged.
                            return viewType.category != PUPackage.CATEGORY_AMULET
                                    && viewType.category != PUPackage.CATEGORY_CREATE
                                    && viewType.category != PUPackage.CATEGORY_PROFILE;
                        }
                    });
            // The indicator reads its page count from the controller's row count and its current
            // page from the rows before the center, each on demand.
            binding.pagerIndicator.bind(binding.pagerRecyclerView,
                    new PagerIndicator.PageSource() {
                        @Override
                        public int getCount() {
                            return controller.getRowCount();
                        }

                        @Override
                        public int getCurrentPosition() {
                            return controller.getRowsBeforeCenter();
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new view starts a fresh fetch, including after the view is recreated.
        reloadPackages();
    }

    public void reloadPackages() {
        // Fetches the package list and posts the profile data on the event bus, so this fragment
        // and other subscribers rebuild. It also stores the user's token and sets the service
        // user. The profile's user must be non-null here. The token goes to the application's
        // preferences, also when the answer comes after the fragment has gone.
        android.content.Context app = requireContext().getApplicationContext();
        // A failed response makes checkSuccess throw, which skips the posting and token steps; the
        // empty error handler then ends the chain with no retry or message.
        Observable.just(ServiceFacade.getInstance().getApiService())
                .map(PupuApiService::getPgList)
                .compose(RxTransformers.applyFragmentSchedulers(this))
                .doOnNext(BaseResponse::checkSuccess)
                .map(LoadUserProfileTask::createProfileData)
                .doOnNext(data -> ServiceFacade.eventBus().post(data))
                .doOnNext(data -> {
                    UserOwner user = data.getUser();
                    TokenStore.saveToken(app, user.getToken());
                    ServiceHolder.setService(user);
                })
                .subscribe(data -> { }, error -> { });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalonBinder.SidSupplier event) {
        // The salon editor's preview posts this too; under it (as under any screen), home opens nothing.
        if (isResumed()) {
            actions.onSalonClicked(event.get());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; screens closed without RESULT_OK leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            reloadPackages();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = UiUtils.inflateLayout(inflater.getContext(),
                R.layout.fragment_home_package_list);
        binding = (PagerIndicatorBinding) DataBindingUtil.bind(root);
        ObjectUtil.requireNonNullValue(binding);

        // Indexes posted by the category handler scroll the recycler view smoothly to that row.
        indexSubject.doOnNext(binding.pagerRecyclerView::smoothScrollToPosition).subscribe();

        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalonBinder.PackageSupplier event) {
        if (isResumed()) {
            actions.openPackageDetail(event.get());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadUserProfileTask.UserProfileData data) {
        // The first event with a user builds the list view; later events skip that step and only
        // publish the new list.
        setupPager(data.getUser());
        // Without a user there is no profile entry to list and no user to cache for.
        if (data.getUser() == null) {
            return;
        }
        // All three sources are synchronous, so the merged order is the profile, then the fetched
        // packages, then the create entry.
        Observable.just(PUPackage.createProfile(data.getUser()))
                .mergeWith(Observable.fromIterable(data.getPackages()))
                .mergeWith(Observable.just(PUPackage.createCreate()))
                .toList()
                .map(collection -> {
                    if (data.getAmulet() == null) {
                        return collection;
                    }
                    // The amulet package goes right after the first two entries
                    ArrayList<PUPackage> list = new ArrayList<>(collection.size() + 1);
                    list.addAll(collection.subList(0, 2));
                    list.add(PUPackage.createAmulet(data.getAmulet()));
                    list.addAll(collection.subList(2, collection.size()));
                    return list;
                })
                .doOnSuccess(packagesSubject::onNext)
                .subscribe();
        // Only the fetched packages are cached, keyed by the user's id; the profile, create and
        // amulet entries are not.
        SelfPackageCache.saveSelfPackages(requireContext(), data.getUser().getId(), data.getPackages());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassportBinder.PassportAvatarEvent event) {
        // Other lists and the passport editor post this event too; under them, this list opens no
        // second book.
        if (isResumed()) {
            actions.onPassportClicked(event.pup.sid, event.pup.pgName);
        }
    }

    /**
     * Like the other card handlers, this acts only while resumed, so taps delivered while another
     * screen covers the list open nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalBinder.NormalCardEvent event) {
        if (isResumed()) {
            actions.onCardListClicked(event.pup.sid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecruitBinder.RecruitCardEvent event) {
        if (isResumed()) {
            actions.onCreatorClicked(event.pup.creatorId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateBinder.CreateEvent event) {
        if (isResumed()) {
            actions.onBuildTypeClicked();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NormalBinder.NormalAvatarEvent event) {
        if (isResumed()) {
            actions.onPackageDeleted(event.pup);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassportBinder.PassportCardEvent event) {
        // The passport editor posts this event too; under it, this list opens no second editor.
        if (isResumed()) {
            actions.onPackageUpdated(event.pup);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecruitBinder.RecruitAvatarEvent event) {
        if (isResumed()) {
            actions.openPackageSettings(event.pup);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileCardBinder.OwnerIdSupplier event) {
        if (isResumed()) {
            // event.get() supplies the owner id, which is passed on as the profile id.
            actions.onProfileClicked(event.get());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategorySelectEvent event) {
        // getActivity() must be a PUHomeActivity for the cast. After the 500 ms step, the index of the first
        // package with a matching category goes to indexSubject. If nothing matches, nothing
        // scrolls.
        Observable.just(getActivity())
                .map(host -> (PUHomeActivity) host)
                .flatMap(activity -> Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                )
                .map(ignored -> event.category)
                .doOnNext(category -> {
                    // Reads whatever list is current when the timer fires, not when the event
                    // arrived. Example: for entries with categories 3, 5, 5, selecting 5 scrolls
                    // to index 1.
                    List<? extends PUPackage> list = packagesSubject.getValue();
                    for (int i = 0, length = list.size(); i < length; i++) {
                        if (list.get(i).category == event.category) {
                            indexSubject.onNext(i);
                            return;
                        }
                    }
                })
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchHomeStatusTask.ExploreFlagSupplier event) {
        // A status without the explore flag changes nothing.
        if (event.isExplored()) {
            reloadPackages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyPackage.PackageTypeKey key) {
        // With no list published yet, nothing opens.
        NullableValue.of(packagesSubject.getValue())
                .ifPresent(list -> {
                    for (PUPackage pkg : list) {
                        // The first salon entry opens only if the fragment is resumed; otherwise
                        // the loop checks every entry and opens none.
                        if (pkg.isSalon() && isResumed()) {
                            actions.onSalonClicked(pkg.sid);
                            break;
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyPackage.CardTypeKey key) {
        if (isResumed()) {
            actions.onBuildTypeClicked();
        }
    }

    /**
     * Navigation targets for the list's taps; PackageListNavigator.createActionsFor supplies the
     * implementation used here.
     */
    interface PackageListActions {

        Fragment getFragment();

        void onCardListClicked(long id);

        void onPassportClicked(long id, String name);

        void onSalonClicked(long id);

        void onCreatorClicked(long id);

        void onProfileClicked(long id);

        void onBuildTypeClicked();

        void openPackageDetail(PUPackage pkg);

        void openPackageSettings(PUPackage pkg);

        void onPackageUpdated(PUPackage pkg);

        void onPackageDeleted(PUPackage pkg);
    }

    /**
     * Carries the category to scroll to; the handler compares it with each entry's category field.
     */
    public static class CategorySelectEvent {

        private int category;
    }
}
