/*
 * Dispatches actions for the package slice: a null state gets a fresh default PUPackage, "setPg"
 * takes the first action value, and other types return the state unchanged.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUPackage;

import com.yheriatovych.reductor.Action;

class PgReducerImpl extends PgReducer {

  @Override
  public PUPackage reduce(PUPackage state, Action action) {
    if (state == null) {
      state = initialPg();
    }
    switch (action.type) {
      case "setPg": {
        // Extract action arguments
        final PUPackage pg = state;
        // A payload of any other type makes this cast throw ClassCastException.
        PUPackage newPg = (PUPackage) action.getValue(0);
        return reducePg(pg, newPg);
      }
      default: {
        return state;
      }
    }
  }
}
