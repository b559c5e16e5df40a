/*
 * Edits a poem card made of an image with overlaid text and keeps the draft card in step with the
 * screen. Text is saved while its field has focus, and picked images are shown with their path
 * stored. A tap on the text can warn before a draft of another edit type is converted. setEditing
 * switches between moving the image and scrolling the filter list. Saving re-crops and caches the
 * image when it was edited or replaced, then enqueues a create or an update.
 */
package com.fentenor.pupu.ui.card.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.LocationHelper;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.CardEditBinding;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

import com.umeng.analytics.MobclickAgent;
import app.zoom.clip.BitmapClipper;
import app.zoom.clip.ClipResult;


public class PoemImageEditFragment extends CardEditBaseFragment {

  CardEditBinding binding;

  private GestureDetector gestureDetector;

  /**
   * Set by setEditing(true) and not cleared anywhere in this class; once set, every save re-crops
   * the editor image even if the draft's image is unchanged.
   */
  private boolean editLocked;

  /**
   * setEditing(false) reports mode 22 first, so the 100 sent afterwards is the mode left in force
   * while the text has focus.
   */
  private OnFocusChangeListener focusListener = (view, hasFocus) -> {
    if (hasFocus) {
      setEditing(false);
      callback.onModeChanged(100);
    }
  };

