/*
 * Shows one card in detail and offers actions that depend on whether the current user owns it.
 * onCreate takes the card from the intent or a bare id, builds the list with header and adapter,
 * binds the action bar and package picker, and requests fresh details. Each server result arrives
 * as an onEventMainThread event that updates card and rebinds the views it affects. Owners toggle
 * public status, edit, move and delete; visitors collect into a package, talk through
 * TalkingPopUpHandler and report. Touch and scroll listeners slide the action bar and allow a
 * swipe-down close.
 */
package com.fentenor.pupu.ui.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.CardInfoAdapter;
import com.fentenor.pupu.adapter.header.CardActionListener;
import com.fentenor.pupu.adapter.header.CardHeader;
import com.fentenor.pupu.adapter.header.ExtendedCardHeader;
import com.fentenor.pupu.adapter.header.PlainCardHeader;
import com.fentenor.pupu.api.card.CardStatusResponse;
import com.fentenor.pupu.api.card.PUCardDetailResponse;
import com.fentenor.pupu.api.card.PUSendStarResponse;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.card.PUCardStatusEvent;
import com.fentenor.pupu.event.card.PUCollectCardEvent;
import com.fentenor.pupu.event.card.PUDestroyCardEvent;
import com.fentenor.pupu.event.card.PUMoveCardEvent;
import com.fentenor.pupu.manager.AccountApiManager;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.PUEvent;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.ui.pack.PUSelectPackageFragment;
import com.fentenor.pupu.ui.pack.PackageSelectListener;
import com.fentenor.pupu.util.RequestCallback;
import com.fentenor.pupu.util.ShareContent;

public class CardDetailActivity extends BaseActivity {

    private final int initialMode = 1;
    /**
     * Vertical drag distance in pixels, read from a dimension, that a finger must travel before
     * the action bar is slid.
     */
    float scrollThreshold;
    /**
     * What a package choice means: 1 collects the card, 2 moves it; set by the click handler just
     * before the picker opens and read in onPackageChosen.
     */
    int pendingAction = 0;
    /**
     * Replaced with a fresh type-0 instance on each share tap and filled by fillShareContent,
     * which PopUpHandler calls.
     */
    ShareContent shareContent = new ShareContent();
    ListView contentList;
    CardHeader headerView;
    CardInfoAdapter infoAdapter;
    /**
     * The current card: it starts as the intent's parcel or as a stub holding only sid, and each
     * PUCardDetailResponse replaces it whole.
     */
    PUCard card;
    private View actionBar;
    private View backButton;
    private TextView titleIcon;
    private View publicToggle;
    private TextView collectLabel;
    private TextView collectIcon;
    private View editButton;
    private TextView editLabel;
    private TextView editIcon;
    private View moveButton;
    private View shareButton;
    private TextView shareIcon;
    private View toggleButton;
    private TextView toggleLabel;
    private View deleteButton;
    private TextView deleteLabel;
    private TextView moveLabel;
    private TextView moveIcon;
    private TextView starLabel;
    private TextView starIcon;
    /**
     * Flipped by the menu key and the toggle button; true slides the bar by the fixed offset in
     * animateTopBar.
     */
    private boolean actionsExpanded = false;

    /**
     * Last value passed to animateBottomBar; the touch listener checks it so an animation already
     * in that state is not started again.
     */
    boolean bottomBarShown = false;

    View packageContainer;
    private View commentBar;
    /**
     * False while a picker slide runs; animatePicker drops calls that arrive during that time.
     */
    boolean pickerReady = true;

    private View closeButton;

    private View pickerPanel;
    private PUSelectPackageFragment packageFragment;
    private TextView pickerTitle;

