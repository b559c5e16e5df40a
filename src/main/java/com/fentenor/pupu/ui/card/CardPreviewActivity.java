/*
 * Loads one card through ServiceFacade, shows it with that card type's binder, and renders it to a
 * bitmap that is either saved to the gallery or shared. onCreate reads PreviewParams from the
 * intent and enqueues one of three requests chosen by action. The result arrives on the event bus
 * as a CardHolder or a CardUpdatedEvent, both routed to showCard, and a Flag event closes the
 * screen. showCard chooses a ShareAction or CaptureAction from the params' type. The action button
 * renders the bitmap on the main thread, then hands it to the action on that action's own
 * scheduler.
 */
package com.fentenor.pupu.ui.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter.annotationAdapter.CardBinder;
import com.fentenor.pupu.adapter.annotationAdapter.ViewBinderUtil;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.DividerTextBinding;
import com.fentenor.pupu.view.card.CardInfoView;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.m0.social.RecruitEvents;
import com.fentenor.pupu.data.flag.Flag;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.function.ValueConsumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardPreviewActivity extends AmuletDetailScreen {

  private DividerTextBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_card_preview);
    binding.tvBack.setOnClickListener(v -> finish());

    final PreviewParams params = PreviewParams.fromIntent(getIntent());

    // The card id must be positive; otherwise the screen fails at creation.
    if (params.cardId() <= 0) {
      throw new IllegalArgumentException("Intent need EXTRA_PARAM");
    }

    showLoading();

    // Action 30 queues a collection sync from the current timestamp, 31 loads a draft by card id,
    // and any other value binds the card with a second argument of 0.
    switch (params.action()) {
      case 30:
        ServiceFacade
            .getInstance()
            .enqueueCollectionSync(
                ServiceHolder.getTimestamp());
        break;
      case 31:
        ServiceFacade.getInstance().enqueueDraftLoad(params.cardId());
        break;
      default:
        ServiceFacade
            .getInstance()
            .enqueueCardBinding(params.cardId(), 0L);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardHolder cardHolder) {
    hideLoading();
    showCard(cardHolder.getCard());
  }

  /** The dossier (action 30) comes back as the CardUpdatedEvent its own screens read. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RecruitEvents.CardUpdatedEvent event) {
    onEvent(new CardHolder(event.get()));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Flag flag) {
    // Removing the sticky Flag before finishing stops it being delivered again to the next
    // subscriber that registers for it.
    ServiceFacade.eventBus().removeStickyEvent(flag);
    finish();
  }

  private void showCard(BaseCard card) {
    // The binder is chosen by card type; its view type is the layout that gets inflated and then
    // filled with the card.
    final CardBinder<BaseCard, CardInfoView.DashedLineChecker> binder = ViewBinderUtil.getBinder(card);

    View v = LayoutInflater.from(this).inflate(binder.getViewType(), null);
    binder.bind(v, card, () -> true);

    // Each delivered card appends another view to the container.
    binding.contentContainer.addView(v);

    final PreviewAction action;
    // Type 1 in the intent params selects sharing, and ShareAction gets the card's category; any
    // other type selects capture to the gallery.
    if (PreviewParams.fromIntent(getIntent()).isShare()) {
      hideLoading();
      action = ShareAction.create(this, card.getCardCat());
    } else {
      hideLoading();
      action = CaptureAction.create(this);
    }

    binding.title.setText(action.getTitleRes());
    binding.tvAction.setText(action.getLabelRes());
    // Starting from the container, the chain shows loading, finds the card view, and draws it into
    // a bitmap on the main thread. It then runs the action's bitmap step on the action's scheduler
    // and returns to the main thread to hide loading.
    binding.tvAction.setOnClickListener(view ->
        Observable.just(binding.contentContainer).
            observeOn(AndroidSchedulers.mainThread()).
            doOnNext(t -> showLoading()).
            map(new CardViewFinder(CardPreviewActivity.this)::apply).
            map(PreviewBitmaps::createShareBitmap).
            observeOn(action.getScheduler()).
            doOnNext(action.getBitmapAction()::accept).
                       observeOn(AndroidSchedulers.mainThread()).
            doOnNext(t -> hideLoading()).
            subscribe()
    );

  }

  private static class PreviewBitmaps {

    // the card drawn on a white canvas with a shadow margin around it
    private static Bitmap createShareBitmap(View source) {
      // A 56 dp margin, half on each side: at density 3 it is 168 px, so a 900 × 600 card becomes
      // a 1068 × 768 bitmap with the card drawn at (84, 84).
      final int shadowSize =
          (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
              56,
              source.getResources().getDisplayMetrics());
      final Bitmap bitmap = Bitmap.createBitmap(source.getWidth() + shadowSize,
          source.getHeight() + shadowSize,
          Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(bitmap);
      // The shadow is drawn first, so the card is drawn over the shadow shape.
      drawShadow(canvas, source, shadowSize / 2, shadowSize / 2);
      drawView(canvas, source, shadowSize / 2, shadowSize / 2);
      return bitmap;
    }

    private static void drawView(Canvas canvas, View source, int offsetX, int offsetY) {
      canvas.save();
      canvas.translate(
          offsetX,
          offsetY
      );
      source.draw(canvas);
      canvas.restore();
    }

    private static void drawShadow(Canvas canvas, View source, int offsetX, int offsetY) {
      canvas.save();
      // The whole bitmap is filled white, then a white rounded rectangle with a 32 px black shadow
      // layer is drawn, so only the blur shows beyond the card's edges.
      canvas.drawColor(Color.WHITE);

      final Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.FILL);
      paint.setShadowLayer(32, 0, 0, Color.BLACK);

      final int corner =
          source.getResources().getDimensionPixelSize(R.dimen.corners);

      final int w = source.getWidth();
      final int h = source.getHeight();

      // rounded rectangle under the card
      final Path path = new Path();
      // Traces the rectangle clockwise from the top edge; each corner is a quadratic curve whose
      // control point is the square corner, with the corners dimension as its size.
      path.moveTo(offsetX + corner, offsetY);
      path.lineTo(offsetX + w - corner, offsetY);
      path.quadTo(
          offsetX + w,
          offsetY,
          offsetX + w,
          offsetY + corner);

      path.lineTo(offsetX + w, offsetY + h - corner);
      path.quadTo(
          offsetX + w,
          offsetY + h,
          offsetX + w - corner,
          offsetY + h);

      path.lineTo(offsetX + corner, offsetY + h);
      path.quadTo(
          offsetX,
          offsetY + h,
          offsetX,
          offsetY + h - corner);

      path.lineTo(offsetX, offsetY + corner);
      path.quadTo(
          offsetX,
          offsetY,
          offsetX + corner,
          offsetY);

      canvas.drawPath(path, paint);
      canvas.restore();
    }
  }


  /**
   * Type 1 means share and 2 means capture; putInto and fromIntent use the same "EXTRA_PARAM" key.
   */
  @AutoValue
  public static abstract class PreviewParams implements Parcelable {

    abstract int type();

    abstract int action();

    abstract long cardId();

    public static PreviewParams forShare(long cardId, int action) {
      return new IntentParamsParcelable(1, cardId, action);
    }

    public static PreviewParams forCapture(long cardId, int action) {
      return new IntentParamsParcelable(2, cardId, action);
    }

    public static PreviewParams fromIntent(Intent intent) {
      return intent.getParcelableExtra("EXTRA_PARAM");
    }

    boolean isShare() {
      return type() == 1;
    }

    public void putInto(Intent intent) {
      intent.putExtra("EXTRA_PARAM", this);
    }
  }

  /**
   * What showCard needs from an action: its title and button labels, the scheduler the bitmap step
   * runs on, and the step itself.
   */
  interface PreviewAction {

    AmuletDetailScreen getHost();

    Scheduler getScheduler();

    int getTitleRes();

    int getLabelRes();

    ValueConsumer<Bitmap> getBitmapAction();
  }

  @AutoValue
  static abstract class CaptureAction implements PreviewAction {

    static PreviewAction create(AmuletDetailScreen host) {
      return new CaptureHandler(host);
    }

    @Override
    public ValueConsumer<Bitmap> getBitmapAction() {
      // Saves to the gallery, then returns RESULT_OK and closes the host; a failed save leaves it open.
      return bitmap ->
          Observable.just(bitmap).
              doOnNext(bmp -> BitmapUtil.saveToGallery(getHost(), bmp)).
              doOnNext(s -> {
                AmuletDetailScreen host = getHost();
                host.setResult(RESULT_OK);
                host.finish();
              }).
              subscribe(s -> { }, Throwable::printStackTrace);
    }

    @Override
    public Scheduler getScheduler() {
      // Runs on the io scheduler, so the gallery save happens off the main thread.
      return Schedulers.io();
    }

    @Override
    public int getTitleRes() {
      return R.string.title_card_preview_capture;
    }

    @Override
    public int getLabelRes() {
      return R.string.capture;
    }
  }

  @AutoValue
  static abstract class ShareAction implements PreviewAction {

    abstract int position();

    static PreviewAction create(AmuletDetailScreen host, int position) {
      return new ShareHandler(host, position);
    }

    @Override
    public ValueConsumer<Bitmap> getBitmapAction() {
      // Saves the bitmap to the cache, builds a picture share from the result and starts it on the
      // host; errors are only printed.
      return bitmap ->
          Observable.just(bitmap).
              map(bmp -> BitmapUtil.saveToCache(getHost(), bmp)).
              map(ShareFactory::createPicShare).
              doOnNext(getHost()::startShare).
              subscribe(share -> { }, Throwable::printStackTrace);
    }

    @Override
    public Scheduler getScheduler() {
      // Runs on the main thread because the chain ends by calling startShare on the host activity.
      return AndroidSchedulers.mainThread();
    }

    @Override
    public int getTitleRes() {
      return R.string.title_card_preview_share;
    }

    @Override
    public int getLabelRes() {
      return R.string.share;
    }

  }

}
