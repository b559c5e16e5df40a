/*
 * Shows the cards of one package as a paged list, headed by a text card that the owner can edit
 * and align. onCreate reads the package and user ids from the intent and hooks paging, focus and
 * follow callbacks into PUCardListFragment. onStart starts the first load through CardService, and
 * results come back as bus events handled by the onEventMainThread methods. Those handlers rebuild
 * the list, using sentinel cards marked by negative cardCat values. cursor, hasMore, isRefreshing
 * and cards carry paging state between requests and responses. finish is overridden so back and
 * cancel first close the alert or leave text editing.
 */
package com.fentenor.pupu.ui.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.listener.OnFollowClickListener;
import com.fentenor.pupu.service.CardService;
import com.fentenor.pupu.service.card.PUCardLoadJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.card.CardLlistEvent;
import com.fentenor.pupu.event.pack.PUEditPackageEvent;
import com.fentenor.pupu.event.user.PUFollowUserEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.PagingCallback;
import com.fentenor.pupu.ui.pack.PUPackageBaseView;
import com.fentenor.pupu.util.CardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片列表页
 */
public class CommonCardListActivity extends BaseCardListActivity {

    /**
     * Here it is read in the request-101 result path: while it is true, even an OK result closes
     * the activity.
     */
    public static boolean sCardEditing = false;

    PUCardListFragment cardListFragment;
    @InjectView(R.id.fly_page_action_bar)
    protected View mActionBarFlyPage;
    @InjectView(R.id.move_item_layout)
    protected RelativeLayout mMoveItemLayout;
    @InjectView(R.id.card_list_subscription_alert)
    RelativeLayout mSubscriptionAlertView;
    @InjectView(R.id.turn_down_layout)
    View mTurnDownView;
    @InjectView(R.id.fly_page_text_align_button)
    protected TextView mFlyPageTextAlignButton;
    /**
     * Id of the package whose cards are shown, taken from the package_id extra or the edit result;
     * list and edit events carrying another package id are ignored.
     */
    long packageId2;
    /**
     * Cursor of the page last requested; 0 means the first page, which makes the next response
     * replace the list instead of appending to it.
     */
    public long cursor;
    public boolean hasMore;
    PUUser owner;
    boolean isOwner;
    /**
     * True from a refresh request until its response or failure; while it is set, a response
     * replaces the list and leaves hasMore unchanged.
     */
    boolean isRefreshing;
    protected boolean isEditing = false;
    /**
     * Cards accumulated across pages, never including the footer; it is handed to the fragment and
     * rebuilt on each response.
     */
    private List<PUCard> cards = new ArrayList<>();
    /**
     * One footer instance reused by every response; its cardCat is switched between -3 (more
     * pages) and -7 (end of list) before it is appended.
     */
    private PUCard footerCard;

