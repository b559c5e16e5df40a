package com.fentenor.pupu.re.cardList.event;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;

import d.h.a.a_2;
import d.h.a.f_2;

import java.util.List;

/**
 * Runs the action through each of the seven part reducers, each seeing only its own part. The new
 * parts are then assembled into one EventCardListStateValue.
 */
public final class EventCardListReducer implements f_2<EventCardListState> {

  private final f_2<Boolean> hasInitReducer;
  private final f_2<Long> pgIdReducer;
  private final f_2<String> titleReducer;
  private final f_2<String> bgCoverUrlReducer;
  private final f_2<Boolean> isLoadingReducer;
  private final f_2<PrefaceCard> prefaceCardReducer;
  private final f_2<List<BaseCard>> originalListReducer;

  public static Builder builder() {
    return new Builder();
  }

  /** Returns the same state when every part reducer left its part unchanged. */
  @Override
  public EventCardListState a(EventCardListState state, a_2 action) {
    // With a null state, for example on the first call, every part reducer gets null and must
    // supply its own starting value.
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
    Boolean newHasInit = hasInitReducer.a(hasInit, action);
    Long newPgId = pgIdReducer.a(pgId, action);
    String newTitle = titleReducer.a(title, action);
    String newBgCoverUrl = bgCoverUrlReducer.a(bgCoverUrl, action);
    Boolean newIsLoading = isLoadingReducer.a(isLoading, action);
    PrefaceCard newPrefaceCard = prefaceCardReducer.a(prefaceCard, action);
    List<BaseCard> newOriginalList = originalListReducer.a(originalList, action);
    // This is an identity check, not equals. A part reducer signals no change by returning the
    // very object it received. Returning an equal copy still forces a new state, and so does a
    // newly boxed Boolean or Long.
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
    // Throws NullPointerException if the title, cover, preface or list reducer yields null.
    return new EventCardListStateValue(newHasInit, newPgId, newTitle, newBgCoverUrl, newIsLoading,
        newPrefaceCard, newOriginalList);
  }

  private EventCardListReducer(
      f_2<Boolean> hasInitReducer,
      f_2<Long> pgIdReducer,
      f_2<String> titleReducer,
      f_2<String> bgCoverUrlReducer,
      f_2<Boolean> isLoadingReducer,
      f_2<PrefaceCard> prefaceCardReducer,
      f_2<List<BaseCard>> originalListReducer) {
    this.hasInitReducer = hasInitReducer;
    this.pgIdReducer = pgIdReducer;
    this.titleReducer = titleReducer;
    this.bgCoverUrlReducer = bgCoverUrlReducer;
    this.isLoadingReducer = isLoadingReducer;
    this.prefaceCardReducer = prefaceCardReducer;
    this.originalListReducer = originalListReducer;
  }

  public static class Builder {
    private f_2<Boolean> hasInitReducer;
    private f_2<Long> pgIdReducer;
    private f_2<String> titleReducer;
    private f_2<String> bgCoverUrlReducer;
    private f_2<Boolean> isLoadingReducer;
    private f_2<PrefaceCard> prefaceCardReducer;
    private f_2<List<BaseCard>> originalListReducer;

    /**
     * All seven part reducers are required. A missing one fails here with IllegalStateException,
     * not later while reducing.
     */
    public EventCardListReducer build() {
      f_2<Boolean> hasInitReducer = this.hasInitReducer;
      if (hasInitReducer == null) {
        throw new IllegalStateException("hasInitReducer should not be null");
      }
      f_2<Long> pgIdReducer = this.pgIdReducer;
      if (pgIdReducer == null) {
        throw new IllegalStateException("getPgIdReducer should not be null");
      }
      f_2<String> titleReducer = this.titleReducer;
      if (titleReducer == null) {
        throw new IllegalStateException("getTitleReducer should not be null");
      }
      f_2<String> bgCoverUrlReducer = this.bgCoverUrlReducer;
      if (bgCoverUrlReducer == null) {
        throw new IllegalStateException("getBgCoverUrlReducer should not be null");
      }
      f_2<Boolean> isLoadingReducer = this.isLoadingReducer;
      if (isLoadingReducer == null) {
        throw new IllegalStateException("isLoadingReducer should not be null");
      }
      f_2<PrefaceCard> prefaceCardReducer = this.prefaceCardReducer;
      if (prefaceCardReducer == null) {
        throw new IllegalStateException("getPrefaceCardReducer should not be null");
      }
      f_2<List<BaseCard>> originalListReducer = this.originalListReducer;
      if (originalListReducer == null) {
        throw new IllegalStateException("getOriginalListReducer should not be null");
      }
      return new EventCardListReducer(hasInitReducer, pgIdReducer, titleReducer, bgCoverUrlReducer,
          isLoadingReducer, prefaceCardReducer, originalListReducer);
    }

    public Builder bgCoverUrlReducer(f_2<String> bgCoverUrlReducer) {
      this.bgCoverUrlReducer = bgCoverUrlReducer;
      return this;
    }

    public Builder originalListReducer(f_2<List<BaseCard>> originalListReducer) {
      this.originalListReducer = originalListReducer;
      return this;
    }

    public Builder pgIdReducer(f_2<Long> pgIdReducer) {
      this.pgIdReducer = pgIdReducer;
      return this;
    }

    public Builder prefaceCardReducer(f_2<PrefaceCard> prefaceCardReducer) {
      this.prefaceCardReducer = prefaceCardReducer;
      return this;
    }

    public Builder titleReducer(f_2<String> titleReducer) {
      this.titleReducer = titleReducer;
      return this;
    }

    public Builder hasInitReducer(f_2<Boolean> hasInitReducer) {
      this.hasInitReducer = hasInitReducer;
      return this;
    }

    public Builder isLoadingReducer(f_2<Boolean> isLoadingReducer) {
      this.isLoadingReducer = isLoadingReducer;
      return this;
    }

    /**
     * Instances are obtained only through EventCardListReducer.builder().
     */
    private Builder() {}
  }
}
