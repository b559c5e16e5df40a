package com.fentenor.pupu.ui.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.view.CardViewBuilder;
import com.fentenor.pupu.service.CardService;
import com.fentenor.pupu.service.job.SubscriptionJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.card.SubscriptionEvent;
import com.fentenor.pupu.model.EntranceInfo;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.ui.base.PagingCallback;
import com.fentenor.pupu.util.CardAdapter;
import com.fentenor.pupu.util.CardStackAnimator;
import com.fentenor.pupu.util.OnCloseCallback;
import com.fentenor.pupu.util.OnHideCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one entrance's subscribed cards: a paged list plus a stacked-card intro built from the
 * first page.
 */
public class SubscriptionActivity extends BaseCardListActivity {

    private SubscriptionCardListFragment cardListFragment;

    private EntranceInfo entranceInfo;

    private boolean loaded;

    private boolean finishing = false;

    /**
     * 0 means the first page. Loads and failures branch on it, and the spinner shows only for it.
     */
    long currentCardId = 0;

    boolean hasNext;

    /**
     * Holds only the real cards. The placeholder is appended to copies, so it is never added here
     * twice.
     */
    List<PUCard> cards = new ArrayList<PUCard>();

    FrameLayout[] cardLayouts;

    CardStackAnimator cardStack;

    private PUCard placeholderCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        entranceInfo = getIntent().getParcelableExtra("intentKeyEntranceInfo");

        if (entranceInfo == null) {
            // Without an entrance nothing is set up; onStart then finishes the activity.
            return;
        }

