/*
 * Shows a list of cards for either a package or an event, chosen by the KEY_CARD_LIST_TYPE extra.
 * A third mode first opens CardEditActivity to create a package and then loads the package it
 * returns. onCreate checks the extras and wires the views and the fragment's touch and focus
 * listeners. onStart asks PUCardListFragment to load once, and the results arrive through the
 * onEventMainThread methods. Those methods hide the loading indicator, store the package or event
 * and load a cover into the background through Picasso. While a card has focus, an editing bar
 * with alignment and submit replaces the navigation bar, and finish leaves editing before it
 * closes anything.
 */
package com.fentenor.pupu.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.event.PUEventCardListResponse;
import com.fentenor.pupu.api.pack.PUCardListResponse;
import com.fentenor.pupu.job.AccountApiManager;
import com.fentenor.pupu.job.Job;
import com.fentenor.pupu.job.event.EventJob;
import com.fentenor.pupu.job.pack.PackageJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.PUEventStarted;
import com.fentenor.pupu.event.pack.PUEditPackageEvent;
import com.fentenor.pupu.event.user.PUFollowUserEvent;
import com.fentenor.pupu.model.PUEvent;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.pack.PUPackageBaseView;
import com.fentenor.pupu.util.RequestCallback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PUCardListActivity extends BaseActivity {
    // When set, a newly created package closes the list instead of being loaded into it.
    public static boolean skipEdit = false;
    /**
     * Set by whichever list response arrived last; applyCoverBackground uses it to choose the
     * background alpha.
     */
    boolean isPackage;
    /**
     * In create mode this stays 0 until the editor's result supplies an id. Package responses and
     * edit events are matched against it.
     */
    long packageId;
    long userId;
    PUCardListFragment listFragment;
    @InjectView(2131427462)
    View mActionBarFlyPage;
    @InjectView(R.id.package_navigation_view_add2)
    ImageView mAddButton2;
    /**
     * Holds the cropped cover; onDestroy recycles it.
     */
    Bitmap coverBitmap;
    /**
     * Makes onStart load only on its first run, not each time the activity comes back to the
     * foreground.
     */
    boolean loaded;
    /**
     * One of TYPE_PKG, TYPE_EVENT or TYPE_CREATE; it is TYPE_PKG when the extra is missing.
     */
    int listType;
    long eventId;
    PUEvent event;
    /**
     * Mirrors the focus state reported by the list fragment; true selects the editing bar.
     */
    public boolean hasFocus = false;
    // 1 = centered, 2 = left aligned
    public int textAlign = 1;
    /**
     * Set from the package response. The share handler reads it, and showFlyPageBar sets the
     * alignment icon only when it is non-null.
     */
    PUPackage puPackage;

    @InjectView(R.id.action_back)
    TextView mBackButton;
    @InjectView(R.id.action_package_title)
    TextView mPackageTitleView;
    @InjectView(R.id.package_navigation_view)
    RelativeLayout packageNavigationView;

    @InjectView(R.id.action_add)
    TextView mAddButton;
    @InjectView(R.id.action_share)
    TextView sharePackage;
    @InjectView(R.id.header_navigation_fly)
    TextView mFlyPageTextAlignButton;

    /**
     * Kept in a field because Picasso holds targets only weakly, so an unreferenced target could
     * be collected before the bitmap arrives. Failed and prepare callbacks do nothing, which
     * leaves the background unchanged.
     */
    private Target coverTarget = new Target() {
        @Override
        public void onBitmapFailed(Drawable drawable) {

        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            coverBitmap = bitmap;
            applyCoverBackground();
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }
    };

    /**
     * Created during field initialization with this activity; onShare passes it to getPopUpDialog.
     */
    PUCardListActivity$PackPopUpHandler popUpHandler = new PUCardListActivity$PackPopUpHandler(this);

    /**
     * The share result is ignored whether it succeeds or fails.
     */
    RequestCallback shareCallback = new RequestCallback() {
        @Override
        public void onSuccess(String msg) {
        }

        @Override
        public void onError(String err) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no logged-in user this returns before setContentView, and onStart returns early the
        // same way.
        if (getCurrentUser() == null) {
            return;
        }
        // Package mode needs non-zero package and user ids, and event mode needs a non-zero event
        // id. A missing id or an unknown type finishes the activity.
        listType = getIntent().getIntExtra(KEY_CARD_LIST_TYPE, TYPE_PKG);
        switch (listType) {
            case TYPE_PKG:
                packageId = getIntent().getLongExtra(KEY_PKG_ID, 0);
                userId = getIntent().getLongExtra(KEY_USER_ID, 0);
                if (packageId == 0 || userId == 0) {
                    finish();
                    return;
                }
                break;
            case TYPE_EVENT:
                eventId = getIntent().getLongExtra(KEY_EVENT_ID, 0);
                if (eventId == 0) {
                    finish();
                    return;
                }
                break;
            // Starts the editor for a result and still goes on to build this screen;
            // onActivityResult loads the package later under FETCH_PAGEID.
            case TYPE_CREATE:
                userId = getCurrentUser().sid;
                Intent intent = new Intent(this, CardEditActivity.class);
                intent.putExtra("userId", getCurrentUser().sid);
                startActivityForResult(intent, FETCH_PAGEID);
                break;
            default:
                Log.e(TAG, "Unknown mType " + listType);
                finish();
                return;
        }
        setContentView(R.layout.activity_package_card_list);
        // Views must be injected before adjustNavigationMargin and updateActionBar use them.
        ButterKnife.inject(this);
        adjustNavigationMargin();
        updateActionBar();
        // The background view consumes every touch and hands it to touchListener, so the
        // swipe-to-close gesture also works outside the list.
        findViewById(R.id.card_list_bg_view).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                touchListener.onTouch(view, motionEvent);
                return true;
            }
        });
        mBackButton.setTypeface(PUApplication.getInstance().getIconTypeface());
        mBackButton.setText(Html.fromHtml(FONT_BACK));
        // The same touch listener is shared with the list, and focusListener switches the bars
        // when a card gains or loses focus.
        listFragment = (PUCardListFragment)getFragmentManager()
                .findFragmentById(R.id.card_list_frag);
        listFragment.setTouchListener(touchListener);
        listFragment.setFocusListener(focusListener);
        // Made visible here. In event mode, if the event is missing or its status is neither 0 nor
        // 1, updateAddButtons leaves it as it is.
        mAddButton2.setVisibility(View.VISIBLE);
        switch (listType) {
            case TYPE_EVENT:
                setupShareButton();
                mPackageTitleView.setText(getIntent().getStringExtra(KEY_EVENT_NAME));
                // Reads the locally stored event by sid so the add buttons follow its status
                // before the server response arrives; it is null when none is stored.
                event = new Select().from(PUEvent.class)
                        .where("sid = ?", eventId).executeSingle();
                updateAddButtons();
                break;
            case TYPE_PKG:
                setPackageTitle(getIntent().getStringExtra(KEY_PKG_NAME));
                updateAddButtons();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getCurrentUser() == null) {
            return;
        }
        if (!loaded) {
            // The second argument tells the fragment whether the current user owns the package.
            // Create mode loads nothing here.
            if (listType == TYPE_PKG) {
                showLoading(null);
                listFragment.loadPackage(packageId, userId == getCurrentUser().sid, 2);
            } else if (listType == TYPE_EVENT) {
                showLoading(null);
                listFragment.loadEventCards(eventId, 2);
            }
        }
        loaded = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (coverBitmap != null) {
            coverBitmap.recycle();
        }
    }

    private void adjustNavigationMargin() {
        // From KitKat on, the navigation bar gets a top margin equal to the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) packageNavigationView.getLayoutParams();
            params.setMargins(0, getStatusBarHeight(), 0, 0);
        }
    }

    final void updateActionBar() {
        if (hasFocus)  showFlyPageBar();
        else showNavigationBar();
    }

    public void setPackageTitle(String title) {
        mPackageTitleView.setText(title);
    }

    @OnClick(R.id.action_share)
    public void onShare() {
        getPopUpDialog(R.layout.package_share_dialog, popUpHandler).show();
    }

    @OnClick(R.id.action_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.header_navigation_fly_clear)
    public void onClearFocus() {
        finish();
    }

    @OnClick(R.id.header_navigation_fly_submit)
    public void onSubmitClick() {
        showLoading(null);
        // Sends the card text with the current textAlign. The PUEditPackageEvent for the same
        // packageId then hides the loading indicator.
        String inputText = listFragment.getCardView().getInputText();
        AccountApiManager.getInstance().editPackageText(packageId, inputText, textAlign);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.package_navigation_view_add2)
    public void onAdd2() {
        onAdd();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.header_navigation_fly)
    public void onTextAlign() {
        // Toggles between 1 and 2 and leaves any other value unchanged. The bar icon and the card
        // view are then refreshed with the result.
        if (textAlign == 1) {
            textAlign = 2;
        } else if (textAlign == 2) {
            textAlign = 1;
        }
        updateActionBar();
        listFragment.getCardView().setTextAlign(textAlign);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.action_add)
    public void onAdd() {
        // Only the id that matches the list type is passed; in create mode the editor gets only
        // userId and isCreate.
        Intent intent = new Intent(this, CardEditActivity.class);
        switch (listType) {
            case TYPE_PKG:
                intent.putExtra("packageId", packageId);
                break;
            case TYPE_EVENT:
                intent.putExtra("event_id", eventId);
                break;
        }
        intent.putExtra("userId", getCurrentUser().sid);
        intent.putExtra("isCreate", true);
        startActivityForResult(intent, CARD_CREATE_CODE);
    }

    private void showFlyPageBar() {
        mActionBarFlyPage.setVisibility(View.VISIBLE);
        packageNavigationView.setVisibility(View.GONE);
        mFlyPageTextAlignButton.setTypeface(PUApplication.getInstance().getIconTypeface());
        if (puPackage != null) {
            // Shows the left-align icon for 2 and the centered icon otherwise. Without a package
            // the button text is left unchanged.
            if (textAlign == 2) {
                mFlyPageTextAlignButton.setText(Html.fromHtml(FONT_TEXTALGIN_LEFT));
            } else {
                mFlyPageTextAlignButton.setText(Html.fromHtml(FONT_TEXTALIGN_CENTER));
            }
        }
    }

    private void showNavigationBar() {
        mActionBarFlyPage.setVisibility(View.GONE);
        packageNavigationView.setVisibility(View.VISIBLE);
    }

    private boolean matchesJob(Job job) {
        // Loading is shown only for jobs carrying this screen's package or event id.
        if (job instanceof PackageJob && ((PackageJob)job).packageId == packageId) {
            return true;
        }
        if (job instanceof EventJob && ((EventJob) job).eventId == eventId) {
            return true;
        }
        return false;
    }

    public void onEventMainThread(PUEventStarted event) {
        if (matchesJob(event.job)) showLoading(null);
    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        // Any failed job hides the indicator, not only this screen's jobs.
        super.onEventMainThread(event);
        hideLoading();
    }

    public void onEventMainThread(PUCardListResponse resp) {
        // Responses for other packages are ignored.
        if (resp.packageId != packageId) return;
        isPackage = true;
        hideLoading();
        if (resp.puPackage != null) {
            puPackage = resp.puPackage;
            // The server's alignment replaces the local value, so the editing bar and submit use
            // it.
            textAlign = puPackage.textAlign;
            // type -1 has its own cover image, other types use a bundled placeholder
            if (resp.puPackage.pgType == -1) {
                if (resp.puPackage != null && !TextUtils.isEmpty(resp.puPackage.coverUrl)) {
                    Picasso
                            .with(this)
                            .load(resp.puPackage.coverUrl)
                            .into(coverTarget);
                }
            } else {
                // Package types with no entry in coverPlaceholders get no cover.
                Integer placeHolderRes = PUPackageBaseView.coverPlaceholders.get(resp.puPackage.pgType);
                if (placeHolderRes != null) {
                    Picasso.with(this).load(placeHolderRes.intValue()).into(coverTarget);
                }
            }
        }
    }

    public void onEventMainThread(PUEventCardListResponse resp) {
        // Responses for other events are ignored.
        if (resp.eventId != eventId) return;
        isPackage = false;
        hideLoading();

        // The response replaces the event read locally, so the add buttons follow the fresh
        // status. A null event or one without an image loads no cover.
        event = resp.event;
        updateAddButtons();

        if (resp.event == null || TextUtils.isEmpty(resp.event.eventImg))
            return;
        Picasso.with(this).load(resp.event.eventImg).into(coverTarget);
    }

    /**
     * Crops the middle of the cover to the screen's aspect ratio below the top offset and uses it
     * as the background. For example, a 1000 by 1000 bitmap on a 1080 by 1800 area gives a ratio
     * of 1.667 and a width of 600 (1000/1.667). That crops a 600 by 1000 strip starting at x 200.
     */
    final void applyCoverBackground() {

        View v = findViewById(R.id.card_list_bg_view);

        int pW = coverBitmap.getWidth();
        int pH = coverBitmap.getHeight();

        //adjust cover image size
        int screenW = displayMetrics.widthPixels;
        int screenH = displayMetrics.heightPixels - getScreenTopOffset();
        float ratio = ((float) screenH) / screenW;

        int dstW = pW, dstH = pH;
        // When the bitmap is wider than the screen shape, the width is cut; otherwise the height
        // is cut to ratio times pW. Either way the crop fits inside the bitmap.
        if (pH / ratio < pW) {
            dstW = (int) (pH / ratio);
        } else {
            dstH = (int) (ratio * pW);
        }

        int startX = Math.abs((pW - dstW) / 2);
        int startY = Math.abs((pH - dstH) / 2);
        coverBitmap = Bitmap.createBitmap(
                coverBitmap, startX, startY, dstW, dstH
        );
        BitmapDrawable blurredDrawable = new BitmapDrawable(coverBitmap);
        // Package covers are drawn at alpha 68 of 255, and event covers are drawn fully opaque.
        blurredDrawable.setAlpha(isPackage ? 68 : 0xff);
        // setBackground exists from Jelly Bean on; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            v.setBackground(blurredDrawable);
        else
            v.setBackgroundDrawable(blurredDrawable);
    }

    public void onEventMainThread(PUFollowUserEvent event) {
        if (event.userId != userId) return;
        hideLoading();
        showToast(event.message);
        // Returns FOLLOW_STATE_CHANGED to the caller, unless finish later replaces it with a
        // positive result code from the fragment.
        setResult(FOLLOW_STATE_CHANGED);
    }

    public void onEventMainThread(PUEditPackageEvent event) {
        if (event.packageId != packageId)
            return;

        hideLoading();
        showToast(getString(R.string.save_success));
        // Copies the edited text and the alignment that was sent into the list header, then leaves
        // editing mode.
        listFragment.setHeaderText(listFragment.getCardView().getInputText(),
                textAlign);
        listFragment.getCardView().clearEditing();
    }

    /**
     * Request code for adding a card; on RESULT_OK the list reloads.
     */
    public static final int CARD_CREATE_CODE = 104;

    public static final int FOLLOW_STATE_CHANGED = 201;

    private static final String FONT_BACK = "&#xe600;";
    private static final String FONT_TEXTALGIN_LEFT = "&#xe903;";
    private static final String FONT_TEXTALIGN_CENTER = "&#xe902;";
    private static final int FETCH_PAGEID = 101;

    public static final String KEY_CARD_LIST_TYPE = "card_list_type";
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_PKG = 0;
    public static final int TYPE_CREATE = 2;
    public static final String KEY_PKG_ID = "package_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_PKG_NAME = "package_name";

    public static final String KEY_EVENT_ID = "event_id";
    public static final String KEY_EVENT_NAME = "event_name";

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The field must be set before updateActionBar reads it; the list scrolls only while
            // no card has focus.
            PUCardListActivity.this.hasFocus = hasFocus;
            updateActionBar();
            listFragment.setScrollable(!PUCardListActivity.this.hasFocus);
        }
    };

    private void updateAddButtons() {
        if (listType == TYPE_EVENT) {
            setupShareButton();
            // Status 0 hides both add buttons, and status 1 shows only the second one with the
            // plus image.
            if (event != null && event.status == 0) {
                mAddButton.setVisibility(View.GONE);
                mAddButton2.setVisibility(View.GONE);
            } else if (event != null && event.status == 1) {
                mAddButton.setVisibility(View.GONE);
                mAddButton2.setVisibility(View.VISIBLE);
                mAddButton2.setImageDrawable(getResources().getDrawable(R.drawable.paginate_flip_plus2));
            }
        } else if (listType == TYPE_PKG) {
            // Only the package owner gets the add and share buttons. For other users both add
            // buttons are hidden and share stays as the layout sets it.
            if (getCurrentUser() != null && userId == getCurrentUser().sid) {
                mAddButton.setTypeface(PUApplication.getInstance().getIconTypeface());
                mAddButton.setText(Html.fromHtml(FONT_ADD));
                mAddButton.setVisibility(View.VISIBLE);
                setupShareButton();
                mAddButton2.setVisibility(View.GONE);
            } else {
                mAddButton.setVisibility(View.GONE);
                mAddButton2.setVisibility(View.GONE);
            }
        } else if(listType == TYPE_CREATE){
            // CardsList在单纯为了创建package的状态
            mAddButton.setTypeface(PUApplication.getInstance().getIconTypeface());
            mAddButton.setText(Html.fromHtml(FONT_ADD));
            mAddButton.setVisibility(View.VISIBLE);
            setupShareButton();
            mAddButton2.setVisibility(View.GONE);
        }
    }

    private void setupShareButton() {
        sharePackage.setTypeface(PUApplication.getInstance().getIconTypeface());
        sharePackage.setText(Html.fromHtml(FONT_SHARE));
        sharePackage.setVisibility(View.VISIBLE);
    }

    private static final String FONT_ADD = "&#xe605;";
    private static final String FONT_SHARE = "&#xe610;";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In the create flow, a successful result without skipEdit loads the package returned by
        // the editor, and any other outcome closes this screen.
        if (requestCode == FETCH_PAGEID) {
            if (resultCode == Activity.RESULT_OK && !skipEdit) {
                showLoading(null);
                // A missing id in the result leaves packageId at 0.
                packageId = data.getLongExtra(KEY_PKG_ID, 0);
                setPackageTitle(data.getStringExtra(KEY_PKG_NAME));
                updateAddButtons();
                listFragment.loadPackage(packageId, true, 0);
            } else {
                finish();
            }
        } else if (requestCode == CARD_CREATE_CODE) {
            // After a card is added, the list reloads for the current event or package; other
            // results change nothing.
            if (resultCode == Activity.RESULT_OK) {
                showLoading(null);
                if (listType == TYPE_EVENT) {
                    listFragment.loadEventCards(eventId, 0);
                } else {
                    listFragment.loadPackage(packageId, true, 0);
                }
            }
        }
    }

    @Override
    public void finish() {
        if (listFragment != null && listFragment.getCardView() != null
                && listFragment.getCardView().clearEditing()) {
            hasFocus = false;
            listFragment.setHeaderText(null, textAlign);
            updateActionBar();
        } else {
            // A positive result code from the fragment is passed back to the caller.
            if (listFragment != null && listFragment.resultCode > 0) {
                setResult(listFragment.resultCode);
            }
            super.finish();
        }
    }

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        // 上滑距离
        private float threshold = 0;
        private float downX = 0;
        private float downY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The threshold is read from resources at the start of each touch, together
                    // with the start point.
                    threshold = getResources().getDimensionPixelOffset(R.dimen.PACKAGE_COVER_SWIPE_THRESHOLD);
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dX = event.getX() - downX;
                    float dY = event.getY() - downY;
                    // Closes only when the finger has moved down by more than the threshold, has
                    // moved right by less than the threshold, and x is below y. For example, with
                    // threshold 100, moving from (200,300) to (220,450) closes the screen.
                    if (threshold <= dX || event.getX() >= event.getY() || threshold >= dY) {
                        return false;
                    } else {
                        PUCardListActivity.this.finish();
                        return true;
                    }
                default:
                    break;
            }
            return false;
        }

    };
}
