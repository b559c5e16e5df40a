package com.fentenor.pupu.re.cardList.common;

import d.h.a.a_2;

public final class HasNextActionCreator {

  public a_2 createAction(boolean hasNext) {
    // Key must match the "setHasNext" case in HasNextReducerImpl.
    return a_2.a("setHasNext", hasNext);
  }
}
