// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: holds the
// state, runs each dispatched Action through the middlewares and the reducer, and tells the
// subscribers when the state changed.
package com.yheriatovych.reductor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Store<State> implements Dispatcher, Cursor<State> {
  public static final String INIT_ACTION = "@@reductor/INIT";

  private final Reducer<State> reducer;
  private final List<StateChangeListener<State>> listeners = new CopyOnWriteArrayList<>();
  private final Dispatcher dispatcher;
  private volatile State state;

  @SafeVarargs
  private Store(Reducer<State> reducer, Middleware<State>... middlewares) {
    this.reducer = reducer;
    Dispatcher next = this::dispatchAction;
    for (int i = middlewares.length - 1; i >= 0; i--) {
      next = middlewares[i].create(this, next);
    }
    this.dispatcher = next;
  }

  @SafeVarargs
  public static <S> Store<S> create(Reducer<S> reducer, Middleware<S>... middlewares) {
    Store<S> store = new Store<>(reducer, middlewares);
    store.dispatchAction(Action.create(INIT_ACTION));
    return store;
  }

  private void dispatchAction(Object object) {
    if (!(object instanceof Action)) {
      throw new IllegalArgumentException("Store can dispatch only Action, got " + object);
    }
    State newState;
    synchronized (this) {
      State old = state;
      newState = reducer.reduce(old, (Action) object);
      if (newState == old) {
        return;
      }
      state = newState;
    }
    for (StateChangeListener<State> listener : listeners) {
      listener.onStateChanged(newState);
    }
  }

  @Override
  public void dispatch(Object action) {
    dispatcher.dispatch(action);
  }

  @Override
  public State getState() {
    return state;
  }

  @Override
  public Cancelable subscribe(StateChangeListener<State> listener) {
    listeners.add(listener);
    return () -> listeners.remove(listener);
  }
}
