/*
 * Loads the home card list from the API service and publishes the result on the event bus instead
 * of returning it. The refresh flag chooses the argument sent to getExploreList. It is also echoed
 * in the posted HomeCardsLoadedEvent, along with the cards, the explore count and the TabItem
 * given at construction, so a subscriber can match a result to its request.
 */
package com.fentenor.pupu.home.cards;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.response.card.CardListResponse;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  首页卡片加载 Task
 *
 */
public class HomeCardsLoadTask extends BaseTask {

    /**
     * Passed through untouched to the event; execute never calls it.
     */
    private final HomeEntranceFragment.TabItem listener;
    private final boolean refresh;

    public HomeCardsLoadTask(HomeEntranceFragment.TabItem listener, boolean refresh) {
        this.listener = listener;
        this.refresh = refresh;
    }

    @Override
    public void execute() {
        boolean refresh = this.refresh;
        CardListResponse response = ServiceFacade.getInstance()
                .getApiService()
                .getExploreList(refresh ? "FORCE" : "");
        // Runs before the cards and count are read, so the event is posted only if this returns
        // without throwing.
        response.checkSuccess();
        // The event carries this new ArrayList copy; a null card list would throw
        // NullPointerException here.
        List<BaseCard> cards = new ArrayList<>(response.getCards());
        int count = response.getExploreCount();
        ServiceFacade
                .eventBus()
                .post(new HomeCardsLoadedEvent(refresh, cards, count, listener));
    }

    public static class HomeCardsLoadedEvent {

        private final boolean refresh;
        private final List<BaseCard> cards;
        private final int count;
        private final HomeEntranceFragment.TabItem listener;

        public HomeCardsLoadedEvent(boolean refresh,
                                     List<BaseCard> cards,
                                     int count,
                                     HomeEntranceFragment.TabItem listener) {
            this.refresh = refresh;
            this.cards = cards;
            this.count = count;
            this.listener = listener;
        }

        public int getCount() {
            return count;
        }

        public List<BaseCard> getCards() {
            return cards;
        }

        public HomeEntranceFragment.TabItem getListener() {
            return listener;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

}
