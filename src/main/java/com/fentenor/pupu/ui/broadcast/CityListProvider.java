/*
 * Exposes every location known to LocationMatcher as an Observable list.
 */
package com.fentenor.pupu.ui.broadcast;

import com.fentenor.pupu.code.City;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class CityListProvider implements ObservableListSource<City> {

  @Override
  public Observable<List<City>> observeItems() {
    return Observable.create(emitter -> {
      // The list is fetched at subscribe time, once for each subscriber, and emitted as a single
      // item.
      emitter.onNext(LocationMatcher.getInstance().getAllLocations());
    });
  }
}
