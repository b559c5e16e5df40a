package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUPackage;

import d.h.a.a_2;

class PgReducerImpl extends PgReducer {

  @Override
  public PUPackage a(PUPackage state, a_2 action) {
    // A null package, including one stored from a null argument, becomes a new empty package.
    if (state == null) {
      state = initialPg();
    }
    switch (action.a) {
      case "setPg": {
        // Extract action arguments
        final PUPackage pg = state;
        PUPackage newPg = (PUPackage) action.b(0);
        return reducePg(pg, newPg);
      }
      default: {
        return state;
      }
    }
  }
}