    /**
     * 是否显示text横竖排列
     *  card.cardCat ==-5
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean inEditing) {
            // Focus on the text editor switches the bar to edit mode and disables the list until
            // focus is lost.
            isEditing = inEditing;
            initViews();
            cardListFragment.setListEnabled(!isEditing);
        }
    };
    private OnFollowClickListener followListener = new OnFollowClickListener() {
        @Override
        public void onFollowClick() {
            // Does nothing for the package owner or before a response has set owner; otherwise it
            // follows or unfollows, and the outcome arrives as a PUFollowUserEvent.
            if (isOwner || owner == null) {
                return;
            }
            if (owner.hasFollow) {
                CardService.getInstance().unfollowUser(owner.sid);
            } else {
                CardService.getInstance().followUser(owner.sid);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_card_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a signed-in user the screen stays unset up; onStart returns early in that case
        // too.
        if (getCurrentUser() == null) {
            return;
        }
        cardListFragment = (PUCardListFragment) getFragmentManager()
                .findFragmentById(R.id.bottom_list);
        packageId2 = getIntent().getLongExtra("package_id", 0);
        // packageId holds the user_id extra; it is compared with the current user's sid to decide
        // ownership and the add button.
        packageId = getIntent().getLongExtra("user_id", 0);
        //直接进入编辑
        if (getIntent().getIntExtra("card_list_type", 0)
                == 2) {
            // Type 2 opens CardEditActivity at once, and the package to show comes back in the
            // request-101 result, so in this branch a missing package id does not close the
            // screen.
            Intent editIntent = new Intent(this, CardEditActivity.class);
            editIntent.putExtra("userId", packageId);
            startActivityForResult(editIntent, 101);
        } else if (packageId2 == 0 || packageId == 0) {
            finish();
            return;
        }
        String packageName = getIntent().getStringExtra("package_name");
        setPackageTitle(TextUtils.isEmpty(packageName) ? "" : packageName);
        if (cardListFragment != null) {
            cardListFragment.setOnFocusChangeListener(focusChangeListener);
            cardListFragment.setMoveItemLayout(mMoveItemLayout);
            cardListFragment.setPagingCallback(new PagingCallback() {
                @Override
                public void onPageNavigated(long cursorInvoked) {
                    // A page is requested only while more pages exist and only for a cursor not
                    // already requested, so repeated navigation to the same cursor sends no
                    // duplicate load.
                    if (hasMore && cursor != cursorInvoked) {
                        cursor = cursorInvoked;
                        loadCards(packageId2, cursor, 0);
                    }
                }

                @Override
                public void onRefreshRequested() {
                    // A refresh restarts at cursor 0 with load mode 1, and isRefreshing makes the
                    // response replace the list.
                    isRefreshing = true;
                    cursor = 0;
                    loadCards(packageId2, 0, 1);
                }
            });
            cardListFragment.setOnFollowClickListener(followListener);
        }
        initViews();
        updateAddButton();

        // Created here and reused by each list response as the trailing footer.
        footerCard = new PUCard();
        footerCard.cardCat = -3;

        //设置当前用户是否为包创建者
        if (packageId == getCurrentUser().sid) {
            isOwner = true;
        }
        cardListFragment.setOwner(isOwner);
    }

    /**
     * 初始化视图
     */
    final void initViews() {
        // Called on focus change, on the alignment toggle and when leaving edit mode, to keep the
        // action bar in step with isEditing.
        if (isEditing) {
            showEditBar();
        } else {
            showNormalBar();
        }
    }

    /**
     * 显示编辑
     */
    private void showEditBar() {
        mActionBarFlyPage.setVisibility(View.VISIBLE);
        setNavigationVisible(false);
        mFlyPageTextAlignButton.setTypeface(PUApplication.getInstance().getIconTypeface());
        // The glyph reflects listMode only after package info has arrived; mode 2 and any other
        // mode show different glyphs from the icon typeface.
        if (packageInfo != null) {
            if (listMode == 2) {
                mFlyPageTextAlignButton.setText(Html.fromHtml("&#xe909;"));
            } else {
                mFlyPageTextAlignButton.setText(Html.fromHtml("&#xe908;"));
            }
        }
    }

    /**
     * 显示正常状态
     */
    private void showNormalBar() {
        mActionBarFlyPage.setVisibility(View.GONE);
        packageNavigationView.setVisibility(View.VISIBLE);
    }

    private void updateAddButton() {
        // Only the user whose sid equals packageId gets the add button and the share button;
        // mAddButton2 is hidden in both cases.
        if (getCurrentUser() != null && packageId == getCurrentUser().sid) {
            mAddButton.setTypeface(PUApplication.getInstance().getIconTypeface());
            mAddButton.setText(Html.fromHtml("&#xe605;"));
            mAddButton.setVisibility(View.VISIBLE);
            showShareButton();
            mAddButton2.setVisibility(View.GONE);
        } else {
            mAddButton.setVisibility(View.GONE);
            mAddButton2.setVisibility(View.GONE);
        }
    }

    /**
     * Makes onStart load only once; the request-101 result also sets it after loading.
     */
    boolean hasLoaded = false;

