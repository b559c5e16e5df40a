/*
 * Shows one card's detail in a web view fragment and runs the actions around it: collecting,
 * moving, uncollecting, deleting, reporting, sharing, editing and sending stars. onCreate reads
 * the card and owner ids from the intent, and onStart asks AppServices for the detail. Replies and
 * action results come back as main-thread events, each filtered by cardId, which update card, the
 * toolbar buttons and the progress indicator. Collect and move go through a package picker:
 * pendingAction records which one, and onPackageSelected performs it with the chosen package. Two
 * helper objects handle clicks in the popup menu and the star dialog, reaching back into the
 * activity's fields.
 */
package com.fentenor.pupu.ui.card;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentenor.pupu.R;
import com.fentenor.pupu.service.AppServices;
import com.fentenor.pupu.service.card.CardDeleteEvent;
import com.fentenor.pupu.service.card.CardReportEvent;
import com.fentenor.pupu.service.card.CardStarEvent;
import com.fentenor.pupu.service.card.CardUpdateEvent;
import com.fentenor.pupu.service.card.PackageCardEvent;
import com.fentenor.pupu.api.card.PUCardDetailResponse;
import com.fentenor.pupu.api.card.PUSendStarResponse;
import com.fentenor.pupu.event.EventWrapper;
import com.fentenor.pupu.event.JsEvent;
import com.fentenor.pupu.event.card.CardCollectedEvent;
import com.fentenor.pupu.event.card.CardDeletedEvent;
import com.fentenor.pupu.event.card.CardMovedEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.base.PUWebViewFragment;
import com.fentenor.pupu.ui.pack.PUSelectPackageFragment;
import com.fentenor.pupu.ui.pack.PackageSelectListener;
import com.makeramen.RoundedImageView;
import com.squareup.picasso.Picasso;

/**
 * Acts as the listener of the package picker it opens, so a selection returns through
 * onPackageSelected.
 */
public class PUCardDetailActivity extends BaseActivity implements PackageSelectListener {

    // card id for request card detail
    long cardId;
    // owner id of the card
    long ownerId;
    /**
     * Detail from the latest matching PUCardDetailResponse; null until it arrives, and the menu,
     * share, edit, collect and star actions do nothing until then.
     */
    PUCard card;

    /**
     * Found in onCreate; it renders the card page and receives the detail through sendMessage.
     */
    PUWebViewFragment webFragment;
    /**
     * Non-null only while the package picker is attached; hideOperation removes it and clears this
     * field.
     */
    PUSelectPackageFragment packageFragment;

    @InjectView(R.id.iconCollect)
    ImageView collectButton;

    @InjectView(R.id.iconEdit)
    ImageView editButton;

    @InjectView(R.id.overlay)
    ViewGroup overlay;

    @InjectView(R.id.card_teach_top)
    View cardTeachTop;
    @InjectView(R.id.card_teach_bottom)
    View cardTeachBottom;

    @InjectView(R.id.mask)
    LinearLayout mask;

    @InjectView(R.id.package_container)
    FrameLayout packageContainer;
    @InjectView(R.id.package_title)
    TextView packageTitle;

    // whether the card detail has been requested before
    boolean started;

    /**
     * Both handlers are created with this activity and read and write its fields directly.
     */
    PopUpHandler popUpHandler = new PopUpHandler(this);
    TalkingPopUpHandler talkingPopUpHandler = new TalkingPopUpHandler(this);

    /**
     * The popup menu last opened by onMore; handler actions cancel it before doing their work.
     */
    AlertDialog popupDialog;

    // action after selected a package
    // 1 for collect
    // 2 for move
    // 0 empty action
    int pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a signed-in user the method returns before setting the layout, and onStart
        // likewise skips the request.
        if (getCurrentUser() == null) {
            return;
        }

