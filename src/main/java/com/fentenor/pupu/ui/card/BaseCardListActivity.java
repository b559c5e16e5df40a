/*
 * Base screen for card lists. It sets up a navigation bar with title, back, add and share buttons,
 * loads a background image into a view, and closes itself on a downward swipe over that view.
 * Subclasses supply the layout through getLayoutId, the add action through addCard and the shared
 * content through getShareContent. onCreate sets the layout, injects the views and wires the
 * background touch listener, in that order. Images load asynchronously through Picasso into
 * bitmapTarget, which stores the bitmap and applies it as the background.
 */
package com.fentenor.pupu.ui.card;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fentenor.pupu.PUApplication;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUEvent;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.base.BaseLoadingActivity;
import com.fentenor.pupu.util.CardAdapter;
import com.fentenor.pupu.util.ShareListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public abstract class BaseCardListActivity extends BaseLoadingActivity {

    protected long packageId;
    boolean isBackgroundLoaded;
    protected Bitmap backgroundBitmap;
    public int listMode = 1;
    PUPackage packageInfo;
    PUEvent event;

    /**
     * These fields stay null when onCreate returns early without a user, which is why the setters
     * below check for null before using them.
     */
    @InjectView(R.id.pack_title) protected TextView mPackageTitleView;
    @InjectView(R.id.add_button) protected TextView mAddButton;
    @InjectView(R.id.add_card) protected ImageView mAddButton2;
    @InjectView(R.id.back_button) protected TextView mBackButton;
    @InjectView(R.id.share_package) protected TextView sharePackage;
    @InjectView(R.id.package_navigation) protected RelativeLayout packageNavigationView;
    @InjectView(R.id.bg_view) protected View mBgView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a current user, no layout is set and nothing is injected or wired.
        if (getCurrentUser() == null) {
            return;
        }
        setContentView(getLayoutId());
        // Injection has to follow setContentView, because the required lookups search the content
        // that was just set.
        ButterKnife.inject(this);
        initViews();
        findViewById(R.id.bg_view).setOnTouchListener(new BackgroundTouchListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getCurrentUser() == null) {
            return;
        }
    }

    private void initViews() {
        int systemVersion = android.os.Build.VERSION.SDK_INT;
        // On API 19 and above, the navigation bar gets a top margin equal to the status bar
        // height. The existing params object is changed in place.
        if (systemVersion >= 19) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) packageNavigationView.getLayoutParams();
            params.setMargins(0, getStatusBarHeight(), 0, 0);
        }

        mBackButton.setTypeface(PUApplication.getInstance().getIconTypeface());
        // The entity is a single glyph drawn with the icon typeface set on the line above; the
        // share button uses the same approach.
        mBackButton.setText(Html.fromHtml("&#xe600;"));
    }

    protected void setPackageTitle(String title) {
        if (mPackageTitleView != null) {
            mPackageTitleView.setText(title);
        }
    }

    protected void setNavigationVisible(boolean visible) {
        if (packageNavigationView != null) {
            packageNavigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void showShareButton() {
        if (sharePackage != null) {
            sharePackage.setTypeface(PUApplication.getInstance().getIconTypeface());
            sharePackage.setText(Html.fromHtml("&#xe610;"));
            sharePackage.setVisibility(View.VISIBLE);
        }
    }

    protected void hideShareButton() {
        if (sharePackage != null) {
            sharePackage.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.share_package)
    public void onShare() {
        // The popup is given popUpHandler, so its buttons route to that handler's methods.
        getPopUpDialog(R.layout.pack_pop_up, popUpHandler).show();
    }

    @OnClick(R.id.back_button)
    public void onBack() {
        // finish is called after onBackPressed, so the screen closes whatever a subclass does in
        // onBackPressed.
        onBackPressed();
        finish();
    }

    @OnClick(R.id.add_card)
    public void onAdd2() {
        addCard();
    }

    @OnClick(R.id.add_button)
    public void onAdd() {
        addCard();
    }

    abstract protected void addCard();

    abstract protected int getLayoutId();

    protected void loadImageUrl(String url) {
        // Null or empty URLs are ignored, and the current background stays in place.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this)
                    .load(url)
                    .into(bitmapTarget);
        }
    }

    protected void loadImageResource(int id) {
        // Only positive resource ids are loaded; 0 and negative values are ignored.
        if (id > 0) {
            Picasso.with(this)
                    .load(id)
                    .into(bitmapTarget);
        }
    }

    /**
     * Kept in a field because Picasso holds its Target only weakly. A target held nowhere else
     * could be collected before the bitmap arrives.
     */
    protected Target bitmapTarget = new BackgroundTarget(this);

    protected void applyBackground() {
        // A recycled bitmap cannot be drawn, so it is skipped, as are the cases where no bitmap
        // has loaded or the view was not injected.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled() && mBgView != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap);
            mBgView.setBackgroundDrawable(bitmapDrawable);
        }
    }

    protected ShareListener shareCallback = new ShareCallback(this);

    protected View.OnTouchListener touchListener = new SwipeDownToCloseListener(this);

    /**
     * Created during field initialization, before onCreate, so onShare can pass it without a null
     * check.
     */
    BaseCardListActivity$PackPopUpHandler popUpHandler = new BaseCardListActivity$PackPopUpHandler(this);

    abstract protected CardAdapter getShareContent();

    static class BackgroundTarget implements Target {

        BackgroundTarget(BaseCardListActivity activity) {
            this.activity = activity;
        }

        final BaseCardListActivity activity;

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (bitmap != null) {
                activity.backgroundBitmap = bitmap;
                activity.applyBackground();
            }
        }

        /**
         * On failure, and while a load is pending, nothing changes, so any previous background
         * stays.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onBitmapFailed(Drawable errorDrawable) { }

        @SuppressWarnings("deprecation")
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }

    static class ShareCallback
        implements ShareListener
    {
        final BaseCardListActivity activity;

        ShareCallback(BaseCardListActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Both outcomes are ignored, so a share result has no visible effect on this screen.
         */
        @Override
        public void onSuccess(String message)
        {
        }

        @Override
        public void onFailure(String message)
        {
        }
    }

    static class SwipeDownToCloseListener
        implements View.OnTouchListener
    {
        final BaseCardListActivity activity;
        /**
         * touchSlop stays 0 until the first down event reads it from resources as a pixel offset.
         */
        float startY = 0.0F;
        float startX = 0.0F;
        float touchSlop = 0.0F;

        SwipeDownToCloseListener(BaseCardListActivity activity)
        {
            this.activity = activity;
        }

        // Closes the activity when the finger moves down far enough from where it started
        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            switch (event.getAction())
            {
            // ACTION_DOWN records the start point, and the slop is read again on every down.
            case 0:
                this.touchSlop = this.activity.getResources().getDimensionPixelOffset(2131099852);
                this.startY = event.getY();
                this.startX = event.getX();
                break;
            case 2:
                // ACTION_MOVE: with slop 20 and a start at (100,100), a move to (110,150) finishes: |dx| 10 <
                // 20, |dx| 10 < dy 50, dy 50 > 20.
                if (this.touchSlop > Math.abs(event.getX() - this.startX) && Math.abs(event.getX() - this.startX) < event.getY() - this.startY && this.touchSlop < event.getY() - this.startY)
                {
                    this.activity.finish();
                    return true;
                }
                break;
            // Other actions, including up and cancel, leave the state unchanged and return false.
            default:
                break;
            }
            return false;
        }
    }

    static class BackgroundTouchListener
        implements View.OnTouchListener
    {
        final BaseCardListActivity activity;

        BackgroundTouchListener(BaseCardListActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event)
        {
            this.activity.touchListener.onTouch(view, event);
            // Returning true claims every event for the view even when touchListener returns
            // false. Without that, the view would stop receiving the move events that follow a
            // down.
            return true;
        }
    }
}
