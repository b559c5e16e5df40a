/*
 * An edit field that shows icon-font glyphs. It uses the TextViewFont typeface and turns hex
 * codes, given in XML or in string resources, into single private-use characters through an HTML
 * entity.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Html;
import android.util.AttributeSet;

import com.fentenor.pupu.R;

public class EditTextFont extends AppCompatEditText {
  public EditTextFont(Context context) {
    super(context);
    applyTypeface();
  }

  public EditTextFont(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Index 0 is the first attribute of the TextViewFont styleable, read as the icon's hex digits.
    TypedArray values = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewFont, 0, 0);
    try {
      String text = values.getString(0);
      if (text != null) {
        // Example: "601" becomes "&#xe601;", which Html.fromHtml turns into the single character
        // U+E601.
        text = String.format("&#xe%s;", text);
        setTextHtml(text);
      }
    } finally {
      // Recycled in finally so the typed array is released even if formatting or setting the text
      // throws.
      values.recycle();
    }

    applyTypeface();
  }

  private void applyTypeface() {
    setTypeface(TextViewFont.loadTypeface(getContext()));
  }

  /**
   * The resource string must hold only the hex digits that follow "e", for example "601".
   */
  public void setTextHtml(@StringRes int id) {
    String icon = String.format("&#xe%s;", getResources().getString(id));
    setTextHtml(icon);
  }

  /**
   * Null becomes empty text, and anything else is parsed as HTML so entities become characters.
   */
  public void setTextHtml(String text) {
    super.setText(text == null ? "" : Html.fromHtml(text));
  }
}
