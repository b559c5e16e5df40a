/*
 * Shows the home list of packages and turns package events into screen launches. Each user event
 * binds the recycler view through ListBinder, at most once per view. The same event also pushes a
 * fresh list into packagesSubject: a package built from the user, then the event's packages, then
 * an add item. positionSubject carries scroll requests, from the presenter contract and from
 * category events, to the recycler view. Some results from the card list and from other screens
 * start a package fetch through ActionProcessor.
 */
package com.fentenor.pupu.ui.pack.list;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentenor.pupu.R;
import com.fentenor.pupu.core.ActionProcessor;
import com.fentenor.pupu.core.events.UserEvents;
import com.fentenor.pupu.databinding.FragmentPackageListBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.re.ListBinder;
import com.fentenor.pupu.re.PackageRepository;
import com.fentenor.pupu.re.cardList.common.CommonCardListActivity;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.ui.card.recruit.EditorRecruitCardPackageActivity;
import com.fentenor.pupu.ui.card.small.RecruitListActivity;
import com.fentenor.pupu.ui.home.HomeContract;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.ui.pack.PUPackageEditActivity;
import com.fentenor.pupu.ui.pack.PackageBuildTypeActivity;
import com.fentenor.pupu.ui.passport.EditpassportPackageActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;
import com.fentenor.pupu.view.packageview.pg.PackageEvents;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Acts as its own HomeContract.Presenter. Of the contract methods, only refreshPackages and
 * scrollToPosition have bodies here.
 */
public class HomePackageListFragment extends BaseFragment implements HomeContract.Presenter {

  private HomeContract.Presenter presenter;
  private FragmentPackageListBinding binding;
  /**
   * Keeps the latest full list, so ListBinder receives it when it subscribes and the category
   * handler can read it with getValue. It holds null until the first user event.
   */
  private final BehaviorSubject<List<? extends PUPackage>> packagesSubject = BehaviorSubject.create();

  /**
   * Every user event calls loadPackages, so this flag keeps the list binding and pager indicator
   * from being attached to one view more than once.
   */
  private boolean loaded;

  /**
   * A PublishSubject keeps no value, so a position sent while nothing is subscribed is dropped.
   */
  private final PublishSubject<Integer> positionSubject = PublishSubject.create();

  /**
   * Inflates and binds the layout, wires scrolling, creates the presenter with this fragment and
   * shows the header and footer views.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_package_list, container, false);
    binding = (FragmentPackageListBinding) DataBindingUtil.bind(view);

    // Sends every position pushed into positionSubject to the recycler view of this binding.
    positionSubject.doOnNext(binding.recyclerView::scrollToPosition).subscribe();
    // A new view is bound again by the next user event.
    loaded = false;

    presenter = new HomePackageListPresenter(this);
    binding.headerView.setVisibility(View.VISIBLE);
    binding.footerView.setVisibility(View.VISIBLE);
    return view;
  }

  /**
   * Only the first call with a non-null user binds each view. Later users are ignored, so the
   * premium checks keep reading the user captured by that first call.
   */
  private void loadPackages(final PUUser user) {
    if (user != null && !loaded) {
      loaded = true;
      // Ties the recycler view to PackageRepository and to packagesSubject, keyed by getItemKey.
      // The returned binding also answers the pager indicator's page queries.
      final ListBinder.Binding listBinder = ListBinder.bind(
          binding.recyclerView,
          PackageRepository.getInstance(),
          packagesSubject,
          PUPackage::getItemKey,
          new ListBinder.Callback<PUPackage>() {
            @Override
            public boolean isMovable(final PUPackage item) {
              // Packages with category -2 or -1 cannot be dragged; every other category can.
              switch (item.category) {
                case -2:
                case -1:
                  return false;
                default:
                  return true;
              }
            }

            @Override
            public void onOrderChanged(final List<? extends PUPackage> data) {
              // Only packages with a positive category go to sortPackages, in their new order. For
              // example, categories [-1, 3, 0, 5] send just the packages with 3 and 5.
              Observable.from(data)
                  .filter((Func1<PUPackage, Boolean>) input -> input.category > 0)
                  .toList()
                  .doOnNext(ActionProcessor.getInstance()::sortPackages)
                  .subscribe();
            }
          },
          new PackageEvents.PremiumChecker() {
            @Override
            public boolean isPremium() {
              // Reads the user captured when this binding was made. A null premium counts as not
              // premium, and the same holds for premium plus.
              return user.premium != null && user.premium.isPremium();
            }

            @Override
            public boolean isPremiumPlus() {
              return user.premium != null && user.premium.isPremiumPlus();
            }
          });
      // The indicator asks the list binding for page count and current page each time it needs
      // them.
      binding.pagerIndicator.attach(binding.recyclerView, new PagerIndicator.PageSource() {
        @Override
        public int getPageCount() {
          return listBinder.getPageCount();
        }

        @Override
        public int getCurrentPage() {
          return listBinder.getCurrentPage();
        }

      });
    }
  }

  @Override
  public void refreshPackages() {
    ActionProcessor.getInstance().fetchPackages();
  }

