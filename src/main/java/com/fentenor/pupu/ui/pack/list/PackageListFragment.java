/*
 * Shows a paged card list of packages with a dot indicator and turns card-click events from the
 * event bus into activity launches. onCreateView hands packageSubject to CardListBuilder. Each
 * PackageListPage event becomes a list, with a profile entry first, that is pushed into that
 * subject. selectPackage stores a selected id and flag. A successful result for request code 1
 * repeats selectPackage with those stored values. All event handlers run on the main thread.
 */
package com.fentenor.pupu.ui.pack.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.packagebinding.NormalBinder;
import com.fentenor.pupu.packagebinding.PassportBinder;
import com.fentenor.pupu.packagebinding.ProfileCardBinder;
import com.fentenor.pupu.packagebinding.RecruitBinder;
import com.fentenor.pupu.packagebinding.SalonBinder;
import com.fentenor.pupu.code.EmptyPackage;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageListPage;
import com.fentenor.pupu.databinding.PagerBinding2;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.ui.card.detail.RecruitDossierCardDetailActivity;
import com.fentenor.pupu.ui.card.small.RecruitListActivity;
import com.fentenor.pupu.ui.pack.SalonPgActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PackageListFragment extends BaseFragment  {

    /**
     * Stored by selectPackage and passed back unchanged when request code 1 returns OK.
     */
    private boolean pendingSelect;
    /**
     * Zero until selectPackage runs; onActivityResult replays the selection only when this is
     * positive.
     */
    private long selectedId;
    /**
     * Feeds the card list built in onCreateView. A PublishSubject does not replay, so lists
     * emitted before the list subscribes are lost.
     */
    private final PublishSubject<List<? extends PUPackage>> packageSubject = PublishSubject.create();

    public void selectPackage(long sid, boolean pendingSelect) {
        this.selectedId = sid;
        this.pendingSelect = pendingSelect;
        // This runs on every call, including the repeat from onActivityResult, so the same user's
        // packages may be loaded more than once.
        ServiceFacade.getInstance().enqueueConversationMark(sid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalonBinder.SidSupplier supplier) {
        // The supplier's value is the id handed to SalonPgActivity.createIntent.
        startActivity(SalonPgActivity.createIntent(requireContext(), supplier.get()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileCardBinder.OwnerIdSupplier supplier) {
        startActivity(RecruitDossierCardDetailActivity.createIntent(requireContext(), supplier.get()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case 1: {
                // For example, after selectPackage(42, true), an OK result calls selectPackage(42,
                // true) again; while selectedId is still 0 nothing happens.
                if (selectedId > 0) {
                    selectPackage(selectedId, pendingSelect);
                }
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_package_list, container, false);
        // bind returns the binding for the inflated layout; requireNonNull below turns a missing
        // binding into an immediate exception.
        PagerBinding2 binding = DataBindingUtil.bind(view);
        // The builder receives the pager list, the empty-state placeholder, the decorated binder
        // selector and the package stream. PUPackage::isSamePackage serves as its item sameness
        // test, and the last argument is passed as null.
        CardListBuilder.CardListController controller = CardListBuilder
            .buildCardList(
                Objects.requireNonNull(binding).pageList,
            EmptyPackage.getInstance(),
            BinderRegistry.decoratedPackageSelector(),
                packageSubject,
            PUPackage::isSamePackage,
            null);

        // The indicator asks the controller for the dot count and highlighted index on each list
        // layout change and each scroll stop, so both follow the list's current rows.
        binding.pagerIndicator.bind(binding.pageList, new PagerIndicator.PageSource() {

            @Override
            public int getCount() {
                return controller.getRowCount();
            }

            @Override
            public int getCurrentPosition() {
                return controller.getRowsBeforeCenter();
            }
        });
        return view;
    }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageListPage event) {
    // Builds one list: first the profile created from the event's page, then every package of the
    // event in order. For example, a page with three packages emits four items. All sources are
    // synchronous, so the list reaches packageSubject on the main thread before this handler
    // returns.
    Observable.just(event)
        .map(PackageListPage::getPage)
        .map(PUPackage::createProfile)
        .mergeWith(Observable.fromIterable(event.getPackages()))
        .toList()
        .toObservable()
        .doOnNext(packageSubject::onNext).subscribe();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PassportBinder.PassportAvatarEvent event) {
    Activity activity = getActivity();
    activity.startActivity(PassportActivity.intentForChapter(activity,
        event.pup.sid, 0L, event.pup.pgName, true));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NormalBinder.NormalCardEvent event) {
      // Started with request code 1, so an OK result replays selectPackage through
      // onActivityResult.
      startActivityForResult(CommonCardListActivity.createIntent(getActivity(), CommonCardListActivity.IntentParams
              .create(event.pup.sid, false)),
              1);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RecruitBinder.RecruitCardEvent event) {
    Activity activity = getActivity();
    // The recruit list is keyed by the card's creatorId rather than its sid.
    activity.startActivity(RecruitListActivity.createIntent(activity, RecruitListActivity.IntentParams.of(event.pup.creatorId)));
  }
}
