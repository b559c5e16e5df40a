/*
 * Builds the card editor's bottom toolbar from three inflated layouts, for text style, status and
 * image actions, and places one at a time in the given container. Clicks go to an
 * EditToolbarListener or StatusActionListener; with no listener set, the click handlers do
 * nothing. showState picks a layout by testing bit masks on a state code. The text layout toggles
 * a colour state and an alignment state between 1 and 2 and redraws their labels after each
 * toggle.
 */
package com.fentenor.pupu.ui.card.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.DotItemLayoutBinding;
import com.fentenor.pupu.databinding.EggItemBinding;
import com.fentenor.pupu.databinding.TextPairBinding;

public class CardEditToolbar {

  /**
   * Receives taps on the status layout's title, subtitle and icon, in that order.
   */
  public interface StatusActionListener {
    void onPrimaryAction();

    void onSecondaryAction();

    void onTertiaryAction();
  }

  /**
   * Receives the text and image layout taps and supplies drawable resources for the icon button.
   */
  public interface EditToolbarListener {

    void onCancelEdit();

    void onClearImage();

    void onPickImage();

    void onTextColorChanged(int colorState);

    void onTextAlignChanged(int formatState);

    void onHideKeyboard();

    @DrawableRes
    int getCurrentImageRes();

    @DrawableRes
    int getDefaultImageRes();
  }

  /**
   * Both states start at 2 and toggle by XOR with 3: 2 ^ 3 is 1 and 1 ^ 3 is 2.
   */
  private int colorState = 2;

  private int formatState = 2;

  private StatusActionListener statusListener;

  private   EggItemBinding textBinding;

  private  DotItemLayoutBinding statusBinding;

  private   TextPairBinding imageBinding;

  private ViewGroup container;

  private EditToolbarListener editListener;

  /**
   * All three layouts are inflated without a parent so they can be moved in and out of the
   * container; the text layout shows first.
   */
  public CardEditToolbar(CardEditActivity context , ViewGroup parent ) {
    container = parent;
    statusBinding = DataBindingUtil.bind(LayoutInflater.from
        (context).inflate(R.layout.card_edit_toolbar_status_layout, null));
    imageBinding = DataBindingUtil.bind(LayoutInflater.from
        (context).inflate(R.layout.card_edit_toolbar_image_status_layout, null));
    textBinding = DataBindingUtil.bind(LayoutInflater.from(context)
        .inflate(R.layout.card_edit_toolbar_text_status_layout, null));
    container.removeAllViews();
    container.addView(textBinding.contentLayout);

    textBinding.nameText.setOnClickListener(v -> {
      colorState = 3 ^ colorState;
      if (editListener != null) {
        editListener.onTextColorChanged(colorState);
      }
      // The label is redrawn after the listener is told, whether or not one is set.
      updateTextStyle(colorState, formatState);
    });

    textBinding.descText.setOnClickListener(v -> {
      formatState = 3 ^ formatState;
      if (editListener != null) {
        editListener.onTextAlignChanged(formatState);
      }
      updateTextStyle(colorState, formatState);
    });
    textBinding.iconImage.setOnClickListener(v -> {
      if (editListener != null) {
        // The button shows the image the listener reports at tap time.
        setButtonImage(editListener.getCurrentImageRes());
      }
    });
    textBinding.tagText.setOnClickListener(v -> {
      if (editListener != null){
        editListener.onHideKeyboard();
      }
    });

    statusBinding.dotTitle.setOnClickListener(v -> {
      if (statusListener != null){
        statusListener.onPrimaryAction();
      }
    });

    statusBinding.dotSubtitle.setOnClickListener(v -> {
      if (statusListener != null){
        statusListener.onSecondaryAction();
      }
    });

    statusBinding.dotIcon.setOnClickListener(v -> {
      if (statusListener != null){
        statusListener.onTertiaryAction();
      }
    });


    imageBinding.firstText.setOnClickListener(v -> {
      if (editListener != null){
        editListener.onCancelEdit();
      }
    });

    imageBinding.secondText.setOnClickListener(v -> {
      if (editListener != null){
        editListener.onClearImage();
      }
    });

    imageBinding.thirdText.setOnClickListener(v -> {
      if (editListener != null){
        editListener.onPickImage();
      }
    });
    // Draws the starting labels, black colour and centred format, since both states start at 2.
    updateTextStyle(colorState, formatState);
  }

  public void setStatusListener(StatusActionListener listener) {
    this.statusListener = listener;
  }

  public void setEditListener(
      EditToolbarListener listener) {
    this.editListener = listener;
  }

  /**
   * Masks are tested in a fixed order and the first match wins; a code matching none leaves the
   * container unchanged. For 102: 102 & 22 is 6 and 102 & 50 is 34, so both miss; 102 & 100 is
   * 100, a match; inside, 102 & 101 is 100, so only the alignment button and divider show.
   */
  public void showState (int state) {

    if ((state & 22) == 22) {
      // show status layout
      container.removeAllViews();
      container.addView(statusBinding.dotLayout);
      statusBinding.dotIcon.setVisibility( View.VISIBLE);
    } else if ((state & 50) == 50) {
      // this is for image editing
      // show 'cancel, clear, pick' options
      container.removeAllViews();
      container.addView(imageBinding.container);
    }else if ((state & 100) == 100) {
      container.removeAllViews();
      container.addView(textBinding.contentLayout);
      textBinding.contentLayout.setVisibility(View.VISIBLE);
      textBinding.nameText.setVisibility(View.GONE);
      textBinding.descText.setVisibility(View.GONE);
      textBinding.divider.setVisibility(View.GONE);
      textBinding.iconImage.setVisibility(View.GONE);
      // 101 shows the colour button, 102 the alignment button and divider; 100 alone shows
      // neither, since 100 & 101 and 100 & 102 are both 100.
      if ((state & 101) == 101) {
        textBinding.nameText.setVisibility(View.VISIBLE);
      }
      if ((state & 102) == 102) {
        textBinding.descText.setVisibility(View.VISIBLE);
        textBinding.divider.setVisibility(View.VISIBLE);
      }
    }else if ((state & 296) == 296){
      container.removeAllViews();
      container.addView(textBinding.contentLayout);
      textBinding.contentLayout.setVisibility(View.VISIBLE);
      textBinding.nameText.setVisibility(View.GONE);
      textBinding.descText.setVisibility(View.GONE);
      textBinding.divider.setVisibility(View.GONE);
      textBinding.iconImage.setVisibility(View.VISIBLE);
      setButtonImage(editListener.getDefaultImageRes());
    }
  }

  /**
   * Stores both states and writes each label as an icon glyph plus a word: colour 1 is white, any
   * other value black; format 1 is left, any other value centred.
   */
  public void updateTextStyle( int nameState , int descState) {
    colorState = nameState;
    formatState = descState;
    textBinding.nameText
        .setTextHtml(nameState == 1 ? R.string.font_icon_index_text_color_white :
            R.string.font_icon_index_text_color_black);
    textBinding.nameText.appendWord(nameState == 1 ? R.string.text_color_white : R.string.text_color_black);
    textBinding.descText
        .setTextHtml(descState == 1 ? R.string.font_icon_index_text_format_left :
            R.string.font_icon_index_text_format_center);
    textBinding.descText.appendWord(descState == 1 ? R.string.text_align_left : R.string.text_align_center);
  }

  public void setButtonImage(int resId) {
    textBinding.iconImage.setImageResource(resId);
  }

}
