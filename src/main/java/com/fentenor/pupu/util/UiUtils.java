/*
 * Stateless static helpers for views, colors, dialogs, keyboard handling and delayed work on the
 * Android main thread. Delayed and reactive helpers use RxJava: runDelayed schedules a timer, and
 * the activity and fragment variants wrap it with a lifecycle check made when the timer fires.
 * showPremiumHint and showKnowNoMeAlert both go through showTextAlert, which inflates an overlay,
 * waits for its first layout via onLayoutOnce to slide it in, and removes it after sliding it out.
 * The keyboard observers attach global-layout listeners that are removed when the subscription is
 * disposed. Layout inflation funnels through inflateLayoutFull.
 */
package com.fentenor.pupu.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.account.PremiumGuideActivity;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.FrescoImageView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UiUtils {

    /**
     * Halves the max line count of the child with id des when it is a TextView, never going below
     * one line: 5 becomes 2 and 1 stays 1.
     */
    public static void shrinkDescription(View view) {
        View desView = view.findViewById(R.id.des);
        if (desView instanceof TextView) {
            TextView textView = (TextView) desView;
            int max = textView.getMaxLines();
            textView.setMaxLines(Math.max(1, max/2));
        }
    }


    /**
     * Convert an RGB hex color string to an opaque color integer
     * @param colorString RGB string without alpha
     *                    For example, the value is FFFFFF for the White
     * @return integer representing the color, with full alpha
     */
    public static int parseOpaqueHexColor(String colorString) {
        // The input must hold only the RGB digits; ORing in 0xFF000000 forces full alpha, so
        // "FFFFFF" gives 0xFFFFFFFF (opaque white).
        return Integer.parseInt(colorString, 16) | 0xFF000000;
    }

    public static int parseHexColor(String colorString) {
        // Same computation as parseOpaqueHexColor: the alpha byte is always forced to FF.
        return Integer.parseInt(colorString, 16) | 0xFF000000;
    }


    public static void runDelayed(long delayInMills, Runnable runnable) {
        // The timer runs on a new thread and its tick is delivered on the main thread, so the
        // runnable may touch views. The subscription is not kept, so the call cannot be cancelled
        // once scheduled.
        Observable.timer(delayInMills, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(t -> runnable.run())
                .subscribe();
    }

    public static void runDelayedForActivity(Activity activity,
                                             long delayInMills,
                                             Runnable runnable) {
        runDelayed(delayInMills, () -> {
            // Checked when the delay ends, not when it is scheduled, so an activity that closed in
            // the meantime skips the runnable.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                runnable.run();
            }
        });
    }

    public static void runDelayedForFragment(Fragment fragment,
                                             long delayInMills,
                                             Runnable runnable) {
        runDelayed(delayInMills, () -> {
            // Runs only if the fragment is still attached to its activity when the delay ends.
            if (fragment.isAdded()) {
                runnable.run();
            }
        });
    }

    /**
     * This provides basic support for disjoint, non-overlapping spanning tags in strings.
     * No checking is performed to ensure that opening and closing tags match.
     */
    public static void setHighlightedText(TextView view, String prettyName) {
        // The view is cleared first because appendHighlighted only appends. For example,
        // "a<hl>b</hl>c" appends "a", then "b" styled yellow on dark grey, then recurses on "c",
        // which has no tags.
        view.setText("");
        appendHighlighted(view, prettyName);
    }

    private static void appendHighlighted(TextView view, String prettyName) {
        if (!TextUtils.isEmpty(prettyName)) {
            int startTagStart = prettyName.indexOf("<hl>");
            if (startTagStart < 0) {
                // No more tags
                view.append(prettyName);
            } else {
                view.append(prettyName.substring(0, startTagStart));

                int startTagEnd = startTagStart + "<hl>".length();
                // The first closing tag in the remaining text is paired with the first opening
                // tag, so tags must appear in order and without nesting.
                int endTagStart = prettyName.indexOf("</hl>");
                int endTagEnd = endTagStart + "</hl>".length();

                String spanString = prettyName.substring(startTagEnd, endTagStart);

                SpannableStringBuilder builder = new SpannableStringBuilder(spanString);
                builder.setSpan(new ForegroundColorSpan(getColorCompat(view.getContext(), R.color
                                .default_yellow)),
                        0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Dark behind the yellow words, so they read on the pages' light background.
                builder.setSpan(new BackgroundColorSpan(0xFF333333),
                        0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.append(builder);

                // The recursion continues past the closing tag, one call per tag pair, until no
                // opening tag remains.
                appendHighlighted(view, prettyName.substring(endTagEnd));
            }
        }
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy and its confirmation toast happen only when the clipboard service is available.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("simple text", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.copied),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    public static void setVisibleOrGone(View view, boolean visibleOrNot) {
        view.setVisibility(visibleOrNot? View.VISIBLE: View.GONE);
    }

    /**
     * Improve readability of view visibility settings
     */
    public static void setVisibleOrInvisible(View view, boolean visibleOrNot) {
        view.setVisibility(visibleOrNot ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Run one of two operations, depending on whether the SDK's release number is of API level
     * {@code minSdk} or higher.
     * @param minSdk The lowest SDK level that will make the main operation be run
     * @param v The object to operate upon
     * @param main The operation to apply if {@code Build.VERSION.SDK_INT >= minSdk}
     * @param other The operation to apply if {@code Build.VERSION.SDK_INT < minSdk}
     * @param <T> The object type to operate upon
     */
    public static <T> void runIfSdkAtLeast(int minSdk,
                                           T v,
                                           ValueConsumer<? super T> main,
                                           ValueConsumer<? super T> other) {
        if (android.os.Build.VERSION.SDK_INT >= minSdk) {
            main.accept(v);
        } else {
            other.accept(v);
        }
    }


    /**
     * Shows a dialog holding one image, sized to 80% of the screen in each direction; tapping the
     * image dismisses the dialog.
     */
    public static void showImagePreviewDialog(Activity activity, String imgUrl) {
        final androidx.appcompat.app.AlertDialog dialog =
                new androidx.appcompat.app.AlertDialog.Builder(activity).create();

        View contentView = LayoutInflater.from(activity).
                inflate(R.layout.feedback_iamge_detail, null);

        FrescoImageView imageView = contentView.findViewById(R.id.image);
        // With no schedulers, this chain runs synchronously on the calling thread, so the
        // controller is set before the dialog is shown. The request asks the pipeline to resize
        // the decoded image toward 1280 by 1280.
        Observable.just(imgUrl)
                .map(file -> FrescoImageView.getFileUri(activity, file))
                .map(Uri::parse)
                .map(uri -> {
                    com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
                    requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(1280, 1280));
                    return requestBuilder.build();
                })
                .map(request -> {
                    com.facebook.drawee.controller.AbstractDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setImageRequest(request);
                    return ((PipelineDraweeControllerBuilder) controllerBuilder).build();
                }).doOnNext(imageView::setController).subscribe();

        imageView.setOnClickListener(v -> dialog.dismiss());
        ViewGroup.LayoutParams params
                = imageView.getLayoutParams();

        // The system display metrics describe the whole screen, not the activity window: a 1080 by
        // 2400 screen gives an image area of 864 by 1920.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        params.height = displayMetrics.heightPixels * 8 / 10;
        params.width = displayMetrics.widthPixels * 8 / 10;

        imageView.setLayoutParams(params);
        //将自定义的布局文件设置给dialog
        dialog.setView(contentView);
        dialog.show();
        NullableValue.of(dialog.getWindow())
                .ifPresent(w -> w.setBackgroundDrawableResource(R.color.transparent));
    }

    /**
     * Return an [x,y] array with the center location of the view
     */
    public static int[] getCenterPosition(View view) {
        // Uses getLeft and getTop, so the point is in the parent's coordinates: left 100 and width
        // 50 give x = 125.
        return new int[] {
                view.getLeft() + view.getWidth() / 2,
                view.getTop() + view.getHeight() / 2
        };
    }

    /**
     * Replaces the list's layout manager and adapter with a single-row adapter that shows only the
     * loading layout.
     */
    public static void setupLoadingAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @androidx.annotation.NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent,
                                             int viewType) {
                View loadingView = inflateLayoutInto(parent.getContext(),
                        R.layout.binder_loading_item, parent);
                // ViewHolder is abstract, so an empty anonymous subclass wraps the loading view.
                return new RecyclerView.ViewHolder(loadingView) {};
            }

            @Override
            public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
                // Do nothing
            }

            @Override
            public int getItemCount() {
                // There is always exactly one row, and onBindViewHolder has nothing to fill.
                return 1;
            }
        });
    }

    public static Animator animateInt(int from, int to, int duration, ValueConsumer<Integer>
            callback) {
        // The returned animator is not started; the caller must call start(). Each frame passes
        // the current value to the callback.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(t -> callback.accept((Integer) t.getAnimatedValue()));
        animator.setDuration(duration);
        // Intermediate values come from ColorEvaluator's shared instance instead of the animator's
        // default integer evaluator.
        animator.setEvaluator(ColorEvaluator.getInstance());
        return animator;
    }

    public static void showRegisterDoneDialog(Context context, Runnable onDismiss) {
        View view = inflateLayout(context, R.layout.dialog_register_done);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        view.findViewById(R.id.bt).
                setOnClickListener (vnew -> {
                    // Cancelling also dismisses the dialog, so onDismiss runs whether the user
                    // taps the button, presses back or taps outside.
                    dialog.cancel();
                });
        dialog.setOnDismissListener(dialogx -> onDismiss.run());
        dialog.show();
        // The transparent window background leaves only the inflated layout visible.
        NullableValue.of(dialog.getWindow())
                .ifPresent(w -> w.setBackgroundDrawableResource(R.color.transparent));
    }

    /**
     * Convert a bare RGB color [0,255] into a string for display
     * @param colorValue int color value like Color@red or Color@argb(...255, r, g, b) - only RGB
     *                   is used.
     * @return string in hex form (no '#' at the start, no 0x, no alpha channel)
     */
    public static String toHexString(int colorValue) {
        //  The first two hex digits represent the alpha value. It is not used here.
        int truncatedAlpha = (colorValue | 0x01000000) & 0x1FFFFFF;

        // The hex string will always have a leading 1 at the highest bit, which should be dropped.
        return Integer.toHexString(truncatedAlpha).substring(1);
    }

    /**
     * Shows the top alert for 3000 ms; its button opens PremiumGuideActivity and then slides the
     * alert away.
     */
    public static void showPremiumHint(Activity activity) {
        showTextAlert(activity, 3000, activity.getString(R.string.hint_no_premium_dialog),
                R.string.to_buy_premium,
                () -> activity.startActivity(IntentUtil.newIntent(activity, PremiumGuideActivity
                        .class)));
    }

    public static void showKeyboard(EditText editText) {
        // showSoftInput acts on the view that has focus, so focus is requested first.
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Makes the list a horizontal pager whose items are three fifths of the screen wide and snap
     * to the center.
     */
    public static void setupHorizontalPager(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL,
                false);
        recyclerView.setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                            RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int fullWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                // On a 1080-pixel-wide screen, padding is 216 and each item is 648 wide. The first
                // item is offset 216 on the left and the last 216 on the right, so 216 + 648 + 216
                // = 1080, and the edge items can also sit centered.
                int padding = fullWidth / 5;

                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // The child's width is overwritten each time offsets are computed, whatever its
                // layout declared.
                lp.width = fullWidth - padding * 2;

                // A view without an adapter position reports -1 here, so neither edge padding
                // applies to it.
                int currentPosition = parent.getChildAdapterPosition(view);
                int leftStart = 0 + (currentPosition == 0 ? padding : 0);
                int rightStart = 0 + (currentPosition == state.getItemCount() -
                        1 ? padding : 0);

                outRect.left = leftStart;
                outRect.right = rightStart;
            }
        });
    }

    /**
     * Adds an overlay to the activity content, padded down by the status-bar height. It slides in
     * from above once laid out. Its button runs onClicked and then slides it out and removes it. A
     * positive time also hides it automatically; zero or less keeps it until the button is tapped.
     */
    private static void showTextAlert(Activity activity, int timeInMills, String text,
                                      int buttonTextId, Runnable onClicked) {
        View alert = inflateLayout(activity, R.layout.dialog_text_alert);
        ((TextView) alert.findViewById(R.id.text)).setText(text);
        alert.setPadding(0,getStatusBarHeight(activity),0,0);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        activity.addContentView(alert, lp);

        // The height is unknown until the first layout, so the slide-in starting at minus that
        // height waits for onLayoutOnce.
        onLayoutOnce(alert).doOnSuccess(view -> {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                    -view.getHeight(), 0);
            animator.setDuration(1000);
            animator.start();
        }).subscribe();

        Runnable hideRunner = () -> {
            // The height is read when hiding starts, so the slide-out covers the alert's laid-out
            // size.
            ObjectAnimator animator = ObjectAnimator.ofFloat(alert, View.TRANSLATION_Y,
                    0, -alert.getHeight());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    alert.setVisibility(View.GONE);
                    ViewGroup parent = (ViewGroup) alert.getParent();
                    // The button and the timer can both run hideRunner; after the first removal
                    // the parent is null, so the second end callback removes nothing.
                    if (parent != null) {
                        parent.removeView(alert);
                    }
                }
            });
            animator.start();
        };

        TextView buttonText = alert.findViewById(R.id.bt);
        buttonText.setText(buttonTextId);
        buttonText.setOnClickListener(v -> {
            onClicked.run();
            hideRunner.run();
        });

        if (timeInMills > 0) {
            Observable.timer(timeInMills, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(v -> hideRunner.run())
                    .subscribe();
        }
    }

    /**
     * The content view goes through setContentView, and the Material container with id
     * design_bottom_sheet is made transparent so only the inflated layout's own background shows.
     */
    public static com.google.android.material.bottomsheet.BottomSheetDialog createBottomSheet(Context context,
                                                                            @LayoutRes int contentViewId) {
        com.google.android.material.bottomsheet.BottomSheetDialog dialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(context);
        ObjectUtil.also(dialog,
                s-> {
                    s.setContentView(contentViewId);
                    NullableValue.<View>of(s.findViewById(R.id.design_bottom_sheet))
                            .ifPresent(l -> l.setBackgroundColor(Color.TRANSPARENT));
                });
        return dialog;
    }

    public static void showKnowNoMeAlert(Activity activity, String text) {
        // With a time of -1 the alert never hides by itself; its button does nothing but hide it.
        showTextAlert(activity, -1, text, R.string.know_no_me, () -> {
        });
    }

    public static View createEggView(Context context, CharSequence title, CharSequence content) {
        // Inflated with no parent, so the root's layout attributes from the XML are not applied
        // until the caller adds the view somewhere.
        View eggView = LayoutInflater.from(context).inflate(R.layout.alert_egg_layout, null);
        ((TextView)eggView.findViewById(R.id.eggTitle)).setText(title);
        ((TextView)eggView.findViewById(R.id.eggContent)).setText(content);

        return eggView;
    }

    public static <T extends View> Single<T> onLayoutOnce(T view) {
        // The listener is added only when the Single is subscribed. It then emits on the next
        // layout change, so subscribing after the view's last layout means no emission.
        return Single.create(emitter -> {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v,
                                           int left,
                                           int top,
                                           int right,
                                           int bottom,
                                           int oldLeft,
                                           int oldTop,
                                           int oldRight,
                                           int oldBottom) {
                    // The listener removes itself before emitting, so at most one value is
                    // delivered per subscription.
                    view.removeOnLayoutChangeListener(this);
                    emitter.onSuccess(view);
                }
            });
        });
    }
    /**
     * Report how far the bottom of the visible window area has moved up since subscription,
     * in pixels, e.g. while the keyboard is shown.
     * @param window Window for which keyboard display is being observed
     * @return an observable emitting the offset on every global layout
     */
    public static Observable<Integer> observeKeyboardHeight(Window window) {
        View contentView = window.getDecorView();
        return Observable.create(emitter -> {
            Rect currentSize = new Rect();
            // The visible frame's bottom at subscription time is the baseline. If it starts at
            // 2340 and a keyboard lifts it to 1500, the emitted value is 840; when the keyboard
            // closes, it drops back to 0.
            contentView.getWindowVisibleDisplayFrame(currentSize);

            int initialHeight = currentSize.bottom;

            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                        contentView.getWindowVisibleDisplayFrame(currentSize);
                        emitter.onNext(initialHeight - currentSize.bottom);
                    };
            contentView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(listener);
            // Disposing the subscription removes the global-layout listener.
            emitter.setCancellable(() -> contentView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(listener));
        });

    }

    public static int dpToPx(Context context, int dp) {
        // Uses the system display metrics rather than the context's; at density 3, 16 dp gives 48
        // px, and the cast drops any fraction.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int getColorCompat(Context context, @ColorRes int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);

    }

    public static Drawable getDrawableCompat(Context context, @DrawableRes int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources= context.getResources();
        // Looks up the platform's status_bar_height dimension and returns 0 when that resource is
        // not found.
        int resourceId= resources.getIdentifier("status_bar_height","dimen","android");

        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void hideKeyboard(EditText editText) {
        // Focus is cleared and the keyboard is hidden through the field's window token; a field
        // not attached to a window has no token to hide with.
        editText.clearFocus();
        InputMethodManager manager =  (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static View inflateLayout(Context context, int layoutRes) {
        // With no parent, the inflated root's layout attributes are not applied.
        return inflateLayoutInto(context, layoutRes, null);
    }

    public static View inflateLayoutInto(Context context, int layoutRes, ViewGroup parent) {
        // The parent only supplies layout parameters; the view is not attached to it.
        return inflateLayoutFull(context, layoutRes, parent, false);
    }

    public static View inflateLayoutFull(Context context,
                                         int layoutRes,
                                         ViewGroup parent,
                                         boolean attach) {
        return LayoutInflater.from(context)
                .inflate(layoutRes, parent, attach);
    }

    public static Observable<Boolean> observeKeyboardVisibility(Context context, View rootView) {
        // There are some hacky ways to detect the keyboard display. This one just figures out if
        // the remaining screen space is below some minimum size.
        final Resources resources = context.getResources();
        // The threshold comes from the app's keyboard_height_min dimension resource.
        final int minKeyboardHeight = resources.getDimensionPixelOffset(R.dimen.keyboard_height_min);
        return Observable.create(emitter -> {
            // Emits true whenever the root view is taller than the given view by more than the
            // threshold. It emits on every global layout, so the same value can repeat.
            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                        final Boolean viewTreeInsets =
                                rootView.getRootView()
                                        .getHeight() -
                                        rootView.getHeight() >
                                        minKeyboardHeight;
                        emitter.onNext(viewTreeInsets);
                    };
            rootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(listener);
            emitter.setCancellable(() -> rootView.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(listener));
        });

    }

    /**
     * Return the largest dimensions given the desired aspect ratio and maximum dimensions
     * @param width width to be adjusted
     * @param height height to be adjusted
     * @param targetRatio desired ratio of width:height
     * @return an pair with the width (first) and height (second)
     */
    public static int[] fitSize(int width, int height, float targetRatio) {
        // Shrinks one side to reach the target ratio and never enlarges either side: 1920 by 1080
        // with target 1.0 has ratio 1.78, so the width becomes 1080. A height of 0 with a positive
        // width makes the ratio infinite, which gives width 0.
        int outWidth = width;
        int outHeight = height;
        float ratio = (float) width / height;
        if (ratio > targetRatio) {
            // too wide
            outWidth = (int) (targetRatio * height);
        } else if (ratio < targetRatio) {
            // A tall input such as 1000 by 2000 with target 1.0 keeps its width and cuts the
            // height to 1000.
            outHeight = (int) (width / targetRatio);
        }

        return new int[]{outWidth, outHeight};
    }
}
