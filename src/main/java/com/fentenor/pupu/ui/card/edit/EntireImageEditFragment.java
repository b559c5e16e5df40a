/*
 * Edit screen for a card made of one full image with a title and text laid over it. The user
 * switches between adjusting the image (edit mode, text disabled) and typing; every text,
 * alignment, colour and image change is written into the shared draft and saved at once. On save
 * the image is cropped to what is shown and cached, then sent as a new card or as a draft publish
 * through ServiceFacade; an unchanged image skips the crop. Mode and style changes go to the
 * activity through callback, and the activity drives the fragment through the overridden edit
 * actions.
 */
package com.fentenor.pupu.ui.card.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.fentenor.pupu.LocationHelper;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.CardEditBinding5;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.DominantColorExtractor;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.zoom.clip.BitmapClipper;
import app.zoom.clip.ClipResult;

public class EntireImageEditFragment extends CardEditBaseFragment {

    CardEditBinding5 binding;


    /**
     * Focus on the content field reports the shared colour type and the content alignment, so the
     * toolbar shows that field's style.
     */
    private View.OnFocusChangeListener contentFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                callback.onStyleChanged(draftCard.getTextColorType(), draftCard.getContentAlign());
                callback.onModeChanged(103);
            }
        }
    };
    private View.OnFocusChangeListener titleFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                callback.onStyleChanged(draftCard.getTextColorType(), draftCard.getTitleAlign());
                callback.onModeChanged(103);
            }
        }
    };
    /**
     * Saves only while a field has focus, so setText calls made without focus do not write a
     * partly filled draft.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if ( binding.nameEdit.isFocused()||
                 binding.descEdit.isFocused()) {
                saveDraft();
            }
        }
    };

    /**
     * Written as the draft background when the image is cleared.
     */
    int defaultBackgroundColor = 0xfffbfaf9;

    /**
     * Edit mode lets the image take touches and shows the cover and shadow overlays while the text
     * fields are disabled; leaving it reverses this. Once set, isEditing stays true, which forces
     * a crop on save.
     */
    private void setEditMode(boolean editMode) {
        if (editMode) {
            isEditing = true;
        }
        callback.onModeChanged(editMode ? 50 : 22);
        binding.editImage.setTouchAble(editMode);
        binding.filterView.setScrollAble(!editMode);
        binding.coverView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.shadowView.setVisibility(editMode ? View.VISIBLE : View.GONE);

        setTextInputEnabled(!editMode);

        int state;

        if (editMode) {
            state = 50;
        } else {
            state = 22;
        }
        callback.onModeChanged(state);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fields are refilled from the draft on every resume, since the activity may fill the
        // draft after the view is created, for example from a loaded card.
        loadCardData();
    }

    private void loadCardData() {

        binding.nameEdit.setText(draftCard.getContent());
        binding.descEdit.setText(draftCard.getTitle());
        setTitleAlignment(draftCard.getTitleAlign());
        setContentAlignment(draftCard.getContentAlign());
        onTextColorChanged(draftCard.getTextColorType());
        // With false here, the next showImage keeps the view out of edit mode.
        isPreviewMode = false;

        // Fades from transparent at the top to white at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0, Color.WHITE});
        binding.bgView.setBackground(gradientDrawable);

    }

    /**
     * An image path is required. A crop runs only if the image was adjusted or replaced; otherwise
     * the draft is published with a null image path.
     */
    @Override
    public void onSaveRequested(long packageId, long eventId, long salonSectionId) {

        if (TextUtils.isEmpty(draftCard.getImagePath())) {
            showMessage(getString(R.string.card_edit_missing_image));
            return;
        }

        showLoading(null);

        if (isEditing || draftCard.hasImageChanged()) {
            binding.editImage.cropBitmap(new BitmapClipper.ClipListener() {
                @Override
                public void onClipped(ClipResult clipResult) {

                    String path = null;
                    try {
                        // A RuntimeException from the cache write leaves path null, which the
                        // check below handles.
                        path = BitmapUtil.saveToCache(getActivity(), clipResult.getBitmap());
                    } catch (RuntimeException ignored) {
                    }

                    // A failed cache write is reported and shown, and the save stops.
                    if (TextUtils.isEmpty(path)) {
                        com.umeng.analytics.MobclickAgent.reportError(getActivity(), "bitmap clip error");
                        hideLoading();
                        showMessage(getString(R.string.card_edit_missing_image));
                        return;
                    }

                    // New cards are created from the draft's text and style plus the target ids
                    // and last known location; existing cards go through the draft publish.
                    if (draftCard.isNewCard()) {
                        CardParam param = CardParam.ofStyledText(draftCard.getContent(),
                                draftCard.getTitle(),
                                draftCard.getContentAlign(),
                                draftCard.getTitleAlign(),
                                draftCard.getTextColorType(),
                                draftCard.getBackgroundColor());

                        param.setIds(packageId, eventId, salonSectionId);
                        param.setLocation(LocationHelper.getLastLocation(getActivity()));
                        ServiceFacade.getInstance().enqueueCardCreate(
                                param,
                                path,
                                null);
                    } else {
                        saveCard(path);
                    }
                }

                @Override
                public void onClipStarted() {
                }
            });
        } else {
            saveCard(null);
        }
    }

    private void saveCard(String imagePath){

        ServiceFacade.getInstance().enqueueDraftPublish(draftCard, imagePath);

    }

    /**
     * The bitmap is shown on the UI thread, while the path is stored and saved right away.
     */
    @Override
    public void onImageReady(String imagePath, Bitmap bitmap) {
        postToUiThread(() -> showImage(bitmap));
        draftCard.setImagePath(imagePath);
        saveDraft();
    }

    @Override
    public void onCancelEdit() {
        setEditMode(false);
    }

    /**
     * Returns to the empty state: no image, the cover shown, the default background colour stored,
     * and the draft saved.
     */
    @Override
    public void onClearImage() {
        setEditMode(false);
        showImage(null);

        setEditMode(false);
        draftCard.setImagePath(null);
        draftCard.setBackgroundColor(UiUtils.toHexString(defaultBackgroundColor));
        binding.cover.setVisibility(View.VISIBLE);
        saveDraft();
    }

    /**
     * Applies to the focused field only: descEdit holds the title and nameEdit the content. With
     * neither focused nothing changes.
     */
    @Override
    public void onTextAlignChanged(int textAlign) {
        if (binding.descEdit.hasFocus()) {
            setTitleAlignment(textAlign);
        }

        else if (binding.nameEdit.hasFocus()) {
            setContentAlignment(textAlign);
        }
    }

    private void setTitleAlignment(int textAlign) {
        draftCard.setTitleAlign(textAlign);
        // 1 selects start alignment; any other value centres the text.
        binding.descEdit.setGravity(textAlign == 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        saveDraft();
    }

    private void setContentAlignment(int textAlign) {
        draftCard.setContentAlign(textAlign);
        binding.nameEdit.setGravity(textAlign == 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        saveDraft();
    }

    /**
     * Type 1 gives white text with a shadow whose radius and offsets are one dp; type 2 and any
     * other type give the dark default with no shadow. At density 3, type 1 yields radius, dx and
     * dy of 3 px.
     */
    @Override
    public void onTextColorChanged(int type) {

        int textColor = getResources().getColor(R.color.black_BB000000);
        float shadowRadius = 0.0f;

        switch (type) {
            case 1:
                textColor = Color.WHITE;
                shadowRadius = getResources().getDisplayMetrics().density * 1;
                break;
            case 2:
                textColor = getResources().getColor(R.color.black_BB000000);
                break;
        }

        draftCard.setTextColorType(type);
        binding.nameEdit.setTextColor(textColor);
        binding.nameEdit.setHintTextColor(textColor);
        binding.descEdit.setTextColor(textColor);
        binding.descEdit.setHintTextColor(textColor);
        binding.nameEdit.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, Color.BLACK);
        binding.descEdit.setShadowLayer(shadowRadius, shadowRadius, shadowRadius, Color.BLACK);
    }

    /**
     * Captures the edit image on a computation thread, extracts its dominant colour, then runs a
     * 100 ms animation on the main thread whose updates CardColorUpdater applies with that
     * extractor.
     */
    private void animateImageIn() {

        Observable.just("").subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .map(unused -> BitmapUtil.captureView(binding.editImage))
            .map(DominantColorExtractor::new)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(colorExtractor -> {

                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(100L);
                valueAnimator.addUpdateListener(new CardColorUpdater(this, colorExtractor));
                valueAnimator.start();
            });

    }

    /**
     * Does nothing before the views exist. Category 10 matches this fragment's entry in the
     * activity's cardTypes, so a reloaded draft reopens here.
     */
    private void saveDraft(){

        if(binding == null){
            return;
        }

        draftCard.setCardCat(10);
        draftCard.setContent(binding.nameEdit.getText().toString());
        draftCard.setTitle(binding.descEdit.getText().toString());
        draftCard.save();
    }

    /**
     * Set on entering edit mode and never cleared, so any image adjustment forces a crop on save.
     */
    private boolean isEditing;
    /**
     * showImage passes this to setEditMode, so it decides whether a newly shown image opens in
     * edit mode.
     */
    private boolean isPreviewMode = true;

    /**
     * A null bitmap brings back the cover that asks for a pick. The colour animation waits 500 ms
     * so the image is laid out before it is captured.
     */
    private void showImage(Bitmap bitmap) {
        binding.cover.setVisibility(bitmap == null ? View.VISIBLE : View.GONE);
        binding.editImage.setImageBitmap(bitmap);
        setEditMode(isPreviewMode);

        UiUtils.runDelayedForFragment(this, 500L, this::animateImageIn);

    }

    /**
     * Clearing focusability and long-click keeps the fields from taking input or selection while
     * the image is adjusted; alpha 0.6 dims them.
     */
    private void setTextInputEnabled(boolean enabled){

        binding.nameEdit.setFocusableInTouchMode(enabled);
        binding.descEdit.setFocusableInTouchMode(enabled);

        binding.nameEdit.setFocusable(enabled);
        binding.descEdit.setFocusable(enabled);

        binding.nameEdit.setLongClickable(enabled);
        binding.descEdit.setLongClickable(enabled);

        binding.nameEdit.setAlpha(enabled?1:0.6f);
        binding.descEdit.setAlpha(enabled?1:0.6f);
    }

    @Override
    public void onHideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.descEdit.getWindowToken(), 0);

        binding.nameEdit.clearFocus();
        binding.descEdit.clearFocus();
        callback.onModeChanged(22);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_card_edit_entire_image, null);
        binding = androidx.databinding.DataBindingUtil.bind(contentView);

        // On API 19 and lower the four edge views are made visible.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            binding.topView.setVisibility(View.VISIBLE);
            binding.bottomView.setVisibility(View.VISIBLE);
            binding.leftView.setVisibility(View.VISIBLE);
            binding.rightView.setVisibility(View.VISIBLE);

        }

        // 收起键盘时清除输入框焦点
        ValueConsumer<Boolean> keyboardListener = new ValueConsumer<Boolean>() {
            // Remembers the last visibility, so only a shown-to-hidden change clears focus and
            // resets the toolbar mode.
            boolean wasVisible;
            @Override
            public void accept(Boolean visibility) {
                if (wasVisible && !visibility) {
                    binding.nameEdit.clearFocus();
                    binding.descEdit.clearFocus();
                    callback.onModeChanged(22);
                }
                wasVisible = visibility;
            }
        };
        observeKeyboardVisibility(binding.filterView)
                .doOnNext((io.reactivex.rxjava3.functions.Consumer<Boolean>) keyboardListener::accept).subscribe();

        binding.nameEdit.setOnFocusChangeListener(contentFocusListener);
        binding.descEdit.setOnFocusChangeListener(titleFocusListener);

        // A pick from the cover sets isPreviewMode, so the picked image opens in edit mode.
        binding.cover.setOnClickListener(v -> {
            callback.onImagePickRequested();
            isPreviewMode = true;
        });

        binding.editImage.setOnClickListener(v -> setEditMode(true));

        // Touches on the shadow overlay are passed to the image, keeping it adjustable while the
        // overlay covers it.
        binding.shadowView.setOnTouchListener((v, event) ->
                binding.editImage.onTouchEvent(event));

        binding.nameEdit.addTextChangedListener(textWatcher);
        binding.descEdit.addTextChangedListener(textWatcher);

        return contentView;
    }


}