        // getLongExtra yields 0 when an extra is absent, so zero in either id is treated as
        // missing and the activity closes.
        cardId = getIntent().getLongExtra("card_id", 0);
        ownerId = getIntent().getLongExtra("card_owner", 0);
        if(cardId==0||ownerId==0){
            Log.e(TAG, "No card id or own id");
            finish();
            return;
        }
        setContentView(R.layout.activity_carddetail);
        // Views must be bound after setContentView, since every binding in the activity's injector
        // is required.
        ButterKnife.inject(this);
        // show edit button only if it's created by current user
        // otherwise show collect button to user
        // if should show start guide
        if (ownerId == getCurrentUser().sid) {
            editButton.setVisibility(View.VISIBLE);
            // Passing 0 clears the image of the button being hidden.
            collectButton.setImageResource(0);
            collectButton.setVisibility(View.GONE);
        } else {
            collectButton.setVisibility(View.VISIBLE);
            editButton.setImageResource(0);
            editButton.setVisibility(View.GONE);

            // The flag is written before the guide is shown, so later visits skip the guide while
            // the preference stays set.
            if (!getAppPreferences().getBoolean("detail_guide", false)) {
                getAppPreferences().edit()
                        .putBoolean("detail_guide", true)
                        .apply();
                showCardGuide();
            }
        }
        webFragment = (PUWebViewFragment) getFragmentManager().findFragmentById(R.id.ware_fragment);
        // The page is loaded now; the detail is pushed into it later, when the response arrives.
        webFragment.loadPage("card_detail");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getCurrentUser() != null) {
            // Each onStart shows progress and re-requests the detail, so returning from the edit
            // or share screen reloads the card.
            showProgress(null);
            // first time is update card detail only
            // otherwise it should update star count as well
            AppServices.getInstance().requestCardDetail(cardId, started ? 1 : 2);
            // Set after the request, so only the first onStart passes 2 and every later one passes
            // 1.
            started = true;
        }
    }

    @Override
    public void onEventMainThread(EventWrapper eventWrapper) {
        // Hides the progress indicator when any of these five service events refers to this card;
        // other events only reach the base class.
        super.onEventMainThread(eventWrapper);
        if((eventWrapper.event instanceof CardUpdateEvent &&
                ((CardUpdateEvent) eventWrapper.event).cardId == cardId) ||
                (eventWrapper.event instanceof PackageCardEvent &&
                        ((PackageCardEvent) eventWrapper.event).cardId == cardId)||
                (eventWrapper.event instanceof CardDeleteEvent &&
                        ((CardDeleteEvent) eventWrapper.event).cardId == cardId)||
                (eventWrapper.event instanceof CardStarEvent &&
                        ((CardStarEvent) eventWrapper.event).cardId == cardId)||
                (eventWrapper.event instanceof CardReportEvent &&
                        ((CardReportEvent) eventWrapper.event).cardId == cardId)) {
            hideProgress();
        }
    }

    public void onEventMainThread(PUCardDetailResponse response) {
        // A response is used only when it carries this card; currentUserId is filled in before the
        // card goes to the page.
        if (response.card != null &&
                response.card.sid == cardId) {
            hideProgress();
            card = response.card;
            card.currentUserId = getCurrentUser().sid;
            // send message to card detail page
            webFragment.sendMessage("onCardDetail", card);
            // A non-zero pgId marks the card as collected, so the collect button is hidden; pgId 0
            // leaves the button as onCreate set it.
            if (card.pgId != 0) {
                collectButton.setImageResource(0);
                collectButton.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(CardCollectedEvent event) {
        if (event.cardId == cardId) {
            hideProgress();
            showToast(event.message);
            // A collect stores the package id, so onMore then offers the collected menu; an
            // uncollect sets pgId to 0 and restores the button with its image.
            if (event.collected) {
                collectButton.setImageResource(0);
                collectButton.setVisibility(View.GONE);
                card.pgId = event.pgId;
            } else {
                collectButton.setImageResource(R.drawable.button_navbar_circle_uncap);
                collectButton.setVisibility(View.VISIBLE);
                card.pgId = 0;
            }
        }
    }

    public void onEventMainThread(CardMovedEvent event) {
        if (event.cardId == cardId) {
            hideProgress();
            showToast(event.message);
            // Keeps pgId in step so the package picker preselects the new package next time.
            card.pgId = event.pgId;
        }
    }

    public void onEventMainThread(CardDeletedEvent event) {
        if (event.cardId == cardId) {
            showToast(event.message);
            hideProgress();
            // The card is gone, so the screen closes after the message.
            finish();
        }
    }

    @Override
    public void onEventMainThread(JsEvent event) {
        super.onEventMainThread(event);
        // Each branch parses its ids with Long.parseLong, which throws NumberFormatException for a
        // missing (null) or non-numeric parameter, so bad input is logged and ignored.
        if (event.name.equals("nf_sendStarsToCard")) {
            try {
                // The local cardId shadows the field; only a request for this card opens the star
                // dialog.
                long cardId = Long.parseLong(event.params.get("id"));
                if (cardId == this.cardId) {
                    showTalkingDialog();
                }
            } catch (NumberFormatException e) {
                Log.w(TAG, "Card id not found in nf_sendStarsToCard");
            }
        } else if (event.name.equals("nf_pgContentList")) {
            try {
                long ownerId = Long.parseLong(event.params.get("owner_id"));
                long pgId = Long.parseLong(event.params.get("pg_id"));
                String pgName = event.params.get("pg_name");

                Intent intent = new Intent(this, PUCardListActivity.class);
                // Type 0 opens a package's card list for the given owner; the nf_openEvent branch
                // uses type 1 with event extras.
                intent.putExtra("card_list_type", 0);
                intent.putExtra("package_id", pgId);
                intent.putExtra("package_name", pgName);
                intent.putExtra("user_id", ownerId);
                startActivity(intent);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Malformed owner id " + event.params.get("owner_id") + " or package id " + event.params.get("pg_id") + " in nf_pgContentList");
            }

        } else if (event.name.equals("nf_openEvent")) {
            try {
                long activityId = Long.parseLong(event.params.get("event_id"));
                String activityName = event.params.get("event_name");

                Intent intent = new Intent(this, PUCardListActivity.class);
                intent.putExtra("card_list_type", 1);
                intent.putExtra("event_id", activityId);
                intent.putExtra("event_name", activityName);
                startActivity(intent);
            } catch (NumberFormatException e) {
                Log.w(TAG, "Malformed event id " + event.params.get("event_id") + " in nf_openCardDetail");
            }
        }
    }

    /**
     * Any star response closes the dialog; cancel fires the OnCancelListener set in
     * showTalkingDialog, which dismisses and unbinds the handler.
     */
    public void onEventMainThread(PUSendStarResponse response) {
        if (talkingPopUpHandler.dialog != null) {
            talkingPopUpHandler.dialog.cancel();
        }
        showToast(getString(R.string.message_star_sent));
        //请求二次网络，用于重置卡片，使星星数及时更新
        AppServices.getInstance().requestCardDetail(cardId, 1);
    }

    private void showCardGuide() {
        // Sets the guide images and shows the overlay; tapping the overlay runs onOverlay, which
        // clears them again.
        cardTeachTop.setBackgroundResource(R.drawable.guide_card_top);
        cardTeachBottom.setBackgroundResource(R.drawable.guide_card_bottom);
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Reads card.pgId to preselect the current package, so card must already be loaded. The picker
     * is added into package_container and refreshed right away; callers set pendingAction first so
     * onPackageSelected knows what to do.
     */
    private void showPackageSelector(String title) {
        mask.setVisibility(View.VISIBLE);
        packageContainer.setVisibility(View.VISIBLE);
        packageTitle.setVisibility(View.VISIBLE);
        packageTitle.setText(title);
        packageFragment = new PUSelectPackageFragment();
        packageFragment.setListener(this)
                .setSelectedPackage(card.pgId);
        getFragmentManager().beginTransaction()
                .add(R.id.package_container, packageFragment)
                .commit();
        packageFragment.refresh();
    }

    private void showTalkingDialog() {
        if (card != null) {
            // Hides the picker's mask, container and title before the dialog opens.
            mask.setVisibility(View.GONE);
            packageContainer.setVisibility(View.GONE);
            packageTitle.setVisibility(View.GONE);
            // getPopUpDialog gets no handler here; the talking handler is bound in onShow instead,
            // when the dialog's views exist, and unbound on cancel.
            final AlertDialog dialog = getPopUpDialog(R.layout.dialog_talking, null);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    ButterKnife.inject(talkingPopUpHandler, dialog);
                    talkingPopUpHandler.show(dialog);
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    talkingPopUpHandler.dismiss();
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.overlay)
    public void onOverlay() {
        // Undoes showCardGuide by clearing both guide backgrounds and hiding the overlay.
        cardTeachTop.setBackgroundResource(0);
        cardTeachBottom.setBackgroundResource(0);
        overlay.setVisibility(View.GONE);
    }

    @OnClick(R.id.iconBack)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.iconMore)
    public void onMore() {
        if (card != null) {
            // Chooses among three menu layouts: the owner's menu, the menu for an uncollected card
            // (pgId 0), or the collected menu. All three share popUpHandler, whose injector binds
            // only the items each layout contains.
            if (card.ownerId == getCurrentUser().sid) {
                popupDialog = getPopUpDialog(R.layout.dialog_card_popup_my, popUpHandler);
            } else if (card.pgId == 0) {
                popupDialog = getPopUpDialog(R.layout.dialog_card_popup_others, popUpHandler);
            } else {
                popupDialog = getPopUpDialog(R.layout.dialog_card_popup_others_collected, popUpHandler);
            }
            popupDialog.show();
        }
    }

    @OnClick(R.id.iconShare)
    public void onShare() {
        if (card != null) {
            // The card is passed as JSON from the service's converter, so sharing needs a loaded
            // card.
            Intent intent = new Intent(this, PUCardShareActivity.class);
            intent.putExtra("card_json",
                    AppServices.getInstance().getJsonConverter().a(card));
            startActivity(intent);
        }
    }

    @OnClick(R.id.iconCollect)
    public void onCollect() {
        // The toolbar collect button takes the same path as the popup item.
        popUpHandler.onCollect();
    }

    @OnClick(R.id.iconEdit)
    public void onEdit() {
        if (card != null) {
            // Same JSON hand-off as onShare; on return, onStart reloads the detail.
            Intent intent = new Intent(this, PUCardEditActivity.class);
            intent.putExtra("card_json",
                    AppServices.getInstance().getJsonConverter().a(card));
            startActivity(intent);
        }
    }

    @OnClick(R.id.page_mask)
    public void hideOperation() {
        if (packageFragment != null) {
            getFragmentManager().beginTransaction()
                    .remove(packageFragment)
                    .commit();
            packageFragment = null;
        }
        mask.setVisibility(View.GONE);
    }

    @Override
    public void onPackageSelected(PUPackage pu) {
        // Closes the picker first, then runs the pending action with the chosen package's sid and
        // resets it to 0, so a selection with no action set only closes the picker. Example: after
        // onMove sets 2, picking package 7 calls moveCard(cardId, 7).
        hideOperation();
        if (pendingAction != 0) {
            showProgress(null);
            if (pendingAction == 1) {
                AppServices.getInstance().collectCard(cardId, pu.sid);
            } else if (pendingAction == 2) {
                AppServices.getInstance().moveCard(cardId, pu.sid);
            }
            pendingAction = 0;
        }
    }

    /**
     * Handles clicks in the popup menu; each action cancels popupDialog before acting.
     */
    static class PopUpHandler {
        final PUCardDetailActivity activity;

        PopUpHandler(PUCardDetailActivity activity) {
            this.activity = activity;
        }

        @Optional
        @OnClick(R.id.dialog_popup_collect)
        public void onCollect() {
            // if card is null, user cannot do collect
            if (activity.card != null) {
                if (activity.popupDialog != null) {
                    activity.popupDialog.cancel();
                }
                // pendingAction must be set before the picker opens, since onPackageSelected reads
                // it.
                activity.pendingAction = 1;
                activity.showPackageSelector(activity.getString(R.string.action_collect_card));
            }
        }

        @Optional
        @OnClick(R.id.dialog_popup_uncollect)
        public void onUnCollect() {
            if (activity.popupDialog != null) {
                activity.popupDialog.cancel();
            }
            activity.showProgress(null);
            // Uncollect needs no package, so it calls the service directly.
            AppServices.getInstance().uncollectCard(activity.cardId);
        }

        @Optional
        @OnClick(R.id.dialog_popup_move)
        public void onMove() {
            if (activity.popupDialog != null) {
                activity.popupDialog.cancel();
            }
            // Action 2 makes the chosen package the card's new one.
            activity.pendingAction = 2;
            activity.showPackageSelector(activity.getString(R.string.action_move_card));
        }

        @Optional
        @OnClick(R.id.dialog_popup_delete)
        public void onDelete() {
            if (activity.popupDialog != null) {
                activity.popupDialog.cancel();
            }
            // Deletion waits for confirmation; only the positive button calls deleteCard, and a
            // CardDeletedEvent for this card then closes the activity.
            new MaterialDialog.Builder(activity)
                    .title(R.string.delete_card_tip_title)
                    .positiveText(R.string.delete_card_tip_confirm)
                    .negativeText(R.string.delete_card_tip_cancel)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            activity.showProgress(null);
                            AppServices.getInstance().deleteCard(activity.cardId);
                        }
                    })
                    .show();

        }

        @Optional
        @OnClick(R.id.dialog_popup_report)
        public void onReport() {
            if (activity.popupDialog != null) {
                activity.popupDialog.cancel();
            }
            // The report is sent without waiting for a result; the toast shows at once.
            AppServices.getInstance().reportCard(activity.cardId);
            activity.showToast(activity.getString(R.string.message_card_reported));
        }

        @Optional
        @OnClick(R.id.dialog_popup_cancel)
        public void onCancel() {
            if (activity.popupDialog != null) {
                activity.popupDialog.cancel();
            }
        }
    }

    /**
     * Holds the star dialog's views while it is open: show fills them, dismiss hides the keyboard
     * and unbinds them, and sendTalking reads the count and the message.
     */
    static class TalkingPopUpHandler {
        final PUCardDetailActivity activity;
        /**
         * Set in show and cleared in dismiss; a PUSendStarResponse cancels it when non-null.
         */
        AlertDialog dialog;

        @Optional
        @InjectView(R.id.talkingAvatar)
        RoundedImageView talkingAvatar;

        @Optional
        @InjectView(R.id.nearImage)
        ImageView nearImage;

        @Optional
        @InjectView(R.id.talkingName)
        TextView talkingName;

        @Optional
        @InjectView(R.id.talkingHead)
        TextView talkingHead;

        @Optional
        @InjectView(R.id.talkingCount)
        EditText talkingCount;

        @Optional
        @InjectView(R.id.talkingInput)
        EditText talkingInput;

        TalkingPopUpHandler(PUCardDetailActivity activity) {
            this.activity = activity;
        }

        protected void show(AlertDialog dialog) {
            this.dialog = dialog;

            // The IME send action submits, and blackStatus 2 asks for confirmation first; other
            // actions return false so the editor handles them.
            talkingInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (activity.card.blackStatus == 2) {
                            showBlackStatusDialog();
                        } else {
                            sendTalking();
                        }
                        return true;
                    }
                    return false;
                }
            });

            // A null, empty or whitespace-only avatar URL loads the default image; otherwise the
            // default is only a placeholder while the URL loads.
            if (activity.card.ownerAvatar != null && !activity.card.ownerAvatar.trim().isEmpty()) {
                Picasso.with(activity)
                        .load(activity.card.ownerAvatar)
                        .placeholder(R.drawable.account_default)
                        .into(talkingAvatar);
            } else {
                Picasso.with(activity)
                        .load(R.drawable.account_default)
                        .into(talkingAvatar);
            }
            // sameCity is a boxed Integer, so it is null-checked before the comparison unboxes it.
            if (activity.card.sameCity != null && activity.card.sameCity == 1) {
                nearImage.setImageResource(R.drawable.card_collect_label_near);
                nearImage.setVisibility(View.VISIBLE);
            } else {
                nearImage.setImageResource(0);
                nearImage.setVisibility(View.GONE);
            }
            talkingName.setText(activity.card.ownerName);
            int startStrId;
            int hintId;
            // Gender 1 and 2 pick the male and female strings; any other value, including 0, uses
            // the neutral ones.
            switch (activity.card.ownerGender) {
                case 1:
                    startStrId = R.string.card_star_m;
                    hintId = R.string.card_leave_star_message_m;
                    break;
                case 2:
                    startStrId = R.string.card_star_f;
                    hintId = R.string.card_leave_star_message_f;
                    break;
                default:
                    startStrId = R.string.card_star_un;
                    hintId = R.string.card_leave_star_message_un;
                    break;
            }
            talkingHead.setText(activity.getString(startStrId));
            // Each opening resets the count to 1 and clears the message.
            talkingCount.setText("1");
            talkingInput.setText(null);
            talkingInput.setHint(hintId);
            talkingInput.requestFocus();
            // The keyboard request is posted to the main looper so it runs after the current
            // message, once the input has taken focus.
            new Handler(activity.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(talkingInput, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }

        protected void dismiss() {
            // Keyboards are hidden before ButterKnife.reset, since reset nulls talkingCount and
            // talkingInput.
            if (dialog != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(talkingInput.getWindowToken(), 0);
                dialog = null;
                ButterKnife.reset(this);
            }
        }

        @Optional
        @OnClick(R.id.talkingCountWrapper)
        public void onCount() {
            // Moves the cursor to the end of the current count before showing the keyboard on it.
            talkingCount.requestFocus();
            talkingCount.setSelection(talkingCount.getText().length());
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(talkingCount, InputMethodManager.SHOW_IMPLICIT);
        }

        final void sendTalking() {
            // An empty or non-numeric count keeps the default: "" or "abc" sends 1, while "5"
            // sends 5.
            int count = 1;
            try {
                count = Integer.parseInt(talkingCount.getText().toString());
            } catch (NumberFormatException e) {
                // keep the default count of one
            }
            AppServices.getInstance().sendStars(activity.cardId,
                    talkingInput.getText().toString(),
                    count);
            // Progress and the dialog stay until a PUSendStarResponse arrives, which closes the
            // dialog and refreshes the detail.
            activity.showProgress(null);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
        }

        final void showBlackStatusDialog() {
            new MaterialDialog.Builder(activity)
                    .title(R.string.dialog_black_status_title)
                    .negativeText(R.string.dialog_black_status_cancel)
                    .positiveText(R.string.dialog_black_status_confirm)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Confirming sends anyway; the negative button only hides the keyboard
                            // and leaves the star dialog open.
                            sendTalking();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(talkingCount.getWindowToken(), 0);
                        }
                    })
                    .show();
        }
    }
}
