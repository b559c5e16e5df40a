/*
 * Abstract base for screens that page through PUCard items in a MultiViewPager fed by a
 * CardPagerAdapter. onCreateView injects the views and builds the adapter, so setCards and
 * updateCards do nothing before it runs. After each card change or page selection,
 * updateTouchListener uses the current card to decide whether the overlay view mMoveItemTouch
 * handles gestures. That overlay turns a downward swipe into a back press and a single tap into
 * opening the card detail, then passes events on to the pager. Page events reach registered
 * PageChangeListeners, and a back button slides in once the pager moves past getStartPosition.
 */
package com.fentenor.pupu.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.CardPagerAdapter;
import com.fentenor.pupu.adapter.listener.CardActionListener;
import com.fentenor.pupu.adapter.listener.CardListListener;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.card.CardDetailActivity;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.util.CardListCallback;
import com.pixplicity.multiviewpager.MultiViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonCardListFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, CardListCallback {

    @InjectView(R.id.beyond_edge_tv) protected TextView mCenterMessageView;
    @InjectView(R.id.move_item_touch) protected View mMoveItemTouch;

    @InjectView(R.id.view_pager) public MultiViewPager mViewPager;
    @InjectView(R.id.btn_back) protected ImageView mBackButton;

    public CardPagerAdapter adapter;

    protected View.OnFocusChangeListener focusChangeListener;
    /**
     * Keeps repeated page selections from restarting the show or hide animation.
     */
    protected boolean backButtonShown = false;

    /**
     * Notified in registration order; nothing removes them.
     */
    protected List<PageChangeListener> pageListeners = new ArrayList<>();

    /**
     * Routes the adapter's load-more request to loadMore, an empty hook unless overridden.
     */
    private CardListListener cardListListener = new CardListListener() {
        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card_list, container, false);
        // Must precede the setup below, which uses mViewPager and, via updateTouchListener,
        // mMoveItemTouch.
        ButterKnife.inject(this, rootView);

        adapter = new CardPagerAdapter(getActivity());
        adapter.setAdapterMode(getAdapterMode());
        adapter.setCardListListener(cardListListener);
        adapter.setCardActionListener(cardActionListener);
        adapter.setFocusChangeListener(focusChangeListener);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(adapter);
        // Runs after setAdapter, so the current card can decide the overlay's touch handling.
        updateTouchListener();

        setupView(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.btn_back)
    public void onGoBackClick() {
        // Acts only when the start position exists in the adapter; with the default 0 and no cards
        // nothing happens.
        if (getStartPosition() >= 0 && getStartPosition() < adapter.getCount())
            mViewPager.setCurrentItem(getStartPosition());
    }

    public void setCards(List<PUCard> cards) {
        if(mViewPager != null) {
            adapter.setCards(cards);
            // Setting the adapter again makes the pager rebuild its pages from the new cards.
            mViewPager.setAdapter(adapter);
            // Example: start position 3 with 3 cards fails count > 3 and opens at item 0; with 5
            // cards it opens at item 3.
            if (getStartPosition() > 0 && adapter.getCount() > getStartPosition()) {
                mViewPager.setCurrentItem(getStartPosition());
            } else {
                mViewPager.setCurrentItem(0);
            }
            updateTouchListener();
        }
    }

    /**
     * Replaces the cards but stays on the current index rather than the start position; with no
     * adapter attached yet it behaves like setCards.
     */
    public void updateCards(List<PUCard> cards) {
        if(mViewPager != null) {
            if (mViewPager.getAdapter() != null) {
                adapter.setCards(cards);
                // Read before setAdapter moves the pager, so the index can be restored.
                int current = mViewPager.getCurrentItem();
                mViewPager.setAdapter(adapter);
                mViewPager.setCurrentItem(current);
                updateTouchListener();
            } else {
                setCards(cards);
            }
        }
    }

    public void loadMore() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (PageChangeListener pageChangeListener : pageListeners) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateTouchListener();
        // A negative start position skips the back button and the listener calls for selections,
        // though scroll events still reach listeners. Example: with start 0, page 1 shows the
        // button and page 0 hides it.
        if (getStartPosition() >= 0) {
            if (position > getStartPosition()) {
                // 显示返回按钮
                showBackButton();
            } else {
                // 隐藏返回按钮
                hideBackButton();
            }

            for (PageChangeListener pageChangeListener : pageListeners) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (PageChangeListener pageChangeListener : pageListeners) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Shows the button at once, then shifts it along X by back_where_large over 300 ms after a 100
     * ms delay.
     */
    private void showBackButton() {
        if (!backButtonShown && mBackButton != null) {
            mBackButton.setVisibility(View.VISIBLE);
            backButtonShown = true;
            ObjectAnimator objectAnimator = ObjectAnimator
                    .ofFloat(mBackButton, "translationX", 0, getResources()
                            .getDimensionPixelOffset(R.dimen.back_where_large));
            objectAnimator.setDuration(300);
            objectAnimator.setStartDelay(100);
            objectAnimator.start();
        }
    }

    private void hideBackButton() {
        // The flag clears at once so a later show can start; the view turns invisible only when
        // the slide back to 0 ends.
        if (backButtonShown && mBackButton != null) {
            backButtonShown = false;
            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(
                    mBackButton, "translationX", mBackButton.getWidth(), 0);
            hideAnimator.setDuration(300);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view may have been reset to null before the animation ends.
                    if (mBackButton != null) {
                        mBackButton.setVisibility(View.INVISIBLE);
                    }
                }
            });
            hideAnimator.start();
        }
    }

    @Override
    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Sees the events touchListener forwards; a single tap opens the detail of the current card if
     * its sid is positive.
     */
    GestureDetector gestureDetector = new GestureDetector(getActivity(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (mViewPager.getCurrentItem() >= 0 && mViewPager.getCurrentItem() <
                            adapter.getCount()) {
                        PUCard puCard = adapter.getCard(mViewPager.getCurrentItem());
                        if (puCard != null && puCard.sid > 0) {
                            openCardDetail(puCard);
                        }
                    }
                    return false;
                }
            });

    public abstract void setupView(View rootView);

    /**
     * When false, updateTouchListener leaves the overlay's current listener as it is.
     */
    public boolean isSwipeEnabled() {
        return true;
    }

    /**
     * Works before or after onCreateView: an existing adapter gets it now, and a later one gets it
     * on creation.
     */
    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
        if (adapter != null) {
            adapter.setFocusChangeListener(this.focusChangeListener);
        }
    }

    /**
     * The page the pager opens at and the back button returns to; a negative value turns off
     * onPageSelected's handling.
     */
    public int getStartPosition() {
        return 0;
    }

    public int getAdapterMode() {
        return 0;
    }

    /**
     * No card at the current index, as with an empty list, removes the listener; otherwise cardCat
     * decides.
     */
    private void updateTouchListener() {
        if (isSwipeEnabled()) {
            PUCard card = adapter.getCard(mViewPager.getCurrentItem());
            if (card == null) {
                mMoveItemTouch.setOnTouchListener(null);
            } else {
                switch (card.cardCat) {
                    // 这些卡片类型不处理下划返回
                    case -8:
                    case -5:
                    case -3:
                        mMoveItemTouch.setOnTouchListener(null);
                        break;
                    default:
                        mMoveItemTouch.setOnTouchListener(touchListener);
                }
            }
        }
    }

    /**
     * One instance serves every allowed card; its gesture state resets on each ACTION_DOWN.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        private float downX = 0;
        private float downY = 0;
        private float slopThreshold = 0;
        private boolean backTriggered = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    backTriggered = false;
                    slopThreshold = getResources().getDimensionPixelOffset(R.dimen
                            .move_item_touch_threshold);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Back requires sideways travel under half the threshold and downward travel
                    // above both the sideways travel and the threshold. Example: threshold 100 px,
                    // dx 30 and dy 120 goes back; dx 60 or an upward move does not.
                    if (slopThreshold / 2 > Math.abs(event.getX() - downX)) {
                        if (Math.abs(event.getX() - downX) < event.getY() - downY) {
                            // backTriggered allows one back press per gesture; the null check
                            // covers a detached fragment.
                            if (!backTriggered && slopThreshold < event.getY() - downY
                                    && getActivity() != null) {
                                // 只在向下划的时候才有动作
                                backTriggered = true;
                                getActivity().onBackPressed();
                            }
                        }
                    }
                    break;
            }

            // Every event also feeds tap detection and then the pager, so the overlay does not
            // block paging.
            gestureDetector.onTouchEvent(event);

            if (mViewPager != null) {
                mViewPager.onTouchEvent(event);
                return true;
            }
            return false;
        }
    };

    /**
     * Started for a result with request code 1, unlike onCardClick below, which starts the same
     * screen plainly.
     */
    protected void openCardDetail(PUCard card) {
        Intent intent = new Intent(getActivity(), CardDetailActivity.class);
        intent.putExtra("card", card);
        startActivityForResult(intent, 1);
    }

    /**
     * Card clicks open CardDetailActivity and user clicks open PUPackageListActivity with the sid
     * under user_id; either is ignored unless the sid is positive.
     */
    private CardActionListener cardActionListener = new CardActionListener() {

        @Override
        public void onCardClick(int position, PUCard puCard) {
            if (puCard != null && puCard.sid > 0) {
                Intent intent = new Intent(getActivity(), CardDetailActivity.class);
                intent.putExtra("card", puCard);
                startActivity(intent);
            }
        }

        @Override
        public void onUserClick(PUUser user) {
            if (user != null && user.sid > 0) {
                Intent intent = new Intent(getActivity(), PUPackageListActivity.class);
                intent.putExtra("user_id", user.sid);
                startActivity(intent);
            }
        }
    };

    protected void addPageListener(PageChangeListener pageListener) {
        pageListeners.add(pageListener);
    }

}
