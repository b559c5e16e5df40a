package com.fentenor.pupu.ui.broadcast;

import f.a.a.b.j;

import java.util.List;

/**
 * LocationPresenter.retry subscribes afresh on every call.
 */
public interface ObservableListSource<T> {
  j<List<T>> observeItems();
}
