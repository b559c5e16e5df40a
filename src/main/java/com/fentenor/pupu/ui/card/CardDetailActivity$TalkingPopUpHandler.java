/*
 * Drives the talk dialog a visitor opens from the card detail screen to send a message with a
 * count through sendStar. The activity injects views into it and then calls bindTalkingView from
 * the dialog's show listener. That method fills the owner's avatar, name, nearby badge and
 * gender-based heading, resets the count to 1 and opens the keyboard. Enter in the message field
 * sends, or first asks for confirmation when the card's blackStatus is 2. releaseTalkingView runs
 * from the dialog's cancel listener, and the activity cancels the dialog once a send response
 * arrives.
 */
package com.fentenor.pupu.ui.card;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentenor.pupu.R;
import com.fentenor.pupu.manager.AccountApiManager;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

/**
 * Created once as a field of the activity, so the same instance is injected again each time the
 * dialog is shown.
 */
class CardDetailActivity$TalkingPopUpHandler {
    /**
     * Optional injections: each may be null if the dialog layout lacks the view, and all are
     * nulled again by releaseTalkingView.
     */
    @InjectView(R.id.cd_talking_avatar) @Optional RoundedImageView talkingAvatar;
    @InjectView(R.id.cd_talking_star) @Optional ImageView nearImage;
    @InjectView(R.id.cd_talking_name) @Optional TextView talkingName;
    @InjectView(R.id.cd_talking_star_value) @Optional TextView talkingHead;
    @InjectView(R.id.cd_talking_count) @Optional EditText talkingCount;
    @InjectView(R.id.cd_talking_input) @Optional EditText talkingInput;
    final CardDetailActivity activity;
    /**
     * The dialog currently bound; set in bindTalkingView and set back to null in
     * releaseTalkingView, which uses it to tell whether there is anything to release.
     */
    AlertDialog dialog;

    CardDetailActivity$TalkingPopUpHandler(CardDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Requires the fields to have been injected from the same dialog first; every view access
     * below assumes they are present.
     */
    protected void bindTalkingView(AlertDialog dialog) {
        this.dialog = dialog;
        talkingInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is consumed; the key-down returns false and falls
                // through to the EditText's own handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        // A blackStatus of 2 goes through a confirmation dialog first; any other
                        // value sends straight away.
                        if (activity.card.blackStatus == 2) {
                            confirmDiscard();
                        } else {
                            sendTalk();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // An empty or whitespace-only avatar URL loads the local placeholder resource directly
        // instead of requesting a URL.
        if (activity.card.ownerAvatar == null || activity.card.ownerAvatar.trim().isEmpty()) {
            Picasso.with(activity).load(2130837731).into(talkingAvatar);
        }else {
            Picasso.with(activity).load(activity.card.ownerAvatar)
                    .placeholder(2130837731)
                    .into(talkingAvatar);
        }

        // sameCity is a boxed Integer, so the null test must come first; comparing null with 1
        // would throw while unboxing. Otherwise the badge image is cleared and GONE removes it
        // from the layout.
        if (activity.card.sameCity != null && activity.card.sameCity == 1) {
            nearImage.setImageResource(2130837629);
            nearImage.setVisibility(View.VISIBLE);
        }else {
            nearImage.setImageResource(0);
            nearImage.setVisibility(View.GONE);
        }

        talkingName.setText(activity.card.ownerName);
        int headRes = 0;
        int hintRes = 0;
        // Genders 1 and 2 each pick their own heading and hint strings; any other value uses the
        // third pair.
        switch (activity.card.ownerGender) {
            case 1:
                headRes = 2131099828;
                hintRes =  2131099831;
                break;
            case 2:
                headRes = 2131099827;
                hintRes = 2131099830;
                break;
            default:
                headRes = 2131099829;
                hintRes = 2131099832;
                break;
        }
        talkingHead.setText(activity.getString(headRes));
        // The count starts at "1", the same value sendTalk falls back to when the field cannot be
        // parsed.
        talkingCount.setText("1");
        talkingInput.setText(null);
        talkingInput.setHint(hintRes);
        talkingInput.requestFocus();
        // The keyboard request is posted to the main looper so it runs after the current show
        // callback returns and the focus request above has been handled.
        new Handler(activity.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .showSoftInput(talkingInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
    }

    protected void releaseTalkingView() {
        // Returns at once when no dialog is bound, so a second cancel does nothing.
        if (dialog != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before ButterKnife.reset because both calls need the field
            // views' window tokens.
            manager.hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
            manager.hideSoftInputFromWindow(talkingInput.getWindowToken(), 0);
            dialog = null;
            // Nulls the injected fields through the injector's reset.
            ButterKnife.reset(this);
        }
    }

    @OnClick(2131427685)@Optional public void onCount() {
        talkingCount.requestFocus();
        // Moves the caret to the end of the current count so typing appends instead of inserting
        // at the start.
        talkingCount.setSelection(talkingCount.getText().length());
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(talkingCount, InputMethodManager.SHOW_IMPLICIT);
    }

    final void sendTalk() {

        // Fallback when the count field is empty or not a whole number: "" or "two" both send 1,
        // while any text that parses, such as "5", is sent as that value.
        int count = 1;

        try {
            count = Integer.parseInt(talkingCount.getText().toString());
        } catch (NumberFormatException e) {
            //nothing
        }

        // Sends the card id, message text and count; the reply reaches the activity as a
        // PUSendStarResponse, which cancels this dialog.
        AccountApiManager.getInstance().sendStar(activity.card.sid, talkingInput.getText().toString(), count);
        // Loading stays visible until that response or a PUEventFailed reaches the activity.
        activity.showLoading(null);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
    }

    /**
     * Shows a confirmation before sending; the negative button only hides the keyboard and leaves
     * the talk dialog open.
     */
    final void confirmDiscard() {
        new MaterialDialog.Builder(activity).content(2131099825)
                .negativeText(2131099676)
                .positiveText(2131099826)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override public void onPositive(MaterialDialog materialDialog) {
                        // The positive button sends exactly as a plain Enter would.
                        sendTalk();
                    }

                    @Override public void onNegative(MaterialDialog dialog) {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
                    }
                }).show();
    }
}