  private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      // restoreText's setText also fires this watcher; requiring focus keeps that load from being
      // written back when the user is not typing.
      if (binding.text.isFocused()) {
        saveText();
      }
    }
  };

  private SimpleOnGestureListener gestureListener = new SimpleOnGestureListener() {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      // Warns only when the draft belongs to another edit type and holds more than 60 characters.
      // For example, a 61-character draft of type 50 opens the dialog, while a 60-character draft
      // or any type-51 draft does not. Returning true consumes the tap.
      if (draftCard.getEditType() != 51 && !TextUtils.isEmpty(draftCard.getContent())
          && draftCard.getContent().length() > 60) {
        Builder builder = new Builder(getActivity());
        builder.setIcon(R.drawable.pu_icon);
        builder.setMessage(R.string.card_poem_image_warning_dailog_message);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
          PoemImageEditFragment.this.callback.onModeChanged(22);
          PoemImageEditFragment.this.onHideKeyboard();
          binding.editor.requestFocus();
        });
        // Confirming marks the draft as type 51 at once, then shows the keyboard and reports mode
        // 100 after a 500 ms delay tied to this fragment.
        builder.setPositiveButton(R.string.stick_to_edit, (dialog, which) -> {
          binding.text.requestFocus();
          draftCard.setEditType(51);

          UiUtils.runDelayedForFragment(PoemImageEditFragment.this, 500, () -> {
            InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.text, InputMethodManager.SHOW_IMPLICIT);
            callback.onModeChanged(100);
          });
        });
        builder.show();
        return true;
      }
      return false;
    }
  };

  /**
   * Decides whether the next showBitmap enters image editing; set when the placeholder is tapped
   * and cleared by restoreText on each resume.
   */
  private boolean wantsEdit = true;

  /**
   * Editing makes the image editor touchable and stops the filter list scrolling, and leaving
   * reverses both; entering also drops the text focus.
   */
  private void setEditing(boolean editing) {
    callback.onModeChanged(editing ? 50 : 22);
    binding.editor.setTouchAble(editing);
    binding.filterListing.setScrollAble(!editing);
    if (editing) {
      editLocked = true;
      binding.text.clearFocus();
    }
  }

  private void restoreText() {
    binding.text.setText(draftCard.getContent());
    wantsEdit = false;

  }

  /**
   * Returns quietly before onCreateView has bound the views; otherwise claims the draft as type 51
   * and persists the current text.
   */
  private void saveText() {
    if (binding == null) {
      return;
    }
    draftCard.setEditType(51);
    draftCard.setContent(binding.text.getText().toString());
    draftCard.save();
  }

  private void showBitmap(Bitmap bitmap) {
    binding.image.setVisibility(bitmap == null ? View.VISIBLE : View.GONE);
    binding.editor.setImageBitmap(bitmap);
    setEditing(wantsEdit);
  }

  @Override
  public void onResume() {
    super.onResume();
    restoreText();
  }

  @Override
  public void onSaveRequested(long coverId, long musicId, long videoId) {
    if (TextUtils.isEmpty(draftCard.getImagePath())) {
      showMessage(getString(R.string.card_edit_missing_image));
      return;
    }
    showLoading(null);
    CardParam param = CardParam.ofContent(draftCard.getContent());
    // Re-crops when editing mode was entered or the image was replaced; otherwise only the content
    // is updated and no image file is sent.
    if (editLocked || draftCard.isImageChanged()) {
      binding.editor.cropBitmap(new BitmapClipper.ClipListener() {
        @Override
        public void onClipStarted() {

        }

        @Override
        public void onClipped(ClipResult result) {
          String path = null;
          try {
            path = BitmapUtil.saveToCache(getActivity(), result.getBitmap());
          } catch (RuntimeException e) {
            // ignored
          }
          // A failed cache write is reported and nothing is enqueued.
          if (TextUtils.isEmpty(path)) {
            MobclickAgent.reportError(getActivity(), "bitmap clip error");
            hideLoading();
            showMessage(getString(R.string.card_edit_missing_image));
            return;
          }

          // New drafts are created with the given cover, music and video ids and the last known
          // location; existing cards are updated by id with the cropped file.
          if (draftCard.isNew()) {
            param.setIds(coverId, musicId, videoId);
            param.setLocation(LocationHelper.getLastLocation(getActivity()));
            ServiceFacade.getInstance().enqueueCardCreate(param, path, null);
          } else {
            ServiceFacade.getInstance()
                .enqueueCardUpdate(draftCard.getCardId(), param, path, null);
          }
        }
      });
    } else {
      ServiceFacade.getInstance().enqueueCardUpdate(draftCard.getCardId(), param, null, null);
    }
  }

  @Override
  public void onImageReady(String path, Bitmap bitmap) {
    // Only the display is posted to the UI thread; the draft's path is stored and saved on the
    // calling thread.
    postToUiThread(() -> showBitmap(bitmap));
    draftCard.setImagePath(path);
    draftCard.save();
  }

  @Override
  public void onCancelEdit() {
    setEditing(false);
  }

  @Override
  public void onClearImage() {
    binding.editor.setImageBitmap(null);
    draftCard.setImagePath(null);
    draftCard.save();
    binding.image.setVisibility(View.VISIBLE);
    setEditing(false);
  }

  @Override
  public void onHideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(binding.text.getWindowToken(), 0);
    binding.text.clearFocus();
    callback.onModeChanged(22);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_card_edit_poem_image, null);
    binding = DataBindingUtil.bind(v);
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      binding.overlayView.setVisibility(View.VISIBLE);
      binding.colorView.setVisibility(View.VISIBLE);
      binding.shadowView.setVisibility(View.VISIBLE);
      binding.maskView.setVisibility(View.VISIBLE);
    }
    gestureDetector = new GestureDetector(getActivity(), gestureListener);
    // Drop the text focus once the soft keyboard gets hidden
    ValueConsumer<Boolean> keyboardListener = new ValueConsumer<Boolean>() {
      // Holds the last reported visibility, starting false, so only a visible-to-hidden change
      // acts: true then false clears focus, while false then false does nothing.
      boolean prev;

      @Override
      public void accept(Boolean visible) {
        if (prev && !visible) {
          binding.text.clearFocus();
          callback.onModeChanged(22);
        }
        prev = visible;
      }
    };
    observeKeyboardVisibility(binding.filterListing)
        .doOnNext(keyboardListener::accept).subscribe();

    // Asks the host for an image and sets wantsEdit, so the next showBitmap enters editing mode
    // unless a resume clears it first.
    binding.image.setOnClickListener(view -> {
      callback.onImagePickRequested();
      wantsEdit = true;
    });

    binding.editor.setOnClickListener(view -> {
      callback.onModeChanged(50);
      setEditing(true);
    });

    binding.text.addTextChangedListener(textWatcher);
    binding.text.setOnFocusChangeListener(focusListener);
    // The detector's result is returned, so a tap that opens the warning dialog is consumed and
    // other touches reach the field normally.
    binding.text.setOnTouchListener((v1, event) -> gestureDetector.onTouchEvent(event));
    return v;
  }
}
