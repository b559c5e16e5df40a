/*
 * Edits a text poem card with a title field, a body field and a vertical rendering of the body
 * that is swapped for the body field while typing. Edits in either field are saved to the draft as
 * type 50 while one of them has focus. Themes recolor the texts and animate the card background.
 * Tapping the vertical text or the fields can first warn before a draft of another edit type is
 * converted. Saving enqueues a create for new drafts and a save by card id otherwise.
 */
package com.fentenor.pupu.ui.card.edit;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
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
import com.fentenor.pupu.databinding.NestedScrollBinding;
import com.fentenor.pupu.model.card.poem.TextPoemCard;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.gesture.SimpleTextWatcher;

public class PoemTextEditFragment extends CardEditBaseFragment {

  NestedScrollBinding binding;

  private GestureDetector gestureDetector;

  /**
   * Serves the title directly and the body field through a wrapper in onCreateView; gaining focus
   * reports mode 296.
   */
  private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
    @Override
    public void onFocusChange(View view, boolean b) {
      if (b) {
        callback.onModeChanged(296);
      }
    }
  };

  private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      if (binding.secondEditText.isFocused() || binding.editText.isFocused()) {
        saveText();
      }
    }
  };

  private SimpleOnGestureListener gestureListener = new SimpleOnGestureListener() {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      // Warns only for a draft of another edit type with more than 20 characters. For example, a
      // 21-character type-51 draft opens the dialog, while a 20-character one does not. Returning
      // true consumes the tap.
      if (draftCard.getEditType() != 50 && !TextUtils.isEmpty(draftCard.getContent())
          && draftCard.getContent().length() > 20) {
        Builder builder = new Builder(getActivity());
        builder.setIcon(R.drawable.pu_icon);
        builder.setMessage(R.string.card_poem_text_warning_dailog_message);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
          PoemTextEditFragment.this.callback.onModeChanged(22);
          PoemTextEditFragment.this.onHideKeyboard();
          binding.secondEditText.clearFocus();
        });
        builder.setPositiveButton(R.string.stick_to_edit, (dialog, which) -> {
          // Confirming claims the draft for type 50, focuses the title and, after 500 ms, shows
          // the keyboard and reports mode 100.
          binding.secondEditText.requestFocus();
          draftCard.setEditType(50);

          UiUtils.runDelayedForFragment(PoemTextEditFragment.this, 500, () -> {
            InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.secondEditText, InputMethodManager.SHOW_IMPLICIT);
            callback.onModeChanged(100);
          });
        });
        builder.show();
        return true;
      }
      return false;
    }
  };

  private TextPoemCard.ThemeHandler themeHandler = TextPoemCard.getThemeHandler();

  /**
   * The body is written to both the vertical view and the body field so that whichever is visible
   * matches the draft; applyTheme then restarts the color animation.
   */
  private void loadFields() {
    binding.secondEditText.setText(draftCard.getTitle());
    binding.verticalText.setText(draftCard.getContent());
    binding.editText.setText(draftCard.getContent());
    applyTheme(draftCard.getTheme());
  }

  private void saveText() {
    if (binding == null) {
      return;
    }
    // Title and body are always saved together, so a change in either field rewrites both.
    draftCard.setEditType(50);
    draftCard.setTitle(binding.secondEditText.getText().toString());
    draftCard.setContent(binding.editText.getText().toString());
    draftCard.save();
  }

  private void applyTheme(final int theme) {
    TextPoemCard.ThemeHandler handler = TextPoemCard.getThemeHandler();
    binding.secondEditText.setTextColor(handler.getTitleColor(theme));
    binding.secondEditText.setHintTextColor(handler.getTitleColor(theme));
    binding.verticalText.setTextColor(handler.getTextColor(theme));
    binding.verticalText.setHintColor(handler.getTextColor(theme));
    binding.editText.setTextColor(handler.getTextColor(theme));
    binding.editText.setHintTextColor(handler.getTextColor(theme));
    // ArgbEvaluator interpolates each color channel, so the card fades into the theme's background
    // over the duration_anim resource.
    ValueAnimator anim = ValueAnimator.ofInt(Integer.MIN_VALUE, handler.getBackgroundColor(theme));
    anim.setEvaluator(new ArgbEvaluator());
    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        binding.cardView.setCardBackgroundColor(color);
      }
    });
    anim.setDuration(getResources().getInteger(R.integer.duration_anim));
    anim.start();
  }

  @Override
  public void onResume() {
    super.onResume();
    loadFields();
  }

  @Override
  public void onSaveRequested(long coverId, long musicId, long imageId) {
    showLoading(null);
    // The draft's theme is sent with title and content; ids and location are attached only when
    // creating.
    CardParam param = CardParam.ofTheme(draftCard.getTitle(), draftCard.getContent(),
        draftCard.getTheme());
    if (draftCard.isNew()) {
      param.setIds(coverId, musicId, imageId);
      param.setLocation(LocationHelper.getLastLocation(getActivity()));
      ServiceFacade.getInstance().enqueueCardCreate(param, null, null);
    } else {
      ServiceFacade.getInstance().enqueueCardSave(draftCard.getCardId(), param);
    }

  }

  @Override
  public int getDefaultImageRes() {
    // Returns the button image for the draft's current theme, without changing anything.
    return themeHandler.getThemeButtonBackground(draftCard.getTheme());
  }

  @Override
  public int getCurrentImageRes() {
    final int theme = draftCard.getTheme();
    // This advances the theme rather than only reading it, cycling through 1 to 4 and skipping 0.
    // Theme 4 becomes (4 + 1) % 5 = 0 and then 1, while theme 2 becomes 3. The new theme is
    // applied and stored on the draft before its button image is returned.
    int nextTheme = (theme + 1) % 5;
    if (nextTheme == 0) {
      nextTheme = 1;
    }
    int curBackground = themeHandler.getThemeButtonBackground(nextTheme);

    applyTheme(nextTheme);
    draftCard.setTheme(nextTheme);
    return themeHandler.getThemeButtonBackground(nextTheme);
  }

  @Override
  public void onHideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getActivity()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // All three text views lose focus so no field keeps the keyboard mode, and mode 22 is reported
    // last.
    imm.hideSoftInputFromWindow(binding.verticalText.getWindowToken(), 0);
    binding.verticalText.clearFocus();
    binding.editText.clearFocus();
    binding.secondEditText.clearFocus();
    callback.onModeChanged(22);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_card_edit_poem_text, null);
    binding = DataBindingUtil.bind(v);
    binding.secondEditText.setOnFocusChangeListener(focusListener);
    binding.secondEditText.addTextChangedListener(textWatcher);

    binding.editText.addTextChangedListener(textWatcher);
    // Shows the same warning as the touch gesture, but confirming also swaps the vertical view for
    // the body field after 500 ms. A draft already of type 50, or one of 20 characters or fewer,
    // swaps at once.
    binding.verticalText.setOnClickListener(view -> {
      if (draftCard.getEditType() != 50 && !TextUtils.isEmpty(draftCard.getContent())
          && draftCard.getContent().length() > 20) {
        Builder builder = new Builder(getActivity());
        builder.setIcon(R.drawable.pu_icon);
        builder.setMessage(R.string.card_poem_text_warning_dailog_message);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
          PoemTextEditFragment.this.callback.onModeChanged(22);
          PoemTextEditFragment.this.onHideKeyboard();
          binding.secondEditText.clearFocus();
        });
        builder.setPositiveButton(R.string.stick_to_edit, (dialog, which) -> {
          binding.secondEditText.requestFocus();
          draftCard.setEditType(50);

          UiUtils.runDelayedForFragment(PoemTextEditFragment.this, 500, () -> {
            binding.verticalText.setVisibility(View.INVISIBLE);
            // The body field is refilled from the draft before it becomes visible, so it shows the
            // last saved content.
            binding.editText.setText(draftCard.getContent());
            binding.editText.setVisibility(View.VISIBLE);
            binding.editText.requestFocus();
          });
        });
        builder.show();
      } else {
        binding.verticalText.setVisibility(View.INVISIBLE);
        binding.editText.setText(draftCard.getContent());
        binding.editText.setVisibility(View.VISIBLE);
        binding.editText.requestFocus();
      }
    });

    // Drop the text focus once the soft keyboard gets hidden
    ValueConsumer<Boolean> keyboardListener = new ValueConsumer<Boolean>() {
      // Holds the last reported visibility; only a change from visible to hidden clears both
      // fields' focus and reports mode 22.
      boolean prev;

      @Override
      public void accept(Boolean visible) {
        if (prev && !visible) {
          binding.editText.clearFocus();
          binding.secondEditText.clearFocus();
          callback.onModeChanged(22);
        }
        prev = visible;
      }
    };
    observeKeyboardVisibility(binding.filterView)
        .doOnNext(keyboardListener::accept).subscribe();

    // Losing body focus copies the typed text into the vertical view and swaps the views back;
    // gaining focus goes through focusListener.
    binding.editText.setOnFocusChangeListener((view, focus) -> {
      focusListener.onFocusChange(view, focus);
      if (!focus) {
        binding.verticalText.setText(binding.editText.getText().toString());
        binding.verticalText.setVisibility(View.VISIBLE);
        binding.editText.setVisibility(View.INVISIBLE);
      }
    });
    gestureDetector = new GestureDetector(getActivity(), gestureListener);
    // The detector's result is returned, so a warning tap is consumed while other touches reach
    // the fields.
    binding.editText.setOnTouchListener((v1, event) -> gestureDetector.onTouchEvent(event));
    binding.secondEditText
        .setOnTouchListener((v1, event) -> gestureDetector.onTouchEvent(event));
    return v;
  }
}