    @Override
    protected void onStart() {
        super.onStart();
        if (getCurrentUser() == null) {
            return;
        }
        // While packageId2 is still 0, as in the direct-edit flow, loading waits for the edit
        // result.
        if (packageId2 != 0 && !hasLoaded) {
            showProgress(null);
            loadCards(packageId2, 0, 0);
            hasLoaded = true;
        }
    }

    /**
     * The parameter packageId is the package to load and shadows the field; onStart, paging and
     * reloads pass mode 0, and the refresh path passes 1.
     */
    public void loadCards(long packageId, long cursor, int mode) {
        CardService.getInstance().loadPackageCards(packageId, mode, cursor);
    }

    @Override
    protected void applyBackground() {

        if(mBgView == null){
            return;
        }
        // 图裁
        int w = backgroundBitmap.getWidth();
        int h = backgroundBitmap.getHeight();
        int statusBarHeight = getStatusBarHeight();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels - statusBarHeight;
        int nw = w;
        int nh = h;
        // Crops the bitmap around its centre to the screen's height-to-width ratio, with the
        // status bar excluded. Example: a 1000x1000 image on a 1080x1920 screen with an 80 px
        // status bar gives a ratio of 1840/1080 ≈ 1.704. That makes w2h ≈ 586, which is less than
        // 1000, so the width is cut to 586 with x = 207 and y = 0.
        float deviceAspectRatio = (float) deviceHeight / (float) deviceWidth;
        float w2h = (float) h / deviceAspectRatio;
        // If the matching width fits inside the image, the sides are trimmed; otherwise the height
        // is trimmed. Example: a 500x2000 image gives w2h ≈ 1174 ≥ 500, so nh = 851 and y = 574.
        if (w2h < w) {
            nw = (int) w2h;
        } else {
            nh = (int) ((float) w * deviceAspectRatio);
        }
        int x = Math.abs((w - nw) / 2);
        int y = Math.abs((h - nh) / 2);
        backgroundBitmap = Bitmap.createBitmap(backgroundBitmap, x, y, nw, nh);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(
                backgroundBitmap);
        // Once a list response has set isBackgroundLoaded, the image is drawn faint (alpha 68 of
        // 255); before that it is fully opaque.
        bitmapDrawable.setAlpha(isBackgroundLoaded ? 68 : 255);
        // setBackground exists only from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBgView.setBackground(bitmapDrawable);
        } else {
            mBgView.setBackgroundDrawable(bitmapDrawable);
        }
    }

    // 横竖排列
    @OnClick(R.id.fly_page_text_align_button)
    public void onTextAlign() {
        // Toggles between alignment modes 1 and 2 and leaves any other value as it is; the bar
        // glyph and the editor are then updated to match.
        if (listMode == 1) {
            listMode = 2;
        } else if (listMode == 2) {
            listMode = 1;
        }
        initViews();
        cardListFragment.getTextEditor().setTextAlign(listMode);
    }

    @OnClick(R.id.fly_page_cancelbtn)
    public void onClearFocus() {
        finish();
    }

    // 提交
    @OnClick(R.id.fly_page_submit_button)
    public void onSubmitClick() {
        // The progress shown here is hidden by the PUEditPackageEvent for this package or by a
        // failure event.
        showProgress(null);
        final String text = cardListFragment.getTextEditor().getText();
        CardService.getInstance().editPackageText(packageId2, text,
                listMode);
    }

    private void setSubscriptionAlertVisible(boolean show) {
        if (null != mSubscriptionAlertView) {
            mSubscriptionAlertView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isSubscriptionAlertVisible() {
        return (null != mSubscriptionAlertView && mSubscriptionAlertView.getVisibility() == View.VISIBLE);
    }

    @OnClick(2131493005)
    public void alertButton() {
        setSubscriptionAlertVisible(false);
    }

    @Override
    protected CardAdapter getShareContent() {
        // Builds share data from packageInfo: the title is the package name in 《》 followed by the
        // owner's name, and a JsonSyntaxException yields null.
        CardAdapter cardAdapter = null;
        try {
            PUPackage pkg = packageInfo;
            cardAdapter = new CardAdapter();
            cardAdapter.setImageUrl(pkg.coverUrl);
            cardAdapter.setDescription(pkg.owner != null ? getString(R.string.share_sina_weibo_description, pkg.owner.name)
                    : "");
            StringBuilder titleSB = new StringBuilder();
            titleSB.append("《").append(pkg.pgName).append("》");
            if (pkg.owner != null) {
                titleSB.append(pkg.owner.name);
            }
            cardAdapter.setTitle(titleSB.toString());
            cardAdapter.setType(pkg.pgType);
            cardAdapter.setUrl(getString(R.string.url_package, pkg.sid) + "?platform=ard&client_version=1.1.1");//分享增加系统参数
        } catch (JsonSyntaxException e) {
            cardAdapter = null;
        }
        return cardAdapter;
    }


    @Override
    protected void addCard() {
        Intent editIntent = new Intent(this, CardEditActivity.class);
        editIntent.putExtra("packageId", packageId2);
        editIntent.putExtra("userId", getCurrentUser().sid);
        editIntent.putExtra("isCreate", true);
        // Request 104 makes onActivityResult reload the list from cursor 0 after an OK result.
        startActivityForResult(editIntent, 104);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Result of the direct edit opened in onCreate: on success the returned package
                // becomes packageId2 and is loaded; any other outcome closes the list.
                if (resultCode == RESULT_OK && !sCardEditing) {
                    showProgress(null);
                    packageId2 = data.getLongExtra("package_id", 0);
                    String packageName = data.getStringExtra("package_name");
                    setPackageTitle(packageName);
                    updateAddButton();
                    loadCards(packageId2, 0, 0);
                    hasLoaded = true;

                } else {
                    finish();
                }
                break;
            case 104:
                if (resultCode == RESULT_OK) {
                    showProgress(null);
                    cursor = 0;
                    loadCards(packageId2, cursor, 0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        hideProgress();
        if (event.job instanceof PUCardLoadJob) {
            isRefreshing = false;
            // A failed load in mode 0 is retried from cursor 0 with mode 1; a failed mode-1 load
            // is not retried, so there is at most one retry per failure.
            if (event.job.loadMode == 0) {
                cursor = 0;
                loadCards(packageId2, 0, 1);
            }
        }
    }

    public void onEventMainThread(CardLlistEvent event) {
        // Set before the package check, so a response for any package switches applyBackground to
        // alpha 68.
        isBackgroundLoaded = true;
        //不是当前包的数据
        if (event.packageId != packageId2) {
            return;
        }
        hideProgress();
        //判断是否已被拉黑
        if (event.blackStatus > 2) {
            cardListFragment.setCards(new ArrayList<PUCard>());
            //拉黑
            mTurnDownView.setVisibility(View.VISIBLE);
        } else {
            packageInfo = event.puPackage;
            if (packageInfo != null) {
                this.listMode = packageInfo.textAlign;
                if (packageInfo.pgType == -1) {//用封面图作为背景图
                    loadImageUrl(packageInfo.coverUrl);
                } else {//否则设置默认背景
                    setDefaultBackground(PUPackageBaseView.backgroundResMap.get(packageInfo.pgType));
                }
            }
            // The first page or a refresh starts a fresh list; later pages append to what is
            // there.
            if (cursor == 0 || isRefreshing) {
                cards.clear();
            }
            // Drops the follow prompt (-4) left at the end of the previous page, so new cards go
            // before it and it is re-added at most once.
            if (!cards.isEmpty() && cards.get(cards.size() - 1).cardCat == -4) {
                cards.remove(cards.size() - 1);
            }
            if (event.cardList != null && event.cardList.size() > 0) {
                cards.addAll(event.cardList);
            }
            owner = event.user;
            // A refresh keeps the hasMore value set by paging.
            if (!isRefreshing) {
                hasMore = event.hasNext;
            }
            boolean endOfList = true;
            // A viewer who does not follow the owner gets a follow prompt card (-4) once at least
            // four cards are listed, and no end footer. Example: 5 cards for a non-owner who does
            // not follow gives 6 entries with endOfList false.
            if (!isOwner && !owner.hasFollow && cards.size() >= 4) {
                PUCard cardListFoot = new PUCard();
                cardListFoot.cardCat = -4;
                cards.add(cardListFoot);
                endOfList = false;
            }
            // An empty result gets a placeholder card (-6) instead of the end footer.
            if (cards.size() == 0) {
                PUCard card = new PUCard();
                card.cardCat = -6;
                cards.add(card);
                endOfList = false;
            }
            // On the first page or a refresh, the package text card (-5) goes to index 0; for the
            // owner it is added even when the text is empty.
            if ((isRefreshing || cursor == 0)
                    && packageInfo != null
                    && (!TextUtils.isEmpty(packageInfo.text) || isOwner)) {
                PUCard textCard = new PUCard();
                textCard.cardCat = -5;
                textCard.content = packageInfo.text;
                textCard.textAlign = packageInfo.textAlign;
                cards.add(0, textCard);
            }
            cardListFragment.setCardList(cards);
            cardListFragment.setPackageId(packageInfo != null ? packageInfo.sid : 0);
            // The footer goes only into this copy, so cards never holds it and the trailing -4
            // check above still sees the last real entry.
            List<PUCard> foot = new ArrayList<>(cards);
            if (hasMore) {
                footerCard.cardCat = -3;
                foot.add(footerCard);
            } else {
                if (endOfList) {
                    footerCard.cardCat = -7;
                    foot.add(footerCard);
                }
            }
            // A normal first page replaces the fragment's cards; later pages and refreshes go
            // through updateCards.
            if(cursor == 0 && !isRefreshing){
                cardListFragment.setCards(foot);
            }else{
                cardListFragment.updateCards(foot);
            }
          foot.clear();
            isRefreshing = false;
        }
    }

    public void onEventMainThread(PUFollowUserEvent event) {
        // Reacts only to follow changes for the user in packageId. Result code 201 tells the
        // caller that the follow state changed, and the first page is reloaded so the follow
        // prompt card is added or dropped.
        if (event.userId == packageId) {
            if (owner != null && event.userId == owner.sid) {
                owner.hasFollow = event.toFollow;
            }
            showToast(event.message);
            // 修改关注时的返回值
            setResult(201);
            if (event.toFollow) {
                CardService.getInstance().refreshFollowing();
            }
            if (cardListFragment != null) {
                cursor = 0;
                loadCards(packageId2, cursor, 0);
            }
        }
    }

    public void onEventMainThread(PUEditPackageEvent event) {
        // After a successful text edit, the list takes the editor's text and the current listMode,
        // and then editing ends.
        if (event.packageId == packageId2) {
            hideProgress();
            showToast(getString(R.string.success_info_edit));
            cardListFragment.updatePackageText(cardListFragment.getTextEditor().getText(), listMode);
            cardListFragment.getTextEditor().clearEditFocus();
        }
    }

    /**
     * A true value on the bus opens the subscription alert; false leaves it as it is.
     */
    public void onEventMainThread(Boolean mSubscription) {
        if (mSubscription) {
            setSubscriptionAlertVisible(true);
        }
    }

    /**
     * Works in order. An open subscription alert is closed first. Otherwise, an editor whose
     * clearEditFocus returns true leaves edit mode. Only in the remaining case does the activity
     * close, passing the fragment's cardListListener as the result code when it is positive. The
     * cancel button also reaches here, so it leaves edit mode first.
     */
    @Override
    public void finish() {
        // 如果有提示信息，先关闭提示
        if (isSubscriptionAlertVisible()) {
            setSubscriptionAlertVisible(false);
        } else if (cardListFragment == null) {
            super.finish();
        // 正在编辑时退出编辑
        } else if (cardListFragment.getTextEditor() != null && cardListFragment.getTextEditor().clearEditFocus()) {
            isEditing = false;
            cardListFragment.updatePackageText(null, listMode);
            initViews();
        } else {
            if (cardListFragment != null && cardListFragment.cardListListener > 0) {
                setResult(cardListFragment.cardListListener);
            }
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the background bitmap and clears the field so nothing uses the recycled bitmap
        // later.
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }
}
