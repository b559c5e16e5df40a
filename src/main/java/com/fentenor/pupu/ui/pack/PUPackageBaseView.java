/*
 * A FrameLayout that inflates a layout chosen by its subclass, binds optional child views and
 * renders a PUPackage as a blurred cover with labels and a description. bindPackage is the main
 * entry point: it stores the package and sets the badges and labels. It then calls setPackage,
 * which goes through setPackageCover to pick either a preset drawable by pgType or the remote
 * coverUrl. setCoverUri installs a Fresco controller whose postprocessor blurs the image. Cover
 * touches go through touchListener to a gesture detector and the listeners. The setting buttons
 * open a popup whose buttons SettingDialogHelper handles, so setActivity must be called first.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.Share;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.SharePopUpDialog;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class PUPackageBaseView extends FrameLayout {

    /**
     * Maps a package pgType to its background drawable: keys 1 to 14 are package styles, 1000 to
     * 1002 are passport colours and -1 is the passport default. The map is static and public, so
     * every instance shares it.
     */
    public static Map<Integer, Integer> backgroundResIds = new HashMap<>();

    static {
        backgroundResIds.put(1, R.drawable.pgbg1);
        backgroundResIds.put(2, R.drawable.pgbg2);
        backgroundResIds.put(3, R.drawable.pgbg3);
        backgroundResIds.put(4, R.drawable.pgbg4);
        backgroundResIds.put(5, R.drawable.pgbg5);
        backgroundResIds.put(6, R.drawable.pgbg6);
        backgroundResIds.put(7, R.drawable.pgbg7);
        backgroundResIds.put(8, R.drawable.pgbg8);
        backgroundResIds.put(9, R.drawable.pgbg9);
        backgroundResIds.put(10, R.drawable.pgbg10);
        backgroundResIds.put(11, R.drawable.pgbg11);
        backgroundResIds.put(12, R.drawable.pgbg12);
        backgroundResIds.put(13, R.drawable.pgbg13);
        backgroundResIds.put(14, R.drawable.pgbg14);
        backgroundResIds.put(1000, R.drawable.passport_pg_white);
        backgroundResIds.put(1001, R.drawable.passport_pg_yellow);
        backgroundResIds.put(1002, R.drawable.passport_pg_brown);
        backgroundResIds.put(-1, R.drawable.package_passport);
    }

    // Package control
    @Optional
    @InjectView(R.id.package_cover)
    FrescoImageView cover;
    @Optional
    @InjectView(R.id.package_effect)
    FrescoImageView packageEffect;
    @Optional
    @InjectView(R.id.package_setting)
    View mPackageInfoContainer;

    @Optional
    @InjectView(R.id.tvf_package_type)
    TextViewFont mTvfPackageType;

    @Optional
    @InjectView(R.id.package_description)
    TextView description;
    @Optional
    @InjectView(R.id.package_bg)
    View packageBg;
    @Optional
    @InjectView(R.id.package_new_card_sign)
    View newPackageSign;

    @Optional
    @InjectView(R.id.tvf_public_status)
    TextViewFont mTvfStatus;

    /**
     * Package from the last bindPackage call, null until then; it is passed to the action listener
     * and to each settings dialog helper.
     */
    PUPackage pupPackage;
    boolean showInfo;
    @InjectView(R.id.shareCaptureView)
    @Optional
    View mCaptureView;
    /**
     * Holds the last settings dialog opened; each onSetting or onPassportSetting call replaces it.
     */
    private androidx.appcompat.app.AlertDialog dialog;

    /**
     * Must be set through setActivity before onSetting, onPassportSetting or getShareImage, which
     * inflate and capture with it.
     */
    protected BaseActivity activity;

    private View.OnTouchListener finishTouchListener;

    private GestureDetector gestureDetector;
    private OnPackageActionListener actionListener;

    /**
     * init installs this listener on the cover. It feeds each event to the gesture detector first,
     * so a single tap reaches onPackageTap, and then forwards the raw event to finishTouchListener
     * and onPackageTouch. Returning true consumes the touch, so the view's own click handling,
     * including the onCover listener, does not run from these touches.
     */
    protected View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            if (finishTouchListener != null) {
                finishTouchListener.onTouch(v, event);
            }

            if (actionListener != null) {
                actionListener.onPackageTouch(v, event);
            }
            return true;

        }
    };

    public PUPackageBaseView(Context context) {
        super(context);
        init();
    }

    public PUPackageBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PUPackageBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated before ButterKnife.inject so the child views exist to be found. The
     * gesture detector is created before the touch listener is attached, because touchListener
     * uses it. An override that skips super.init() leaves the view empty and unbound.
     */
    protected void init() {
        View.inflate(getContext(), getLayoutResId(), this);
        ButterKnife.inject(this, this);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (actionListener != null) {
                    actionListener.onPackageTap(pupPackage);
                }
                // The detector's result is discarded by touchListener, so this return value has no
                // effect.
                return false;
            }
        });

        if (cover != null) {
            cover.setOnTouchListener(touchListener);
        }

        if (packageEffect != null) {
            packageEffect.setImage(R.drawable.pgcover_old);
        }
    }

    protected abstract int getLayoutResId();

    public void setFinishTouchListesner(View.OnTouchListener finishTouchListesner) {
        this.finishTouchListener = finishTouchListesner;
    }

    /**
     * Fills the view from pkg, which must be non-null. The layout must contain tvf_package_type
     * and package_effect, because both are made visible without a null check. Returns this for
     * chaining.
     */
    public PUPackageBaseView bindPackage(PUPackage pkg, boolean showInfo, boolean isPrivate) {

        pupPackage = pkg;
        this.showInfo = showInfo;

        if (newPackageSign != null) {
            // A notifyStatus of 1 shows the new-card badge, and any other value hides it.
            if (pkg.notifyStatus == 1) {
                newPackageSign.setVisibility(VISIBLE);
            } else {
                newPackageSign.setVisibility(GONE);
            }
        }

        setPackage(pkg);

        if (mTvfStatus != null) {
            // Status 2 sets the private label; any other status clears it. The view is shown
            // either way.
            if (pupPackage.status == 2) {
                mTvfStatus.setTextHtml(R.string.font_status_private_package);
            } else {
                mTvfStatus.setText("");
            }
            mTvfStatus.setVisibility(View.VISIBLE);
        }

        mTvfPackageType.setVisibility(View.VISIBLE);
        packageEffect.setVisibility(View.VISIBLE);

        // Without info, the settings container is hidden and old packages lose the effect overlay.
        // With info, the type label is chosen by category, so the label text is set only in that
        // branch.
        if (!showInfo) {
            if (mPackageInfoContainer != null) {
                mPackageInfoContainer.setVisibility(View.GONE);
            }

            if (pkg.isOldPackage()) {
                packageEffect.setVisibility(GONE);
            }
        } else {
            // Category 3 shows the shared label; 0 and every other value fall through to the info
            // label.
            switch (pkg.category) {
                case 3:
                    mTvfPackageType.setTextHtml(R.string.font_package_shared);
                    break;
                case 0:
                default:
                    mTvfPackageType.setTextHtml(R.string.font_package_info);
                    break;
            }
        }

        if (description != null) {
            if (isPrivate) {
                // Private lists append the count in full-width parentheses, e.g. pgName "Trip"
                // with cNum 5 gives "Trip（5）"; the %d digits are formatted with Locale.CHINA.
                String descStr = String.format(Locale.CHINA, "%s（%d）", pkg.pgName, pkg.cNum);
                description.setText(descStr);
            } else {
                description.setText(pkg.pgName);
            }
            description.requestLayout();
        }

        return this;
    }

    /**
     * resId is a pgType key into backgroundResIds, not a drawable id. For example, 3 gives pgbg3,
     * while 20 is absent and falls back to pgbg8. Preset covers never evict the cache.
     */
    public PUPackageBaseView setPresetCover(int resId) {
        Integer resID = backgroundResIds.get(resId);
        if (resID == null) {
            // 如果找不到风格就用默认背景
            setCoverUri(FrescoImageView.getResourceUri(getContext(), R.drawable.pgbg8), false);
        } else {
			setCoverUri(FrescoImageView.getResourceUri(getContext(), resID), false);
		}
        return this;
    }

    public PUPackageBaseView setPackage(PUPackage pkg) {
        setPackageCover(pkg, false);
        return this;
    }

    public PUPackageBaseView setPackageCover(PUPackage pkg, boolean needReset) {

        // A pgType of -1 marks a custom cover at coverUrl, and any other type uses the preset
        // table. A null or blank URL becomes Uri.EMPTY, which setCoverUri treats as clearing the
        // cover. needReset only reaches the remote path.
        if (pkg.pgType != -1) {
            setPresetCover(pkg.pgType);
        } else {
            if (pkg.coverUrl == null || pkg.coverUrl.trim().isEmpty()) {
                setCoverUri(Uri.EMPTY, false);
            } else {
                setCoverUri(Uri.parse(pkg.coverUrl), needReset);
            }
        }

        return this;
    }

	/**
	 * url must be non-null. An empty path makes the cover visible and clears its current
	 * controller and image.
	 */
	public PUPackageBaseView setCoverUri(Uri url, boolean isOnline) {

        if (cover != null) {
            if (TextUtils.isEmpty(url.getPath())) {
				cover.setVisibility(View.VISIBLE);
				cover.setController(null);
			} else {
				if (isOnline) {
					// Evicting first forces a fresh fetch, so a changed image at the same URL is
					// not served from cache.
					Fresco.getImagePipeline().evictFromCache(url);
				}
				cover.setVisibility(View.VISIBLE);
        		cover.setController(buildCoverController(url));
            }
        }
    	return this;
    }

    /**
     * Passing the cover's current controller as the old controller lets Fresco reuse it. Every
     * request carries the shared blur postprocessor, so preset covers are blurred too. cover must
     * be non-null; setCoverUri is the only caller and checks it.
     */
    protected PipelineDraweeController buildCoverController(Uri uri) {

		ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
				.setPostprocessor(postprocessor)
				.build();

		return (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(cover.getController()).build();
    }

    /**
     * One instance is shared by all requests from this view. process blurs the decoded bitmap with
     * BitmapUtil.blur at 4.0F, then hands the result to the base implementation, which produces
     * the reference returned to the pipeline.
     */
    private Postprocessor postprocessor = new BasePostprocessor() {

        @Override
        public String getName() {
            return super.getName();
        }

        @Override
        public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
			return super.process(BitmapUtil.blur(sourceBitmap, 4.0F), bitmapFactory);
        }
    };

    @Optional
    @OnClick(R.id.package_setting)
    public void onSetting() {
        // The helper captures the current package and capture view now, so a later bindPackage
        // does not change what this dialog shares. Only the button labels differ from
        // onPassportSetting.
        SettingDialogHelper helper = new SettingDialogHelper(activity, pupPackage, mCaptureView);
        View packageSettingView = LayoutInflater.from(activity).inflate(R.layout.popup_setting, null);

        View editPackage = packageSettingView.findViewById(R.id.edit);
        TextView tvEdit = (TextView) editPackage;
        tvEdit.setText(R.string.package_eidt_package);
        TextView tvShare = (TextView) packageSettingView.findViewById(R.id.share);
        tvShare.setText(R.string.package_share_package);

        // helper.dialog is assigned only after createDialog returns; until then the helper's
        // buttons cannot dismiss the dialog.
        dialog = activity.createDialog(packageSettingView, helper);
        helper.dialog = dialog;

        dialog.show();

    }

    @Optional
    @OnClick(R.id.package_cover)
    public void onCover() {
        if (actionListener != null) {
            actionListener.onPackageTap(pupPackage);
        }
    }

    @Optional
    @OnClick(R.id.passport_setting)
    public void onPassportSetting() {
        SettingDialogHelper helper = new SettingDialogHelper(activity, pupPackage, mCaptureView);
        View packageSettingView = LayoutInflater.from(activity).inflate(R.layout.popup_setting, null);

        TextView mEdit = (TextView) packageSettingView.findViewById(R.id.edit);
        mEdit.setText(R.string.package_edit_passport);

        TextView mShare = (TextView) packageSettingView.findViewById(R.id.share);
        mShare.setText(R.string.package_share_passport);

        dialog = activity.createDialog(packageSettingView, helper);
        helper.dialog = dialog;

        dialog.show();
    }

    public PUPackageBaseView setActionListener(OnPackageActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public PUPackage getPackage() {
        return pupPackage;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public View getCoverView() {
        return packageBg;
    }

    public View getInfoView() {
        return mPackageInfoContainer;
    }

    public View getDescriptionView() {
        return description;
    }

    public View getStatusView() {
        return mTvfStatus;
    }

    public String getShareImage() {
        // Returns null when the layout has no shareCaptureView.
        return captureViewToFile(activity, mCaptureView);
    }

    /**
     * Captures v as a bitmap, scales it to the screen and saves it, returning the path from
     * saveToFile; a null view gives null without capturing.
     */
    public static String captureViewToFile(Context context, View v) {
        return v == null ? null :
                FrescoImageView.saveToFile(context, BitmapUtil.scaleToScreen(context, BitmapUtil.captureView(v)));
    }

    /**
     * onPackageTap fires on a single tap of the cover or from onCover. onPackageTouch receives
     * every cover touch event.
     */
    public interface OnPackageActionListener {
        public void onPackageTap(PUPackage pkg);
        public void onPackageTouch(View target, MotionEvent event);
    }

    /**
     * Handles the settings popup buttons for one package. The package, activity and capture view
     * are fixed at construction, and the dialog is assigned afterwards by the code that opened it.
     */
    public static class SettingDialogHelper {
        private final PUPackage pupPackage;
        private final BaseActivity activity;
        private final View captureView;
        private Dialog dialog;

        public SettingDialogHelper(BaseActivity activity, PUPackage pupPackage, View captureView) {
            this.activity = activity;
            this.pupPackage = pupPackage;
            this.captureView = captureView;
        }

        @Optional
        @OnClick(R.id.edit)
        public void onClickEdit() {
            onClickCancle();
            if(activity != null) {
            }
        }

        @Optional
        @OnClick(R.id.share)
        public void onClickShare() {
            // The saved image path is stored in the package's Share, which is created if absent,
            // so SharePopUpDialog.fromPackage sees it. With no capture view, any existing share is
            // left as it is.
            if (captureView != null) {

                if (pupPackage.share == null) {
                    pupPackage.share = new Share();
                }

                pupPackage.share.setImagePath(captureViewToFile(activity, captureView));
            }
            onClickCancle();
            if (activity != null) {
                SharePopUpDialog sharePopUpDialog = new SharePopUpDialog(activity, SharePopUpDialog.fromPackage(pupPackage));
                activity.createPopupDialog(R.layout.popup_share_sns, sharePopUpDialog).show();
            }
        }

        @Optional
        @OnClick(R.id.cancle)
        public void onClickCancle() {
            // dialog is null until the opener assigns it, so a click before then does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
