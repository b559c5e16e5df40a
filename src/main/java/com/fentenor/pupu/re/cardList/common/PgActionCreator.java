/*
 * Builds the "setPg" action carrying a package object, which PgReducerImpl stores as-is as the new
 * package state.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUPackage;

import com.yheriatovych.reductor.Action;

public final class PgActionCreator {

  public Action createAction(PUPackage pg) {
    return Action.create("setPg", pg);
  }
}
