/*
 * Edits a text card with a title field, a body field and a tappable style title, saving both
 * fields to the draft as edit type 11. Alignment changes apply only while the body has focus.
 * Tapping the style title advances the draft's style and animates it. On save, new drafts are
 * enqueued as a create with ids and location, while existing ones are published from the draft as
 * a whole.
 */
package com.fentenor.pupu.ui.card.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.LocationHelper;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.FilterPanelLayoutBinding;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

public class TextEditFragment extends CardEditBaseFragment {

  FilterPanelLayoutBinding binding;

  /**
   * Title focus reports mode 100 and body focus reports mode 102; losing focus reports nothing.
   */
  private OnFocusChangeListener titleFocusListener = (view, hasFocus) -> {
    if (hasFocus) {
      callback.onModeChanged(100);
    }
  };

  private OnFocusChangeListener bodyFocusListener = (view, hasFocus) -> {
    if (hasFocus) {
      callback.onModeChanged(102);
    }
  };

  private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      if (binding.inputEdit.isFocused() || binding.searchEdit.isFocused()) {
        saveText();
      }
    }
  };

  /**
   * Because applyGravity calls saveText, each load also writes the draft back and marks it as type
   * 11, even before the user types.
   */
  private void loadFields() {
    binding.inputEdit.setText(draftCard.getTitle());
    binding.searchEdit.setText(draftCard.getContent());
    applyGravity(draftCard.getAlignment());
    binding.filterTitle.setTextHtml(draftCard.getStyleHtml());
    binding.filterTitle.appendWord(draftCard.getStyleWord());
  }

  private void saveText() {
    if (binding == null) {
      return;
    }
    draftCard.setEditType(11);
    draftCard.setTitle(binding.inputEdit.getText().toString());
    draftCard.setContent(binding.searchEdit.getText().toString());
    draftCard.save();
  }

  private void applyGravity(int hAlign) {
    // Alignment 1 gives start-aligned body text; every other value centers it, so 0 and 2 both
    // center.
    binding.searchEdit
        .setGravity(hAlign == 1 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
    draftCard.setAlignment(hAlign);
    saveText();
  }

  private void saveCard() {
    ServiceFacade.getInstance().enqueueDraftPublish(draftCard, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    loadFields();
  }

  @Override
  public void onSaveRequested(long coverId, long musicId, long imageId) {
    showLoading(null);
    // Existing cards ignore the passed ids and are published from the saved draft, which already
    // holds title, body, alignment and style.
    if (draftCard.isNew()) {
      CardParam param = CardParam.ofDivided(draftCard.getTitle(), draftCard.getContent(),
          draftCard.getAlignment(), draftCard.getStyle());
      param.setIds(coverId, musicId, imageId);
      param.setLocation(LocationHelper.getLastLocation(getActivity()));
      ServiceFacade.getInstance().enqueueCardCreate(param, null, null);
    } else {
      saveCard();
    }

  }

  @Override
  public void onTextAlignChanged(int alignment) {
    // Alignment requests that arrive while the body lacks focus are dropped, not stored.
    if (binding.searchEdit.hasFocus()) {
      applyGravity(alignment);
    }
  }

  @Override
  public void onHideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
    binding.inputEdit.clearFocus();
    binding.searchEdit.clearFocus();
    callback.onModeChanged(22);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_card_edit_text, null);
    binding = DataBindingUtil.bind(v);

    // Drop the text focus once the soft keyboard gets hidden
    ValueConsumer<Boolean> keyboardListener = new ValueConsumer<Boolean>() {
      // Holds the last reported visibility; only visible followed by hidden clears both fields'
      // focus, so true then false acts while false then false does not.
      boolean prev;

      @Override
      public void accept(Boolean visible) {
        if (prev && !visible) {
          binding.inputEdit.clearFocus();
          binding.searchEdit.clearFocus();
          callback.onModeChanged(22);
        }
        prev = visible;
      }
    };
    observeKeyboardVisibility(binding.filterView)
        .doOnNext(keyboardListener::accept).subscribe();

    binding.inputEdit.setOnFocusChangeListener(titleFocusListener);
    binding.searchEdit.setOnFocusChangeListener(bodyFocusListener);
    // Each tap moves the draft to its next style, redraws the title from it with the style word
    // appended, plays the scale animation and saves the draft.
    binding.filterTitle.setOnClickListener(view -> {
      binding.filterTitle.setTextHtml(draftCard.nextStyleHtml());
      binding.filterTitle.appendWord(draftCard.getStyleWord());
      Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_07_1);
      binding.filterTitle.startAnimation(anim);
      saveText();
    });

    binding.inputEdit.addTextChangedListener(textWatcher);
    binding.searchEdit.addTextChangedListener(textWatcher);
    return v;
  }
}
