/*
 * Shows a pop-up dialog for writing a short message with a count to one sid, and keeps a
 * DraftMessage for that sid saved as the user types. When Enter is released, it passes sid, count
 * and text to the OnSubmitListener. show builds the dialog lazily, and views are bound and filled
 * only in its show callback. dismiss hides the keyboard, drops the dialog and clears the bindings,
 * so the next show builds and fills a fresh dialog.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.DraftMessage;
import com.fentenor.pupu.model.PUDataHelper;
import com.fentenor.pupu.model.PUModel;
import com.fentenor.pupu.ui.base.BaseActivity;

public class TalkingPopUpHandler {

    @Optional @InjectView(R.id.talking_avatar)
    FrescoImageView talkingAvatar;

    @Optional @InjectView(R.id.talking_name)
    TextView talkingName;

    @Optional @InjectView(R.id.talking_head)
    TextView talkingHead;

    @Optional @InjectView(R.id.talking_count)
    EditText talkingCount;

    @Optional @InjectView(R.id.talking_input)
    EditText talkingInput;

    private long sid;
    private String name;
    private String avatarUrl;
    private int gender;
    private BaseActivity activity;
    private OnSubmitListener listener;
    private DraftMessage draft;

    /**
     * Null until show, and set back to null by dismiss, which is how show knows to build a new
     * one.
     */
    android.app.AlertDialog dialog;

    public TalkingPopUpHandler(long sid, String name, String avatarUrl, int gender,
            BaseActivity activity, OnSubmitListener listener) {
        this.sid = sid;
        this.name = name;
        this.gender = gender;
        this.avatarUrl = avatarUrl;
        this.activity = activity;
        this.listener = listener;
    }

    protected void createDialog() {
        dialog = activity.getPopUpDialog(R.layout.popup_simple_talking, null);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Binding waits for onShow because the dialog's views exist only once it is shown;
                // setupContent needs the bound fields, so it must run after inject.
                butterknife.ButterKnife.inject(TalkingPopUpHandler.this, TalkingPopUpHandler.this.dialog);
                setupContent();
            }
        });
    }

    public void show() {
        // A dialog still held is reused as is; after dismiss a new one is built and its content
        // set up again.
        if (dialog == null) {
            createDialog();
        }
        dialog.show();
    }

    public void close() {
        dismiss();
    }

    public void registerDraftModel() {
        PUModel.register(DraftMessage.class);
    }

    protected void setupContent() {
        talkingInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the up event of Enter submits, so one key press sends once rather than on
                // both down and up.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    submitDraft();
                    return true;
                }
                return false;
            }
        });
        // The saved draft for this sid is loaded, or a new one is made; sid is always set so a new
        // draft saves under it.
        draft = PUDataHelper.getDraftMessage(sid);
        if (draft == null) {
            draft = new DraftMessage();
        }
        draft.sid = sid;
        // A null or blank URL, such as "  ", falls back to the default drawable.
        if (avatarUrl == null || avatarUrl.trim().isEmpty()) {
            talkingAvatar.setImageWithNoAlpha(R.drawable.user_default);
        } else {
            talkingAvatar.setImageWithNoAlpha(avatarUrl);
        }

        talkingName.setText(name);
        int headRsc = R.string.simple_talking_head_unknown;
        int hintRsc = R.string.simple_talking_hint_unknown;
        // Gender 1 and 2 pick the male and female strings, and any other value keeps the unknown
        // ones.
        switch (gender) {
            case 1:
                headRsc = R.string.simple_talking_head_male;
                hintRsc = R.string.simple_talking_hint_male;
                break;
            case 2:
                headRsc = R.string.simple_talking_head_female;
                hintRsc = R.string.simple_talking_hint_female;
                break;
        }
        talkingHead.setText(activity.getString(headRsc));
        talkingInput.setHint(hintRsc);
        talkingInput.requestFocus();
        if (draft.message == null || TextUtils.isEmpty(draft.message)) {
            talkingInput.setText(null);
        } else {
            talkingInput.setText(draft.message);
            // Puts the cursor after the restored text, so typing continues at its end.
            talkingInput.setSelection(draft.message.length());
        }
        // A star above 1 is shown as is, and anything else shows "1": star 5 gives "5", while star
        // 0 or 1 gives "1".
        talkingCount.setText(draft.star > 1 ? String.valueOf(draft.star) : "1");
        // The watchers are added after the draft text and count are filled in, so restoring them
        // does not trigger a save.
        talkingInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                draft.message = s.toString();
                draft.save();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        talkingCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty or unparseable field is not saved, so the draft keeps the last star
                // until a valid count is typed.
                if (s.length() > 0) {
                    try {
                        // Values outside the int range, such as "99999999999", also throw and are
                        // ignored.
                        draft.star = Integer.valueOf(s.toString());
                        draft.save();
                    } catch (NumberFormatException e) {
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Posting to the main looper defers the keyboard request until after the current show
        // callback, once the input holds focus.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(talkingInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private void submitDraft() {
        // Reads the field rather than draft.star, falling back to 1: "" or "x" gives 1, "7" gives
        // 7, and "0" submits 0.
        int count = 1;
        try {
            count = Integer.parseInt(talkingCount.getText().toString());
        } catch (NumberFormatException e) {
        }
        // Submitting does not close the dialog or clear the draft; it only hides the keyboard.
        listener.onSubmit(sid, count, talkingInput.getText().toString());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
    }

    @Optional
    @OnClick(R.id.simple_talking)
    public void onCount() {
        // Reached through the simple_talking click; focus moves to the count field with the cursor
        // at its end before the keyboard is shown.
        talkingCount.requestFocus();
        talkingCount.setSelection(talkingCount.getText().length());
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(talkingCount, InputMethodManager.SHOW_IMPLICIT);
    }

    public void dismiss() {
        // Repeated calls do nothing once the dialog is gone.
        if (dialog != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(talkingInput.getWindowToken(), 0);
            dialog.dismiss();
            dialog = null;
            // After this, the view fields are null until a new show binds them again.
            butterknife.ButterKnife.reset(this);
        }
    }

    public interface OnSubmitListener {
        /**
         * score receives the count read from the count field.
         */
        void onSubmit(long sid, int score, String text);
    }
}
