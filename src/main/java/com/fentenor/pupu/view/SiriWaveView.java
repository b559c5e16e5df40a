/*
 * Draws stacked sine waves, one Paint per wave, with count and color from styled attributes
 * (defaults 5 and white). Each setMaxAmplitude call advances the phase, smooths in a new amplitude
 * and invalidates. onDraw then rebuilds every wave's path from those two values.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.R;
import com.fentenor.pupu.StyleableAttrs;
import com.fentenor.pupu.util.ObjectUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class SiriWaveView extends View {
    private final Path wavePath = new Path();
    private final List<Paint> wavePaints;
    private float amplitude = 0.5f;
    private float phase = 0;


    public SiriWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.SiriWaveView, 0, 0);
        int waves = array.getInteger(1, 5);
        int waveColor = array.getColor(0, 0xFFFFFFFF);
        array.recycle();

        // Emits synchronously, so the list exists before setWaveColor styles it.
        this.wavePaints = Observable.range(0, waves).map(it -> {
            return new Paint(Paint.ANTI_ALIAS_FLAG);
        }).toList().blockingGet();

        setWaveColor(waveColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int center = width / 2;
        float cy = height / 2f;
        float maxAmplitude = cy - 4f;
        float ratio = getResources().getDisplayMetrics().density;

        int size = wavePaints.size();
        for (int i = 0; i < size; i++) {
            wavePath.reset();

            // The multiplier falls linearly from 1. With 5 waves it runs 1, 0.7, 0.4, 0.1, -0.2,
            // so the last wave is drawn inverted.
            float f = (1.0f - i / (float) size) * 1.5f - 0.5f;
            float multiplier = f * amplitude;

            // Steps by the display density in pixels. The envelope 1 - (x/center - 1)² is 0 at
            // both edges and 1 in the middle, and the sine spans about 1.2 periods across the
            // width.
            for (float x = 0; x < width; x += ratio) {
                double scaling = -Math.pow(x / center - 1, 2) + 1;
                float y = (float) (scaling * maxAmplitude * multiplier * Math.sin(x * 6.282 / width * 1.2f + phase) + cy);
                if (x == 0) {
                    wavePath.moveTo(x, y);
                } else {
                    wavePath.lineTo(x, y);
                }
            }

            canvas.drawPath(wavePath, wavePaints.get(i));
        }
    }

    public void setMaxAmplitude(float v) {
        phase += -0.25f;
        float min = 0.01f;
        float volume = Math.max(v / 5590.5337f, min);
        // Averaging with the previous amplitude smooths changes: 0.5 and a normalized volume of
        // 0.1 give 0.3. The floor keeps each new volume at least 0.01.
        amplitude = (amplitude + volume) / 2;
        invalidate();
    }

    public void setWaveColor(final int color) {
        int size = wavePaints.size();
        for (int i = 0; i < size; i++) {
            int width = getResources().getDimensionPixelSize(i == 0 ? R.dimen.waver_width : R.dimen.waver_width_min);
            float f = 1.0f - i / (float) size;
            // The first wave is opaque with the wider stroke. With 5 waves, the second gets alpha
            // 0.8667 × 0.8 × 255, which truncates to 176.
            int alpha = i == 0 ? 0xFF : (int) (1 * Math.min(1, (2 * f / 3f + 0.33333334f)) * 0.8f * 255f);
            ObjectUtil.also(wavePaints.get(i), it -> {
                it.setStyle(Paint.Style.STROKE);
                it.setColor(color);
                it.setStrokeWidth(width);
                it.setAlpha(alpha);
            });
        }
    }
}
