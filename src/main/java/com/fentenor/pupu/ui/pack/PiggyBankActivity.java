/*
 * Runs the piggy-bank screen, where the user feeds a chosen number of eggs to a piggy and watches
 * it react. On start it requests the piggy state through ServiceFacade and renders it when a
 * PiggyHolder event arrives. Sending parses the typed count, raises the sending and eggPending
 * flags, requests the send and flies an icon along a bezier curve into the piggy. The next
 * PiggyHolder event then plays the reaction animation instead of a plain refresh. The end of that
 * animation, or an EventFailed event while sending, clears sending and restores the send prompt.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.databinding.EditPageBinding;
import com.fentenor.pupu.event.card.PiggyHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.Piggy;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.CroutonHelper;

import io.reactivex.rxjava3.core.Observable;

import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PiggyBankActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PiggyBankActivity.class);
    }

    /**
     * Set by a valid send and cleared when the reaction animation ends or a failure arrives. While
     * it is set, editClick ignores taps.
     */
    private boolean sending;

    /**
     * True while sent eggs are waiting for the server response.
     */
    boolean eggPending;

    /**
     * Set when the flight animation starts; while it is true, playEggAnimation does nothing.
     */
    boolean fabAnimating;

    private com.fentenor.pupu.view.animation.bezier.CurvePath curvePath;

    /**
     * Lets nextPiggyImage accept one draw without comparing it to lastIndex.
     */
    private boolean repeatGuard;

    Piggy piggy;

    EditPageBinding binding;

    /**
     * Switches to the number input so the count can be edited. It hides the title bar and info,
     * shows the footer and icon, puts the cursor after the existing text and raises the keyboard.
     */
    private View.OnClickListener editClick = (View v) -> {
        if (sending) {
            return;
        }
        hidePiggyView();
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.leftIcon.setVisibility(View.VISIBLE);
        binding.inputField.requestFocus();

        int length = binding.inputField.getText().toString().length();
        binding.inputField.setSelection(length, length);
        binding.infoLayout.setVisibility(View.INVISIBLE);
        binding.subtitleText.setVisibility(View.GONE);

        toggleKeyboard(true);
    };

    private View.OnClickListener sendClick = (View v) -> {
        // Empty or non-numeric text leaves number at 0, which the check below rejects together
        // with negative values.
        int number = 0;
        try {
            number = Integer.valueOf(binding.inputField.getText().toString());
        } catch (NumberFormatException ignored) {
            // should input valid number in order to send egg
        }

        if (number <= 0) {
            CroutonHelper.showMessage(PiggyBankActivity.this, "能量石数量有误");
            return;
        }

        // sending is raised before the request so that an EventFailed handled during this send
        // resets the screen.
        sending = true;
        sendEggs(number);
        // Prepare curve path
        float startX = binding.leftIcon.getX()
                - binding.scrollView.getX() - binding.rightIcon.getX();
        float startY = binding.leftIcon.getY()
                - binding.scrollView.getY() - binding.rightIcon.getY();
        binding.rightIcon.setTranslationX(startX);
        binding.rightIcon.setTranslationY(startY);
        binding.leftIcon.setVisibility(View.INVISIBLE);
        binding.rightIcon.setVisibility(View.VISIBLE);

        curvePath = new com.fentenor.pupu.view.animation.bezier.CurvePath();
        curvePath.addPoint(startX, startY);
        // The target is the center of imageFour, offset by half the icon size. For example, 100 +
        // 200/2 - 48/2 = 176 for a 200-wide image and a 48-wide icon; the halvings use integer
        // division.
        float targetX = binding.imageFour.getX() + binding.imageFour.getWidth() / 2
                - binding.leftIcon.getWidth() / 2;
        float targetY = binding.imageFour.getY() + binding.imageFour.getHeight() / 2
                - binding.leftIcon.getHeight() / 2;
        curvePath.addCurve(targetX - startX, -targetY, targetX, targetY);

        // Curve path animator
        fabAnimating = true;
        binding.inputField.clearFocus();
        toggleKeyboard(false);
        binding.footerLayout.setVisibility(View.INVISIBLE);

        // ObjectAnimator drives the "fab" property by calling setFab with each point that
        // BezierEvaluator produces over the path's points.
        ObjectAnimator fabPathAnimator = ObjectAnimator.ofObject(this, "fab",
                new com.fentenor.pupu.view.animation.bezier.BezierEvaluator(), curvePath.getPoints().toArray());

        // Fade out animator for starting icon
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.rightIcon,
                View.ALPHA, 1f, 0f);
        alphaAnimator.setStartDelay(500);
        alphaAnimator.setDuration(500);

        // Set up fab path animator
        fabPathAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fabPathAnimator.setDuration(1000);
        fabPathAnimator.addListener(new PiggyBankAnimatorListener(this));

        AnimatorSet fabSet = new AnimatorSet();
        fabSet.play(fabPathAnimator);
        fabSet.setStartDelay(100);

        fabSet.start();
    };

    /**
     * Modify position of the view with control of bezier point during animation.
     *
     * @param point Bezier point
     */
    @Keep
    public void setFab(com.fentenor.pupu.view.animation.bezier.BezierPoint point) {
        // Only endX and endY are used. ObjectAnimator finds this setter by name from the "fab"
        // property, so it must keep that name.
        binding.rightIcon.setTranslationX(point.endX);
        binding.rightIcon.setTranslationY(point.endY);
    }

    private final int[] piggyDrawables = {R.drawable.piggy_dandan_1,
            R.drawable.piggy_dandan_2, R.drawable.piggy_dandan_3, R.drawable.piggy_dandan_4};

    /**
     * Index of the last image returned. It starts at -1, which no draw can equal, so the first
     * draw is always accepted.
     */
    private int lastIndex = -1;

    /**
     * Gets next piggy image randomly.
     *
     * @return Resource id of next piggy image
     */
    private int nextPiggyImage() {
        int randomIndex = new Random().nextInt(piggyDrawables.length);

        // A draw equal to lastIndex is accepted only while repeatGuard is set. Otherwise the guard
        // is raised and the method draws again recursively.
        if(repeatGuard || randomIndex != lastIndex){
            repeatGuard = false;
            lastIndex = randomIndex;
            return piggyDrawables[randomIndex];
        }
        repeatGuard = true;
        nextPiggyImage();
        return nextPiggyImage();
    }

    private void hidePiggyView() {
        binding.titleBar.getRoot().setVisibility(View.INVISIBLE);
    }

    final void showPiggyView() {
        binding.titleBar.getRoot().setVisibility(View.VISIBLE);
    }

    private void sharePiggy() {
        hidePiggyView();

        // The visibility of both texts is saved so they can be hidden for the capture and put back
        // afterwards.
        int visibility = binding.subtitleText.getVisibility();
        int visibility2 = binding.actionText.getVisibility();
        binding.actionText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);

        // Observable.just runs captureView right away on this thread. The bitmap is therefore
        // taken before showPiggyView and the restores below run. Only saving to the cache happens
        // on the io scheduler, and the share is started on the main thread.
        Observable.just(BitmapUtil.captureView(binding.scrollView))
                .map(bitmap -> BitmapUtil.saveToCache(this, bitmap))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(ShareFactory::createPicShare)
                .doOnNext(this::startShare)
                .subscribe(share -> { }, Throwable::printStackTrace);

        showPiggyView();
        binding.subtitleText.setVisibility(visibility);
        binding.actionText.setVisibility(visibility2);
    }

    private void toggleKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard is left as it is.
        if (imm != null) {
            if (show)
                imm.showSoftInput(binding.inputField, InputMethodManager.SHOW_IMPLICIT);
            else
                imm.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);
        }
    }

    /**
     * Puts the input back in its idle state with a default count of 1; the keyboard observer calls
     * this when the keyboard closes.
     */
    private void resetInput() {
        binding.inputField.clearFocus();
        binding.inputField.setText("1");
        toggleKeyboard(false);
        binding.footerLayout.setVisibility(View.INVISIBLE);
        binding.leftIcon.setVisibility(View.INVISIBLE);
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        showPiggyView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_piggy_bank);
        View shareBtn = findViewById(R.id.bottom_bt_share);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(view -> sharePiggy());
        findViewById(R.id.bottom_bt_back).setOnClickListener(view -> onBackPressed());

        binding.subtitleText.setOnClickListener(editClick);
        binding.panelTwo.setOnClickListener(sendClick);

        binding.imageTwo.setImage(nextPiggyImage());

        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the content while the footer is showing closes the keyboard, which in
                // turn triggers resetInput through the keyboard observer.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (binding.footerLayout.isShown()) {
                        toggleKeyboard(false);
                    }
                }
                // Returning true consumes every touch, so the scroll view does not handle touches
                // itself.
                return true;
            }
        });

        // Observe when keyboard visibility changes.
        ValueConsumer<Boolean> keyboardObserver = new ValueConsumer<Boolean>() {
            // Starts false, so the first reported value cannot trigger a reset.
            boolean lastValue;

            @Override
            public void accept(Boolean value) {
                // Only a change from shown to hidden resets the input. For example, true then
                // false resets it, while false then false does not.
                if (lastValue && !value) {
                    resetInput();
                }
                lastValue = value;
            }
        };
        UiUtils.observeKeyboardVisibility(this, binding.scrollView)
                .doOnNext((io.reactivex.rxjava3.functions.Consumer<Boolean>) keyboardObserver::accept).subscribe();

        // The loading indicator stays until the PiggyHolder handler hides it.
        showLoading();
        ServiceFacade.getInstance().enqueueCardsReset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PiggyHolder piggy) {
        super.hideLoading();
        // A PiggyHolder that arrives while eggs are pending is treated as the send result, so it
        // is stored and animated. Otherwise it is the initial state and is rendered directly.
        if (eggPending) {
            eggPending = false;
            PiggyBankActivity.this.piggy = piggy.getPiggy();
            playEggAnimation(piggy.getPiggy());
        } else {
            binding.titleText.setText(piggy.getPiggy().getText());
            binding.imageOne.setVisibility(View.VISIBLE);
            binding.infoLayout.setVisibility(View.VISIBLE);
            binding.imageFour.setImage(piggy.getPiggy().getBodyResId());
            binding.imageThree.setImage(piggy.getPiggy().getEmoticonResId());
            updateEggVisibility(piggy.getPiggy());
        }
    }

    private void updateEggVisibility(Piggy piggy) {
        // Once no eggs remain, the subtitle that opens editing is hidden and actionText is shown.
        // A positive count leaves both views as they are.
        if (piggy != null && piggy.getRemainingCount() <= 0) {
            binding.subtitleText.setVisibility(View.GONE);
            binding.actionText.setVisibility(View.VISIBLE);
        }
    }

    private void sendEggs(int i) {
        eggPending = true;
        binding.subtitleText.setText(R.string.piggy_egg_sending);
        ServiceFacade.getInstance().enqueueCardFilter(i);
    }

    public void playEggAnimation(final Piggy piggy) {
        // The reaction is skipped for a null piggy, and also while the flight animation is
        // running.
        if (piggy == null || fabAnimating) {
            return;
        }

        binding.titleText.setText(piggy.getText());
        binding.imageThree.setImage(piggy.randomEmoticonResId());
        binding.closeIcon.setAlpha(0f);
        binding.closeIcon.setImageResource(piggy.randomTalkResId());

        ObjectAnimator talkScaleX = ObjectAnimator.ofFloat(binding.closeIcon, View
                .SCALE_X, 0.4f, 1.0f);
        ObjectAnimator talkScaleY = ObjectAnimator.ofFloat(binding.closeIcon, View.SCALE_Y,
                0.4f, 1f);
        ObjectAnimator talkAlpha = ObjectAnimator.ofFloat(binding.closeIcon, View.ALPHA,
                0.5f, 1f);
        ObjectAnimator talkFadeOut = ObjectAnimator.ofFloat(binding.closeIcon, View.ALPHA,
                1f, 0f);
        talkFadeOut.setStartDelay(100);
        // An AnimatorSet's duration and interpolator apply to every child, so the pop-in and the
        // fade-out each run 150 ms. The whole set waits 500 ms, and the fade-out starts 100 ms
        // after the pop-in ends.
        AnimatorSet talkAlphaUp = new AnimatorSet();
        talkAlphaUp.setStartDelay(500);
        talkAlphaUp.setDuration(150);
        talkAlphaUp.setInterpolator(new DecelerateInterpolator());
        talkAlphaUp.play(talkScaleX).with(talkScaleY)
                .with(talkAlpha).before(talkFadeOut);
        talkAlphaUp.addListener(new com.fentenor.pupu.view.animation.AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isFinishing()) {
                    // A new random piggy image is picked once the speech bubble has faded, unless
                    // the activity is closing.
                    binding.imageTwo.setImage(nextPiggyImage());
                }
            }
        });

        ObjectAnimator bodyScaleX = ObjectAnimator.ofFloat(binding.panelOne, View.SCALE_X,
                1f, 0.8f);
        ObjectAnimator bodyScaleY = ObjectAnimator.ofFloat(binding.panelOne, View.SCALE_Y,
                1f, 0.8f);
        AnimatorSet shrinkBody = new AnimatorSet();
        shrinkBody.play(bodyScaleX).with(bodyScaleY);
        shrinkBody.addListener(new com.fentenor.pupu.view.animation.AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The body image changes when the 100 ms squeeze ends; that squeeze waits 1000 ms
                // after the speech bubble finishes.
                binding.imageFour.setImage(piggy.getBodyResId());
            }
        });
        shrinkBody.setInterpolator(new DecelerateInterpolator());
        shrinkBody.setDuration(100);
        shrinkBody.setStartDelay(1000);

        ObjectAnimator bodyScaleXElastic = ObjectAnimator.ofFloat(binding.panelOne, View
                .SCALE_X, 0.8f, 1f);
        ObjectAnimator bodyScaleYElastic = ObjectAnimator.ofFloat(binding.panelOne, View
                .SCALE_Y, 0.8f, 1f);
        AnimatorSet stretchBody = new AnimatorSet();
        stretchBody.play(bodyScaleXElastic).with(bodyScaleYElastic);
        stretchBody.setInterpolator(new com.fentenor.pupu.view.animation.ElasticOutInterpolator());
        stretchBody.setDuration(1000);
        stretchBody.addListener(new com.fentenor.pupu.view.animation.AnimatorEndListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The emoticon from the result replaces the random one shown during the speech
                // bubble.
                binding.imageThree.setImage(piggy.getEmoticonResId());
            }
        });

        AnimatorSet talkAndBody = new AnimatorSet();
        // Plays in order: speech bubble, then squeeze, then elastic stretch.
        talkAndBody.play(shrinkBody).after(talkAlphaUp).before(stretchBody);
        talkAndBody.addListener(new com.fentenor.pupu.view.animation.AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // sending is cleared even when the activity is closing; only the view updates are
                // skipped in that case.
                sending = false;

                if (!isFinishing()) {
                    binding.subtitleText.setText(R.string.piggy_egg_send);
                    // Reads the stored field, which the same PiggyHolder event set together with
                    // the parameter.
                    updateEggVisibility(PiggyBankActivity.this.piggy);
                }
            }
        });

        talkAndBody.start();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        // Only a failure during a send resets the send state; any other failure gets just the base
        // handling.
        if (sending) {
            eggPending = false;
            sending = false;
            binding.subtitleText.setText(R.string.piggy_egg_send);
        }
    }
}
