/*
 * Binds an ImageCard's info row and loads its detail cover bitmap off the main thread into the
 * icon view.
 */
package com.fentenor.pupu.binder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.IconFrameBinding;
import com.fentenor.pupu.model.card.ImageCard;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.view.card.CardInfoView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class ImageCardDetailBinder implements CardDetailViewBinder<ImageCard> {

    @Override
    public void bind(View view, ImageCard imageCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        IconFrameBinding binding = DataBindingUtil.bind(view);

        // Objects.requireNonNull throws a NullPointerException before anything is bound if the
        // view yields no binding.
        Objects.requireNonNull(binding).includedBar.cardInfo.bind(imageCard, dashedLineChecker);

        if (!TextUtils.isEmpty(imageCard.getCoverDetailUrl())) {
            // The bitmap loads on the IO scheduler and is set on the main thread. The empty error
            // handler drops load failures, so a failed load leaves the icon as it was instead of
            // reaching RxJava's global error handler.
            BitmapUtil.loadBitmap(view.getContext(), imageCard.getCoverDetailUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(binding.iconView::setImageBitmap)
                    .subscribe(bitmap -> { }, throwable -> { });
        }
    }

    @Override
    public int getViewType() {
        return R.layout.card_detail_image_layout;
    }
}
