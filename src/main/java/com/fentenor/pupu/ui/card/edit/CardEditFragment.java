/*
 * Edits a text card made of a title field, a content field and a clippable image, keeping a
 * PUDraftCard in step with the views and calling save on it as the user types. Toolbar, keyboard
 * and focus events are turned into mode codes sent to the callback: 22 when leaving image mode or
 * hiding the keyboard, 50 for image editing, 100 and 102 when the title or content field gains
 * focus. A picked image arrives through onImageReady, which records its path, saves the draft and
 * shows the bitmap on the attach thread. On save, the image is clipped and cached when it changed
 * or the card is new, then passed to ServiceFacade as a create request or a draft upload.
 */
package com.fentenor.pupu.ui.card.edit;

import android.content.Context;
import android.graphics.Bitmap;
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
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.LocationHelper;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.CardEditBinding3;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

import app.zoom.clip.BitmapClipper;
import app.zoom.clip.ClipResult;


public class CardEditFragment extends CardEditBaseFragment {

    /**
     * the {@link CardEditBinding3} for this page
     */
    CardEditBinding3 binding;

    /**
     * Set when image editing is entered or a new card gets a bitmap; a dirty card has its image
     * clipped on save.
     */
    private boolean dirty;

    /**
     * Focusing the title leaves image editing and reports 100; setEditMode(false) reports 22
     * first, so the callback sees 22 then 100. The content listener below does the same with 102.
     */
    private View.OnFocusChangeListener titleFocusListener = (v, b) -> {
        if (b) {
            setEditMode(false);
            callback.onModeChanged(100);
        }
    };
    private View.OnFocusChangeListener contentFocusListener = (v, b) -> {
        if (b) {
            setEditMode(false);
            callback.onModeChanged(102);
        }
    };

    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Saves only while one of the fields has focus, so text set on unfocused fields does
            // not write the draft back.
            if (binding.editText2.isFocused() || binding.editText.isFocused()) {
                saveDraft();
            }
        }
    };

    /**
     * Image mode shows the cover view, makes the image touchable and unlocks its matrix, stops the
     * filter view scrolling and clears focus from both fields; leaving it reverses all but the
     * focus. Entering marks the card dirty; the callback gets 50 on entry, 22 on exit.
     */
    private void setEditMode(boolean enable) {
        if (enable) {
            dirty = true;
        }
        binding.coverView.setVisibility(enable ? View.VISIBLE : View.GONE);
        binding.filterView.setScrollAble(!enable);
        if (enable) {
            binding.editText2.clearFocus();
            binding.editText.clearFocus();
        }
        binding.editImage.setTouchAble(enable);
        binding.editImage.setLockMatrix(!enable);
        callback.onModeChanged(enable ? 50 : 22);
    }

    /**
     * True until a draft is loaded and set again by a placeholder tap; showBitmap passes it to
     * setEditMode, so a freshly picked image opens in image editing mode.
     */
    private boolean imageEmpty = true;

    /**
     * Runs on every resume, replacing what the fields show with the draft's stored values.
     */
    private void loadDraft() {
        binding.editText2.setText(draftCard.getTitle());
        binding.editText.setText(draftCard.getContent());
        setAlignment(draftCard.getAlign());
        imageEmpty = false;
    }

    private void saveDraft() {

        // Nothing is saved until onCreateView has set the binding.
        if (binding == null) {
            return;
        }
        draftCard.setType(1);
        draftCard.setTitle(binding.editText2.getText().toString());
        draftCard.setContent(binding.editText.getText().toString());
        draftCard.save();
    }

    private void showBitmap(Bitmap bitmap) {
        // The placeholder shows only when there is no bitmap.
        binding.image.setVisibility(bitmap == null ? View.VISIBLE : View.GONE);
        binding.editImage.setImageBitmap(bitmap);
        // Enters image mode only after a placeholder tap; otherwise stays out of it and reports
        // 22.
        setEditMode(imageEmpty);
        if (draftCard.isNew()) {
            // a new card gets its image clipped on save
            dirty = true;
        }
    }

    private void setAlignment(int align) {
        draftCard.setAlign(align);
        // Align 1 left-aligns the content; any other value centres it.
        binding.editText.setGravity(align == 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
    }

    private void uploadCard(String path) {
        ServiceFacade.getInstance().uploadDraft(draftCard, path);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDraft();
    }

    @Override
    public void onCancelEdit() {
        setEditMode(false);
    }

    @Override
    public void onClearImage() {
        // Clearing drops the image path and saves at once, so onSaveRequested refuses to save
        // until a new image is picked.
        binding.editImage.setImageBitmap(null);
        binding.image.setVisibility(View.VISIBLE);
        setEditMode(false);
        draftCard.setImagePath(null);
        saveDraft();
    }

    @Override
    public void onTextAlignChanged(int formatState) {
        // Alignment applies only to the content field and only while it has focus; the toolbar
        // flips its own state either way.
        if (binding.editText.hasFocus()) {
            setAlignment(formatState);
        }
    }

    @Override
    public void onHideKeyboard() {
        // Hides the keyboard with the content field's window token, clears both fields' focus and
        // reports 22 without touching image mode.
        InputMethodManager methodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
        binding.editText2.clearFocus();
        binding.editText.clearFocus();
        callback.onModeChanged(22);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_edit_common, null);

        binding = DataBindingUtil.bind(view);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            binding.firstView.setVisibility(View.VISIBLE);
            binding.secondView.setVisibility(View.VISIBLE);
            binding.thirdView.setVisibility(View.VISIBLE);
            binding.fourthView.setVisibility(View.VISIBLE);
        }

        // only react when the keyboard goes from shown to hidden
        ValueConsumer<Boolean> keyboardCallback = new ValueConsumer<Boolean>() {
            boolean wasShown;

            @Override
            public void accept(Boolean isShow) {
                if (wasShown && !isShow) {
                    binding.editText2.clearFocus();
                    binding.editText.clearFocus();
                    callback.onModeChanged(22);
                }
                wasShown = isShow;
            }
        };
        // The stream ends once this view is destroyed, so observers from an earlier view stop
        // clearing focus.
        observeKeyboardVisibility(binding.filterView)
                .doOnNext(keyboardCallback::accept).subscribe();

        // Marks imageEmpty so the picked image opens in image editing mode.
        binding.image.setOnClickListener(v -> {
            imageEmpty = true;
            callback.onImagePickRequested();
        });
        binding.editImage.setOnClickListener(view1 -> {
            // The callback hears 50 here and again from setEditMode(true).
            callback.onModeChanged(50);
            setEditMode(true);
        });
        // Both fields share one watcher, whose focus check decides whether to save.
        binding.editText2.addTextChangedListener(textWatcher);
        binding.editText.addTextChangedListener(textWatcher);
        binding.editText2.setOnFocusChangeListener(titleFocusListener);
        binding.editText.setOnFocusChangeListener(contentFocusListener);
        return view;
    }

    @Override
    public void onSaveRequested(long cityId, long poetId, long webId) {
        // A draft with no image path is refused with a message before any loading indicator shows.
        if (TextUtils.isEmpty(draftCard.getImagePath())) {
            showMessage(getString(R.string.card_edit_missing_image));
            return;
        }
        showLoading(null);
        // No image mode entered and the image unchanged: the draft is uploaded with a null path
        // and no clip is made.
        if (!dirty && !draftCard.isImageChanged()) {
            uploadCard(null);
        } else {
            binding.editImage.cropBitmap(new BitmapClipper.ClipListener() {

                @Override
                public void onClipStarted() {

                }

                @Override
                public void onClipped(ClipResult result) {
                    // Stays null if writing the cache file fails. The error is reported and shown,
                    // and the save stops.
                    String saved = null;
                    try {
                        saved = BitmapUtil.saveToCache(getActivity(), result.getBitmap());
                    } catch (RuntimeException e) {
                        // ignored
                    }
                    if (TextUtils.isEmpty(saved)) {
                        com.umeng.analytics.MobclickAgent.reportError(getActivity(), "bitmap clip error");
                        hideLoading();
                        showMessage(getString(R.string.card_edit_missing_image));
                        return;
                    }

                    // A new card is queued as a create request from the draft's title, content and
                    // align, the given ids, the last known location and the cached file; an
                    // existing draft is uploaded with that file.
                    if (draftCard.isNew()) {
                        CardParam param = CardParam.ofText(
                                draftCard.getTitle(), draftCard.getContent(), draftCard.getAlign());
                        param.setIds(cityId, poetId, webId);
                        param.setLocation(LocationHelper.getLastLocation(getActivity()));

                        ServiceFacade.getInstance().enqueueCardCreate(param, saved, null);
                    } else {
                        uploadCard(saved);
                    }
                }
            });
        }
    }

    @Override
    public void onImageReady(String id, Bitmap bitmap) {
        // The path is recorded and saved before the bitmap is shown; postToUiThread runs
        // showBitmap at once on the attach thread, otherwise posts it.
        draftCard.setImagePath(id);
        saveDraft();
        postToUiThread(() -> showBitmap(bitmap));
    }
}
