package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUUser;

import d.h.a.a_2;

class PgCreatorReducerImpl extends PgCreatorReducer {

  @Override
  public PUUser a(PUUser state, a_2 action) {
    // A null creator, including one stored from a null argument, becomes a new empty user on the
    // next action.
    if (state == null) {
      state = initialPgCreator();
    }
    switch (action.a) {
      case "setPgCreator": {
        // Extract action arguments
        final PUUser pgCreator = state;
        PUUser newPgCreator = (PUUser) action.b(0);
        return reducePgCreator(pgCreator, newPgCreator);
      }
      default: {
        return state;
      }
    }
  }
}
