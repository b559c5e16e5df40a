/*
 * Builds the "setHasNext" action whose boolean payload HasNextReducerImpl stores as the new flag.
 */
package com.fentenor.pupu.re.cardList.common;

import com.yheriatovych.reductor.Action;

public final class HasNextActionCreator {

  public Action createAction(boolean hasNext) {
    return Action.create("setHasNext", hasNext);
  }
}
