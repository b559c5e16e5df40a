/*
 * Runs the editor for one chapter's passport card: it reads a Chapter from the intent, restores an
 * existing card or a saved draft on an I/O thread, then sizes the image area and snaps
 * PassportAnimState to the loaded category. The type button cycles through three card categories,
 * and PassportAnimState animates heights, margins, colors and the button's rotation between
 * per-category array slots. Picking an image goes through an external pick intent, a cached scaled
 * bitmap and a Fresco load that also yields zoom scales and a dominant theme color. Drafts are
 * saved only for chapters without a card, and publishing enqueues an event-log map and waits for a
 * PublishCardEvent before closing.
 */
package com.fentenor.pupu.ui.passport;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.PublishCardEvent;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.card.AbsPassportCard;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.ColorUtils;
import com.fentenor.pupu.util.DominantColorExtractor;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.PairFunction;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.function.ValueFunction;
import com.fentenor.pupu.util.function.ValueSupplier;
import com.fentenor.pupu.view.CardCoverView;
import com.fentenor.pupu.view.CardEditImageView;
import com.fentenor.pupu.view.CroutonHelper;
import com.fentenor.pupu.view.NestedScrollFilterView;
import com.fentenor.pupu.view.TextViewFont;

import io.reactivex.rxjava3.core.Observable;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditPassportActivity extends BaseActivity {

    /**
     * Request code that pickImage passes to startActivityForResult and that onActivityResult
     * matches before handling the picked image.
     */
    final static int COVER_PICK_REQUEST = 1;

    /**
     * Category codes indexed by cardCategoryIndex; position i also selects slot i in every
     * PassportAnimState array, so the order decides which layout each category gets. Code 20 is
     * the fallback in loadDraft and the one category for which publish sends no upload.
     */
    private static final int[] cardCategories = new int[]{
            20,
            21,
            22
    };

    /**
     * Read from the intent in onCreate, then replaced by the chapter's own id; loadDraft adopts a
     * loaded card only when its chapter id equals this value.
     */
    private long chapterId;
    /**
     * Set by publish from the content field's raw text; hasDescription gates whether the event log
     * is enqueued.
     */
    private String description;

    private View keyboardLayoutView, bookCoverView, toolbarTitle;
    private TextView titleView, contentTextView;
    private EditText contentEdit;
    private CardEditImageView cardImageView;
    private CardCoverView imageMaskView;
    private NestedScrollFilterView scrollView;
    private View imageToolBar, touchView, bottomToolBar, textToolBar, divideLine;
    private TextViewFont textColorView;
    /**
     * Background behind the card; animateTo blends its color between the start state's and target
     * state's active colors, and image removal resets it.
     */
    View bookBgView;
    /**
     * Holds a top-to-bottom gradient from transparent to themeColor; it is shown only for picture
     * cards and its alpha follows the animation factor squared.
     */
    View fadeView;
    private View addImageView, typeButton;
    /**
     * imagePath is the URL or local path of the shown image, null when none has been set and ""
     * after saveDraft handles an image-less card; hintText is the chapter description used as the
     * content hint.
     */
    private String imagePath, hintText;

    /**
     * Default card background color, replaced by the dominant color of each loaded image and
     * restored when the image is removed; it feeds activeColors[2] and the published theme_color.
     */
    int themeColor = -263431;
    /**
     * imageChanged is set by a newly picked image or, inside publish, by a moved or scaled image;
     * needsNewCard is true when the chapter had no card and is the only condition under which
     * saveDraft writes anything.
     */
    private boolean imageChanged = false, needsNewCard;
    /**
     * Starting draft; loadDraft may swap it for a copy of the existing card or for a stored draft
     * with the same chapter id.
     */
    private PUDraftCard draftCard = new PUDraftCard(PUDraftCard.CACHE_TYPE_PASSPORT);
    /**
     * Created in setupViews; the type button, image removal, image loading and loadDraft's post
     * callback all read or drive it, so setupViews must run before them.
     */
    private PassportAnimState indexCardState;

    /**
     * Current image-toolbar state; animateToolBar returns early when asked for the state it
     * already has, so repeated calls never restart the animation.
     */
    boolean imageToolShown;

    /**
     * Snapshot of the image view's matrix taken when image editing starts by tapping the image;
     * publish compares scale and translation against it.
     */
    private Matrix initialMatrix = new Matrix();
    /**
     * Always kept within 0..2 by the modulo in setupTypeSwitch and the index search in loadDraft.
     */
    private int cardCategoryIndex = 0;

    /**
     * Only the chapter extra is set here; onCreate finishes at once when that extra is absent.
     */
    public static Intent createIntent(Context context, Chapter chapter) {
        return new Intent(context, EditPassportActivity.class).putExtra("extraChapter", chapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passort_edit);

        scrollView = findViewById(R.id.scrollParentView);
        titleView = findViewById(R.id.passport_title);
        contentEdit = findViewById(R.id.passport_content);
        contentTextView = findViewById(R.id.passport_content_textView);
        keyboardLayoutView = findViewById(R.id.view);
        bookCoverView = findViewById(R.id.passport_book_cover);
        bookBgView = findViewById(R.id.passport_book_bg);
        cardImageView = findViewById(R.id.image);
        imageMaskView = findViewById(R.id.image_mask);
        fadeView = findViewById(R.id.fade_view);
        addImageView = findViewById(R.id.add_image);

        typeButton = findViewById(R.id.tv_type);

        textColorView = findViewById(R.id.tv_text_color);
        imageToolBar = findViewById(R.id.image_tool_bar);
        touchView = findViewById(R.id.touch_view);

        bottomToolBar = findViewById(R.id.bottom_tool_bar);
        textToolBar = findViewById(R.id.text_tool_bar);
        divideLine = findViewById(R.id.divide_line);
        toolbarTitle = findViewById(R.id.toolbar_title);


        // toggleTextColorType returns the new type, and type 1 means light text. Light text gets
        // white color plus a shadow whose radius and x/y offsets are all one dp; dark text gets
        // the resource color and a radius of 0, which removes the shadow. The same settings go to
        // the title, the edit field and the read-only text copy so whichever is visible matches.
        findViewById(R.id.tv_text_color).setOnClickListener(v -> {
            int type = draftCard.toggleTextColorType();
            boolean setToLight = type == 1;

            textColorView.setTextHtml(setToLight ? R.string.font_icon_index_text_color_white :
                    R.string.font_icon_index_text_color_black);
            textColorView.appendWord(setToLight ? R.string.text_color_white : R.string.text_color_black);

            int color = setToLight ? Color.WHITE
                    : getResources().getColor(R.color.black_BB000000);
            titleView.setTextColor(color);
            titleView.setHintTextColor(color);
            contentEdit.setTextColor(color);
            contentEdit.setHintTextColor(color);
            contentTextView.setTextColor(color);
            contentTextView.setHintTextColor(color);

            int dp = setToLight
                    ? UiUtils.dpToPx(this, 1) : 0;
            int shadowColor = getResources().getColor(R.color.black_55000000);
            titleView.setShadowLayer(dp, dp, dp, shadowColor);
            contentEdit.setShadowLayer(dp, dp, dp, shadowColor);
            contentTextView.setShadowLayer(dp, dp, dp, shadowColor);
        });

        findViewById(R.id.tv_image_selector).setOnClickListener(v -> {
            pickImage();
        });

        findViewById(R.id.tv_image_done).setOnClickListener(v -> {
            hideImageTools(true);
        });

        findViewById(R.id.tv_text_hide_key).setOnClickListener(v -> {
            hideKeyboard();
        });

        // Focus is read before hideKeyboard clears it, so the 80 ms delay applies only when the
        // keyboard was up, letting it close before the image tools slide in. Picture cards lock
        // the text first so touchView can route touches to the image. With no image a tap opens
        // the picker instead; otherwise the matrix is captured only after enterImageEdit, giving
        // publish its baseline for detecting a drag or zoom.
        findViewById(R.id.image).setOnClickListener(v -> {
            boolean hasFocus = titleView.hasFocus() || contentEdit.hasFocus();

            if (draftCard.isPictureCard()) {
                setTextEditable(false);
            }
            hideKeyboard();

            if (imagePath == null) {
                pickImage();
            } else {
                runAfterDelay(hasFocus, () -> {
                    enterImageEdit(true);

                    Matrix matrix = cardImageView.getMatrix();
                    initialMatrix.set(matrix);
                });
            }

        });

        // Removal restores the default theme color and puts activeColor back to the 2333 marker,
        // so the next animateTo starts its background blend from white. Fresco's memory caches are
        // cleared, the add-image hint returns and the draft is saved with the image gone.
        findViewById(R.id.tv_image_remove).setOnClickListener(v -> {
            cardImageView.setImageBitmap(null);
            imagePath = null;
            themeColor = -263431;
            indexCardState.activeColor = 2333;
            bookBgView.setBackgroundColor(-263431);
            fadeView.setBackgroundColor(Color.TRANSPARENT);
            hideImageTools(true);

            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
            addImageView.setVisibility(View.VISIBLE);
            saveDraft();
        });

        findViewById(R.id.tv_back).setOnClickListener(v -> {
            onBackPressed();
        });

        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            publish();
        });

        // Falls back to 0 when the extra is absent; the value is overwritten from the chapter
        // below.
        chapterId = getIntent().getLongExtra("chapter_id", 0);

        // Without a chapter the activity closes before setupViews, loadDraft or setupTypeSwitch
        // run.
        Chapter chapter = getIntent().getParcelableExtra("extraChapter");
        if (chapter == null) {
            finish();
            return;
        }

        // A chapter without a card is a new card, which is what lets saveDraft and onPause persist
        // drafts.
        AbsPassportCard card = chapter.getCard();
        if (card == null) {
            needsNewCard = true;
        }

        // The title must be in draftCard before setupViews, which copies it into titleView.
        draftCard.setTitle(chapter.getTitle());
        chapterId = chapter.getChapterId();
        draftCard.setChapterId(chapterId);

        hintText = chapter.getDescription();

        // Order matters: setupViews creates indexCardState, which loadDraft's posted layout step
        // and the type-switch listener both use.
        setupViews();
        loadDraft(card);
        setupTypeSwitch();
    }

    private void setupTypeSwitch(){
        typeButton.setOnClickListener(l -> {
            // Cycles 0 → 1 → 2 → 0; from index 2, (2 + 1) % 3 = 0 selects category 20 again.
            // animate then transitions from PassportAnimState's current slot to this new one.
            cardCategoryIndex = (cardCategoryIndex + 1) % 3;
            draftCard.setCategory(cardCategories[cardCategoryIndex]);
            indexCardState.animate();
        });
    }

    private void setupViews() {
        indexCardState = new PassportAnimState();

        contentEdit.setHint(hintText);
        contentTextView.setHint(hintText);
        titleView.setText(draftCard.getTitle());
        cardImageView.setTouchAble(false);

        // Each layout pass resizes the cover to the observed view's height plus the bottom-margin
        // dimen and the background to exactly that height; with a 900 px view and a 40 px margin
        // the cover becomes 940 and the background 900.
        keyboardLayoutView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bookCoverView != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bookCoverView.getLayoutParams();
                    int height = bottom - top;
                    params.height = height + getResources().getDimensionPixelSize(R.dimen.passport_edit_margin_bottom);
                    bookCoverView.setLayoutParams(params);

                    params = (RelativeLayout.LayoutParams) bookBgView.getLayoutParams();
                    params.height = height;
                    bookBgView.setLayoutParams(params);
                }
            }
        });


        // Losing focus shows the bottom bar unless the title took focus. Gaining focus closes the
        // image tools without animation, hides the bottom bar through a zero-delay main-thread
        // post, shows the text toolbar only for picture cards and reveals the divider.
        contentEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!titleView.hasFocus()) {
                    bottomToolBar.setVisibility(View.VISIBLE);
                }
            } else {
                hideImageTools(false);
                runAfterDelay(false, () -> bottomToolBar.setVisibility(View.GONE));
                textToolBar.setVisibility(draftCard.isPictureCard() ? View.VISIBLE : View.GONE);
                divideLine.setVisibility(View.VISIBLE);
            }
        });

        getActivityContext();

        // Remembers the previous keyboard state and clears the content field's focus only on a
        // shown-to-hidden change; a sequence true, false clears once, while false, false does
        // nothing.
        ValueConsumer<Boolean> keyboardConsumer = new ValueConsumer<Boolean>() {
            boolean wasFocused;

            @Override
            public void accept(Boolean focused) {
                if (wasFocused && !focused) {
                    contentEdit.clearFocus();
                }
                wasFocused = focused;
            }
        };
        UiUtils.observeKeyboardVisibility(this, scrollView)
                .doOnNext((io.reactivex.rxjava3.functions.Consumer<Boolean>) keyboardConsumer::accept)
                .subscribe();

        // Runs whenever the image view reports a change: on a computation thread, and only for
        // picture cards, it captures the view as a bitmap and extracts its dominant color, then on
        // the main thread runs a 100 ms animator through ColorAnimationListener. For other card
        // types the filter drops the item and nothing follows.
        cardImageView.setUpListener(() -> Observable.just("42")
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .filter(s -> draftCard.isPictureCard())
                .map(s -> BitmapUtil.captureView(cardImageView))
                .map(DominantColorExtractor::new)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(extractor -> {
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(100);
                    animator.addUpdateListener(new ColorAnimationListener(this, extractor));
                    animator.start();
                }));

        // Consumes every touch and forwards it to the image view; setTextEditable makes this
        // overlay visible only while text editing is off.
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cardImageView.onTouchEvent(event);
                return true;
            }
        });

        // Fades the toolbar title as content scrolls: alpha is (titleHeight - scrollY) /
        // titleHeight, held at 0 once negative. With a 120 px title, scrollY 30 gives 0.75 and
        // scrollY 150 gives 0.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float offsetY = toolbarTitle.getHeight() - scrollY;
                if (offsetY < 0){
                    toolbarTitle.setAlpha(0f);
                } else {
                    toolbarTitle.setAlpha(offsetY/(float)toolbarTitle.getHeight());
                }
            }
        });
    }

    /**
     * Runs the task on the main thread after 80 ms or after a zero-length timer; even the zero
     * case arrives through observeOn, so the task runs after the caller returns rather than
     * inline.
     */
    private void runAfterDelay(boolean shouldDelay, Runnable runnable) {

        Observable.timer(shouldDelay ? 80 : 0, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(aLong -> runnable.run()).subscribe();
    }

    /**
     * On an I/O thread an existing card is copied into draftCard; otherwise a draft stored under
     * ServiceHolder's timestamp is looked up, falling back to the current draftCard. On the main
     * thread the result is adopted only for the same chapter, its category is mapped to an index,
     * the texts are filled in, and layout-dependent work is posted to the image view.
     */
    private void loadDraft(AbsPassportCard card) {
        Observable.just((ValueSupplier<AbsPassportCard>) () -> card)
                .map(supplier -> {
                    AbsPassportCard passportCard = supplier.get();
                    if (passportCard != null) {
                        draftCard.copyFrom(passportCard);
                        return draftCard;
                    }
                    PUDraftCard savedDraft = PUDraftCard.findByTimestamp(ServiceHolder.getTimestamp());
                    return savedDraft != null ? savedDraft : draftCard;
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(card1 -> {
                    if (card1 != null && chapterId == card1.getChapterId()) {
                        draftCard = card1;
                    }
                    // A category found in none of the three slots leaves cardCategoryIndex as it
                    // was, 0 on first load.
                    for (int i = 0; i < cardCategories.length; i++) {
                        if (draftCard.getCategory() == cardCategories[i]) {
                            cardCategoryIndex = i;
                        }
                    }
                    // fall back to the text category when the index is out of range
                    if (cardCategoryIndex >= 0 && cardCategoryIndex < cardCategories.length) {
                        draftCard.setCategory(cardCategories[cardCategoryIndex]);
                    } else {
                        draftCard.setCategory(20);
                    }

                    titleView.setText(draftCard.getTitle());
                    contentEdit.setText(draftCard.getContent());
                    contentTextView.setText(draftCard.getContent());

                    // Heights and margins take the laid-out image width and title height, so they
                    // are set after layout, before animateTo(0) applies the state with no animation.
                    cardImageView.post(() -> {
                        layoutImage();
                        indexCardState.animateTo(0);
                        loadImage(draftCard.getImagePath());
                    });
                })
                .subscribe();
    }

    private void loadImage(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        imagePath = url;

        Uri uri = Uri.parse(url.startsWith("http") || url.startsWith("res") ? url : "file://" + url);

        // The fetch starts on the main thread through Fresco's full-fetch data source, and
        // BitmapCallback passes its result to the emitter; nothing is emitted when the image view
        // is null.
        Observable.<Bitmap>unsafeCreate(emitter -> {
            if (cardImageView == null) {
                return;
            }

            com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                    .build();

            ((com.facebook.datasource.DataSource) com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().getDataSourceSupplier(request, getApplicationContext(),
                    com.facebook.imagepipeline.request.ImageRequest.RequestLevel.FULL_FETCH).get())
                    .subscribe(new BitmapCallback(this, emitter), com.facebook.common.executors.CallerThreadExecutor.getInstance());
        })
                .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .doOnNext(bitmap -> {
                    int realBitmapW = bitmap.getWidth();
                    int realBitmapH = bitmap.getHeight();

                    int localBitmapW = getResources().getDimensionPixelSize(R.dimen.card_width);

                    PairFunction<Integer, Integer, Float> ratio =
                            (i_a, i_b) -> i_a * 1.0f / i_b;
                    // Computes a zoom factor for a target height h from the width ratio
                    // cardWidth/bitmapW and the height ratio h/bitmapH. If both exceed 1 the
                    // larger is used; otherwise the larger ratio is divided by the smaller.
                    // Example: card 1000, bitmap 2000x1000, h 600 gives ratios 0.5 and 0.6, so
                    // (600*2000)/(1000*1000) = 1.2, returned as 1.28.
                    ValueFunction<Integer, Float> zoom = h -> {
                        float originalSize = ratio.apply(localBitmapW, realBitmapW);
                        float originalHeightSize = ratio.apply(h, realBitmapH);

                        float zoomSize = originalSize;
                        if (zoomSize > 1 && originalHeightSize > 1) {
                            zoomSize = Math.max(originalSize, originalHeightSize);
                        } else if (originalSize < originalHeightSize) {
                            int desiredHeight = h * realBitmapW;
                            int actualHeight = localBitmapW * realBitmapH;
                            zoomSize = ratio.apply(desiredHeight, actualHeight);
                        } else {
                            int desiredHeight = localBitmapW * realBitmapH;
                            int actualHeight = h * realBitmapW;
                            zoomSize = ratio.apply(desiredHeight, actualHeight);
                        }

                        //扩大一点
                        return zoomSize + 0.08f;
                    };

                    // Slot 1 uses the standard image height and slot 2 the minimum card height;
                    // slot 0 copies slot 2.
                    indexCardState.imageScales[1] = zoom.apply(getResources().getDimensionPixelSize(R.dimen.card_image_height));
                    indexCardState.imageScales[2] = zoom.apply(getResources().getDimensionPixelSize(R.dimen.card_min_height));
                    indexCardState.imageScales[0] = indexCardState.imageScales[2];
                    // The view gets a copy of the bitmap, set on the UI thread, while the original
                    // continues down the chain to the color extractor.
                    runOnUiThread(() -> {
                        cardImageView.setImageBitmap(Bitmap.createBitmap(bitmap));
                        addImageView.setVisibility(View.GONE);
                    });

                }).map(DominantColorExtractor::new)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(extractor -> {
                    // The dominant color becomes the theme color, and animate re-runs the current
                    // state so activeColors[2] and the background pick it up; the fade gradient
                    // then runs from transparent at the top to that color at the bottom.
                    themeColor = extractor.getColor();
                    indexCardState.animate();
                    GradientDrawable drawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.TRANSPARENT, themeColor});
                    // setBackground exists only from API 16, so older devices use the deprecated
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        fadeView.setBackground(drawable);
                    else
                        fadeView.setBackgroundDrawable(drawable);
                })
                .subscribe();
    }


    public void onClickAddImage(View view) {
        // Text cards show no image, so the add-image action does nothing for them.
        if (draftCard.isTextCard()) return;

        hideKeyboard();
        pickImage();
    }

    /**
     * Shows a message instead of launching when no installed app can handle the image-pick intent.
     */
    private void pickImage() {
        Intent intent = IntentUtil.getImagePickIntent();
        if (IntentUtil.isIntentResolvable(this, intent)) {
            startActivityForResult(intent, COVER_PICK_REQUEST);
        } else {
            CroutonHelper.showText(this, R.string.alert_cannot_resolve_pick_image_action);
        }
    }

    /**
     * Runs after layout, so the image width is real. States 0 and 2 use the full-image height
     * dimen, state 1 uses 76% of the width; a 1000 px width gives 760. State 0 keeps the title at
     * the standard vertical margin, while states 1 and 2 set its top margin to 760 minus the title
     * height, e.g. 660 for a 100 px title, placing it over the image's lower edge.
     */
    private void layoutImage() {
        int minHeight = getResources()
                .getDimensionPixelSize(R.dimen.card_entire_image_height);

        int defaultHeight = (int) (cardImageView.getWidth() * 0.76f);
        indexCardState.setHeights(minHeight, defaultHeight, minHeight);

        int topMargin = defaultHeight - titleView.getHeight();
        indexCardState.setTopMargins(
                getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin), topMargin, topMargin);
    }


    /**
     * Writes only for new cards, and takes the category, title and content from the current UI
     * with a fresh timestamp. For image-less cards the path, and the imagePath field too, become
     * "" and Fresco's memory caches are cleared.
     */
    private void saveDraft() {
        if (needsNewCard) {
            draftCard.setTimestamp(ServiceHolder.getTimestamp());
            draftCard.setCategory(cardCategories[cardCategoryIndex]);
            draftCard.setTitle(titleView.getText().toString());
            draftCard.setContent(contentEdit.getText().toString());
            if (draftCard.isWithoutImage()) {
                imagePath = "";
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
            }
            draftCard.setImagePath(imagePath);
            draftCard.save();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case COVER_PICK_REQUEST:
                // Runs before the result check, so image edit mode is entered without animation
                // even when the pick was cancelled.
                enterImageEdit(false);

                if (resultCode != RESULT_OK) {
                    return;
                }


                showLoading();
                // Drops any cached copy of the previous local image so the newly cached file is
                // not served stale.
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(Uri.parse("file://" + imagePath));

                // On a new thread the picked image is decoded, scaled to the screen and written to
                // the cache; the resulting path is then loaded on the main thread, marked as
                // changed and saved into the draft. Any failure shows the permission-denied
                // message, and the empty error consumer in subscribe keeps the error from reaching
                // RxJava's unhandled-error path.
                Observable.just(data)
                        .map(pickedData -> BitmapUtil.loadBitmapFromIntent(this, pickedData))
                        .map(bitmap -> BitmapUtil.scaleToScreen(this, bitmap))
                        .map(bitmap -> BitmapUtil.saveToCache(this, bitmap))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnNext(pickedImagePath -> {
                            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearMemoryCaches();
                            imageChanged = true;
                            loadImage(pickedImagePath);
                            hideLoading();
                            saveDraft();
                        }).doOnError(h -> {
                            CroutonHelper.showMessage(this, getString(R.string.permission_denied));
                            hideLoading();
                        }).subscribe(pickedImagePath -> {
                        }, h -> {
                        });

                break;
        }
    }

    /**
     * Slides the image toolbar in, lets the image take drags, shows the edit mask chosen by
     * usesLineCover, and stops the scroll view from scrolling so gestures move the image instead.
     */
    private void enterImageEdit(boolean isAnim) {
        animateToolBar(true, isAnim);
        cardImageView.setTouchAble(true);
        imageMaskView.setVisibility(View.VISIBLE);
        imageMaskView.setType(draftCard.usesLineCover()
                ? CardCoverView.CoverType.LINE_EDIT
                : CardCoverView.CoverType.PICTURE_EDIT);
        imageMaskView.refresh();
        scrollView.setScrollAble(false);
    }

    /**
     * Reverses enterImageEdit; only picture cards had their text locked, so only they get editing
     * back.
     */
    private void hideImageTools(boolean isAnim) {
        animateToolBar(false, isAnim);
        cardImageView.setTouchAble(false);
        imageMaskView.setVisibility(View.GONE);
        scrollView.setScrollAble(true);
        if (draftCard.isPictureCard())
            setTextEditable(true);
    }

    /**
     * Hides the soft keyboard using the image view's window token, drops content focus, and brings
     * the bottom bar back after 80 ms.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(cardImageView.getWindowToken(), 0);
        contentEdit.clearFocus();
        runAfterDelay(true, () -> bottomToolBar.setVisibility(View.VISIBLE));
    }

    /**
     * Publishing stops with a message when the content is blank or when a non-text card has no
     * image path. Otherwise it decides whether to re-capture the image, builds the event-log map
     * and enqueues it; the activity stays open with loading shown until onEvent receives the
     * PublishCardEvent.
     */
    private void publish() {
        if (new ValueFunction<EditText, Boolean>() {
            @Override
            public Boolean apply(EditText editText) {
                return editText.getText().toString().trim().isEmpty();
            }
        }.apply(contentEdit)) {
            CroutonHelper.showMessage(this, getString(R.string.card_edit_missing_content));
            return;
        }

        if (!draftCard.isTextCard() && TextUtils.isEmpty(imagePath)) {
            CroutonHelper.showMessage(this, getString(R.string.card_edit_missing_image));
            com.umeng.analytics.MobclickAgent.reportError(this, "imagePatch:" + imagePath + ">>>>" + draftCard.isWithoutImage());
            return;
        }


        showLoading();

        description = contentEdit.getText().toString();
        String color = UiUtils.toHexString(themeColor);

        // Only the x/y scale and x/y translation entries are compared, so a 10 px drag that
        // changes MTRANS_X alone marks the image as changed.
        if (!imageChanged && initialMatrix != null) {
            float[] values1 = new float[9];
            float[] values2 = new float[9];
            cardImageView.getMatrix().getValues(values1);
            initialMatrix.getValues(values2);

            if (values1[Matrix.MSCALE_Y] != values2[Matrix.MSCALE_Y]
                    || values1[Matrix.MSCALE_X] != values2[Matrix.MSCALE_X]
                    || values1[Matrix.MTRANS_X] != values2[Matrix.MTRANS_X]
                    || values1[Matrix.MTRANS_Y] != values2[Matrix.MTRANS_Y]) {
                imageChanged = true;
            }
        }

        // This local shadows the field of the same name, so the captured path sent as upload never
        // replaces the stored imagePath.
        String imagePath = null;

        /*
         * imageChanged 标志只有在用户主动选择图片
         * 或者矩阵位移的时候才会生效
         * */
        if (imageChanged || draftCard.getCardId() <= 0) {
            try {
                imagePath = BitmapUtil.saveToCache(this, BitmapUtil.captureView(cardImageView));
            } catch (Exception ignore) {
            }

            // Image-less cards send no captured path even if a capture succeeded.
            if (draftCard.isWithoutImage()) {
                imagePath = null;
            }

            if (TextUtils.isEmpty(imagePath)) {
                com.umeng.analytics.MobclickAgent.reportError(this, "created a null image");
            }
        }

        // Both null-image checks only report to analytics; publishing still goes ahead.
        if (TextUtils.isEmpty(imagePath)) {
            com.umeng.analytics.MobclickAgent.reportError(this, "publish a null image");
        }

        if (hasDescription()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("card_cat", String.valueOf(cardCategories[cardCategoryIndex]));
            map.put("chapter_id", String.valueOf(chapterId));
            map.put("description", description);
            // Category 20 sends no upload key; the two other categories send the captured path,
            // which may be null.
            if (cardCategories[cardCategoryIndex] != 20) {
                map.put("upload", imagePath);
            }
            map.put("theme_color", color);
            map.put("text_color_type", String.valueOf(draftCard.getTextColorType()));
            ServiceFacade.getInstance().enqueueEventLog(map);

            logEditEvent();
        } else {
            hideLoading();
        }
    }

    private boolean hasDescription() {
        return !TextUtils.isEmpty(description);
    }

    /**
     * Runs on the main thread when a PublishCardEvent is posted; it ends loading and closes with
     * RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishCardEvent event) {
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sends a general edit event plus one per-category event; a category matching none of the
     * three constants sends only the general one.
     */
    private void logEditEvent() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "edit_passport");

        int cardCategory = cardCategories[cardCategoryIndex];
        if (cardCategory == BaseCard.CARD_CAT_PASSPORT_TEXT) {
            com.umeng.analytics.MobclickAgent.onEvent(this, "edit_passport_text");
        } else if (cardCategory == BaseCard.CARD_CAT_PASSPORT_COMMON) {
            com.umeng.analytics.MobclickAgent.onEvent(this, "edit_passport_common");
        } else if (cardCategory == BaseCard.CARD_CAT_PASSPORT_ENTIRE) {
            com.umeng.analytics.MobclickAgent.onEvent(this, "edit_passport_picture");
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one layer: first the hidden bottom bar is shown again, then open
        // image tools are closed, and only after both does the activity handle back normally.
        if (!bottomToolBar.isShown()) {
            bottomToolBar.setVisibility(View.VISIBLE);
            return;
        }

        if (imageMaskView.isShown()) {
            hideImageTools(true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Draft saving happens on every pause, and saveDraft itself decides to write only for new
        // cards.
        saveDraft();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result is checked; granted reopens the picker, otherwise a
        // storage-permission message appears.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        } else {
            CroutonHelper.showMessage(this,
                    getResources().getString(R.string.permission_read_external_storage));
        }
    }

    @Override
    protected boolean defaultOptionEnabled() {
        return false;
    }

    /**
     * When editing is off the EditText is hidden and a read-only TextView holding a copy of its
     * text is shown, title and text dim to 0.6 alpha, and touchView appears to route touches to
     * the image. Turning editing on reverses all of this.
     */
    private void setTextEditable(boolean editable) {
        contentEdit.setFocusableInTouchMode(editable);
        contentEdit.setFocusable(editable);
        contentEdit.setLongClickable(editable);
        titleView.setAlpha(editable ? 1 : 0.6f);
        contentTextView.setAlpha(editable ? 1 : 0.6f);
        contentTextView.setText(contentEdit.getText());
        contentEdit.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        contentTextView.setVisibility(!editable ? View.VISIBLE : View.INVISIBLE);
        touchView.setVisibility(editable ? View.GONE : View.VISIBLE);
    }

    private void animateToolBar(boolean toShow, boolean isAnim) {
        if (toShow == imageToolShown) return;

        imageToolShown = toShow;

        // Showing animates translationY from the toolbar height to 0 and hiding from 0 to the
        // height; with a 120 px toolbar, showing slides 120 → 0. Duration 0 applies the end
        // position at once.
        ValueAnimator animator = ValueAnimator.ofFloat(toShow ? imageToolBar.getHeight() : 0, toShow ? 0 : imageToolBar.getHeight());
        animator.setDuration(isAnim ? getResources().getInteger(R.integer.duration_anim) : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageToolBar.setTranslationY((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Blends two ARGB colors channel by channel with integer truncation. Example: 0xFF000000 to
     * 0xFFFFFFFF at ratio 0.5 keeps alpha 255 and gives each color channel 0 + (int) 127.5 = 127,
     * so 0xFF7F7F7F.
     */
    final int blendColor(Integer color1, Integer color2, Float ratio) {
        int ret = 0;
        final int RGB_MASK = 0xFF;
        final int a1 = (color1 >> 24) & RGB_MASK;
        final int r1 = (color1 >> 16) & RGB_MASK;
        final int g1 = (color1 >> 8) & RGB_MASK;
        final int b1 = color1 & RGB_MASK;
        final int a2 = (color2 >> 24) & RGB_MASK;
        final int r2 = (color2 >> 16) & RGB_MASK;
        final int g2 = (color2 >> 8) & RGB_MASK;
        final int b2 = color2 & RGB_MASK;
        int a = a1 + (int) (ratio * (a2 - a1));
        int r = r1 + (int) (ratio * (r2 - r1));
        int g = g1 + (int) (ratio * (g2 - g1));
        int b = b1 + (int) (ratio * (b2 - b1));

        ret |= a << 24 | r << 16 | g << 8 | b;
        return ret;
    }

    /**
     * Holds the per-category layout and color targets, each array indexed like cardCategories,
     * plus the slot currently shown in index. animateTo reads start values from index, switches
     * index to cardCategoryIndex, and interpolates to the new slot's values.
     */
    private class PassportAnimState {
        int[] topMargins = new int[3];
        /**
         * Card background per state; slot 2 is refreshed from themeColor on every animateTo, so
         * picture cards follow the image's color.
         */
        int[] activeColors = new int[]{
                -723724,
                -723724,
                themeColor};
        /**
         * Start-up values only; layoutImage replaces all three once the image width is known.
         */
        int[] heights = new int[]{
                getResources().getDimensionPixelSize(R.dimen.card_entire_image_height),
                getResources().getDimensionPixelSize(R.dimen.card_image_height),
                getResources().getDimensionPixelSize(R.dimen.card_entire_image_height)
        };

        int[] titleTextColors = new int[]{
                getResources().getColor(R.color.passport_title_black_title),
                Color.WHITE,
                Color.WHITE
        };

        int[] hintColors = new int[]{
                0xFFCFCFCF,
                0xFFCFCFCF,
                0xBBFFFFFF
        };

        int[] contentTextColors = new int[]{
                0xFF515151,
                0xFF9B9B9B,
                Color.WHITE
        };

        /**
         * Slot 2 is recomputed from the text color type on every animateTo.
         */
        int[] shadowRadii = new int[]{
                0, 0,
                UiUtils.dpToPx(EditPassportActivity.this, 1)
        };

        int[] titleBackgrounds = new int[]{
                0x0,
                0x55000000,
                0x0
        };

        /**
         * Rotation of the type button in degrees; each animateTo ends with it 120 degrees lower
         * than its starting value.
         */
        int rotationOffset = 0;
        /**
         * Filled by loadImage's zoom calculation for each state.
         */
        float[] imageScales = new float[]{1, 1, 1};

        int index = 0;
        // 2333 marks that no active color has been taken yet
        int activeColor = 2333;
        /**
         * State 0 hides the add-image hint with alpha 0; the others show it fully.
         */
        int[] addImageAlphas = new int[]{0, 1, 1};

        /**
         * Linear interpolation; lerpFloat(0, 1, 0.3) gives 0.3 and lerpInt(100, 200, 0.25) gives
         * 125, truncated toward zero for ints.
         */
        private float lerpFloat(float colorF1, float colorF2, Float ratio) {
            return colorF1 + (colorF2 - colorF1) * ratio;
        }

        private int lerpInt(Integer color1, Integer color2, Float ratio) {
            return (int) (color1 + (color2 - color1) * ratio);
        }

        void setHeights(int first, int second, int third) {
            heights[0] = first;
            heights[1] = second;
            heights[2] = third;
        }

        void setTopMargins(int first, int second, int third) {
            topMargins[0] = first;
            topMargins[1] = second;
            topMargins[2] = third;
        }

        void animate() {
            animateTo(getResources().getInteger(R.integer.duration_anim));
        }

        /**
         * Moving from slot 0 to slot 1 with rotation r animates the button from r to r - 120, so
         * three category presses make a full turn. When index already equals the target, rotation
         * goes up 120 and back down 120, ending unchanged, and the duration drops to 0; this is
         * how loadDraft's first call and theme color updates apply a state at once.
         */
        synchronized void animateTo(long duration) {

            int colorState = draftCard.getTextColorType();
            boolean isWhiteText = colorState == 1;

            if (draftCard.isPictureCard()) {
                textColorView.setTextHtml(isWhiteText ?
                        R.string.font_icon_index_text_color_white : R.string.font_icon_index_text_color_black);
                textColorView.appendWord(isWhiteText ? R.string.text_color_white : R.string.text_color_black);
            }
            // Slot 2 takes the current theme color and the title color chosen for the text color
            // type; content text shares that title color.
            activeColors[2] = themeColor;
            titleTextColors[2] = ColorUtils.getTitleColor(EditPassportActivity.this, isWhiteText);
            contentTextColors[2] = titleTextColors[2];
            int shadowRadius;
            if (draftCard.getTextColorType() == 1) {
                EditPassportActivity.this.getActivityContext();
                shadowRadius = UiUtils.dpToPx(EditPassportActivity.this, 1);
            } else {
                shadowRadius = 0;
            }
            shadowRadii[2] = shadowRadius;

            int height0 = heights[index];
            int topMargin0 = topMargins[index];
            // The first blend starts from white while activeColor still holds the 2333 marker;
            // after that it starts from the last target color.
            int backgroundActive0 = activeColor == 2333 ? 0xFFFFFFFF : activeColor;
            int titleColor0 = titleTextColors[index];
            int contentColor0 = contentTextColors[index];
            int hintColor0 = hintColors[index];
            int rotate0 = rotationOffset;
            int titleBackground0 = titleBackgrounds[index];
            int addImageAlpha0 = addImageAlphas[index];

            // re-selecting the same category skips the animation and keeps the rotation
            if (index == cardCategoryIndex) {
                rotationOffset += 120;
                duration = 0;
            }

            index = cardCategoryIndex;

            int height1 = heights[index];
            int topMargin1 = topMargins[index];
            // The target color is stored in activeColor so the next transition starts from it.
            int backgroundActive1 = activeColor = activeColors[index];
            int titleColor1 = titleTextColors[index];
            int contentColor1 = contentTextColors[index];
            int hintColor1 = hintColors[index];
            int rotate1 = rotationOffset -= 120;
            int titleBackground1 = titleBackgrounds[index];
            int addImageAlpha1 = addImageAlphas[index];

            fadeView.setVisibility(draftCard.isPictureCard() ? View.VISIBLE : View.GONE);

            // Shadow radius and offsets come from the target slot, so only slot 2 with light text
            // gets a shadow.
            titleView.setShadowLayer(shadowRadii[index], shadowRadii[index], shadowRadii[index], getResources().getColor(R.color.black_33000000));
            contentEdit.setShadowLayer(shadowRadii[index], shadowRadii[index], shadowRadii[index], getResources().getColor(R.color.black_33000000));
            contentTextView.setShadowLayer(shadowRadii[index], shadowRadii[index], shadowRadii[index], getResources().getColor(R.color.black_33000000));

            imageMaskView.setType(draftCard.usesLineCover() ?
                    CardCoverView.CoverType.LINE_EDIT : CardCoverView.CoverType.PICTURE_EDIT);
            imageMaskView.refresh();

            ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(duration);
            animator.setInterpolator(new LinearInterpolator());
            // The three layout param objects are fetched once when the listener is created and
            // then mutated on every frame.
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                ViewGroup.LayoutParams imageParams = cardImageView.getLayoutParams();
                ViewGroup.LayoutParams maskParams = imageMaskView.getLayoutParams();
                ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float factor = (float) animation.getAnimatedValue();

                    // In state 0 the image slides up by its start height: with height0 600, factor
                    // 0.5 gives -300. Other states slide an image that was shifted up back from
                    // -height0 to 0 while its height interpolates toward height1.
                    if (index == 0) {
                        getOuter().cardImageView.setTranslationY(-height0 * factor);
                    } else {
                        if (getOuter().cardImageView.getTranslationY() < 0) {
                            cardImageView.setTranslationY(-height0 + factor * height0);
                        }
                        int height = lerpInt(height0, height1, factor);
                        cardImageView.setViewHeight(height);
                    }

                    // The mask copies the image view's layout height so it covers exactly the
                    // image area.
                    maskParams.height = imageParams.height;
                    imageMaskView.setLayoutParams(maskParams);
                    if (draftCard.isPictureCard()) {
                        // Squaring delays the gradient: factor 0.5 gives alpha 0.25.
                        fadeView.setAlpha(factor * factor);
                    }

                    titleParams.topMargin = lerpInt(topMargin0, topMargin1, factor);
                    typeButton.setRotation(lerpInt(rotate0, rotate1, factor));
                    titleView.setLayoutParams(titleParams);

                    if (addImageView != null) {
                        addImageView.setAlpha(lerpFloat(addImageAlpha0, addImageAlpha1, factor));
                    }

                    if (factor <= 1) {
                        // The square root moves colors ahead of the linear motion; factor 0.25
                        // blends colors halfway.
                        factor = (float) Math.sqrt(factor);
                        int titleTextColor = blendColor(titleColor0, titleColor1, factor);
                        int hintTextColor = blendColor(hintColor0, hintColor1, factor);

                        titleView.setTextColor(titleTextColor);
                        titleView.setHintTextColor(hintTextColor);
                        titleView.setBackgroundColor(blendColor(titleBackground0, titleBackground1, factor));

                        int contentTextColor = blendColor(contentColor0, contentColor1, factor);
                        contentEdit.setTextColor(contentTextColor);
                        contentEdit.setHintTextColor(hintTextColor);
                        contentTextView.setTextColor(contentTextColor);
                        contentTextView.setHintTextColor(hintTextColor);

                        if (bookBgView != null) {
                            bookBgView.setBackgroundColor(blendColor(backgroundActive0, backgroundActive1, factor));
                        }
                    }

                }
            });

            animator.start();
        }

        /**
         * Gives the listener a direct reference to the enclosing activity for its fields.
         */
        final EditPassportActivity getOuter() {
            return EditPassportActivity.this;
        }
    }

}
