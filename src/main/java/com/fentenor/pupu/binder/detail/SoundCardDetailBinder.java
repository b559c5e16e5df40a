/*
 * Binds a sound card into the audio-player detail layout: it fills the cover, backgrounds, title
 * and duration, and wires four buttons that post play, pause, back and seek events on the shared
 * event bus. The play event carries two callbacks: one moves the progress bar, and one restores
 * the play button and zeroes the bar when it is called. Button state is therefore driven both by
 * clicks here and by whoever handles that event. The cover goes through a composite postprocessor
 * built from one inline transform and three canvas ops.
 */
package com.fentenor.pupu.binder.detail;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.AudioPlayerBinding;
import com.fentenor.pupu.model.card.BackEventFactory;
import com.fentenor.pupu.model.card.PauseEventFactory;
import com.fentenor.pupu.model.card.PlayEventFactory;
import com.fentenor.pupu.model.card.SeekEventFactory;
import com.fentenor.pupu.model.card.SoundCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.util.transform.CompositeTransform;
import com.fentenor.pupu.util.transform.TransformUtil;
import com.fentenor.pupu.view.ProxyFrameLayout;
import com.fentenor.pupu.view.card.CardInfoView;

import com.facebook.imagepipeline.request.Postprocessor;

public class SoundCardDetailBinder implements CardDetailViewBinder<SoundCard> {

    @Override
    public void bind(View itemView, SoundCard card, CardInfoView.DashedLineChecker dashedLineChecker) {
        AudioPlayerBinding binding = DataBindingUtil.bind(itemView);

        // Only a cover already moved vertically is animated; it always starts from the
        // sound_card_pop offset, not from its current translation, and ends at 0 over 200 ms.
        if (binding.image.getTranslationY() != 0) {
            ObjectAnimator.ofFloat(binding.image, View.TRANSLATION_Y,
                itemView.getResources()
                    .getDimensionPixelSize(R.dimen.sound_card_pop), 0)
                .setDuration(200)
                .start();
        }

        binding.cardInfoLayout.cardInfo.bind(card, dashedLineChecker);
        binding.image.loadImageWithProcessor(card.getCoverUrl(), createBlendEffect());

        binding.darkBg.setBackground(SoundCard.createDarkDrawable(itemView.getResources(),
            card.getThemeColor()));
        binding.lightBg.setBackground(SoundCard.createLightDrawable(itemView.getResources(),
            card.getThemeColor())
        );

        binding.title.setText(card.getTitle());
        // The duration is divided by 1000 before formatting, so an integral 12500 shows as "12 s"
        // and the remainder is dropped.
        binding.subTitle.setText(String.format("%s s", card.getSoundDuration() / 1000));

        // 播放按钮
        binding.playButton.setOnClickListener(view -> {
            // The buttons swap at once on click; the completion callback swaps them back and
            // zeroes the bar, while setRatio receives progress in between.
            binding.pauseButton.setVisibility(View.VISIBLE);
            binding.playButton.setVisibility(View.INVISIBLE);
            ServiceFacade.eventBus()
                .post(PlayEventFactory.createPlayEvent(binding.image,
                    card.getSoundUrl(),
                    binding.playBar::setRatio,
                    () -> {
                        binding.pauseButton.setVisibility(View.INVISIBLE);
                        binding.playButton.setVisibility(View.VISIBLE);
                        binding.playBar.setRatio(0);
                    }));
        });

        // 暂停按钮
        binding.pauseButton.setOnClickListener(view -> {
            // Swaps the buttons back locally; nothing here touches the progress bar.
            binding.pauseButton.setVisibility(View.INVISIBLE);
            binding.playButton.setVisibility(View.VISIBLE);
            ServiceFacade.eventBus().post(PauseEventFactory.createPauseEvent());
        });

        // 后退按钮
        binding.backButton.setOnClickListener(view -> {
            // The bar is zeroed here, before the event is posted, rather than through a callback.
            binding.playBar.setRatio(0);
            ServiceFacade.eventBus().post(BackEventFactory.createBackEvent());
        });

        // 快进按钮
        binding.nextButton.setOnClickListener(view -> {
            ServiceFacade.eventBus().post(SeekEventFactory.createSeekEvent());
        });

    }

    /**
     * The inline transform and the three ops are handed to CompositeTransform.of in this order:
     * frame (circle clip), ring, then blur.
     */
    private static Postprocessor createBlendEffect() {
        return CompositeTransform.of(
            new CompositeTransform.Transform() {
                @Override
                public void overlay(Bitmap input, Bitmap overlay) {
                    // The canvas wraps input, so the circle painter and the overlay are drawn into
                    // input itself; the overlay goes last at the origin and covers the circle
                    // where it is opaque.
                    Canvas canvas = new Canvas(input);
                    ProxyFrameLayout.circlePainter().accept(canvas);
                    canvas.drawBitmap(overlay, 0, 0, null);
                }

                @Override
                public int[] computeSize(int width, int height) {
                    // Output size equals the incoming size.
                    return new int[]{width, height};
                }

                @Override
                public String getName() {
                    return TransformUtil.getTransformName(this);
                }
            },
            SoundCardFrameEffect.INSTANCE,
            SoundCardRingEffect.INSTANCE,
            SoundCardBlurEffect.INSTANCE
        );
    }

    /**
     * The layout resource id doubles as the view type.
     */
    @Override
    public int getViewType() {
        return R.layout.binder_sound_card_detail;
    }
}
