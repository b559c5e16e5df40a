/*
 * Makes the keyboard's enter key send, by rewriting the editor options the framework fills in when
 * an input method connects.
 */
package com.fentenor.pupu.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public class PUSendEditText extends AppCompatEditText {

  public PUSendEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs) {
    InputConnection connection = super.onCreateInputConnection(outAttrs);
    // Replace the requested action with send when it shares the send bit.
    int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
    // IME_ACTION_DONE (6) shares bit 4 with SEND, so the XOR clears 6 and the OR sets 4, giving
    // SEND. GO (2) and SEARCH (3) lack that bit and stay as they are.
    if ((imeActions & EditorInfo.IME_ACTION_SEND) != 0) {
      outAttrs.imeOptions ^= imeActions;
      outAttrs.imeOptions |= EditorInfo.IME_ACTION_SEND;
    }

    // Let the enter key trigger the action.
    if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
      outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
    }
    return connection;
  }
}
