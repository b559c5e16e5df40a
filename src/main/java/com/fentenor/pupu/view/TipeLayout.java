/*
 * Shows a hint overlay. showTip fills the title and body from string resources, and showImage sets
 * a picture. Both then call animateIn, which makes the overlay visible and fades and slides its
 * text block into place. A click anywhere on the overlay clears the text and image, hides it and
 * calls the callback if one was set.
 */
package com.fentenor.pupu.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.fentenor.pupu.R;

/**
 * 新手提示
 *
 */
public class TipeLayout extends FrameLayout {
    private final View textLayout;
    private final TextView titleView;
    private final TextView contentView;
    private final ImageView imageView;
    private OnCallbackListener callback;

    public TipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated straight into this FrameLayout, so the views found below are its
        // children.
        final View view = LayoutInflater.from(context).inflate(R.layout.tipe_layout, this);
        textLayout = view.findViewById(R.id.text_layout);
        titleView = view.findViewById(R.id.tip_title);
        contentView = view.findViewById(R.id.tip_content);
        imageView = view.findViewById(R.id.tip_image);

        // A click anywhere on the overlay dismisses it; the callback runs after the view is
        // already hidden.
        setOnClickListener(v -> {
            titleView.setText("");
            contentView.setText("");
            imageView.setImageDrawable(null);
            setVisibility(GONE);
            if (callback != null) {
                callback.onCallback();
            }
        });
    }

    private void animateIn() {
        // Alpha is set to 0 before the view becomes visible, so during the 100 ms start delay the
        // text block stays hidden instead of showing at its previous alpha.
        textLayout.setAlpha(0f);
        setVisibility(VISIBLE);
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(textLayout, ALPHA, 0f, 1f);
        // With one value the animator starts from the current translationY. That value is never
        // reset, so a second call starts at the target and only the fade is seen.
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(textLayout, TRANSLATION_Y,
                -getContext().getResources()
                        .getDimensionPixelOffset(R.dimen.tip_move_y));
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        set.setStartDelay(100);
        set.playTogether(alphaAnimation, translateAnimation);
        set.start();
    }

    public void showImage(@DrawableRes int drawableId) {
        imageView.setImageResource(drawableId);
        animateIn();
    }

    public void showTip(@StringRes int title, @StringRes int id) {
        Resources resources = getResources();
        titleView.setText(resources.getText(title));
        contentView.setText(resources.getText(id));
        animateIn();
    }

    public void setOnCallbackListener(OnCallbackListener listener) {
        callback = listener;
    }

    public interface OnCallbackListener {
        void onCallback();
    }
}
