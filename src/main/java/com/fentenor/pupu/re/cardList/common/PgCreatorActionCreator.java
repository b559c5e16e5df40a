/*
 * Builds the "setPgCreator" action carrying a user, which PgCreatorReducerImpl stores as-is as the
 * package creator state.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUUser;

import com.yheriatovych.reductor.Action;

public final class PgCreatorActionCreator {

  public Action createAction(PUUser pgCreator) {
    return Action.create("setPgCreator", pgCreator);
  }
}
