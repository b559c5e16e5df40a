/*
 * Shows a pageable list of cards in a MultiViewPager, either for a package (listMode 0) or for an
 * event (listMode 1). loadPackage and loadEventCards record the source and ask AccountApiManager
 * for cards. The onEventMainThread handlers rebuild the shared cards list from each response, add
 * synthetic header, follow and empty cards, and hand the list to the CardPagerAdapter. Follow
 * toggles and card taps come from the adapter listeners or from web page notifications as
 * PUWebViewEvent. Follow changes and detail results reload the package. A back button animates
 * once the pager moves past the first real card.
 */
package com.fentenor.pupu.ui.card;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.a.CardPageView;
import com.fentenor.pupu.a.CardPagerAdapter;
import com.fentenor.pupu.a.b.CardActionListener;
import com.fentenor.pupu.a.b.UserFollowListener;
import com.fentenor.pupu.api.event.PUEventCardListResponse;
import com.fentenor.pupu.api.pack.PUCardListResponse;
import com.fentenor.pupu.b.AccountApiManager;
import com.fentenor.pupu.event.PUWebViewEvent;
import com.fentenor.pupu.event.user.PUFollowUserEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUEvent;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.pixplicity.multiviewpager.MultiViewPager;

import java.util.ArrayList;

public class PUCardListFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    CardPagerAdapter cardAdapter;
    long eventId;
    long sourceId;
    /**
     * Whether the viewer owns the package. It decides the header, the follow card, the follow
     * actions and the start page.
     */
    boolean isOwner;
    PUUser user;
    PUEvent event;
    @InjectView(R.id.loop_view_pager)
    MultiViewPager mViewPager;
    @InjectView(R.id.cards_back_btn)
    ImageView backButton;
    /**
     * 0 for package mode and 1 for event mode; onPageSelected and onActivityResult branch on it.
     */
    int listMode;
    public int resultCode = 0;

    private boolean needsRefresh;
    private boolean backVisible = false;
    private View.OnTouchListener touchListener;

    /**
     * The list shown in the pager, with the synthetic cards included. Each response clears and
     * refills it.
     */
    ArrayList<PUCard> cards = new ArrayList<PUCard>();
    /**
     * Package-mode responses reuse this one instance as the header, so setHeaderText can edit the
     * header that is shown.
     */
    public PUCard headerCard = new PUCard();
    private PUPackage puPackage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903103, container, false);
        ButterKnife.inject(this, rootView);
        // The adapter and its listeners only exist after this runs. setTouchListener,
        // setFocusListener and getCardView must not be called earlier.
        cardAdapter = new CardPagerAdapter(getActivity());
        cardAdapter.setCardActionListener(cardListener);
        cardAdapter.setUserFollowListener(userListener);
        mViewPager.setOnPageChangeListener(this);
        return rootView;
    }

    @OnClick(R.id.cards_back_btn)
    public void onBack() {
        if (cardAdapter.getCardCount() > 0 && isOwner) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    public void setScrollable(boolean scrollable) {
        mViewPager.setScrollble(scrollable);
    }

    public void loadPackage(long packageId, boolean isMine, int type) {
        listMode = 0;
        sourceId = packageId;
        isOwner = isMine;
        // The type argument is passed through unchanged. Follow changes pass 0 after a follow and
        // 1 after an unfollow, and activity results pass 0.
        AccountApiManager.getInstance().loadPackageCards(sourceId, type);
    }

    public void loadEventCards(long eventId, int position) {
        listMode = 1;
        this.eventId = eventId;
        AccountApiManager.getInstance().loadEventCards(this.eventId, position);
    }


    /**
     * Runs on the main thread when delivered through EventBus. Example: a non-owner who does not
     * follow, with 5 cards and package text, gets 5 cards plus a follow card (cardCat -4), then
     * the header (-5) at index 0, for 7 pages.
     */
    public void onEventMainThread(PUCardListResponse event) {
        user = event.pgUser;
        cards.clear();
        puPackage = event.puPackage;
        if (event.cards != null) {
            cards.addAll(event.cards);
            // The follow card is appended only for non-owners who are not yet following and have
            // at least 4 cards.
            if (!isOwner && !user.hasFollow && cards.size() >= 4) {
                PUCard followCard = new PUCard();
                followCard.cardCat = -4;
                cards.add(followCard);
            }
            // An empty-list card (cardCat -6) keeps the pager from having no pages.
            if( cards.size() == 0) {
                PUCard emptyCard = new PUCard();
                emptyCard.cardCat = -6;
                cards.add(emptyCard);
            }
            // update header card
            boolean shouldAddHeader = puPackage != null && (
                    !TextUtils.isEmpty(puPackage.text) || isOwner);
            if (shouldAddHeader) {
                headerCard.cardCat = -5;
                headerCard.content = puPackage.text;
                headerCard.textAlign = puPackage.textAlign;
                // The header is inserted last so it lands at index 0, ahead of every other card.
                cards.add(0, headerCard);
            }
            // If the response has no cards, the list has already been cleared, but the adapter
            // keeps its previous cards.
            cardAdapter.setCards(cards);
        }
        cardAdapter.setListMode(listMode);
        cardAdapter.setOwner(isOwner);
        // The first response attaches the adapter and moves to the start page through onBack.
        // Later responses only refresh the data, so the current page is kept.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(cardAdapter);
            onBack();
        } else {
            cardAdapter.notifyDataSetChanged();
        }

        if (needsRefresh) {
            needsRefresh = false;
        }
    }

    /**
     * In event mode the header is a fresh card shown only when the event has text. There are no
     * follow or empty cards, and setCards runs even when the response has no cards.
     */
    public void onEventMainThread(PUEventCardListResponse event) {
        cards.clear();
        if (event.cards != null) {
            cards.addAll(event.cards);
        }
        this.event = event.event;
        // update header
        boolean shouldAddHeader = !TextUtils.isEmpty(this.event.text);
        if (shouldAddHeader) {
            PUCard headerCard = new PUCard();
            headerCard.cardCat = -5;
            headerCard.content = this.event.text;
            cards.add(0, headerCard);
        }
        cardAdapter.setCards(cards);
        cardAdapter.setListMode(listMode);
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(cardAdapter);
            onBack();
        } else {
            cardAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(PUWebViewEvent event) {
        // The follow toggle from the page works like PagerFollowListener: owners and a missing
        // user are ignored.
        if (event.name.equals("nf_followAction")) {
            if (!isOwner && user != null) {
                if (user.hasFollow) {
                    AccountApiManager.getInstance().unfollowUser(user.sid);
                } else {
                    AccountApiManager.getInstance().followUser(user.sid);
                }
            }
        } else if (event.name.equals("nf_openCardDetail")) {
            try {
                // A missing card_id also lands in the catch below, because Long.parseLong throws
                // NumberFormatException for null as well as for non-numeric text.
                long cardId = Long.parseLong(event.payload.get("card_id"));
                for (int i = 0; i < cards.size(); i++) {
                    // Opens the first card whose sid matches. If no card matches, nothing happens.
                    if (cards.get(i).sid == cardId) {
                        PUCard card = cards.get(i);

                        Intent intent = new Intent(getActivity(), CardDetailActivity.class);
                        intent.putExtra("card", card);
                        // Request code 1 is the same one PagerCardActionListener uses, so both
                        // kinds of opening return through onActivityResult.
                        startActivityForResult(intent, 1);
                        return;
                    }
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "Malformed card id "
                        + event.payload.get("card_id")
                        + " or card owner id " + event.payload.get("card_owner_id")
                        + " in nf_openCardDetail");
            }
        }
    }

    public void onEventMainThread(PUFollowUserEvent event) {
        // Follow events for any user other than the one currently shown are ignored.
        if (user == null || event.userId != user.sid) {
            return;
        }
        user.hasFollow = event.toFollow;
        needsRefresh = true;
        // This reloads the package and also resets listMode to 0.
        loadPackage(sourceId, isOwner, event.toFollow ? 0 : 1);
    }

    private CardActionListener cardListener = new PagerCardActionListener(this);
    private UserFollowListener userListener = new PagerFollowListener(this);

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index of the first non-header page. In event mode it is 1 when the event has text.
        // In package mode it is 1 when the viewer is the owner, or when the package exists and has
        // text. Example: with a header, position 2 shows the back button and position 1 hides it.
        int firstPageIndex = (listMode == 1 ? event != null && !TextUtils.isEmpty(event.text)
                : isOwner || puPackage != null && !TextUtils.isEmpty(puPackage.text)) ? 1 : 0;
        if (position > firstPageIndex) {
            showBackButton();
        } else {
            hideBackButton();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {}

    private void showBackButton() {
        // backVisible makes repeated calls start no new animation until the state flips.
        if (!backVisible) {
            backVisible = true;
            // Moves translationX from 0 to the button's width over 300 ms; hideBackButton runs the
            // same motion in reverse.
            ObjectAnimator animation = ObjectAnimator.ofFloat(backButton,
                    "translationX", 0, backButton.getWidth());
            animation.setDuration(300);
            animation.start();
        }
    }

    private void hideBackButton() {
        if (backVisible) {
            backVisible = false;
            ObjectAnimator animation = ObjectAnimator.ofFloat(backButton,
                    "translationX", backButton.getWidth(), 0);
            animation.setDuration(300);
            animation.start();
        }
    }

    public void setTouchListener(View.OnTouchListener listener) {
        touchListener = listener;
        cardAdapter.setTouchListener(touchListener);
    }

    public void setFocusListener(View.OnFocusChangeListener listener) {
        cardAdapter.setFocusListener(listener);
    }

    public CardPageView getCardView() {
        return cardAdapter.getCardView();
    }

    public void setHeaderText(String text, int align) {
        if (text != null) {
            // A null text keeps the current content, but the alignment is always updated.
            headerCard.content = text;
        }
        headerCard.textAlign = align;
        // Setting the adapter again rebuilds the pager pages, so the changed header is drawn
        // again.
        mViewPager.setAdapter(cardAdapter);
    }

    /**
     * Results 101 to 104 all reload the package with type 0 in package mode; only 101 to 103 are stored in
     * resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //refresh card list
        switch (resultCode) {
            case 101:
            case 102:
            case 103:
                // The public field keeps the last of these three codes for code outside the
                // fragment to read.
                this.resultCode = resultCode;
                //refresh the card list
                if (listMode == 0) {
                    loadPackage(sourceId, isOwner, 0);
                }
                break;
            case 104:
                //refresh the card list
                if (listMode == 0) {
                    loadPackage(sourceId, isOwner, 0);
                }
                break;
        }
    }

    static class PagerCardActionListener implements CardActionListener {
        final PUCardListFragment fragment;

        PagerCardActionListener(PUCardListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCardAction(int action, PUCard card, PUEvent event) {
            // Only action -2 opens the detail screen; every other action is ignored here.
            if (action == -2) {
                Intent intent = new Intent(fragment.getActivity(), CardDetailActivity.class);
                intent.putExtra("card", card);
                fragment.startActivityForResult(intent, 1);
            }
        }

        @Override
        public void onUserClick(PUUser user) {
            if (user != null) {
                // A null user or a sid of 0 or below does nothing. Otherwise the user's package
                // list opens with user_id.
                if (user.sid <= 0) return;
                else {
                    Intent intent = new Intent(fragment.getActivity(), PUPackageListActivity.class);
                    intent.putExtra("user_id", user.sid);
                    fragment.startActivity(intent);
                    return;
                }
            }
        }
    }

    static class PagerFollowListener implements UserFollowListener {
        final PUCardListFragment fragment;

        PagerFollowListener(PUCardListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFollowToggle() {
            // Owners cannot follow themselves, and nothing happens before a package response has
            // set user.
            if (fragment.isOwner || fragment.user == null) {
                return;
            }
            if (fragment.user.hasFollow) {
                AccountApiManager.getInstance().unfollowUser(fragment.user.sid);
            } else {
                AccountApiManager.getInstance().followUser(fragment.user.sid);
            }

        }
    }
}
