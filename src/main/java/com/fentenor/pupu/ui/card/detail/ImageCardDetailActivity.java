/*
 * Full-screen view of one image card whose URL arrives in ImageCardParams. The left text closes
 * the screen, and the right text shares a snapshot of the image through an RxJava chain.
 */
package com.fentenor.pupu.ui.card.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ImageTextBaseBinding;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.ShareFactory;

import io.reactivex.rxjava3.core.Observable;

public class ImageCardDetailActivity extends AmuletDetailScreen {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Params are read before the layout is set, and their URL is applied to the image view at the
    // end.
    ImageCardParams params = ImageCardParams.fromIntent(getIntent());
    ImageTextBaseBinding b = DataBindingUtil.setContentView(this, R.layout.activity_image_card_detail);
    b.thumbnail.leftText.setOnClickListener(v -> finish());

    b.thumbnail.rightText.setVisibility(View.VISIBLE);
    // Each tap captures the image view as currently drawn and passes it through
    // BitmapUtil.saveToCache and ShareFactory.createPicShare, then offers the share targets.
    b.thumbnail.rightText.setOnClickListener(
        view ->
            Observable.just(BitmapUtil.captureView(b.image))
                .map(bitmap -> BitmapUtil.saveToCache(this, bitmap))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(ShareFactory::createPicShare)
                .doOnNext(this::startShare)
                .subscribe(share -> {}, Throwable::printStackTrace));

    b.image.setImage(params.getImageUrl());
    // Fixed title text set directly in code.
    b.title.setText("平行世界节气卡");
  }

  @AutoValue
  public abstract static class ImageCardParams implements Parcelable {

    abstract String getImageUrl();

    public static ImageCardParams of(String imageUrl) {
      return new ParcelableImageCardDetailParams(imageUrl);
    }

    public static ImageCardParams fromIntent(Intent intent) {
      return intent.getParcelableExtra("EXTRA_KEY");
    }

    public final void putInto(Intent intent) {
      intent.putExtra("EXTRA_KEY", this);
    }
  }
}
