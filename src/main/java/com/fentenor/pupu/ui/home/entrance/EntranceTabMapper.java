/*
 * Turns a TabCardInfo into a HomeEntranceFragment tab by testing its concrete type, then building
 * a tab with a background color and a callback that takes an argument l. Three tab types hand that
 * callback to ServiceFacade enqueue methods. The post and salon tabs instead run an RxJava chain
 * that calls the API on the io scheduler, wraps the result in a one-element list and binds it to
 * the fragment on the main thread. Only the explore tab is marked refreshing and reloaded as it is
 * created.
 */
package com.fentenor.pupu.ui.home.entrance;

import android.content.Context;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.cards.CardListProviders;
import com.fentenor.pupu.m0.packages.SalonContents;
import com.fentenor.pupu.cardtab.CardTabCard;
import com.fentenor.pupu.cardtab.CardTabStyleCard;
import com.fentenor.pupu.cardtab.ContentTabCard;
import com.fentenor.pupu.cardtab.ContentTabStyleCard;
import com.fentenor.pupu.cardtab.TabBriefCard;
import com.fentenor.pupu.cardtab.TabCardInfo;
import com.fentenor.pupu.cardtab.TabDataCard;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;

/**
 * 用于将{@link TabCardInfo}转换为对应的 {@link HomeEntranceFragment.TabItem}
 */

public final class EntranceTabMapper {

  public static String titleOf(HomeEntranceFragment.TabItem tab) {
    return tab.getSource().getTitle();
  }


  /**
   * 创建Tab
   */
  public static HomeEntranceFragment.TabItem createTab(HomeEntranceFragment fragment,
      TabCardInfo source) {
    // requireContext throws IllegalStateException when the fragment is not attached, so tabs can
    // only be mapped while it is attached.
    Context context = fragment.requireContext();
    // The checks run in this order and the first match wins, so if one card class extends another,
    // the more specific check has to stay ahead of it.
    if (source instanceof CardTabStyleCard) {
      return createSubscribeTab(context, (CardTabStyleCard) source);
    }
    if (source instanceof CardTabCard) {
      HomeEntranceFragment.TabItem tab = createExploreTab(context, (CardTabCard) source);
      // The other tab types are returned without being reloaded here.
      tab.setRefreshing(true);
      tab.reload();
      return tab;
    }
    if (source instanceof ContentTabCard) {
      return createExhibitionTab(context, (ContentTabCard) source);
    }
    if (source instanceof ContentTabStyleCard) {
      return createFunfairTab(context, (ContentTabStyleCard) source);
    }
    if (source instanceof TabBriefCard) {
      return createPostTab(fragment, (TabBriefCard) source);
    }
    if (source instanceof TabDataCard) {
      return createSalonTab(fragment, (TabDataCard) source);
    }
    // A null source also ends here, because instanceof is false for null.
    throw new IllegalArgumentException("cannot map " + source + " to Tab !!!");
  }


  public static HomeEntranceFragment.TabItem createExhibitionTab(Context context,
      ContentTabCard source) {
    return new HomeEntranceFragment.BaseTab(context, source, R.color.bg_entrance_exhibition,
        l -> ServiceFacade.getInstance().enqueueEntranceRecommend(l));
  }

  /**
   * 创建Tab，
   */
  public static HomeEntranceFragment.TabItem createExploreTab(Context context,
      CardTabCard source) {
    return new HomeEntranceFragment.ExploreTab(context, source, R.color.bg_entrance_explore,
        R.drawable.home_tab_bg_today, l -> {

    });
  }

  public static HomeEntranceFragment.TabItem createFunfairTab(Context context,
      ContentTabStyleCard source) {
    return new HomeEntranceFragment.BaseTab(
        context, source, R.color.bg_entrance_funfair,
        l -> ServiceFacade.getInstance().enqueueEntranceLoad(l));
  }

  /**
   * 创建 Tab
   */
  public static HomeEntranceFragment.TabItem createPostTab(HomeEntranceFragment fragment,
      TabBriefCard source) {
    // Observable.just reads the related page id eagerly on the calling thread; only the API call
    // and mapping move to io. Binding happens in doOnNext, so an exception from bindTabCards
    // reaches the error handler. On any error nothing is bound and the tab's refreshing flag is
    // only turned off.
    return new HomeEntranceFragment.BaseTab(fragment.requireContext(), source, R.color.bg_entrance_post,
        (l) -> Observable.just(source.getData().getRelatePgId())
            .map((s) -> ServiceFacade.getInstance().getApiService().getEventList("few", s))
            .map(CardListProviders::of).map((cards) -> EntranceBinders.createTabSource(source, cards))
            .map(Collections::singletonList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((data) -> fragment.bindTabCards(l, data))
            .subscribe((data) -> { }, (error) -> l.setRefreshing(false)));
  }

  /**
   * 创建沙龙Tab
   */
  public static HomeEntranceFragment.TabItem createSalonTab(HomeEntranceFragment fragment,
      TabDataCard source) {
    Context context = fragment.requireContext();

    // Follows the post tab's flow, but looks up the section id, loads the salon card list and
    // wraps it with EntranceTabFactory.
    return new HomeEntranceFragment.BaseTab(context, source, R.color.bg_entrance_salon,
        (l) -> Observable.just(source.getData().getSection().getSectionId())
            .map((salonId) ->
                ServiceFacade.getInstance().getApiService().getSalonCardList("few", salonId))
            .map(SalonContents::of)
            .map((feed) -> EntranceTabFactory.create(source, feed))
            .map(Collections::singletonList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((data) -> fragment.bindTabCards(l, data))
            .subscribe((data) -> { }, (error) -> l.setRefreshing(false)));
  }

  /**
   * 创建关注Tab
   */
  public static HomeEntranceFragment.TabItem createSubscribeTab(Context context,
      CardTabStyleCard source) {
    return new HomeEntranceFragment.BaseTab(context, source, R.color.bg_entrance_subscribe,
        l -> ServiceFacade.getInstance().enqueueEntranceRefresh(l));
  }
}
