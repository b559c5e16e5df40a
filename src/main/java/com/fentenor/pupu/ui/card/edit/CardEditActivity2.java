/*
 * Hosts the card editor: a type bar picks one of five card-type fragments, and an edit panel
 * drives whichever fragment is current. Once the user is ready, it either loads an existing card
 * by id through BusProvider, answered by the CardDetailEvent handler, or restores the user's saved
 * draft. Both routes then select the matching type fragment and load the cover. Gallery images are
 * written to a cache JPEG and decoded through Fresco into coverBitmap. Publish, update and package
 * results arrive as main-thread bus callbacks, and the publish and update callbacks close the
 * screen.
 */
package com.fentenor.pupu.ui.card.edit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.core.BusProvider;
import com.fentenor.pupu.databinding.CardEditBinding;
import com.fentenor.pupu.event.card.CardDetailEvent;
import com.fentenor.pupu.event.card.PUUpdateCardEvent;
import com.fentenor.pupu.event.card.PublishCardEvent;
import com.fentenor.pupu.event.pack.MyOwnPgIdListEvent;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.CurrentUserBaseActivity;
import com.fentenor.pupu.ui.card.CardFlowBuilder;
import com.fentenor.pupu.ui.card.CardPublishFlow;
import com.fentenor.pupu.ui.card.detail.CommonCardSingleDetailActivity;
import com.fentenor.pupu.ui.pack.PUPackageEditActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.view.packageview.pg.PackageGridView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CardEditActivity2 extends CurrentUserBaseActivity {


    /**
     * Shared with every type fragment through setDraft, so text and cover survive a type switch.
     * It is replaced by a saved draft, or filled from a loaded card, in onUserReady and the
     * CardDetailEvent handler.
     */
    private PUDraftCard draftCard = new PUDraftCard();
    private CardTypeAdapter cardTypeAdapter;
    private CardEditPanel cardPanel;
    private CardEditBinding binding;
    private long packageId;
    private CardEditFragment currentFragment;
    private CardFlowBuilder publishFlow;
    /**
     * Last decoded cover. It is reapplied to each newly switched fragment and recycled in
     * onDestroy.
     */
    private Bitmap coverBitmap;
    private long eventId;
    /**
     * Guards onUserReady so the intent extras are read and the card or draft is loaded only once.
     */
    private boolean loaded;
    private PUPackage selectedPackage;

    /**
     * Order here is the order handed to CardTypeAdapter. The first value of each item is the card
     * type id that selectCardTypeById matches against a draft's or loaded card's type.
     */
    private final List<CardTypeItem> cardTypes = new ArrayList<CardTypeItem>() {{
        add(new CardTypeItem(11, "全文卡",
                new FullTextCardType()));
        add(new CardTypeItem(1, "图文卡",
                new ImageCardType()));
        add(new CardTypeItem(10, "全图卡",
                new MapCardType()));
        add(new CardTypeItem(51, "海报卡",
                new PosterCardType()));
        add(new CardTypeItem(50, "竖文卡",
                new VerticalTextCardType()));
    }};

    /**
     * onRefresh redraws the type bar; onPublish sends the current fragment's draft to a package.
     */
    private CardEditPanel.CardEditPanelListener panelListener = new
            CardEditPanel.CardEditPanelListener() {
                @Override
                public void onRefresh() {
                    cardTypeAdapter.refresh();
                }

                @Override
                public void onPublish() {
                    // With no target package from the intent, a bottom-sheet flow limited to
                    // package types 1 and 3 lets the user choose one. The choice is stored so the
                    // publish toast can describe it; then the sheet closes and the fragment
                    // publishes into that package.
                    if (packageId == 0) {
                        publishFlow = CardPublishFlow.builder(). with(context)
                                .mode(CardPublishFlow.Mode.publish)
                                .packageTypes(com.facebook.common.internal.ImmutableList.of(new Integer[]{1, 3}))
                                .onPackageSelected(pg -> {
                                    selectedPackage = pg;
                                    publishFlow.dismiss();
                                    currentFragment.publish(selectedPackage.sid, eventId);
                                }).cardId(packageId)
                                .dialog(new com.google.android.material.bottomsheet.BottomSheetDialog(context))
                                .build();
                        publishFlow.show();
                    } else {
                        currentFragment.publish(packageId, eventId);
                    }
                }
            };
    private CardEditFragment.CardEditFragmentListener fragmentListener = new
            CardEditFragment
            .CardEditFragmentListener() {
                @Override
                public void onPickImage() {
                    pickImageFromGallery();
                }

                @Override
                public void onItemSelected(View view, int position) {
                    cardPanel.selectItem(position);
                }

                @Override
                public void onSelectionChanged(int start, int end) {
                    cardPanel.setSelectionRange(start, end);
                }
            };

    /**
     * Picking a type in the bar swaps the edit fragment through switchCardType.
     */
    private CardTypeAdapter.CardTypeSelectListener typeSelectListener = this::switchCardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_edit_layout);

        cardTypeAdapter = new CardTypeAdapter(this, binding.cardTypeBar, cardTypes,
                typeSelectListener);
        cardPanel = new CardEditPanel(this, binding.editPanel);
        cardPanel.selectItem(22);
        cardPanel.attachFragment(currentFragment);
        cardPanel.setListener(panelListener);
    }

    @Override
    protected void onUserReady(PUUser user) {

        if (!loaded) {
            loaded = true;
            // All three extras default to 0. A cardId above 0 means editing an existing card;
            // otherwise a saved or blank draft is edited.
            long cardId = getIntent().getLongExtra("extraCardId", 0);
            packageId = getIntent().getLongExtra("fentenor.intent.packageId", 0);
            eventId = getIntent().getLongExtra("extraEventId", 0);

            if (cardId > 0) {
                draftCard.setEditing(false);
                showLoading();
                // The result arrives in the CardDetailEvent handler, which fills the draft and
                // picks its type fragment.
                BusProvider.getInstance().loadCardDetail(cardId, packageId);
            } else {
                // 读取还没保存的草稿
                draftCard = PUDraftCard.load(user.sid);

                // With no saved draft for this user, a blank one with the common cache type is
                // started; a saved draft also restores its cover.
                if (draftCard == null) {      // empty draft card
                    draftCard = new PUDraftCard();
                    draftCard.setUserId(user.getUserId());
                    draftCard.setCacheType(PUDraftCard.CACHE_TYPE_COMMON);
                } else {
                    loadCoverImage(draftCard.getCoverUrl());
                }

                draftCard.setEditing(true);
                // If the draft's type matches no entry in cardTypes, no fragment is switched in
                // here.
                selectCardTypeById(draftCard.getType());
            }
            cardPanel.selectItem(22);
        }
    }

    private void switchCardType(CardTypeItem item) {

        // The same draft object goes to the new fragment, so switching type keeps the content.
        currentFragment = item.getFragment();
        currentFragment.setDraft(draftCard);
        currentFragment.setListener(fragmentListener);
        cardPanel.attachFragment(currentFragment);
        getFragmentManager().beginTransaction().replace(R.id.container, currentFragment)
                .commit();
        // The transaction commits later, so the cover is reapplied after a 500 ms delay rather
        // than at once.
        if (coverBitmap != null) {
            new Handler().postDelayed(() -> currentFragment.setCoverImage(draftCard
                    .getCoverUrl(), coverBitmap), 500);
        }
    }

    public void onEventMainThread(PublishCardEvent e) {
        hideLoading();
        draftCard.setEditing(false);

        String message = e.getMessage();
        // Toast priority: taking part in an event comes first, then a public chosen package, then
        // a private one; otherwise the message carried by the event is shown.
        if (eventId > 0) {
            message = "参与活动「参与成功，已被沙龙收录」";
        } else if (selectedPackage != null && selectedPackage.isPublic()) {
            message = "公开发片「卡片发布成功，已进入世界」";
        } else if (selectedPackage != null && selectedPackage.isPrivate()) {
            message = "私密卡片「卡片发布成功，已存入卡包」";
        }
        showToast(message);
        openDetailAndFinish(e.getCardId(), e.getEventId(), e.getCardType());
    }

    public void onEventMainThread(PUUpdateCardEvent e) {
        hideLoading();

        // Returns the updated card id with result code 4 instead of opening the detail view.
        Intent data = new Intent();
        data.putExtra("fentenor.intent.cardId", e.cardId);
        setResult(4, data);
        super.finish();
    }

    private void openDetailAndFinish(long cardId, long eventId, int type) {
        startActivity(CommonCardSingleDetailActivity.newIntent(this, cardId, type));

        Intent data = new Intent();
        // The package id is returned with RESULT_OK only when the screen was aimed at a package;
        // otherwise no result is set.
        if (packageId != 0) {
            data.putExtra("fentenor.intent.packageId", packageId);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    public void onEventMainThread(CardDetailEvent e) {
        // Ignores a detail that arrives after the screen has started closing.
        if (isFinishing()) {
            return;
        }

        hideLoading();
        // The card's own package replaces the intent value, so a later publish goes straight to
        // that package without the picker.
        packageId = e.getBaseCard().getPackageId();
        draftCard.setCard(e.getBaseCard());
        selectCardTypeById(e.getBaseCard().getType());
        loadCoverImage(draftCard.getCoverUrl());
    }

    private void selectCardTypeById(int id) {
        for (CardTypeItem item : cardTypes) {
            if (item.getId() == id) {
                switchCardType(item);
                break;
            }
        }
    }

    private void pickImageFromGallery() {
        // With read permission, the system content picker opens under request code 1, which
        // onActivityResult handles. Without it, the permission is requested and
        // onRequestPermissionsResult retries.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 1);
        } else {
            ActivityCompat.requestPermissions(this, new
                    String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE},
                    0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The retry runs for any request code, as long as the first permission was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImageFromGallery();
        } else {
            showToast(getResources().getString(R.string.permission_read_external_storage));
        }
    }


    public void onEventMainThread(PackageGridView.PackageSelectedEvent e) {
        publishFlow.setPackage(e.pkg);
    }

    public void onEventMainThread(PackageGridView.PackageCreateEvent e) {
        // Creating a package closes the publish sheet and opens the package editor under request
        // code 2.
        if (publishFlow != null) {
            publishFlow.dismiss();
        }
        startActivityForResult(PUPackageEditActivity.newIntent(this, null), 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the cover pixels once the screen is gone; the isRecycled check keeps the bitmap
        // from being recycled twice.
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 33 with result 256 brings back a newly created package. Its id is appended to the
        // sticky MyOwnPgIdListEvent, which is re-posted so subscribers see the updated list, and
        // an open publish flow selects the package.
        if (requestCode == 33) {
            if (resultCode == 256 && data != null) {
                PUPackage pkg = data.getParcelableExtra
                        ("fentenor.intent.package");
                if (pkg != null) {
                    de.greenrobot.event.EventBus eventBus = BusProvider.getInstance().getEventBus();
                    MyOwnPgIdListEvent event =
                            eventBus.getStickyEvent(MyOwnPgIdListEvent.class);
                    event.mIdList.add(pkg.sid);
                    eventBus.postSticky(event);

                    if (publishFlow != null)
                        publishFlow.setPackage(pkg);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showProgress(null);
                // Off the main thread, the gallery URI is resolved to a file path, decoded, and
                // rewritten as a quality-100 JPEG at a fixed cache path; a failed write yields
                // null.
                Observable.just(data.getData())
                        .subscribeOn(Schedulers.io())
                        .map(uri -> BitmapUtil.getImagePath(context, uri))
                        .map((Func1<String, Bitmap>) BitmapUtil::decodeBitmap)
                        .map(bitmap -> {         // save bitmap as draft cover
                            // The fixed name means each new pick overwrites the previous draft
                            // cover file.
                            String coverPath = getCacheDir() + "/DraftCard.jpg";
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(coverPath);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                return coverPath;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            } finally {
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(draftCardImagePath -> {
                            hideLoading();
                            // The path is the same for every pick, so Fresco's caches are cleared
                            // before loading to avoid showing the previous cover.
                            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearCaches();
                            loadCoverImage(draftCardImagePath);
                        }, e -> {
                            showToast(getString(R.string.permission_denied));
                            hideLoading();
                        });
            }
        } else if (resultCode == 64) {
            selectedPackage = data.getParcelableExtra("fentenor.intent.package");
            currentFragment.publish(selectedPackage.sid, eventId);
        }
    }

    /**
     * Records url as the draft cover and fetches it as a bitmap through Fresco for the current
     * fragment; empty input is ignored.
     */
    public void loadCoverImage(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        draftCard.setCoverUrl(url);

        showProgress(null);
        Uri uri = Uri.parse(url.startsWith("http") || url.startsWith("res") ? url : "file://" +
                url);
        // Evicting first forces a fresh decode when a file at the same path has been rewritten.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(uri);

        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            com.facebook.imagepipeline.request.ImageRequest request =
                    com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).build();
            com.facebook.datasource.DataSource dataSource = (com.facebook.datasource.DataSource) com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
                    .getDataSourceSupplier(request, this, com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH).get();

            // Callbacks run on the UI thread through the immediate executor, so the fragment can
            // be updated directly; either outcome hides the progress indicator.
            dataSource.subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                @Override
                protected void onFailureImpl(
                        com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> d) {
                    hideLoading();
                }

                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    hideLoading();
                    // Kept in coverBitmap so later type switches can reapply the cover.
                    coverBitmap = Bitmap.createBitmap(bitmap);
                    currentFragment.setCoverImage(url, coverBitmap);
                }
            }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * No extras, so onUserReady sees cardId 0 and opens the saved or blank draft with no target
     * package.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CardEditActivity2.class);
    }

    /**
     * A cardId above 0 edits that card, packageId 0 makes publishing ask for a package, and an
     * eventId above 0 publishes as event participation.
     */
    public static Intent newIntent(Context context, long cardId, long packageId, long eventId) {
        Intent intent = new Intent();
        intent.setClass(context, CardEditActivity2.class);
        intent.putExtra("extraCardId", cardId);
        intent.putExtra("fentenor.intent.packageId", packageId);
        intent.putExtra("extraEventId", eventId);
        return intent;
    }

    /**
     * Overloads set the missing ids to 0.
     */
    public static Intent newIntent(Context context, long cardId, long packageId) {
        return newIntent(context, cardId, packageId, 0);
    }

    public static Intent newIntent(Context context, long cardId) {
        return newIntent(context, cardId, 0);
    }
}
