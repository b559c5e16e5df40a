package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUUser;
import com.yheriatovych.reductor.annotations.AutoReducer;

import d.h.a.a_2;
import d.h.a.f_2;

@AutoReducer
public abstract class PgCreatorReducer implements f_2<PUUser> {

  public static PgCreatorReducer createReducer() {
    return new PgCreatorReducerImpl();
  }

  public static a_2 newSetPgCreatorAction(PUUser pgCreator) {
    return new PgCreatorActionCreator().createAction(pgCreator);
  }

  @AutoReducer.InitialState
  PUUser initialPgCreator() {
    // A fresh empty user, so buildCardList can read the follow flags before the first
    // setPgCreator.
    return new PUUser();
  }

  @AutoReducer.Action(value = "setPgCreator", generateActionCreator = true)
  PUUser reducePgCreator(PUUser pgCreator, PUUser newPgCreator) {
    // Replaces the creator outright; a null argument is stored as given.
    return newPgCreator;
  }

}
