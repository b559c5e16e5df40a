/*
 * Builds and runs a bottom-sheet dialog for sending a text with a count to one owner.
 * showTalkingDialog fills the avatars, name and role-dependent texts, binds the input's Enter
 * handler through TalkingInputListener, keeps the bottom bar above the keyboard, restores a saved
 * draft and plays an entrance animation. A one-element boolean array links the Enter handler and
 * the dismiss listener: a successful submit sets it, so dismissal deletes the owner's draft;
 * otherwise dismissal stores the current input text as the draft under the owner id.
 */
package com.fentenor.pupu.view.verticalText;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fentenor.pupu.KeyValueStore;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TalkingStores;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.pack.list.ConversationListFragment;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueFunction;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public final class TalkingDialogs {

    /**
     * Animates the views together over 500 ms: the input slides in from 200 px to the right, the
     * own avatar scales up from zero, and every other view passed in, plus the dialog's target_bg
     * view, rises from 200 px below.
     */
    public static void playEntranceAnimation(EditText input, FrescoImageView avatarSelf, FrescoImageView avatarTarget, TextView name, TextViewFont textHead, EditText inputCount, TextViewFont textTail, Dialog dialog, AnimatorSet anim) {
        ValueFunction<View, Animator> createChild = child -> ObjectAnimator.ofFloat(child, View.TRANSLATION_Y, new float[]{200.0F, 0.0F});
        anim.setDuration(500L);
        anim.playTogether(ObjectAnimator.ofFloat(input, View.TRANSLATION_X, new float[]{200.0F, 0.0F}), ObjectAnimator.ofFloat(avatarSelf, View.SCALE_X, new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(avatarSelf, View.SCALE_Y, new float[]{0.0F, 1.0F}), createChild.apply(avatarTarget), createChild.apply(name), createChild.apply(textHead), createChild.apply(inputCount), createChild.apply(textTail), createChild.apply(dialog.findViewById(R.id.target_bg)));
        anim.start();
    }

    /**
     * Only Enter on key-up submits. With a valid count it posts a sticky conversations-changed
     * event, marks the dialog submitted, enqueues the text with the count, hides the keyboard and
     * closes the dialog.
     */
    public static void bindInputKeyListener(int hintRes, boolean[] submitted, long ownerId, EditText countInput, Dialog dialog, EditText input) {
        input.setHint(hintRes);
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The count field must hold an integer. Empty or non-numeric text leaves the
                    // dialog open and submits nothing.
                    final int count;
                    try {
                        count = Integer.parseInt(countInput.getText().toString());
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    ServiceFacade.eventBus().postSticky(ConversationListFragment.ConversationsChangedEvent.create());
                    // Set before dismiss so the dismiss listener sees the submit and clears the
                    // draft instead of saving it.
                    submitted[0] = true;

                    ServiceFacade.getInstance()
                            .enqueueCardText(ownerId, input.getText().toString(),
                                    count);
                    UiUtils.hideKeyboard(input);
                    dialog.dismiss();
                    return true;
                } else {
                    // Other keys and Enter's key-down are not consumed and reach the default
                    // handling.
                    return false;
                }
            }
        });
    }

    public static void showTalkingDialog(Activity activity, long ownerId, BaseCard.Owner owner) {
        BottomSheetDialog dialog = UiUtils.createBottomSheet(activity, R.layout.dialog_talking_pop_up);
        FrescoImageView avatarSelf = dialog.findViewById(R.id.avatar_self);
        ObjectUtil.also(avatarSelf, self -> self.setImageWithNoAlpha(ServiceHolder.getSession().getAvatarUrl()));
        FrescoImageView avatarTarget = dialog.findViewById(R.id.avatar_target);
        ObjectUtil.also(avatarTarget, target -> target.setImageWithNoAlpha(owner.getAvatarUrl()));
        TextView name = dialog.findViewById(R.id.name);
        ObjectUtil.also(name, nameView -> nameView.setText(owner.getName()));
        int hintRes;
        int strRes;
        // Roles 1 and 2 pick the male and female hint and heading strings; any other role value
        // uses the unknown variants.
        switch (owner.getRole()) {
            case 1:
                hintRes = R.string.simple_talking_hint_male;
                strRes = R.string.simple_talking_head_male;
                break;
            case 2:
                hintRes = R.string.simple_talking_hint_female;
                strRes = R.string.simple_talking_head_female;
                break;
            default:
                hintRes = R.string.simple_talking_hint_unknown;
                strRes = R.string.simple_talking_head_unknown;
        }

        final EditText inputCount = dialog.findViewById(R.id.input_count);
        ObjectUtil.requireNonNullValue(inputCount);
        inputCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Places the cursor after the existing count whenever the field gains focus.
                    inputCount.setSelection(inputCount.getText().length());
                }
            }
        });
        // Shared by the heading and tail texts, so tapping either one opens the keyboard on the
        // count field.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.showKeyboard(inputCount);
            }
        };
        TextViewFont textHead = dialog.findViewById(R.id.text_head);
        ObjectUtil.also(textHead, head -> {
            // The heading is the font_egg text, a space, then the role-dependent heading chosen
            // above.
            head.setTextHtml(R.string.font_egg);
            head.append(" ");
            head.append(head.getResources().getText(strRes));
            head.setOnClickListener(listener);
        });
        TextViewFont textTail = dialog.findViewById(R.id.text_tail);
        ObjectUtil.also(textTail, tail -> {
            tail.append(" ");
            tail.append(TextViewFont.toIconText(tail.getResources().getText(R.string.font_arrow)));
            tail.setOnClickListener(listener);
        });
        // A one-element array lets the anonymous listeners share and change one flag: written by
        // the Enter handler, read on dismiss.
        final boolean[] submitted = new boolean[]{false};
        final View inputView = dialog.findViewById(R.id.input);
        // TalkingInputListener receives the input view and wires the Enter handler with the hint,
        // shared flag, owner id, count field and dialog.
        ObjectUtil.also(inputView, new TalkingInputListener(hintRes, submitted, ownerId, inputCount, dialog));
        final EditText input = (EditText) inputView;
        // This bar's bottom margin follows the keyboard height. SOFT_INPUT_STATE_VISIBLE shows the
        // keyboard when the dialog opens.
        final View bottom = dialog.findViewById(R.id.bottom);
        // keep the bottom bar above the soft keyboard
        io.reactivex.rxjava3.core.Observable.just(dialog.getWindow()).doOnNext(window -> window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)).flatMap(UiUtils::observeKeyboardHeight).doOnNext(height -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottom.getLayoutParams();
            // Layout params are applied only when the height actually changes, so repeated equal
            // heights cause no new layout pass.
            if (params.bottomMargin != height) {
                params.bottomMargin = height;
                bottom.setLayoutParams(params);
            }
        }).subscribe();
        final KeyValueStore store = TalkingStores.talkingPopUpStore(activity);
        // Restores any unsent draft saved for this owner.
        NullableValue.of(store.get(ownerId)).ifPresent(input::setText);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (submitted[0]) {
                    store.remove(ownerId);
                } else {
                    // The text is saved even when empty, replacing any older draft for this owner.
                    store.put(ownerId, input.getText().toString());
                }
            }
        });
        dialog.show();
        AnimatorSet anim = new AnimatorSet();
        // Starts after show so the entrance animation plays on the visible dialog.
        ObjectUtil.also(anim, a -> playEntranceAnimation(input, avatarSelf, avatarTarget, name, textHead, inputCount, textTail, dialog, a));
    }
}
