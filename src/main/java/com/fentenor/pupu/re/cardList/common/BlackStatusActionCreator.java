/*
 * Builds the action that BlackStatusReducerImpl matches by its "setBlackStatus" type to replace
 * the stored status.
 */
package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.Action;

public final class BlackStatusActionCreator {

  public Action createAction(int blackStatus) {
    return Action.create("setBlackStatus", blackStatus);
  }
}
