package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUUser;

import d.h.a.a_2;

public final class PgCreatorActionCreator {

  public a_2 createAction(PUUser pgCreator) {
    // Key must match the "setPgCreator" case in PgCreatorReducerImpl.
    return a_2.a("setPgCreator", pgCreator);
  }
}
