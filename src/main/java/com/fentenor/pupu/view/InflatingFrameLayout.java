package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link FrameLayout} that inflates a given layout ({@link #getContentId()}).
 */
public abstract class InflatingFrameLayout extends FrameLayout {
    public InflatingFrameLayout(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        super(context, attrs);

        // This is called from the super constructor chain before subclass fields are initialized,
        // so implementations must not read instance fields.
        final int contentId = getContentId();
        // Zero or a negative ID means nothing is inflated.
        if (contentId <= 0) {
            return;
        }
        LayoutInflater.from(context).inflate(contentId, this);
    }

    /**
     * @return the ID of the layout to load
     * within an {@link InflatingFrameLayout}, or a value not above 0 for none
     */
    protected abstract int getContentId();
}
