/*
 * Lets a signed-in user create a new card or edit an existing one through a web page hosted in
 * PUWebViewFragment, while native code handles drafts, photo cropping, package choice and the
 * upload call. onCreate picks the mode from the "card_json" extra and fills the page with either
 * that card or a saved draft. The native buttons send onCommand_PublishButtonDidTap to the page,
 * which answers with the nf_publishCard JsEvent that reaches publish. For a new card, publish
 * requires the cropped image file and a package id, and shows a package picker when no id was
 * passed. Result events matched by card sid or submitTime end the busy state, and the card events
 * also set the activity result and close the screen.
 */
package com.fentenor.pupu.ui.card;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.fentenor.pupu.R;
import com.fentenor.pupu.api.AppServices;
import com.fentenor.pupu.api.request.CreateCardResult;
import com.fentenor.pupu.api.request.EditCardResult;
import com.fentenor.pupu.event.card.CardCreatedEvent;
import com.fentenor.pupu.event.card.CardUpdatedEvent;
import com.fentenor.pupu.event.EventWrapper;
import com.fentenor.pupu.event.JsEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.base.PUWebViewFragment;
import com.fentenor.pupu.ui.pack.PUSelectPackageFragment;
import com.fentenor.pupu.ui.pack.PackageSelectListener;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PUCardEditActivity extends BaseActivity implements PackageSelectListener {

    @InjectView(R.id.save_button) TextView saveButton;
    @InjectView(R.id.post_button) ImageView postButton;

    PUWebViewFragment webViewFragment;
    
    /**
     * Holds the fields from the last nf_publishCard event; createCardInPackage reads them later,
     * even when the package picker runs in between.
     */
    Map<String, String> publishParams;
    /**
     * Set only in onPhotoPicked, so an edit uploads the image file only if a photo was cropped in
     * this session, not one left by an earlier create.
     */
    boolean photoSelected;
    /**
     * Blocks a second publish while a request is running; only the result events clear it.
     */
    boolean publishing;
    // Identifies the pending create request in the result events.
    long submitTime;
    
    /**
     * Non-null means edit mode; null means a new card is being created.
     */
    PUCard editingCard;

    @InjectView(R.id.fragment_mask) LinearLayout mask;
    @InjectView(R.id.title) TextView packageTitle;
    
    /**
     * Kept so hideOperation can remove the picker; null whenever no picker is shown.
     */
    PUSelectPackageFragment selectPackageFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a user the method returns before the layout is set and the views injected.
        if (getCurrentUser() == null) return;
        // The extra is parsed with the app's Gson; malformed JSON logs an error and closes the
        // screen before any layout is set.
        String card_json = getIntent().getStringExtra("card_json");
        if (card_json != null) {
            try {
                editingCard = AppServices.getInstance().getGson().fromJson(card_json, PUCard.class);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "Invalid card");
                finish();
                return;
            }
        }

        setContentView(R.layout.adt_card_edit);
        // Must follow setContentView so the views the injector looks up exist.
        ButterKnife.inject(this);
        
        webViewFragment = (PUWebViewFragment)getFragmentManager().findFragmentById(R.id.fragment_webview);
        webViewFragment.loadPage("create_card_2");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webViewFragment.invokeJs("enable_draft");
        }
        
        // In edit mode the page gets the card itself and no draft is loaded.
        if (editingCard != null) {
            webViewFragment.invokeJsWithData("onCommand_FillCardDetailForEditing", editingCard);
            saveButton.setText(R.string.save);
        } else {
            // Drafts are keyed by the user's sid, so sid 42 reads "draft_title_42"; missing values
            // default to empty text and public_status "1".
            Map<String, String> extras = new HashMap<>();
            long cfamilyId = getCurrentUser().sid;
            extras.put("title", getAppPreferences().getString("draft_title_" + cfamilyId, ""));
            extras.put("content", getAppPreferences().getString("draft_content_" + cfamilyId, ""));
            extras.put("public_status", getAppPreferences().getString("draft_public_" + cfamilyId, "1"));
            webViewFragment.invokeJsWithData("onLoadDraftData", extras);

            // A cropped image left from an earlier create session is shown on the page again.
            File selectedImage = new File(getFilesDir(), "selected_image.png");
            if (selectedImage.exists()) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("filePath", selectedImage.getAbsolutePath());
                webViewFragment.invokeJsWithData("onCommand_RefreshSelectedPhoto", map);
            }
            
            // With an event_id, the check-icon post button replaces the save button; both still
            // call onSave.
            if (getIntent().hasExtra("event_id")) {
                postButton.setVisibility(View.VISIBLE);
                postButton.setImageResource(R.drawable.ic_check_white_48dp);
                saveButton.setVisibility(View.GONE);
            } else {
                saveButton.setText(R.string.create_card_button_label_create);
            }
        }
        
        // Requested early so getLastLocation may already have a fix when createCardInPackage runs.
        AppServices.getInstance().requestLocation();
    }
    
    @Override
    public void onEventMainThread(JsEvent event) {
        super.onEventMainThread(event);
        // Drafts are stored only in create mode, so editing a card never overwrites the user's
        // draft.
        if (event.name.equals("nf_saveDraft") && editingCard == null) {
            long cfamilyId = getCurrentUser().sid;
            getAppPreferences().edit()
                .putString("draft_title_" + cfamilyId, event.params.get("title"))
                .putString("draft_content_" + cfamilyId, event.params.get("content"))
                .putString("draft_public_" + cfamilyId, event.params.get("public_status"))
                .apply();
        } else if (event.name.equals("nf_selectPhotoWhenCreating")) {
            pickPhoto();
        } else if (event.name.equals("nf_publishCard")) {
            publishParams = event.params;
            publish();
        }
    }

    @Override
    public void onEventMainThread(EventWrapper wrapper) {
        super.onEventMainThread(wrapper);

        // An edit result counts only when its sid matches the card, a create result only when its
        // submitTime matches; either ends the busy state but leaves the screen open.
        if (wrapper.event instanceof EditCardResult && editingCard != null && ((EditCardResult)wrapper.event).sid == editingCard.sid) {
            publishing = false;
            onPublishFinished();
        } else if (wrapper.event instanceof CreateCardResult && ((CreateCardResult)wrapper.event).submitTime == submitTime) {
            publishing = false;
            onPublishFinished();
        }
    }
    
    /**
     * Only an update for the card being edited is taken; it becomes the activity result and the
     * screen closes.
     */
    public void onEventMainThread(CardUpdatedEvent event) {
        if (editingCard != null && event.sid == editingCard.sid) {
            setCardResult(event.card);
            onPublishFinished();
            finish();
        }
    }
    
    /**
     * The draft and image are cleared only once creation is confirmed, so a failed create keeps
     * the user's work.
     */
    public void onEventMainThread(CardCreatedEvent event) {
        if (event.submitTime == submitTime) {
            setCardResult(event.card);
            onPublishFinished();
            clearDraft();
            finish();
        }
    }
    
    @OnClick(R.id.back_button) public void onBack() {
        finish();
    }
    
    /**
     * Hides the keyboard, then asks the page to publish; the page answers with nf_publishCard.
     */
    @OnClick({R.id.save_button, R.id.post_button}) public void onSave() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
            Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(webViewFragment.getWebView().getWindowToken(), 0);
        webViewFragment.invokeJs("onCommand_PublishButtonDidTap");
    }
    
    private void publish() {
        if (publishing) return;
        String imagePath = null;

        if (editingCard != null) {
            publishing = true;
            showProgress(null);
            // Falls back to 1 when the value is missing or not a number: "0" gives 0, while "abc"
            // or null leaves 1.
            int isPublic = 1;
            try {
                isPublic = Integer.parseInt(publishParams.get("public_status"));
            } catch (NumberFormatException e) {}
            
            // Without a photo cropped this session, imagePath stays null.
            if (photoSelected) {
                File selectedImage = new File(getFilesDir(), "selected_image.png");
                if (selectedImage.exists()) {
                    imagePath = selectedImage.getAbsolutePath();
                }
            }
            
            AppServices.getInstance().editCard(editingCard.sid, 
                publishParams.get("title"), publishParams.get("content"), isPublic, 
                imagePath);
            
        } else {
            File selectedImage = new File(getFilesDir(), "selected_image.png");
            // A new card needs the cropped image file; without it only a message is shown and
            // publishing stays false.
            if (!selectedImage.exists()) {
                showMessage(getString(R.string.select_a_photo_before_post));
            } else {
                // A missing or zero package_id lets the user choose a package; publishing stays
                // false until one is picked.
                long packageId = getIntent().getLongExtra("package_id", 0);
                if (packageId == 0) {
                    showPackageSelector();
                } else {
                    createCardInPackage(packageId);
                }
            }
        }
    }
    
    private void createCardInPackage(long packageId) {
        publishing = true;
        showProgress(null);
        int isPublic = 1;
        try {
            isPublic = Integer.parseInt(publishParams.get("public_status"));
        } catch (NumberFormatException e) {}
        
        File selectedImage = new File(getFilesDir(), "selected_image.png");
        
        // Set before the request so later result and card events can be matched to this
        // submission.
        submitTime = System.currentTimeMillis();

        // eventId stays null when the intent has no event_id extra.
        Long eventId = getIntent().hasExtra("event_id") ?
            getIntent().getLongExtra("event_id", 0) : null;

        // Latitude and longitude are sent as null when there is no known location.
        Location location = AppServices.getInstance().getLastLocation();
        
        AppServices.getInstance().createCard(
            publishParams.get("title"), publishParams.get("content"), isPublic, 
            selectedImage.getAbsolutePath(), packageId, submitTime, eventId,
            location != null ? location.getLatitude() : null,
            location != null ? location.getLongitude() : null);
    }

    private void showPackageSelector() {
        // The mask shows while the picker is open; hideOperation hides it again.
        mask.setVisibility(View.VISIBLE);

        if (getIntent().hasExtra("event_id")) {
            packageTitle.setText(R.string.title_with_event_post_to);
        }

        selectPackageFragment = new PUSelectPackageFragment();
        selectPackageFragment.setListener(this);
        getFragmentManager().beginTransaction().add(R.id.fragment_container, selectPackageFragment).commit();
        selectPackageFragment.loadPackages();
    }
    
    /**
     * Removes the same keys the draft handler writes and deletes the cropped image, so the next
     * new card starts empty.
     */
    private void clearDraft() {
        long cfamilyId = getCurrentUser().sid;
        getAppPreferences().edit()
            .remove("draft_title_" + cfamilyId)
            .remove("draft_content_" + cfamilyId)
            .remove("draft_public_" + cfamilyId)
            .apply();
        new File(getFilesDir(), "selected_image.png").delete();
    }
    
    /**
     * Also bound to the mask view's id; when no picker is open it only hides the mask.
     */
    @OnClick(2131230828) public void hideOperation() {
        if (selectPackageFragment != null) {
            getFragmentManager().beginTransaction().remove(selectPackageFragment).commit();
            selectPackageFragment = null;
        }
        mask.setVisibility(View.GONE);
    }

    /**
     * The cropped file's path is sent to the page, and photoSelected lets an edit upload it.
     */
    @Override public void onPhotoPicked(Uri uri) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("filePath", uri.getPath());
        webViewFragment.invokeJsWithData("onCommand_RefreshSelectedPhoto", map);
        photoSelected = true;
    }

    /**
     * Writes the crop as a square of at most 640 by 640 pixels to selected_image.png, the file
     * that onCreate, publish and clearDraft check.
     */
    @Override public Crop configureCrop(Crop builder) {
        Uri destination = Uri.fromFile(new File(getFilesDir(), "selected_image.png"));
        return builder.output(destination).asSquare().withMaxSize(640, 640);
    }

    /**
     * Closes the picker, then creates the card in the chosen package using the publishParams
     * stored by the earlier nf_publishCard.
     */
    @Override public void onPackageSelected(PUPackage pack) {
        hideOperation();
        createCardInPackage(pack.sid);
    }
}
