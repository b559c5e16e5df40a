/*
 * Shows the cards of one event, headed by a card built from the event text. onCreate takes the
 * event from an EntranceInfo or from the intent, and marks the entrance as explored on a
 * background thread. onStart shows the text card at once and requests the event cards through
 * CardService. The EventCardListEvent response replaces the event, updates the buttons and
 * background, and fills the list, delaying display so the update notice stays up for at least
 * minLoadingMillis. eventCards is shared between onStart and showEventCards to choose between
 * setting and updating the fragment's cards.
 */
package com.fentenor.pupu.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.fentenor.pupu.R;
import com.fentenor.pupu.service.CardService;
import com.fentenor.pupu.service.event.PUEventLoadJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.card.EventCardListEvent;
import com.fentenor.pupu.event.status.EntranceCheckEvent;
import com.fentenor.pupu.model.EntranceInfo;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUEvent;
import com.fentenor.pupu.util.BackgroundExecutor;
import com.fentenor.pupu.util.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class EventCardListActivity
        extends BaseCardListActivity {

    /**
     * Shortest time the progress stays up after an explore load starts; startTime is set only on
     * that path, so other loads show their cards at once.
     */
    private final int minLoadingMillis = 2000;

    private EventCardListFragment eventFragment;
    /**
     * Read from the intentEventCheck extra; when it is set and there is nothing to explore,
     * onStart asks CardService for an entrance check instead of loading cards.
     */
    private boolean needEntranceCheck = false;
    /**
     * Working list that onStart empties after use; its size at the start of showEventCards decides
     * between setCards and updateCards.
     */
    private List<PUCard> eventCards = new ArrayList<>();
    /**
     * True when the entrance reports unexplored content; it selects load mode 0 with the update
     * notice and allows one retry with mode 1 on failure.
     */
    private boolean hasExplore;
    private long startTime;
    EntranceInfo entranceInfo;
    boolean isLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_card_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entranceInfo = (EntranceInfo) getIntent().getParcelableExtra("intentEntranceInfo");
        //从入口进入
        if (null != entranceInfo && null != entranceInfo.getData()
                && entranceInfo.getData() instanceof PUEvent) {
            event = (PUEvent) entranceInfo.getData();
            hasExplore = entranceInfo.getHasExplore() != 0;
        } else {
            event = getIntent().getParcelableExtra("intentEvent");
        }
        if (event == null) {
            return;
        }
        eventFragment = (EventCardListFragment) getFragmentManager()
                .findFragmentById(2131493012);
        needEntranceCheck = getIntent().getBooleanExtra("intentEventCheck", false);
        setPackageTitle(event.name);
        showShareButton();
        initViews();

        // The entrance flag is cleared and saved off the main thread; hasExplore was already read
        // from it above.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //标记已读取
                if (entranceInfo != null) {
                    entranceInfo.setHasExplore(0);
                    entranceInfo.save();
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (event == null) {
            finish();
            return;
        }

        // Runs once per activity instance: the event text card is shown before any response, then
        // one of three loads starts.
        if (!isLoaded) {
            loadImageUrl(event.eventImg);

            PUCard evnetCard = buildEventCard(event);

            if (null != evnetCard) {
                eventCards.add(evnetCard);
            }
            eventFragment.setCards(eventCards);
            eventCards.clear();

            if (hasExplore) {
                showProgress(getString(R.string.package_new_update_notify));
                startTime = System.currentTimeMillis();
                loadEvent(0);
            } else if (needEntranceCheck) {
                showProgress(null);
                CardService.getInstance().checkEntrance(true);
            } else {
                showProgress(null);
                loadEvent(2);
            }
            isLoaded =true;
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Status 0 hides both buttons and status 1 shows only the dots button; other statuses
        // leave them as they are.
        if(null != mAddButton && null != mAddButton2){
            if (event != null && event.status == 0) {
                mAddButton.setVisibility(View.GONE);
                mAddButton2.setVisibility(View.GONE);
            } else if (event != null && event.status == 1) {
                mAddButton.setVisibility(View.GONE);
                mAddButton2.setVisibility(View.VISIBLE);
                mAddButton2.setImageDrawable(getResources().getDrawable(R.drawable.more_info_dots));
            }
        }

    }

    @Override
    protected CardAdapter getShareContent() {
        CardAdapter cardAdapter = null;
        try {
            cardAdapter = new CardAdapter();
            cardAdapter.setImageUrl(event.coverUrl);
            String url = getString(R.string.url_package, event.sid);
            String content = event.text == null ? event.name : event.text;
            // A TextView renders the HTML so the description is plain text, cut to its first 30
            // characters.
            TextView t = new TextView(this);
            t.setText(Html.fromHtml(content));
            String tempText = t.getText().toString();
            if (tempText.length() > 30) {
                tempText = tempText.substring(0, 30);
            }
            StringBuilder titleSB = new StringBuilder();
            titleSB.append("《").append(event.name).append("》");
            cardAdapter.setTitle(titleSB.toString());
            cardAdapter.setDescription(tempText);
            cardAdapter.setType(-1);
            cardAdapter.setUrl(url + "?platform=ard&client_version=1.1.1");
        } catch (JsonSyntaxException e) {
            cardAdapter = null;
        }
        return cardAdapter;
    }

    @Override
    protected void addCard() {
        if (event != null) {
            Intent editIntent = new Intent(this, CardEditActivity.class);
            editIntent.putExtra("event_id", event.sid);
            editIntent.putExtra("userId", getCurrentUser().sid);
            editIntent.putExtra("isCreate", true);
            startActivityForResult(editIntent, 104);
        }

    }

    /**
     * 加载模式
     *
     * @param mode
     */
    public void loadEvent(int mode) {
        if (event != null) {
            CardService.getInstance().loadEventCards(event.sid, mode);
        }
    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        hideProgress();
        // A failed PUEventLoadJob is retried with mode 1 only during an explore load; clearing
        // hasExplore first stops a second retry.
        if (hasExplore) {
            if (event.job instanceof PUEventLoadJob) {
                hasExplore = false;
                loadEvent(1);
            }
        }
    }

    public void onEventMainThread(final EventCardListEvent event) {
        isBackgroundLoaded = false;
        if (event.getEvent() == null) {
            return;
        }
        // Responses for another event are ignored; here event is the bus event and this.event is
        // the field.
        if (event.eventId != this.event.sid) {
            return;
        }
        this.event = event.getEvent();
        initViews();
        loadImageUrl(this.event.eventImg);
        // Example: a response 500 ms after startTime waits another 1500 ms before showing; with
        // startTime at 0, the span exceeds 2000 ms and the cards show at once.
        long timeSpan = System.currentTimeMillis() - startTime;
        if (timeSpan >= minLoadingMillis) {
            hideProgress();
            showEventCards(event);
        } else {
            android.os.Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    showEventCards(event);
                }
            }, minLoadingMillis - timeSpan);
        }
    }

    /**
     * 显示卡片
     *
     * @param event
     */
    private void showEventCards(EventCardListEvent event) {
        // Read before clearing: an empty list means onStart cleared it or the previous response
        // produced no cards, so the fragment's cards are replaced; otherwise they are updated.
        boolean isClear = eventCards.size() == 0;
        eventCards.clear();
        PUCard eventCard = buildEventCard(this.event);
        if (null != eventCard) {
            eventCards.add(eventCard);
        }
        // The event text card stays first, followed by the response's cards.
        if (event != null && event.getCards().size() > 0) {
            eventCards.addAll(event.getCards());
        }
        if (eventFragment != null) {
            if (isClear) {
                eventFragment.setCards(eventCards);
            } else {
                eventFragment.updateCards(eventCards);
            }
        }
    }

    /**
     * 活动文字卡片，没有文字时返回null
     */
    private PUCard buildEventCard(PUEvent event) {
        PUCard pu = null;
        if (null != event && !TextUtils.isEmpty(event.text)) {
            pu = new PUCard();
            pu.cardCat = -5;
            pu.content = event.text;
        }
        return pu;
    }

    public void onEventMainThread(EntranceCheckEvent event) {
    }

}
