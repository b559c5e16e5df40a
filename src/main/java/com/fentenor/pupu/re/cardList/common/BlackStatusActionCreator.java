package com.fentenor.pupu.re.cardList.common;

import d.h.a.a_2;

public final class BlackStatusActionCreator {

  public a_2 createAction(int blackStatus) {
    // Key must match the "setBlackStatus" case, otherwise the reducer ignores the action.
    return a_2.a("setBlackStatus", blackStatus);
  }
}
