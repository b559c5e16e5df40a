package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUPackage;

import d.h.a.a_2;

public final class PgActionCreator {

  public a_2 createAction(PUPackage pg) {
    // Key must match the "setPg" case in PgReducerImpl.
    return a_2.a("setPg", pg);
  }
}