    /**
     * Whether a downward drag may close the screen. It is cleared once a close starts or when
     * scrolling stops away from the top, and set again when the list comes to rest at its top.
     */
    boolean canSwipeClose = true;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903066);

        // A parcelled card takes priority; cardId is only the fallback for callers that pass just
        // an id.
        card = getIntent().getParcelableExtra("card");
        long cardId = getIntent().getLongExtra("cardId", 0);
        boolean requireOwnershipResponse = false;

        scrollThreshold = getResources()
                .getDimensionPixelSize(2131034323);

        // A missing card, or one with sid 0 or less, falls back to cardId; with no usable id
        // either, the screen closes before any view is bound.
        if (card == null || card.sid <= 0) {
            if (cardId <= 0) {
                finish();
                return;
            }

            // A stub with only its id is enough for the list and header until details arrive; the
            // detail request then uses mode 2 instead of 0.
            card = new PUCard();
            card.sid = cardId;
            requireOwnershipResponse = true;
        }

        // Order matters: setupListView finds closeButton, which bindPickerClose then uses, and the
        // detail request goes out only after the views that display it exist.
        setupListView();
        bindPickerClose();
        syncCardState(requireOwnershipResponse);
    }

    private void setupHeader() {
        // The header is built once; cardCat 2 selects the extended header, and every other value,
        // 1 included, selects the plain one.
        if (headerView == null) {
            if (card.cardCat == 1) {
                headerView = new PlainCardHeader(this, card);
            }else if (card.cardCat == 2) {
                headerView = new ExtendedCardHeader(this, card);
            }else {
                headerView = new PlainCardHeader(this, card);
            }
            headerView.setActionListener(cardActionListener);
        }

        // The refresh runs on every call, whether or not the header was just created.
        headerView.refresh(0);
    }

    private void setupListView() {

        contentList = (ListView) findViewById(R.id.list);
        setupHeader();

        // The header is added before setAdapter, which older ListView versions require.
        contentList.addHeaderView(headerView.getView());
        infoAdapter = new CardInfoAdapter(this, card);
        infoAdapter.setActionListener(cardActionListener);
        contentList.setAdapter(infoAdapter);

        contentList.setOnTouchListener(new View.OnTouchListener() {
            // Down position for the current gesture; reset to 0 on up or cancel, so 0 also means
            // that no down has been recorded.
            float downY = 0;
            float downRawX = 0;
            float downRawY = 0;

            // Minimum downward travel in pixels before a drag counts as a close.
            float touchSlop = getResources().getDimensionPixelOffset(2131034329);

            @Override public boolean onTouch(View v, MotionEvent event) {
                int ev = event.getAction();
                switch (ev) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        downRawY = event.getRawY();
                        downRawX = event.getRawX();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        downY = 0;
                        downRawY = 0;
                        downRawX = 0;

                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (canSwipeClose) {
                            // Closes only on a mostly downward drag past the slop. For example,
                            // down at raw (100, 200) and a move to (130, 320) gives a horizontal
                            // 30 and a vertical 120, so with a slop under 120 the screen finishes;
                            // an upward drag gives a negative vertical delta and is ignored.
                            if (Math.abs(event.getRawX() - downRawX) < event.getRawY() - downRawY
                                    && touchSlop < event.getRawY() - downRawY
                                    && downRawY != 0) {
                                // Cleared before finish so later move events in the same gesture
                                // do not call finish again.
                                canSwipeClose = false;
                                finish();
                                return false;
                            }
                        }

                        // With one header row, the last visible position equals the adapter count
                        // only when the final item is on screen; in that case the bar is left
                        // alone.
                        if (contentList.getLastVisiblePosition() != infoAdapter.getCount()) {
                            // A finger moved down past the threshold since the down calls
                            // animateBottomBar(false), and one moved up that far calls it with
                            // true; with a threshold of 20, a down at y=300 and a move to y=270,
                            // the bar goes to its true state.
                            if (event.getY() - downY > scrollThreshold) {
                                if (bottomBarShown) {
                                    animateBottomBar(false);
                                }
                            } else if (downY - event.getY() > scrollThreshold) {
                                if (!bottomBarShown) {
                                    animateBottomBar(true);
                                }
                            }
                        }
                        break;
                }

                // Always returns false so the ListView still gets the event and scrolls normally.
                return false;
            }
        });

        contentList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling settles, not on every frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Reaching the final item puts the bar back in its false state.
                    if (contentList.getLastVisiblePosition() == infoAdapter.getCount()) {
                        animateBottomBar(false);
                    }
                    //允许滑动
                    if (contentList != null && headerView.getView().getTop() == 0) {
                        // A swipe-down close is allowed only while the header's top is at 0, that
                        // is, while the list rests at its very top.
                        canSwipeClose = true;
                    } else {
                        canSwipeClose = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {

            }
        });

        bindActionViews();
        bindPickerViews();

        refreshUi();
    }

    private void bindActionViews() {
        // actionBar is the view that both bar animations translate.
        actionBar = findViewById(R.id.bottom);

        backButton = findViewById(R.id.back);
        titleIcon = (TextView) findViewById(R.id.card_detail_title_icon);
        publicToggle = findViewById(R.id.action_publick_toggle);
        collectLabel = (TextView) findViewById(R.id.action_collect_label);
        collectIcon = (TextView) findViewById(R.id.action_collect_icon);
        editButton = findViewById(R.id.action_edit_layout);
        editLabel = (TextView) findViewById(R.id.action_edit_label);
        editIcon = (TextView) findViewById(R.id.action_edit_icon);
        shareButton = findViewById(R.id.action_share);
        shareIcon = (TextView) findViewById(R.id.action_share_icon);
        toggleLabel = (TextView) findViewById(R.id.action_toggle_text);
        toggleButton = findViewById(R.id.action_toggle);
        deleteLabel = (TextView) findViewById(R.id.action_delete_text);
        deleteButton = findViewById(R.id.action_delete_layout);
        moveLabel = (TextView) findViewById(R.id.action_move_label);
        moveIcon = (TextView) findViewById(R.id.action_move_icon);
        moveButton = findViewById(R.id.action_move_layout);
        starIcon = (TextView) findViewById(R.id.action_star);
        starLabel = (TextView) findViewById(R.id.action_star_label);

        // Move visibility depends on ownership and card.pgId, so it is worked out again in
        // refreshUi and after collect events.
        updateMoveButton();

        // One shared listener serves all action buttons and dispatches on the view id.
        backButton.setOnClickListener(clickListener);
        publicToggle.setOnClickListener(clickListener);
        editButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        toggleButton.setOnClickListener(clickListener);
        moveButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);

        // This local shadows the titleIcon field and refers to a different view id; the field is
        // the view the bar animations fade.
        TextView titleIcon = (TextView) findViewById(R.id.card_detail_icon);
        titleIcon.setTypeface(PUApplication.getInstance().getIconFont());
        titleIcon.setText(Html.fromHtml("&#xe600;"));

        commentBar = findViewById(R.id.action_star_layout);

        shareIcon.setTypeface(PUApplication.getInstance().getIconFont());
        shareIcon.setText(Html.fromHtml("&#xe607;"));

        editIcon.setTypeface(PUApplication.getInstance().getIconFont());
        editIcon.setText(Html.fromHtml("&#xe613;"));

        // collectIcon only gets the typeface here; its glyph depends on card state and is set by
        // bindOwnerState or bindVisitorState.
        collectIcon.setTypeface(PUApplication.getInstance().getIconFont());
        TextView toggleIcon = (TextView) findViewById(R.id.action_toggle_icon);
        toggleIcon.setTypeface(PUApplication.getInstance().getIconFont());
        toggleIcon.setText(Html.fromHtml("&#xe610;"));

        moveIcon.setTypeface(PUApplication.getInstance().getIconFont());
        moveIcon.setText(Html.fromHtml("&#xe611;"));

        starIcon.setTypeface(PUApplication.getInstance().getIconFont());
        starIcon.setText(Html.fromHtml("&#xe612;"));

        // Both run again in refreshUi, once full details and the current user are known.
        bindStarState();

        applyOwnerVisibility();
    }

    private void bindPickerViews() {
        // Must run before bindPickerClose, which uses closeButton.
        closeButton = findViewById(R.id.card_move_close_layout);
        packageContainer = findViewById(R.id.package_container);
        pickerPanel = findViewById(R.id.card_move_panel);
        pickerTitle = (TextView) findViewById(R.id.card_move_privacy_text);
    }

    private void bindPickerClose() {
        closeButton.setOnClickListener(clickListener);
    }

    private void refreshUi() {
        // Without a signed-in user the owner and visitor bindings are skipped, and the helpers
        // below fall back to their visitor or visible branches.
        if (getCurrentUser() != null) {
            // The adapter and header get the current card object, which a detail response may just
            // have replaced.
            infoAdapter.setOwner(card.ownerId == getCurrentUser().sid);
            infoAdapter.setCard(card);
            if (card.ownerId == getCurrentUser().sid) {
                bindOwnerState();
            } else {
                bindVisitorState();
            }
        }

        headerView.setCard(card);

        bindStarState();
        applyOwnerVisibility();
        updateMoveButton();

        headerView.refresh(0);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key toggles the action bar and is consumed; other keys keep their default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            toggleActionBar();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    private void syncCardState(boolean immediate) {
        // Mode 2 is used for the first load of a stub card and 0 for reloads after an edit or a
        // send; the reply arrives as PUCardDetailResponse.
        if (immediate) {
            AccountApiManager.getInstance().loadCardDetail(card.sid, 2);
        } else {
            AccountApiManager.getInstance().loadCardDetail(card.sid, 0);
        }
    }

    private void bindVisitorState() {
        // pgId above 0 means the card is in one of the viewer's packages (collect events set it,
        // uncollect resets it to 0) and selects the first glyph; otherwise the second is shown.
        if (card.pgId > 0) {
            collectIcon.setText(Html.fromHtml("&#xe60d;"));
        } else {
            collectIcon.setText(Html.fromHtml("&#xe60c;"));
        }
        collectLabel.setText(getString(2131099692));
    }

    private void applyOwnerVisibility() {
        // 是自己的作品
        if (getCurrentUser() != null && card.ownerId == getCurrentUser().sid) {
            // Owners get no comment bar and see the edit icon with the owner label; for visitors
            // the comment bar shows and the edit button opens the talk dialog instead.
            commentBar.setVisibility(View.GONE);
            editIcon.setVisibility(View.VISIBLE);
            editLabel.setText(2131099698);
            editLabel.setTextColor(getResources().getColor(2131361926));
            editLabel.setPadding(0, 0, 0,
                    (int) getResources().getDimension(2131034214));

        }
        // 不是自己的作品
        else {
            commentBar.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.GONE);
            editLabel.setText(2131099810);
            editLabel.setTextColor(getResources().getColor(2131361831));
        }
    }

    private void bindOwnerState() {
        // 共享状态
        if (card.publicStatus == PUDraftCard.STATUS_PUBLIC) {
            // Every status other than STATUS_PUBLIC, private included, gets the second glyph.
            collectIcon.setText(Html.fromHtml("&#xe60f;"));
        }
        // 禁止状态
        else {
            collectIcon.setText(Html.fromHtml("&#xe60e;"));
        }
        collectLabel.setText(getString(2131099690));
    }

    private void bindStarState() {
        // Owner and visitor get a different glyph, label and colour; a missing user counts as a
        // visitor.
        if (getCurrentUser() != null && card.ownerId == getCurrentUser().sid) {
            starIcon.setText(Html.fromHtml("&#xe614;"));
            starLabel.setText(getString(2131099697));
            starIcon.setTextColor(getResources().getColor(2131361904));
            starLabel.setTextColor(getResources().getColor(2131361904));
        } else {
            starIcon.setText(Html.fromHtml("&#xe612;"));
            starLabel.setText(getString(2131099802));
            starIcon.setTextColor(getResources().getColor(2131361928));
            starLabel.setTextColor(getResources().getColor(2131361928));
        }
    }

    private void updateMoveButton() {
        // Hidden only for a signed-in visitor whose card is not collected (pgId 0 or less);
        // INVISIBLE keeps its slot so the other buttons do not shift.
        if (getCurrentUser() != null
                && card.ownerId != getCurrentUser().sid && card.pgId <= 0) {
            moveButton.setVisibility(View.INVISIBLE);
        } else {
            moveButton.setVisibility(View.VISIBLE);
        }
    }

    private void showPackagePicker(String title) {
        packageContainer.setVisibility(View.VISIBLE);
        pickerTitle.setText(title);

        // A new fragment each time, with the card's current package preselected; hidePackagePicker
        // removes it and drops the reference.
        packageFragment = new PUSelectPackageFragment();
        packageFragment.setSelectListener(packageSelectListener).setSelectedPackageId(card.pgId);

        getFragmentManager().beginTransaction().add(R.id.package_slot, packageFragment).commit();
        packageFragment.loadPackages();
        // The container is made visible before the slide so the panel shows while it moves; finish
        // uses that visibility to decide whether to close the picker instead of the screen.
        animatePicker(true);
    }

    private void animatePicker(final boolean show) {
        // Single-flight guard: a call made while a slide is running returns without animating, and
        // onAnimationEnd releases the guard; a close tapped within the 240 ms of an opening slide
        // therefore does not slide the panel back.
        if (pickerReady) {
            pickerReady = false;
        } else {
            return;
        }

        int height = getResources().getDimensionPixelSize(2131034332);
        // Showing slides the panel to the dimension's height, and hiding returns it to 0.
        int targetY = show ? height : 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(pickerPanel, "translationY", targetY);
        animator.setDuration(240);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {

                if (!show) {
                    // The container is hidden only after the hide slide ends, so the panel stays
                    // visible while it moves.
                    packageContainer.setVisibility(View.GONE);
                }
                pickerReady = true;
            }
        });

        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    @Override public void finish() {

        // The back button, the swipe close and the destroy event all come through here, so an open
        // picker is closed first and the activity stays.
        if (packageContainer != null && packageContainer.getVisibility() == View.VISIBLE) {
            hidePackagePicker();
        } else {
            super.finish();
        }
    }

    final void hidePackagePicker() {

        // A second call finds the fragment already null and skips the removal.
        if (packageFragment != null) {
            getFragmentManager().beginTransaction().remove(packageFragment).commit();
            packageFragment = null;
        }

        animatePicker(false);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                default:

                    break;
                // The picker's close control.
                case R.id.card_move_close_layout: {

                    hidePackagePicker();
                }

                break;

                case R.id.back:

                    finish();

                    break;

                case R.id.action_publick_toggle:

                    // 自己的作品
                    if (card.ownerId == getCurrentUser().sid) {
                        // Owner branch: public becomes private and private becomes public; any
                        // other status sends nothing. The result comes back as one of the status
                        // events handled below.
                        if (card.publicStatus == PUDraftCard.STATUS_PUBLIC) {
                            showLoading(null);
                            AccountApiManager.getInstance().setCardStatus(card.sid, PUDraftCard.STATUS_PRIVATE);
                        } else if (card.publicStatus == PUDraftCard.STATUS_PRIVATE) {
                            showLoading(null);
                            AccountApiManager.getInstance().setCardStatus(card.sid, PUDraftCard.STATUS_PUBLIC);
                        }
                    }
                    // 不是自己的作品
                    else {
                        // Visitor branch: a collected card is uncollected at once; otherwise the
                        // picker opens and the chosen package completes the collect.
                        pendingAction = 1;
                        if (card.pgId > 0) {
                            showLoading(null);
                            AccountApiManager.getInstance().uncollectCard(card.sid);
                        } else {
                            showPackagePicker(getString(2131099774));
                        }
                    }

                    break;

                case R.id.action_edit_layout:
                    //自己的
                    if (card.ownerId == getCurrentUser().sid) {
                        // Request code 1 ties the edit result to onActivityResult, which reloads
                        // the card on result 104.
                        Intent intent = new Intent();
                        intent.setClass(CardDetailActivity.this, CardEditActivity.class); // 跳转到新的Activity
                        intent.putExtra("cardData", card);//通过intent传递对象
                        intent.putExtra("userId", getCurrentUser().sid);
                        intent.putExtra("isCreate", false);
                        startActivityForResult(intent, 1);
                    }
                    //不是自己的
                    else {
                        // Visitors reach the talk dialog from this button.
                        showDialogOverlay();
                    }
                    break;

                case R.id.action_share:
                    if (card != null) {
                        // Fresh content of type 0 for each tap, so fillShareContent builds the
                        // card's title, description and link; sharePopUp receives the option taps.
                        shareContent = new ShareContent();
                        shareContent.setType(0);
                        getPopUpDialog(2130903150, sharePopUp).show();
                    }
                    break;

                case R.id.action_toggle:
                    toggleActionBar();
                    break;

                case R.id.action_move_layout:
                    // Move uses the same picker; pendingAction 2 turns the choice into a move.
                    pendingAction = 2;
                    showPackagePicker(getString(2131099775));
                    break;

                case R.id.action_delete_layout: {

                    // 自己的作品
                    if (card.ownerId == getCurrentUser().sid) {
                        // Owner delete is confirmed and then calls destroyCard; the resulting
                        // PUDestroyCardEvent closes the screen.
                        new MaterialDialog.Builder(CardDetailActivity.this).content(2131099684)
                                .positiveText(2131099685)
                                .negativeColor(Color.parseColor("#4C4C4C"))
                                .positiveColor(Color.parseColor("#D54545"))
                                .negativeText(2131099683)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        showLoading(null);
                                        AccountApiManager.getInstance().destroyCard(card.sid);
                                    }
                                })
                                .show();
                    }
                    // 不是自己的作品
                    else {
                        // A visitor gets a report confirmation instead; the toast appears right
                        // after the request is issued, without waiting for a reply.
                        new MaterialDialog.Builder(CardDetailActivity.this).content(2131099687)
                                .positiveText(2131099688)
                                .positiveColor(Color.parseColor("#EA991B"))
                                .negativeColor(Color.parseColor("#4C4C4C"))
                                .negativeText(2131099686)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        AccountApiManager.getInstance().reportCard(card.sid);
                                        showToast(getString(2131099803));
                                    }
                                })
                                .show();
                    }
                }

                break;
            }
        }
    };

    private PackageSelectListener packageSelectListener = new PackageSelectListener() {

        @Override
        public void onPackageSelected(PUPackage pup) {
            // The picker closes before the action runs; a pendingAction of 0 means no action is
            // waiting, and the choice is ignored.
            hidePackagePicker();
            if (pendingAction != 0) {
                onPackageChosen(pup);
            }
        }

        @Override
        public void onPackageTouched(View view, MotionEvent event) {

        }
    };
    /**
     * Both handlers are created with the activity during construction; they only store the
     * reference, so nothing on the activity is used before onCreate.
     */
    CardDetailActivity$TalkingPopUpHandler talkingPopUp = new CardDetailActivity$TalkingPopUpHandler(this);
    CardDetailActivity$PopUpHandler sharePopUp = new CardDetailActivity$PopUpHandler(this);

    private void onPackageChosen(final PUPackage pup) {
        //收藏
        if (pendingAction == 1) {
            showLoading(null);
            // Collects into the chosen package; PUCollectCardEvent later stores the package id in
            // card.pgId.
            AccountApiManager.getInstance().collectCard(card.sid, pup.sid);
        }
        //移动
        else if (pendingAction == 2) {
            // A one-time notice appears when an owner moves a public card into a package whose
            // status is 2. The preference is cleared before the notice shows, so it does not
            // appear again. In that case the move is sent only from the dialog's button.
            boolean show = getAppPreferences().getBoolean("guid_card_status", true);

            if (card.ownerId == getCurrentUser().sid
                    && pup.status == 2
                    && card.publicStatus == PUDraftCard.STATUS_PUBLIC
                    && show) {
                getAppPreferences().edit().putBoolean("guid_card_status", false).apply();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(2131099755));
                builder.setNegativeButton(getString(2131099730),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                showLoading(null);
                                AccountApiManager.getInstance().moveCard(card.sid, pup.sid);
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {
                showLoading(null);
                // All other moves go straight to the server.
                AccountApiManager.getInstance().moveCard(card.sid, pup.sid);
            }
        }
    }

    final void showDialogOverlay() {
        // Hides the picker container and its title before the talk dialog appears.
        packageContainer.setVisibility(View.GONE);
        pickerTitle.setVisibility(View.GONE);

        AlertDialog dialog = getPopUpDialog(2130903151, null);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Injection must come before bindTalkingView, which reads the injected views;
                // doing it on show means the dialog's views already exist.
                ButterKnife.inject(talkingPopUp, (AlertDialog) dialog);
                talkingPopUp.bindTalkingView((AlertDialog) dialog);
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Any cancel, including the one issued after a send response, releases the
                // handler's views and keyboard.
                talkingPopUp.releaseTalkingView();
            }
        });

        dialog.show();
    }

    final void toggleActionBar() {
        actionsExpanded = !actionsExpanded;
        animateTopBar(actionsExpanded);
    }

    private void animateBottomBar(boolean shown) {
        // True moves the bar down by its own measured height with an accelerating 400 ms slide and
        // fades the labels in over 300 ms. False returns it to 0 with a decelerating slide and
        // hides the labels at once.
        bottomBarShown = shown;
        int targetY = (shown) ? actionBar.getHeight() : 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(actionBar, "translationY", targetY);
        animator.setDuration(400);
        if (shown) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else {
            animator.setInterpolator(new DecelerateInterpolator());
        }
        animator.start();

        if (shown) {
            // One AlphaAnimation instance is started on all seven labels so they fade in together.
            Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
            alphaAnim.setDuration(300);

            titleIcon.setVisibility(View.VISIBLE);
            collectLabel.setVisibility(View.VISIBLE);
            editLabel.setVisibility(View.VISIBLE);
            toggleLabel.setVisibility(View.VISIBLE);
            deleteLabel.setVisibility(View.VISIBLE);
            moveLabel.setVisibility(View.VISIBLE);
            starLabel.setVisibility(View.VISIBLE);

            titleIcon.startAnimation(alphaAnim);
            collectLabel.startAnimation(alphaAnim);
            editLabel.startAnimation(alphaAnim);
            toggleLabel.startAnimation(alphaAnim);
            deleteLabel.startAnimation(alphaAnim);
            moveLabel.startAnimation(alphaAnim);
            starLabel.startAnimation(alphaAnim);
        } else {
            // INVISIBLE rather than GONE keeps the bar's layout from shifting.
            titleIcon.setVisibility(View.INVISIBLE);
            collectLabel.setVisibility(View.INVISIBLE);
            editLabel.setVisibility(View.INVISIBLE);
            toggleLabel.setVisibility(View.INVISIBLE);
            deleteLabel.setVisibility(View.INVISIBLE);
            moveLabel.setVisibility(View.INVISIBLE);
            starLabel.setVisibility(View.INVISIBLE);
        }
    }

    private void animateTopBar(boolean reverse) {
        // Slides the same actionBar as animateBottomBar, but by a fixed dimension over 130 ms;
        // both write translationY, so the later call wins. The labels are handled the same way.
        int height = getResources().getDimensionPixelSize(2131034338);
        int targetY = (reverse) ? height : 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(actionBar, "translationY", targetY);
        animator.setDuration(130);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        if (reverse) {
            Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
            alphaAnim.setDuration(300);

            titleIcon.setVisibility(View.VISIBLE);
            collectLabel.setVisibility(View.VISIBLE);
            editLabel.setVisibility(View.VISIBLE);
            toggleLabel.setVisibility(View.VISIBLE);
            deleteLabel.setVisibility(View.VISIBLE);
            moveLabel.setVisibility(View.VISIBLE);
            starLabel.setVisibility(View.VISIBLE);

            titleIcon.startAnimation(alphaAnim);
            collectLabel.startAnimation(alphaAnim);
            editLabel.startAnimation(alphaAnim);
            toggleLabel.startAnimation(alphaAnim);
            deleteLabel.startAnimation(alphaAnim);
            moveLabel.startAnimation(alphaAnim);
            starLabel.startAnimation(alphaAnim);
        } else {
            titleIcon.setVisibility(View.INVISIBLE);
            collectLabel.setVisibility(View.INVISIBLE);
            editLabel.setVisibility(View.INVISIBLE);
            toggleLabel.setVisibility(View.INVISIBLE);
            deleteLabel.setVisibility(View.INVISIBLE);
            moveLabel.setVisibility(View.INVISIBLE);
            starLabel.setVisibility(View.INVISIBLE);
        }
    }

    private CardActionListener cardActionListener = new CardActionListener() {
        @Override
        public void openUserPackages(long userId) {

            // The static suppressResult flag on PUCardListActivity is set after each list screen
            // is started.
            Intent intent = new Intent(CardDetailActivity.this, PUPackageListActivity.class);
            intent.putExtra("user_id", userId);
            startActivity(intent);
            PUCardListActivity.suppressResult = true;

        }

        @Override
        public void openOwnerPackages(long pgId, String pgName, long userId) {

            // The extras come from the current card's owner package fields.
            Intent intent = new Intent(CardDetailActivity.this, PUCardListActivity.class);
            intent.putExtra("card_list_type", 0);
            intent.putExtra("package_id", card.ownerPgId);
            intent.putExtra("package_name", card.ownerPgName);
            intent.putExtra("user_id", card.ownerId);
            startActivity(intent);
            PUCardListActivity.suppressResult = true;
        }

        @Override
        public void openEventCards(long eventId, String eventName, int eventCat) {
            // Only the card's first event is opened; a null or empty list does nothing.
            if (card.bEvents != null && card.bEvents.size() > 0) {

                PUEvent puEvent = card.bEvents.get(0);
                Intent intent = new Intent(CardDetailActivity.this, PUCardListActivity.class);
                intent.putExtra("card_list_type", 1);
                intent.putExtra("event_id", puEvent.sid);
                intent.putExtra("event_name", puEvent.name);
                startActivity(intent);
            }
        }

        @Override
        public void onStateChanged(boolean onOff) {

        }
    };

    final void fillShareContent() {

        // Only type 0 fills the fields, and other types keep whatever they held; the status is set
        // to -1 whatever the type.
        switch (shareContent.getType()) {
            case 0:

                //title
                StringBuilder title = new StringBuilder();
                // The title is the card title in 《》 followed by the owner name: a title "Sea" with
                // owner name "Kit" gives "《Sea》Kit".
                title.append("《")
                        .append(card.title)
                        .append("》")
                        .append(card.ownerName);
                shareContent.setTitle(title.toString());

                //description
                String content = (card.description
                        != null && card.description.length() > 50 ?
                        card.description.substring(0, 50) : card.description);

                //content
                shareContent.setImageUrl(card.coverUrl);
                // The description is cut to its first 50 characters: an 80-character text keeps
                // characters 0 to 49, one of 50 or fewer is kept whole, and null stays null.
                shareContent.setDescription(content);

                //url
                shareContent.setUrl(card.url);
                break;
        }

        shareContent.setStatus(-1);
    }

    public void onEventMainThread(PUCardDetailResponse response) {

        // Replaces the card whole, a stub included, and then rebinds everything through refreshUi.
        card = response.card;
        refreshUi();
        hideLoading();
    }

    @Override
    public void onEventMainThread(PUEventFailed failed) {
        // A failed request only clears the loading indicator; card state is left as it was.
        this.hideLoading();
    }

    /**
     * Takes the public status from the response and rebinds whichever state matches the ownership.
     */
    public void onEventMainThread(CardStatusResponse response) {
        showToast(response.message);
        hideLoading();

        // 公共状态
        card.publicStatus = response.publicStatus;
        //自己的
        if (card.ownerId == getCurrentUser().sid) {
            bindOwnerState();
        } else {
            bindVisitorState();
        }
    }

    public void onEventMainThread(PUCollectCardEvent event) {
        // Events for other cards are ignored; the move button is checked again because its
        // visibility depends on pgId.
        if (event.cardId == card.sid) {
            if (event.toCollect) {
                card.pgId = event.packageId;
            } else {
                card.pgId = 0;
            }

            bindVisitorState();
            hideLoading();
            showToast(event.message);
            updateMoveButton();
        }
    }

    public void onEventMainThread(PUMoveCardEvent event) {
        if (event.cardId == card.sid) {
            hideLoading();
            showToast(event.message);
            // pgId takes the new package, and result 101 tells the caller the card moved; the
            // screen stays open.
            card.pgId = event.packageId;
            setResult(101);
        }
    }

    public void onEventMainThread(PUDestroyCardEvent event) {
        if (event.cardId == card.sid) {
            showToast(event.message);
            hideLoading();
            // Result 102 is set before finish so the caller receives it; if the picker is open,
            // finish closes that instead.
            setResult(102);
            finish();
        }
    }

    public void onEventMainThread(PUCardStatusEvent event) {
        if (event.cardId == card.sid) {
            showToast(event.message);
            hideLoading();
            card.publicStatus = event.status;
            bindOwnerState();
        }
    }

    public void onEventMainThread(PUSendStarResponse response) {
        // Cancelling the talk dialog fires its cancel listener, which releases the handler's
        // views; the card is then reloaded with mode 0.
        talkingPopUp.dialog.cancel();
        hideLoading();
        showToast(getString(2131099833));
        syncCardState(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the edit request (code 1) returning 104 causes a reload, and 104 is passed on to
        // this screen's own caller.
        if (requestCode == 1) {
            if (resultCode == 104) {
                syncCardState(false);
                setResult(104);
            }
        }
    }

    /**
     * Shared by every share: a success only clears the loading indicator, and a failure also shows
     * the message.
     */
    RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onRequestSucceeded(String message) {
            hideLoading();
        }

        @Override
        public void onRequestFailed(String message) {
            hideLoading();
            showToast(message);
        }

    };
}
