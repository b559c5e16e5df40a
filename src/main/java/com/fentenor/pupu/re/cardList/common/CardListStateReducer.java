package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import d.h.a.a_2;
import d.h.a.f_2;

import java.util.List;

/**
 * Combines twelve independent sub-reducers, one per field of CardListStateValue; every action is
 * passed to all of them.
 */
public final class CardListStateReducer implements f_2<CardListStateValue> {

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CardListStateValue a(CardListStateValue state, a_2 action) {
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
    // Every sub-reducer runs on every action in this fixed order, and each must return its input
    // instance unchanged for actions it does not handle.
    Boolean newHasInit = hasInitReducer.a(hasInit, action);
    Long newPgId = pgIdReducer.a(pgId, action);
    String newTitle = titleReducer.a(title, action);
    String newBgCoverUrl = bgCoverUrlReducer.a(bgCoverUrl, action);
    Boolean newIsLoading = isLoadingReducer.a(isLoading, action);
    PrefaceCard newPrefaceCard = prefaceCardReducer.a(prefaceCard, action);
    List<BaseCard> newOriginalList = originalListReducer.a(originalList, action);
    PUPackage newPg = pgReducer.a(pg, action);
    Boolean newIsCreator = isCreatorReducer.a(isCreator, action);
    Integer newBlackStatus = blackStatusReducer.a(blackStatus, action);
    Boolean newHasNext = hasNextReducer.a(hasNext, action);
    PUUser newPgCreator = pgCreatorReducer.a(pgCreator, action);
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
      // Argument order must match the CommonCardListState constructor; neighbouring parameters
      // share types (title and bgCoverUrl are both String), so a swap still compiles.
      return new CommonCardListState(newHasInit, newPgId, newTitle, newBgCoverUrl, newIsLoading,
          newPrefaceCard, newOriginalList, newPg, newIsCreator, newBlackStatus, newHasNext,
          newPgCreator);
    }
    // The same instance is returned, so comparing old and new state by reference shows no change.
    return state;
  }

  /**
   * Fixed at build time and never null, since build() rejects any missing sub-reducer.
   */
  private final f_2<Boolean> hasInitReducer;
  private final f_2<Long> pgIdReducer;
  private final f_2<String> titleReducer;
  private final f_2<String> bgCoverUrlReducer;
  private final f_2<Boolean> isLoadingReducer;
  private final f_2<PrefaceCard> prefaceCardReducer;
  private final f_2<List<BaseCard>> originalListReducer;
  private final f_2<PUPackage> pgReducer;
  private final f_2<Boolean> isCreatorReducer;
  private final f_2<Integer> blackStatusReducer;
  private final f_2<Boolean> hasNextReducer;
  private final f_2<PUUser> pgCreatorReducer;

  /**
   * Every setter must be called before build(); setters return the builder for chaining and a
   * later call replaces the earlier value.
   */
  public static class Builder {

    private f_2<Boolean> hasInitReducer;
    private f_2<Long> pgIdReducer;
    private f_2<String> titleReducer;
    private f_2<String> bgCoverUrlReducer;
    private f_2<Boolean> isLoadingReducer;
    private f_2<PrefaceCard> prefaceCardReducer;
    private f_2<List<BaseCard>> originalListReducer;
    private f_2<PUPackage> pgReducer;
    private f_2<Boolean> isCreatorReducer;
    private f_2<Integer> blackStatusReducer;
    private f_2<Boolean> hasNextReducer;
    private f_2<PUUser> pgCreatorReducer;

    /**
     * Private so instances come only from CardListStateReducer.builder().
     */
    private Builder() {
    }


    /**
     * Checks in field order and throws IllegalStateException for the first unset sub-reducer;
     * nothing is built then.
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
      return new CardListStateReducer(hasInitReducer, pgIdReducer, titleReducer, bgCoverUrlReducer,
          isLoadingReducer, prefaceCardReducer, originalListReducer, pgReducer, isCreatorReducer,
          blackStatusReducer, hasNextReducer, pgCreatorReducer);
    }

    /**
     * Null is accepted here and rejected only by build().
     */
    public Builder setBgCoverUrlReducer(f_2<String> bgCoverUrlReducer) {
      this.bgCoverUrlReducer = bgCoverUrlReducer;
      return this;
    }

    public Builder setBlackStatusReducer(f_2<Integer> blackStatusReducer) {
      this.blackStatusReducer = blackStatusReducer;
      return this;
    }

    public Builder setOriginalListReducer(f_2<List<BaseCard>> originalListReducer) {
      this.originalListReducer = originalListReducer;
      return this;
    }

    public Builder setPgCreatorReducer(f_2<PUUser> pgCreatorReducer) {
      this.pgCreatorReducer = pgCreatorReducer;
      return this;
    }

    public Builder setPgIdReducer(f_2<Long> pgIdReducer) {
      this.pgIdReducer = pgIdReducer;
      return this;
    }

    public Builder setPgReducer(f_2<PUPackage> pgReducer) {
      this.pgReducer = pgReducer;
      return this;
    }

    public Builder setPrefaceCardReducer(f_2<PrefaceCard> prefaceCardReducer) {
      this.prefaceCardReducer = prefaceCardReducer;
      return this;
    }

    public Builder setTitleReducer(f_2<String> titleReducer) {
      this.titleReducer = titleReducer;
      return this;
    }

    public Builder setHasInitReducer(f_2<Boolean> hasInitReducer) {
      this.hasInitReducer = hasInitReducer;
      return this;
    }

    public Builder setHasNextReducer(f_2<Boolean> hasNextReducer) {
      this.hasNextReducer = hasNextReducer;
      return this;
    }

    public Builder setIsCreatorReducer(f_2<Boolean> isCreatorReducer) {
      this.isCreatorReducer = isCreatorReducer;
      return this;
    }

    public Builder setIsLoadingReducer(f_2<Boolean> isLoadingReducer) {
      this.isLoadingReducer = isLoadingReducer;
      return this;
    }
  }

  /**
   * Only build() calls this, after its null checks, so every field is non-null.
   */
  private CardListStateReducer(f_2<Boolean> hasInitReducer,
      f_2<Long> pgIdReducer,
      f_2<String> titleReducer,
      f_2<String> bgCoverUrlReducer,
      f_2<Boolean> isLoadingReducer,
      f_2<PrefaceCard> prefaceCardReducer,
      f_2<List<BaseCard>> originalListReducer,
      f_2<PUPackage> pgReducer,
      f_2<Boolean> isCreatorReducer,
      f_2<Integer> blackStatusReducer,
      f_2<Boolean> hasNextReducer,
      f_2<PUUser> pgCreatorReducer) {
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