  /**
   * loadPackages runs before the list is pushed, but because packagesSubject is a BehaviorSubject,
   * a binding made later would still receive the latest list. The list order is fixed: for two
   * packages in the event, the result is [user package, pkg1, pkg2, add item], four items, and it
   * replaces the previous value.
   */
  public void onEventMainThread(final UserEvents.UserEvent event) {
    loadPackages(event.getUser());
    Observable
        .just(event)
        .map(UserEvents.UserEvent::getUser)
        .map((Func1<PUUser, PUPackage>) PUPackage::createUserPackage)
        .concatWith(Observable.from(event.getPackages()))
        .concatWith(Observable.just(PUPackage.createAddItem()))
        .toList()
        .doOnNext(packagesSubject::onNext)
        .subscribe();

  }

  public void onEventMainThread(final PackageEvents.PackageDetailEvent event) {
    final Activity activity = getActivity();
    // Opens the passport screen with the package's sid and pgName, passing 0L and true for the
    // other arguments.
    final Intent intent = PassportActivity.newIntent(activity, event.pkg.sid, 0L, event.pkg.pgName, true);
    activity.startActivity(intent);
  }

  public void onEventMainThread(final PackageEvents.PackageSelectedEvent event) {
    final Activity activity = getActivity();
    final CommonCardListActivity.Params params = CommonCardListActivity.Params.of(
        event.pkg.sid,
        false);
    // Started from the fragment with request code 99, so the result reaches onActivityResult
    // below, where RESULT_OK triggers a refresh.
    startActivityForResult(CommonCardListActivity.newIntent(activity, params), 99);
  }

  public void onEventMainThread(final PackageEvents.PackageRecruitEvent event) {
    final Activity activity = getActivity();
    // Opens the recruit list for the package creator's id.
    final Intent intent = RecruitListActivity.newIntent(
            activity,
            RecruitListActivity.Params.of(event.pkg.creatorId));
    activity.startActivity(intent);
  }

  public void onEventMainThread(final PackageEvents.PackageCreateEvent event) {
    final Activity activity = getActivity();
    activity.startActivity(PackageBuildTypeActivity.newIntent(activity));
  }

  /**
   * Picks the editor by package kind: passport is checked first, then recruit, and the general
   * package editor handles the rest. These are started from the host activity with request code 1,
   * so their results go to the activity's onActivityResult.
   */
  public void onEventMainThread(final PackageEvents.PackageEditEvent event) {
    final PUPackage pkg = event.pkg;
    final Activity activity = getActivity();
    if (pkg.isPassport()) {
      activity.startActivityForResult(
          EditpassportPackageActivity.newIntent(activity, pkg),
          1);
    } else if (pkg.isRecruit()) {
      activity.startActivityForResult(
              EditorRecruitCardPackageActivity.newIntent(activity, pkg),
              1);
    } else {
      activity.startActivityForResult(
          PUPackageEditActivity.newIntent(activity, pkg),
          1);
    }
  }

  @Override
  public void scrollToPosition(final int position) {
    // Goes through positionSubject, like the category scroll, rather than calling the recycler
    // view directly.
    positionSubject.onNext(position);
  }

  @Override
  public void clearSelection() {

  }

  @Override
  public void onPackageIdChanged(final long id) {
  }

  @Override
  public void reset() {
  }

  /**
   * Carries the category to scroll to. Its private field is readable by the handler below because
   * both are in the same outer class.
   */
  public static class PackageCategoryEvent {

    private int category;
  }

  /**
   * Casts the host to PUHomeActivity, so any other host throws ClassCastException. After showing
   * the list it waits 500 ms, then scrolls on the main thread.
   */
  public void onEventMainThread(final PackageCategoryEvent event) {
    Observable.just(getActivity())
        .map(PUHomeActivity.class::cast)
        .doOnNext((Action1<PUHomeActivity>) PUHomeActivity::showPackageList)
        .flatMap(activity -> Observable.timer(500L, TimeUnit.MILLISECONDS))
        .observeOn(AndroidSchedulers.mainThread())
        .map(integer -> event.category)
        .doOnNext((Action1<Integer>) integer -> {
          // This runs on the main thread after the delay, so it sees whatever list the latest user
          // event produced.
          final List<? extends PUPackage> pkgs = packagesSubject.getValue();
          // Scrolls to the first package whose category matches. If nothing matches, or no
          // packages have arrived yet, nothing scrolls.
          for (int i = 0, size = pkgs == null ? 0 : pkgs.size(); i < size; i++) {
            if (pkgs.get(i).category == event.category) {
              positionSubject.onNext(i);
              break;
            }
          }
        })
        .subscribe();
  }

  /**
   * Both switches run in turn. RESULT_OK is -1 and is not among the listed result codes, so
   * request 99 with RESULT_OK refreshes exactly once.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 99: {
        if (resultCode == Activity.RESULT_OK) {
          refreshPackages();
        }
        break;
      }
    }

    // These result codes mean the package list has to be reloaded.
    switch (resultCode) {
      case 1:
      case 2:
      case 8:
      case 16:
      case 64:
      case 202:
      case 256:
      case 301:
      case 1024: {
        refreshPackages();
        break;
      }
    }
  }
}
