/*
 * Combines seven part reducers into one reducer for EventCardListState. reduce hands each field of
 * the current state to its own reducer with the same action; when there is no state yet, every
 * field starts as null. It then either keeps the old state or builds a new EventCardListStateValue
 * from the results. Builder collects the part reducers with chained setters, and build refuses to
 * produce a reducer while any of them is missing.
 */
package com.fentenor.pupu.re.cardList.event;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

import java.util.List;

public final class EventCardListReducer implements Reducer<EventCardListState> {

  private final Reducer<Boolean> hasInitReducer;
  private final Reducer<Long> pgIdReducer;
  private final Reducer<String> titleReducer;
  private final Reducer<String> bgCoverUrlReducer;
  private final Reducer<Boolean> isLoadingReducer;
  private final Reducer<PrefaceCard> prefaceCardReducer;
  private final Reducer<List<BaseCard>> originalListReducer;

  public static Builder builder() {
    return new Builder();
  }

  /** Returns the same state when every part reducer left its part unchanged. */
  @Override
  public EventCardListState reduce(EventCardListState state, Action action) {
    // These nulls reach the part reducers on the very first reduce, so each part reducer must
    // return a non-null initial value. EventCardListStateValue rejects null strings, a null
    // preface card and a null list, and unboxing a null Boolean or Long throws.
    Boolean hasInit = null;
    Long pgId = null;
    String title = null;
    String bgCoverUrl = null;
    Boolean isLoading = null;
    PrefaceCard prefaceCard = null;
    List<BaseCard> originalList = null;
    if (state != null) {
      hasInit = state.hasInit();
      pgId = state.getPgId();
      title = state.getTitle();
      bgCoverUrl = state.getBgCoverUrl();
      isLoading = state.isLoading();
      prefaceCard = state.getPrefaceCard();
      originalList = state.getOriginalList();
    }
    // Every part reducer runs for every action and decides on its own whether the action concerns
    // it.
    Boolean newHasInit = hasInitReducer.reduce(hasInit, action);
    Long newPgId = pgIdReducer.reduce(pgId, action);
    String newTitle = titleReducer.reduce(title, action);
    String newBgCoverUrl = bgCoverUrlReducer.reduce(bgCoverUrl, action);
    Boolean newIsLoading = isLoadingReducer.reduce(isLoading, action);
    PrefaceCard newPrefaceCard = prefaceCardReducer.reduce(prefaceCard, action);
    List<BaseCard> newOriginalList = originalListReducer.reduce(originalList, action);
    // Fields are compared by reference, so a part reducer must return the very same object for its
    // field to count as unchanged.
    if (state != null
        && hasInit == newHasInit
        && pgId == newPgId
        && title == newTitle
        && bgCoverUrl == newBgCoverUrl
        && isLoading == newIsLoading
        && prefaceCard == newPrefaceCard
        && originalList == newOriginalList) {
      return state;
    }
    // Any single changed field produces a whole new state object holding all seven results.
    return new EventCardListStateValue(newHasInit, newPgId, newTitle, newBgCoverUrl, newIsLoading,
        newPrefaceCard, newOriginalList);
  }

  /**
   * Reached only through Builder.build, after every part reducer has been checked for null.
   */
  private EventCardListReducer(
      Reducer<Boolean> hasInitReducer,
      Reducer<Long> pgIdReducer,
      Reducer<String> titleReducer,
      Reducer<String> bgCoverUrlReducer,
      Reducer<Boolean> isLoadingReducer,
      Reducer<PrefaceCard> prefaceCardReducer,
      Reducer<List<BaseCard>> originalListReducer) {
    this.hasInitReducer = hasInitReducer;
    this.pgIdReducer = pgIdReducer;
    this.titleReducer = titleReducer;
    this.bgCoverUrlReducer = bgCoverUrlReducer;
    this.isLoadingReducer = isLoadingReducer;
    this.prefaceCardReducer = prefaceCardReducer;
    this.originalListReducer = originalListReducer;
  }

  /**
   * Setters may be called in any order and repeated; the last value set wins.
   */
  public static class Builder {
    private Reducer<Boolean> hasInitReducer;
    private Reducer<Long> pgIdReducer;
    private Reducer<String> titleReducer;
    private Reducer<String> bgCoverUrlReducer;
    private Reducer<Boolean> isLoadingReducer;
    private Reducer<PrefaceCard> prefaceCardReducer;
    private Reducer<List<BaseCard>> originalListReducer;

    /**
     * Fields are checked in declaration order, and the first missing one throws
     * IllegalStateException. For example, a builder with only titleReducer set fails on
     * hasInitReducer.
     */
    public EventCardListReducer build() {
      Reducer<Boolean> hasInitReducer = this.hasInitReducer;
      if (hasInitReducer == null) {
        throw new IllegalStateException("hasInitReducer should not be null");
      }
      Reducer<Long> pgIdReducer = this.pgIdReducer;
      if (pgIdReducer == null) {
        throw new IllegalStateException("getPgIdReducer should not be null");
      }
      Reducer<String> titleReducer = this.titleReducer;
      if (titleReducer == null) {
        throw new IllegalStateException("getTitleReducer should not be null");
      }
      Reducer<String> bgCoverUrlReducer = this.bgCoverUrlReducer;
      if (bgCoverUrlReducer == null) {
        throw new IllegalStateException("getBgCoverUrlReducer should not be null");
      }
      Reducer<Boolean> isLoadingReducer = this.isLoadingReducer;
      if (isLoadingReducer == null) {
        throw new IllegalStateException("isLoadingReducer should not be null");
      }
      Reducer<PrefaceCard> prefaceCardReducer = this.prefaceCardReducer;
      if (prefaceCardReducer == null) {
        throw new IllegalStateException("getPrefaceCardReducer should not be null");
      }
      Reducer<List<BaseCard>> originalListReducer = this.originalListReducer;
      if (originalListReducer == null) {
        throw new IllegalStateException("getOriginalListReducer should not be null");
      }
      return new EventCardListReducer(hasInitReducer, pgIdReducer, titleReducer, bgCoverUrlReducer,
          isLoadingReducer, prefaceCardReducer, originalListReducer);
    }

    public Builder bgCoverUrlReducer(Reducer<String> bgCoverUrlReducer) {
      this.bgCoverUrlReducer = bgCoverUrlReducer;
      return this;
    }

    public Builder originalListReducer(Reducer<List<BaseCard>> originalListReducer) {
      this.originalListReducer = originalListReducer;
      return this;
    }

    public Builder pgIdReducer(Reducer<Long> pgIdReducer) {
      this.pgIdReducer = pgIdReducer;
      return this;
    }

    public Builder prefaceCardReducer(Reducer<PrefaceCard> prefaceCardReducer) {
      this.prefaceCardReducer = prefaceCardReducer;
      return this;
    }

    public Builder titleReducer(Reducer<String> titleReducer) {
      this.titleReducer = titleReducer;
      return this;
    }

    public Builder hasInitReducer(Reducer<Boolean> hasInitReducer) {
      this.hasInitReducer = hasInitReducer;
      return this;
    }

    public Builder isLoadingReducer(Reducer<Boolean> isLoadingReducer) {
      this.isLoadingReducer = isLoadingReducer;
      return this;
    }

    /**
     * Instances come only from EventCardListReducer.builder().
     */
    private Builder() {}
  }
}
