/*
 * Screen for writing a new card or editing a published one. onCreate reads the card, package,
 * event and salon-section ids from the intent, then either asks ServiceFacade for an existing
 * card, answered later by a CardHolder event, or restores the locally saved draft. The shared
 * draftCard goes to the edit fragment that matches its category; the fragment reports image picks,
 * style and mode changes back here, and the toolbar drives it. Picked images are decoded, scaled
 * and cached off the main thread, then reloaded through Fresco, and publish results arrive as
 * EventBus events handled on the main thread.
 */
package com.fentenor.pupu.ui.card.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.event.card.IdHolder;
import com.fentenor.pupu.event.card.PublishCardEvent;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.card.PackageSelectDialog;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardEditActivity extends BaseActivity {

  private long packageId;
  private long eventId;
  private PUPackage pupPackage;
  private long salonSectionId;

  /**
   * Shared by reference with whichever fragment is current, so edits made there land in this
   * object; onCreate may replace it with a loaded draft before any fragment is chosen.
   */
  private PUDraftCard draftCard = new PUDraftCard();
  /**
   * When not null, handed to each fragment switched in later, and recycled in onDestroy.
   */
  Bitmap bitmap;


  /**
   * Stays null until a card type is selected; toolbar actions and event handlers dereference it,
   * so they expect a selection to have happened.
   */
  CardEditBaseFragment currentFragment;

  /**
   * Maps card categories to edit fragments. Each fragment is created once here and reused whenever
   * its category is picked again.
   */
  private final List<CardTypeItem> cardTypes = new ArrayList<CardTypeItem>() {
    {
      add(new CardTypeItem(60, new SoundCardEditFragment()));
      add(new CardTypeItem(11, new TextEditFragment()));
      add(new CardTypeItem(1, new CardEditFragment()));
      add(new CardTypeItem(10, new EntireImageEditFragment()));
      add(new CardTypeItem(51, new PoemImageEditFragment()));
      add(new CardTypeItem(50, new PoemTextEditFragment()));
    }
  };

  private CardEditToolbar toolbar;
  private SaveListener saveListener;

  /**
   * Makes the item's fragment current: gives it the shared draft, routes its callbacks to the
   * image picker and toolbar, makes it the toolbar's edit listener, then replaces the container.
   * The pick request uses code 2, the case onActivityResult handles.
   */
  private void switchCardType(CardTypeItem typeItem) {

    currentFragment = typeItem.getFragment();
    currentFragment.setDraftCard(draftCard);

    currentFragment.setCallback(new CardEditBaseFragment.DraftCallback() {
      @Override
      public void onImagePickRequested() {
        Intent imagePickIntent = IntentUtil.getImagePickIntent();
        if (IntentUtil.isIntentResolvable(CardEditActivity.this, imagePickIntent)) {
          startActivityForResult(imagePickIntent, 2);
        } else {
          CroutonHelper.showText(CardEditActivity.this, R.string.alert_cannot_resolve_pick_image_action);
        }
      }

      @Override
      public void onStyleChanged(int type, int value) {
        toolbar.updateTextStyle(type, value);
      }

      @Override
      public void onModeChanged(int state) {
        toolbar.showState(state);
      }
    });
    toolbar.setEditListener(currentFragment);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.container, currentFragment);
    transaction.commit();

    // 延迟把已加载的图片交给fragment显示
    if (bitmap != null) {
      // commit() runs asynchronously, so the 500 ms wait gives the fragment time to build its
      // views before onImageReady uses them.
      UiUtils.runDelayedForActivity(this, 500L, () -> currentFragment.onImageReady(draftCard.getImagePath(), bitmap));
    }

  }


  /**
   * Switches to the first entry whose type equals the category; an unlisted category leaves the
   * current fragment unchanged.
   */
  private void selectCardTypeById(int cardType) {
    for (CardTypeItem item : cardTypes) {
      if (item.getType() == cardType) {
        switchCardType(item);
        break;
      }
    }
  }

  public static Intent createIntent(Context context) {
    return IntentUtil.newIntent(context, CardEditActivity.class);
  }

  /**
   * Each factory sets a single extra; onCreate reads any absent one as 0, meaning not set.
   */
  public static Intent createIntentWithEventId(Context context, long eventId) {
    Intent intent = IntentUtil.newIntent(context, CardEditActivity.class);
    return ObjectUtil.also(intent, in -> in.putExtra("extraEventId", eventId));
  }

  public static Intent createIntentWithPackageId(Context context, long packageId) {
    Intent intent = IntentUtil.newIntent(context, CardEditActivity.class);
    return ObjectUtil.also(intent,
        in -> in.putExtra("fentenor.intent.packageId", packageId));
  }

  public static Intent createIntentWithSalonSectionId(Context context, long salonSectionId) {
    Intent intent = IntentUtil.newIntent(context, CardEditActivity.class);
    return ObjectUtil.also(intent,
        in -> in.putExtra("EXTRA_SALON_SECTION_ID", salonSectionId));
  }

  public static Intent createIntentWithCardId(Context context, long cardId) {
    Intent intent = IntentUtil.newIntent(context, CardEditActivity.class);
    return ObjectUtil.also(intent, in -> in.putExtra("extraCardId", cardId));
  }

  public void setImagePath(String imagePath) {
    if (TextUtils.isEmpty(imagePath)) {
      return;
    }
    draftCard.setImagePath(imagePath);
    showLoading();

    String uriString = imagePath;
    if (!imagePath.startsWith("http") && !imagePath.startsWith("res")) {
      uriString = "file://" + imagePath;
    }

    Uri uri = Uri.parse(uriString);
    // Evicting first makes a file rewritten at the same path load fresh rather than from the
    // cache.
    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(uri);

    // The fetch starts on an io thread; decoded results go to ImageLoadSubscriber, built with this
    // activity and the original path, rather than down the Rx chain.
    Observable.unsafeCreate(emitter -> {
      com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).build();
      ((com.facebook.datasource.DataSource) com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().getDataSourceSupplier(request, getApplicationContext(), com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH).get())
          .subscribe(new ImageLoadSubscriber(this, imagePath), com.facebook.common.executors.CallerThreadExecutor.getInstance());
    }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe();

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1 returns the package id to the caller and closes; request 2 is the image pick.
    switch (requestCode) {
      case 1:
        Intent resultData = new Intent();
        ObjectUtil.also(resultData, in -> in.putExtra("fentenor.intent.packageId", packageId));
        setResult(RESULT_OK, resultData);
        finish();
        break;
      case 2:
        if (resultCode == RESULT_OK) {
          showLoading();
          // Decoding, scaling to the screen and writing to the cache run on a new thread; on the
          // main thread the memory caches are cleared and the cached path goes to setImagePath.
          // The empty subscribe handlers keep an error from being rethrown after doOnError has
          // shown it.
          Observable.just(data)
              .map(intent -> BitmapUtil.loadBitmapFromIntent(CardEditActivity.this, intent))
              .map(bitmap -> BitmapUtil.scaleToScreen(CardEditActivity.this, bitmap))
              .map(bitmap -> BitmapUtil.saveToCache(CardEditActivity.this, bitmap))
              .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
              .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
              .doOnNext(imagePath -> {
                hideLoading();
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
                setImagePath(imagePath);

              })
              .doOnError(throwable -> {
                CroutonHelper.showMessage(this, throwable.getMessage());
                hideLoading();
              })
              .subscribe(imagePath -> { }, throwable -> { });
        }
        break;
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Supplies what happens after a publish succeeds; see the PublishCardEvent handler.
    saveListener = DetailLauncherFactory.create(this);

    setContentView(R.layout.activity_card_edit_layout);
    toolbar = new CardEditToolbar(this, findViewById(R.id.toolbarContainer));
    toolbar.showState(22);
    // currentFragment is still null at this point; switchCardType sets the real listener later.
    toolbar.setEditListener(currentFragment);

    toolbar.setStatusListener(new CardEditToolbar.StatusActionListener() {
      @Override
      public void onPrimaryAction() {
        currentFragment.runOnMainSync(CardEditActivity.this::finish);
      }

      @Override
      public void onSecondaryAction() {
        // Salon posting wins when a section id is set and the user may post there. Otherwise, with
        // no package yet, the user picks one in a dialog whose choice returns as a PublishAction
        // event.
        currentFragment.runOnUiSync(() -> {
          if (salonSectionId > 0 && ServiceHolder.getAccount().getUser().canPostToSalon()) {
            currentFragment.onSaveRequested(packageId, eventId, salonSectionId);
          } else if (packageId == 0) {
            PackageSelectDialog.showPublish(CardEditActivity.this.getSupportFragmentManager());
          } else {
            currentFragment.onSaveRequested(packageId, eventId, salonSectionId);
          }
        });

      }

      @Override
      public void onTertiaryAction() {
        // The chosen type goes straight to switchCardType, so the same draft carries over to the
        // new fragment.
        CardTypePicker.showCardTypePicker(CardEditActivity.this, cardTypes,
            CardEditActivity.this::switchCardType);
      }
    });

    // 根据intent的数据，决定是否从server中拉取，还是根据临时缓存的数据填充
    long cardId = getIntent().getLongExtra("extraCardId", 0);
    packageId = getIntent().getLongExtra("fentenor.intent.packageId", 0);
    eventId = getIntent().getLongExtra("extraEventId", 0);
    salonSectionId = getIntent().getLongExtra("EXTRA_SALON_SECTION_ID", 0);

    // A positive card id means editing a published card: the draft flag is cleared and the service
    // fetch is answered by a CardHolder event. Otherwise a saved draft is restored or a fresh one
    // created.
    if (cardId > 0) {

      draftCard.setDraft(false);
      showLoading();
      ServiceFacade service = ServiceFacade.getInstance();
      service.enqueueCardBinding(cardId, packageId);

    } else {

      if (ServiceHolder.getAccount().shouldShowPremiumHint(this)) {
        UiUtils.showPremiumHint(this);
      }

      // Drafts are stored under this key; a null from load means none is saved.
      long userId = ServiceHolder.getTimestamp();
      draftCard = PUDraftCard.load(userId);

      if (draftCard == null) {
        draftCard = new PUDraftCard();
        draftCard.setUserId(userId);
        draftCard.setCacheType(PUDraftCard.CACHE_TYPE_COMMON);
        // A new card starts as a common card, the kind a card is sent as when none is named.
        draftCard.setCardCat(BaseCard.CARD_CAT_COMMON);
      } else {
        // A restored draft reloads its image; setImagePath skips an empty path.
        setImagePath(draftCard.getImagePath());
      }

      draftCard.setDraft(true);
      // If the category has no entry in cardTypes, no fragment is attached.
      selectCardTypeById(draftCard.getCardCat());
    }
    // 在这里更新toolbar的内容
    toolbar.showState(22);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Recycling an already recycled bitmap is avoided by the isRecycled check.
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageSelectDialog.PublishAction action) {
    // The chosen package is kept so the success message can reflect its visibility, and its sid
    // becomes the save target.
    pupPackage = action.getPackage();
    currentFragment.onSaveRequested(pupPackage.sid, eventId, salonSectionId);
  }

  /**
   * 卡片发布成功
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PublishCardEvent event) {

    hideLoading();
    draftCard.setDraft(false);
    String message = event.getMessage();

    // The event id takes precedence over package visibility; with neither set, the event's own
    // message is shown.
    if (eventId > 0) {
      message = "参与活动「参与成功，已被沙龙收录」";
    } else if (pupPackage != null && pupPackage.isPublic()) {

      message = "公开发片「卡片发布成功，已进入世界」";

    } else if (pupPackage != null && pupPackage.isPrivate()) {

      message = "私密卡片「卡片发布成功，已存入卡包」";

    }

    showMessage(message);
    saveListener.onSaved(event.getCardId(), event.getCardCat());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(IdHolder cardHolder) {

    hideLoading();

    Intent data = new Intent();
    // The holder's userId field is returned under the cardId extra, with result code 4.
    data.putExtra("fentenor.intent.cardId", cardHolder.userId);
    setResult(4, data);
    finish();

  }

  /**
   * 更新卡片、编辑加载卡片数据
   * @param holder a CardHolder contains the card
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardHolder holder) {

    // Events can arrive after the user leaves, so a finishing activity ignores them.
    if (isFinishing()) {
      return;
    }

    hideLoading();
    BaseCard card = holder.getCard();
    // packageId follows the loaded card so a later save targets its package.
    packageId = card.getPgId();
    draftCard.copyFrom(card);

    selectCardTypeById(card.getCardCat());

    // Sound cards skip image loading.
    if (!(card instanceof SoundCard)) {
      setImagePath(draftCard.getImagePath());
    }

  }

  interface SaveListener{
    void onSaved(long cardId, int cardCat);
  }

}
