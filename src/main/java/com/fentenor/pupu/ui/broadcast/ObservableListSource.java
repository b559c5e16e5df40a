/*
 * Source that publishes whole lists of items as an RxJava Observable.
 */
package com.fentenor.pupu.ui.broadcast;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ObservableListSource<T> {
  Observable<List<T>> observeItems();
}
