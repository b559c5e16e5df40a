package com.fentenor.pupu.ui.card;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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

/**
 * Base for screens showing a package's cards. It owns the navigation bar, the share pop-up and a
 * Picasso-loaded background. Subclasses supply the layout, the add action and the share content.
 */
public abstract class BaseCardListActivity extends BaseLoadingActivity {

    protected long packageId;
    boolean isBackgroundLoaded;
    protected Bitmap backgroundBitmap;
    public int listMode = 1;
    PUPackage packageInfo;
    PUEvent event;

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
        // With no current user the layout is never set or injected, so every injected view stays
        // null. The helpers below check for that.
        if (getCurrentUser() == null) {
            return;
        }
        setContentView(getLayoutId());
        ButterKnife.inject(this);
        initViews();
        // Touches on bg_view go through a wrapper that always consumes them, so move events keep
        // reaching touchListener.
        findViewById(R.id.bg_view).setOnTouchListener(new BaseCardListActivity$4(this));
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
        // On API 19 and above the navigation bar gets a top margin equal to the status bar height.
        if (systemVersion >= 19) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) packageNavigationView.getLayoutParams();
            params.setMargins(0, getStatusBarHeight(), 0, 0);
        }

        mBackButton.setTypeface(PUApplication.getInstance().getIconTypeface());
        // The entity shows as a glyph only in the icon typeface set above, so keep both calls
        // together.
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
        getPopUpDialog(R.layout.pack_pop_up, popUpHandler).show();
    }

    @OnClick(R.id.back_button)
    public void onBack() {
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
        // Null or empty URLs load nothing and leave the current background as it is.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this)
                    .load(url)
                    .into(bitmapTarget);
        }
    }

    protected void loadImageResource(int id) {
        // Only positive resource ids are loaded; zero or negative ids are ignored.
        if (id > 0) {
            Picasso.with(this)
                    .load(id)
                    .into(bitmapTarget);
        }
    }

    /**
     * Kept in a field because Picasso holds targets weakly; an inline target could be collected
     * before the bitmap arrives.
     */
    protected Target bitmapTarget = new BaseCardListActivity$1(this);

    protected void applyBackground() {
        // Does nothing without a bitmap, with a recycled one, or before the view is injected.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled() && mBgView != null) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), backgroundBitmap);
            mBgView.setBackgroundDrawable(bitmapDrawable);
        }
    }

    protected ShareListener shareCallback = new BaseCardListActivity$2(this);

    protected View.OnTouchListener touchListener = new BaseCardListActivity$3(this);

    BaseCardListActivity$PackPopUpHandler popUpHandler = new BaseCardListActivity$PackPopUpHandler(this);

    abstract protected CardAdapter getShareContent();
}