        cardListFragment = (SubscriptionCardListFragment) getFragmentManager().
                findFragmentById(R.id.card_fragment);
        cardListFragment.setPagingCallback(new PagingCallback() {
            @Override
            public void onLoadMore(long lastCardId) {
                // The same lastCardId is ignored, so repeated scroll callbacks do not fetch the
                // same page twice.
                if (hasNext && currentCardId != lastCardId) {
                    currentCardId = lastCardId;
                    loadCards(lastCardId);
                }
            }

            @Override
            public void onRetry() {
                loadCards(currentCardId);
            }
        });
        if (!TextUtils.isEmpty(entranceInfo.getTitle())) {
            setPackageTitle(entranceInfo.getTitle());
        }
        setupCardList();
        placeholderCard = new PUCard();
        // -3: 还有更多卡片可加载
        placeholderCard.cardCat = -3;
        initViews();
    }

    private void initViews() {
        // All four arrays must match the four frames in cardLayouts, index by index.
        int[] translationXArray = new int[] {
            getDimenPixelSize(R.dimen.subscribe_card_translationX_0),
            getDimenPixelSize(R.dimen.subscribe_card_translationX_1),
            getDimenPixelSize(R.dimen.subscribe_card_translationX_2),
            getDimenPixelSize(R.dimen.subscribe_card_translationX_3)
        };

        int[] translationYArray = new int[] {
            getDimenPixelSize(R.dimen.subscribe_card_translationY_0),
            getDimenPixelSize(R.dimen.subscribe_card_translationY_1),
            getDimenPixelSize(R.dimen.subscribe_card_translationY_2),
            getDimenPixelSize(R.dimen.subscribe_card_translationY_3),
        };

        int[] rotationArray = new int[] {
            getIntegerRes(R.integer.cat_guide_card_rotation_0),
            getIntegerRes(R.integer.cat_guide_card_rotation_1),
            getIntegerRes(R.integer.cat_guide_card_rotation_2),
            getIntegerRes(R.integer.cat_guide_card_rotation_3),
        };

        cardLayouts = new FrameLayout[] {
            (FrameLayout)findView(R.id.card_0_frame),
            (FrameLayout)findView(R.id.card_1_frame),
            (FrameLayout)findView(R.id.card_2_frame),
            (FrameLayout)findView(R.id.card_3_frame),
        };

        for (int i = 0; i < cardLayouts.length; i++) {
            // Frame 0 shows the entrance's own card, and the other three show the default card
            // layout.
            if (i == 0) {
                CardViewBuilder builder = new CardViewBuilder(this);
                builder.bind((PUCard)entranceInfo.getData());
                cardLayouts[i].addView(builder.buildView());
                cardLayouts[i].setVisibility(View.VISIBLE);
            } else {
                cardLayouts[i].addView(getLayoutInflater().
                        inflate(R.layout.view_card_default, null));
                cardLayouts[i].setVisibility(View.VISIBLE);
            }

            cardLayouts[i].setTranslationX(translationXArray[i]);
            cardLayouts[i].setTranslationY(translationYArray[i]);
            cardLayouts[i].setRotation(rotationArray[i]);
        }
        ImageView placeHolder = (ImageView)findView(R.id.view_placeholder);
        placeHolder.setImageResource(R.drawable.subscribe_no_card_guide);
    }

    private int getIntegerRes(int res) {
        return getResources().getInteger(res);
    }

    private int getDimenPixelSize(int res) {
        return getResources().getDimensionPixelSize(res);
    }

    @Override
    protected void addCard() {

    }

    @Override
    protected void onStart() {
        super.onStart();

        if (entranceInfo == null) {
            finish();
            return;
        }
        // Loads only on the first start; later starts keep the cards already shown.
        if (!loaded) {
            loadCards(currentCardId);
        }
        loaded = true;
    }

    @Override
    protected CardAdapter getShareContent() {
        return null;
    }

    private void loadCards(long cardId) {
        if (cardId == 0) {
            showLoading(null);
        }
        CardService.getInstance().fetchSubscriptions(0, cardId);
    }

    private void loadFirstPage() {
        CardService.getInstance().fetchSubscriptions(1, 0);
    }

    @OnClick(R.id.back_button)
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onEventMainThread(PUEventFailed job) {
        super.onEventMainThread(job);
        hideLoading();
        // A first-page failure falls back to fetchSubscriptions(1, 0) instead of showing the
        // failed placeholder.
        if (job.job.requestType == 0 && (job.job instanceof SubscriptionJob)) {
            if (currentCardId == 0) {
                loadFirstPage();
                return;
            }
            // -8: 加载失败
            placeholderCard.cardCat = -8;
            List<PUCard> cardList = new ArrayList<PUCard>(cards);
            cardList.add(placeholderCard);
            cardListFragment.setCards(cardList);
        }
    }

    public void onEventMainThread(SubscriptionEvent event) {
        hideLoading();
        if (currentCardId == 0) {
            // A first-page result replaces the list; later pages append.
            cards.clear();
        }
        cards.addAll(event.getCards());
        List<PUCard> cardList = new ArrayList<PUCard>(cards);

        // -3: 还有更多卡片, -7: 没有更多卡片
        if (event.hasNext) {
            placeholderCard.cardCat = -3;
        } else {
            placeholderCard.cardCat = -7;
        }
        cardList.add(placeholderCard);
        cardListFragment.setCards(cardList);
        hasNext = event.hasNext;
        if (cardStack == null) {
            // The stack is built once, on a later main-thread turn posted through the title view.
            // Later pages only refresh its cards.
            mPackageTitleView.post(new Runnable() {
                @Override
                public void run() {
                    cardStack = new CardStackAnimator(SubscriptionActivity.this,
                            findView(R.id.info_view), R.drawable.subscribe_no_card_guide);
                    cardStack.setCards(cards);
                    cardStack.setOnCloseCallback(new OnCloseCallback() {
                        @Override
                        public void onClose() {
                            View dismissView = findView(R.id.view_dismiss);

                            // Closing the intro stack shows the dismiss view and clears the four
                            // placeholder frames.
                            dismissView.setAlpha(1);
                            for (FrameLayout cardLayout : cardLayouts) {
                                cardLayout.removeAllViews();
                                cardLayout.setVisibility(View.GONE);
                            }
                        }
                    });
                    cardStack.start(false);
                }
            });
        } else {
            cardStack.setCards(cards);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscription;
    }

    @Override
    public void onBackPressed() {
        // Guards against a second back press starting another collapse.
        if (!finishing) {
            finishing = true;

            if (cardStack == null) {
                finish();
            } else {
                cardStack.setOnHideCallback(new OnHideCallback() {
                    @Override
                    public void onHide() {
                        View dismissView = findView(R.id.view_dismiss);
                        dismissView.setAlpha(0);
                    }
                });
                // Replaces the close callback set at creation, so closing now finishes instead of
                // clearing the frames.
                cardStack.setOnCloseCallback(new OnCloseCallback() {
                    @Override
                    public void onClose() {
                        finish();
                    }
                });

                cardStack.collapse(cardListFragment);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after every finish, including the early one in onStart.
        overridePendingTransition(R.anim.stay, R.anim.dismiss_fade_out);
    }
}
