/*
 * Combines twelve slice reducers into one reducer for the card-list state. Each call splits the
 * current state into its twelve fields and passes every field, with the same action, to its own
 * slice reducer. It then either reuses the old state object or builds a new CommonCardListState
 * from the results. The reducers are supplied once through Builder, which refuses to build until
 * all twelve are set, and the instance keeps them in final fields with no other state.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

import java.util.List;

public final class CardListStateReducer implements Reducer<CardListStateValue> {

  /**
   * Returns a fresh Builder with no reducers set, so every setter must be called before build
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Feeds one action to all twelve slice reducers and assembles the outcome. Every slice sees
   * every action, so a slice reducer that does not recognise the action type has to hand back its
   * input to leave that field untouched.
   */
  @Override
  public CardListStateValue reduce(CardListStateValue state, Action action) {
    // These locals stay null when there is no previous state, so on the first call each slice
    // reducer falls back to its own initial value.
    Boolean hasInit = null;
    Long pgId = null;
    String title = null;
    String bgCoverUrl = null;
    Boolean isLoading = null;
    PrefaceCard prefaceCard = null;
    List<BaseCard> originalList = null;
    PUPackage pg = null;
    Boolean isCreator = null;
    Integer blackStatus = null;
    Boolean hasNext = null;
    PUUser pgCreator = null;
    // On later calls, each field of the existing state is copied out so it can be handed to its
    // slice reducer and compared with the result afterwards.
    if (state != null) {
      hasInit = state.hasInit();
      pgId = state.getPgId();
      title = state.getTitle();
      bgCoverUrl = state.getBgCoverUrl();
      isLoading = state.isLoading();
      prefaceCard = state.getPrefaceCard();
      originalList = state.getOriginalList();
      pg = state.getPg();
      isCreator = state.isCreator();
      blackStatus = state.getBlackStatus();
      hasNext = state.hasNext();
      pgCreator = state.getPgCreator();
    }
    // Every slice reducer runs even for an action aimed at one slice; for example, a
    // "setBlackStatus" action also reaches hasInitReducer and the other ten.
    Boolean newHasInit = hasInitReducer.reduce(hasInit, action);
    Long newPgId = pgIdReducer.reduce(pgId, action);
    String newTitle = titleReducer.reduce(title, action);
    String newBgCoverUrl = bgCoverUrlReducer.reduce(bgCoverUrl, action);
    Boolean newIsLoading = isLoadingReducer.reduce(isLoading, action);
    PrefaceCard newPrefaceCard = prefaceCardReducer.reduce(prefaceCard, action);
    List<BaseCard> newOriginalList = originalListReducer.reduce(originalList, action);
    PUPackage newPg = pgReducer.reduce(pg, action);
    Boolean newIsCreator = isCreatorReducer.reduce(isCreator, action);
    Integer newBlackStatus = blackStatusReducer.reduce(blackStatus, action);
    Boolean newHasNext = hasNextReducer.reduce(hasNext, action);
    PUUser newPgCreator = pgCreatorReducer.reduce(pgCreator, action);
    // the old state is kept when every sub-state is the same instance
    if (state == null
        || hasInit != newHasInit
        || pgId != newPgId
        || title != newTitle
        || bgCoverUrl != newBgCoverUrl
        || isLoading != newIsLoading
        || prefaceCard != newPrefaceCard
        || originalList != newOriginalList
        || pg != newPg
        || isCreator != newIsCreator
        || blackStatus != newBlackStatus
        || hasNext != newHasNext
        || pgCreator != newPgCreator
        ) {
      // Argument order must match the constructor exactly. The four Boolean values (hasInit,
      // isLoading, isCreator, hasNext) and the two Strings (title, bgCoverUrl) would still compile
      // if swapped, but fields would be mixed up.
      return new CommonCardListState(newHasInit, newPgId, newTitle, newBgCoverUrl, newIsLoading,
          newPrefaceCard, newOriginalList, newPg, newIsCreator, newBlackStatus, newHasNext,
          newPgCreator);
    }
    // Reaching here means every slice reducer returned its input, so the caller gets back the
    // exact object it passed in.
    return state;
  }

  /**
   * Holds one reducer per state field; all are required, are fixed at construction and each sees
   * only its own field's value.
   */
  private final Reducer<Boolean> hasInitReducer;
  private final Reducer<Long> pgIdReducer;
  private final Reducer<String> titleReducer;
  private final Reducer<String> bgCoverUrlReducer;
  private final Reducer<Boolean> isLoadingReducer;
  private final Reducer<PrefaceCard> prefaceCardReducer;
  private final Reducer<List<BaseCard>> originalListReducer;
  private final Reducer<PUPackage> pgReducer;
  private final Reducer<Boolean> isCreatorReducer;
  private final Reducer<Integer> blackStatusReducer;
  private final Reducer<Boolean> hasNextReducer;
  private final Reducer<PUUser> pgCreatorReducer;

  /**
   * Collects the twelve slice reducers through chained setters; calling a setter twice keeps the
   * last value.
   */
  public static class Builder {

    private Reducer<Boolean> hasInitReducer;
    private Reducer<Long> pgIdReducer;
    private Reducer<String> titleReducer;
    private Reducer<String> bgCoverUrlReducer;
    private Reducer<Boolean> isLoadingReducer;
    private Reducer<PrefaceCard> prefaceCardReducer;
    private Reducer<List<BaseCard>> originalListReducer;
    private Reducer<PUPackage> pgReducer;
    private Reducer<Boolean> isCreatorReducer;
    private Reducer<Integer> blackStatusReducer;
    private Reducer<Boolean> hasNextReducer;
    private Reducer<PUUser> pgCreatorReducer;

    /**
     * Private, so builders come only from CardListStateReducer.builder().
     */
    private Builder() {
    }


    /**
     * Checks the reducers in a fixed order and throws IllegalStateException for the first one
     * still unset. A builder missing both titleReducer and pgReducer therefore reports only the
     * title one.
     */
    public CardListStateReducer build() {
      if (hasInitReducer == null) {
        throw new IllegalStateException("hasInitReducer should not be null");
      }
      if (pgIdReducer == null) {
        throw new IllegalStateException("getPgIdReducer should not be null");
      }
      if (titleReducer == null) {
        throw new IllegalStateException("getTitleReducer should not be null");
      }
      if (bgCoverUrlReducer == null) {
        throw new IllegalStateException("getBgCoverUrlReducer should not be null");
      }
      if (isLoadingReducer == null) {
        throw new IllegalStateException("isLoadingReducer should not be null");
      }
      if (prefaceCardReducer == null) {
        throw new IllegalStateException("getPrefaceCardReducer should not be null");
      }
      if (originalListReducer == null) {
        throw new IllegalStateException("getOriginalListReducer should not be null");
      }
      if (pgReducer == null) {
        throw new IllegalStateException("getPgReducer should not be null");
      }
      if (isCreatorReducer == null) {
        throw new IllegalStateException("isCreatorReducer should not be null");
      }
      if (blackStatusReducer == null) {
        throw new IllegalStateException("getBlackStatusReducer should not be null");
      }
      if (hasNextReducer == null) {
        throw new IllegalStateException("hasNextReducer should not be null");
      }
      if (pgCreatorReducer == null) {
        throw new IllegalStateException("getPgCreatorReducer should not be null");
      }
      // The builder's references are passed straight through, so the built reducer uses the same
      // slice reducer objects the caller supplied.
      return new CardListStateReducer(hasInitReducer, pgIdReducer, titleReducer, bgCoverUrlReducer,
          isLoadingReducer, prefaceCardReducer, originalListReducer, pgReducer, isCreatorReducer,
          blackStatusReducer, hasNextReducer, pgCreatorReducer);
    }

    /**
     * Setters accept null without complaint; a null reducer is only caught when build runs. Each
     * returns this so calls can be chained.
     */
    public Builder setBgCoverUrlReducer(Reducer<String> bgCoverUrlReducer) {
      this.bgCoverUrlReducer = bgCoverUrlReducer;
      return this;
    }

    public Builder setBlackStatusReducer(Reducer<Integer> blackStatusReducer) {
      this.blackStatusReducer = blackStatusReducer;
      return this;
    }

    public Builder setOriginalListReducer(Reducer<List<BaseCard>> originalListReducer) {
      this.originalListReducer = originalListReducer;
      return this;
    }

    public Builder setPgCreatorReducer(Reducer<PUUser> pgCreatorReducer) {
      this.pgCreatorReducer = pgCreatorReducer;
      return this;
    }

    public Builder setPgIdReducer(Reducer<Long> pgIdReducer) {
      this.pgIdReducer = pgIdReducer;
      return this;
    }

    public Builder setPgReducer(Reducer<PUPackage> pgReducer) {
      this.pgReducer = pgReducer;
      return this;
    }

    public Builder setPrefaceCardReducer(Reducer<PrefaceCard> prefaceCardReducer) {
      this.prefaceCardReducer = prefaceCardReducer;
      return this;
    }

    public Builder setTitleReducer(Reducer<String> titleReducer) {
      this.titleReducer = titleReducer;
      return this;
    }

    public Builder setHasInitReducer(Reducer<Boolean> hasInitReducer) {
      this.hasInitReducer = hasInitReducer;
      return this;
    }

    public Builder setHasNextReducer(Reducer<Boolean> hasNextReducer) {
      this.hasNextReducer = hasNextReducer;
      return this;
    }

    public Builder setIsCreatorReducer(Reducer<Boolean> isCreatorReducer) {
      this.isCreatorReducer = isCreatorReducer;
      return this;
    }

    public Builder setIsLoadingReducer(Reducer<Boolean> isLoadingReducer) {
      this.isLoadingReducer = isLoadingReducer;
      return this;
    }
  }

  /**
   * Reached only from Builder.build, which has already rejected nulls, so none of these fields is
   * null.
   */
  private CardListStateReducer(Reducer<Boolean> hasInitReducer,
      Reducer<Long> pgIdReducer,
      Reducer<String> titleReducer,
      Reducer<String> bgCoverUrlReducer,
      Reducer<Boolean> isLoadingReducer,
      Reducer<PrefaceCard> prefaceCardReducer,
      Reducer<List<BaseCard>> originalListReducer,
      Reducer<PUPackage> pgReducer,
      Reducer<Boolean> isCreatorReducer,
      Reducer<Integer> blackStatusReducer,
      Reducer<Boolean> hasNextReducer,
      Reducer<PUUser> pgCreatorReducer) {
    this.hasInitReducer = hasInitReducer;
    this.pgIdReducer = pgIdReducer;
    this.titleReducer = titleReducer;
    this.bgCoverUrlReducer = bgCoverUrlReducer;
    this.isLoadingReducer = isLoadingReducer;
    this.prefaceCardReducer = prefaceCardReducer;
    this.originalListReducer = originalListReducer;
    this.pgReducer = pgReducer;
    this.isCreatorReducer = isCreatorReducer;
    this.blackStatusReducer = blackStatusReducer;
    this.hasNextReducer = hasNextReducer;
    this.pgCreatorReducer = pgCreatorReducer;
  }
}
