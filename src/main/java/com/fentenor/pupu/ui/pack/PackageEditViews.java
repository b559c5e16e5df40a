/*
 * Static helpers that inflate the package edit layout and read or write its views through a
 * PackageEditView's binding. Each helper touches exactly one view, and that view can differ from
 * what the helper's name suggests. Several helpers share a view: summaryText, statusText,
 * statusCountText, bottomBar and footerText are each touched by more than one method, so a later
 * call can overwrite or hide what an earlier one set. Visibility helpers go through
 * UiUtils.setVisibleOrGone.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ContentBaseBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.UiUtils;

public final class PackageEditViews {

    /**
     * Inflates activity_package_edit, binds it as ContentBaseBinding, and wraps the root and the
     * binding together. Every helper below reaches its view through getBinding on the returned
     * object.
     */
    public static PUPackageEditActivity.PackageEditView inflate(Context context) {
        View root = UiUtils.inflateLayout(context, R.layout.activity_package_edit);
        ContentBaseBinding binding = DataBindingUtil.bind(root);
        return new PackageEditViewsImpl(root, binding);
    }

    /**
     * Reads summaryText, the same view setTitleText writes.
     */
    public static String getTitleText(PUPackageEditActivity.PackageEditView view) {
        return view.getBinding().summaryText.getText().toString();
    }

    public static void setPriceText(PUPackageEditActivity.PackageEditView view, String text) {
        // Writes topText.
        view.getBinding().topText.setText(text);
    }

    /**
     * Writes statusCountText, which setOnDeleteClick and setIsNew also use.
     */
    public static void setCountText(PUPackageEditActivity.PackageEditView view, int textRes) {
        // textRes is a string resource id, so the resource overload of setText is used.
        view.getBinding().statusCountText.setText(textRes);
    }

    public static void setOnDeleteClick(PUPackageEditActivity.PackageEditView view, Runnable action) {
        // Each call replaces the earlier click listener on statusCountText, and the runnable runs
        // on every click.
        view.getBinding().statusCountText.setOnClickListener(v -> action.run());
    }

    /**
     * statusText carries this text, the hint and the name click.
     */
    public static void setDescText(PUPackageEditActivity.PackageEditView view, String text) {
        view.getBinding().statusText.setText(text);
    }

    public static void setOnNameClick(PUPackageEditActivity.PackageEditView view, Runnable action) {
        // Replaces any earlier click listener on statusText.
        view.getBinding().statusText.setOnClickListener(v -> action.run());
    }

    public static void setDescHint(PUPackageEditActivity.PackageEditView view, String hint) {
        view.getBinding().statusText.setHint(hint);
    }

    public static void setNameText(PUPackageEditActivity.PackageEditView view, String text) {
        // Writes bottomText.
        view.getBinding().bottomText.setText(text);
    }

    public static void setTitleText(PUPackageEditActivity.PackageEditView view, String text) {
        // Writes summaryText, which getTitleText reads back.
        view.getBinding().summaryText.setText(text);
    }

    /**
     * Save click is on topRightBar.
     */
    public static void setSaveClick(PUPackageEditActivity.PackageEditView view, Runnable action) {
        view.getBinding().topRightBar.setOnClickListener(v -> action.run());
    }

    public static void setStatusText(PUPackageEditActivity.PackageEditView view, boolean visible) {
        // true shows status_private and false shows status_public on topTextBold.
        view.getBinding().topTextBold.setText(visible ? R.string.status_private : R.string.status_public);
    }

    public static void setOnInfoClick(PUPackageEditActivity.PackageEditView view, Runnable action) {
        // Sets the click listener on topBar.
        view.getBinding().topBar.setOnClickListener(v -> action.run());
    }

    public static void setText(PUPackageEditActivity.PackageEditView view, String text) {
        // Writes subtitleText, which setTextAlign aligns and setIntroVisible shows or hides.
        view.getBinding().subtitleText.setText(text);
    }

    public static void setOnStatusClick(PUPackageEditActivity.PackageEditView view, Runnable action) {
        // Sets the click listener on topLeftBar.
        view.getBinding().topLeftBar.setOnClickListener(v -> action.run());
    }

    /**
     * Only the value 2 centers subtitleText; any other value aligns it left.
     */
    public static void setTextAlign(PUPackageEditActivity.PackageEditView view, int gravity) {
        // Example: passing Gravity.CENTER itself, which is 17, aligns the text left, because only
        // the literal 2 selects CENTER.
        view.getBinding().subtitleText.setGravity(gravity == 2
                ? Gravity.CENTER
                : Gravity.LEFT);

    }

    /**
     * bottomBar, the same view setPriceVisible shows or hides.
     */
    public static void setBackClick(PUPackageEditActivity.PackageEditView view, Runnable action) {
        view.getBinding().bottomBar.setOnClickListener(v -> action.run());
    }

    public static void setAvatarVisible(PUPackageEditActivity.PackageEditView view, boolean visible) {
        // Shows or hides leftContainer.
        UiUtils.setVisibleOrGone(view.getBinding().leftContainer, visible);
    }

    public static void setEmptyTextVisible(PUPackageEditActivity.PackageEditView view, boolean visible) {
        // Shows or hides countText, a different view from statusCountText.
        UiUtils.setVisibleOrGone(view.getBinding().countText, visible);
    }

    public static void setCoverVisible(PUPackageEditActivity.PackageEditView view, boolean visible) {
        // Shows or hides nameFont.
        UiUtils.setVisibleOrGone(view.getBinding().nameFont, visible);
    }

    /**
     * Inverted: true hides statusCountText, false shows it.
     */
    public static void setIsNew(PUPackageEditActivity.PackageEditView view, boolean visible) {
        UiUtils.setVisibleOrGone(view.getBinding().statusCountText, !visible);
    }

    public static void setIntroVisible(PUPackageEditActivity.PackageEditView view, boolean visible) {
        // Shows or hides subtitleText.
        UiUtils.setVisibleOrGone(view.getBinding().subtitleText, visible);
    }

    public static void setPriceVisible(PUPackageEditActivity.PackageEditView view, boolean visible) {
        // Shows or hides bottomBar. Hiding it also hides the click set by setBackClick.
        UiUtils.setVisibleOrGone(view.getBinding().bottomBar, visible);
    }

    /**
     * footerText visibility; setMemberText writes the same view.
     */
    public static void setMemberVisible(PUPackageEditActivity.PackageEditView view, boolean visible) {
        UiUtils.setVisibleOrGone(view.getBinding().footerText, visible);
    }

    public static void setStatusLabel(PUPackageEditActivity.PackageEditView view, String text) {
        // Writes detailText.
        view.getBinding().detailText.setText(text);
    }

    public static void setMemberText(PUPackageEditActivity.PackageEditView view, String text) {
        view.getBinding().footerText.setText(text);
    }

    public static void bindPackage(PUPackageEditActivity.PackageEditView view, PUPackage pup) {
        // Hands the package to editPackageItem inside headerInclude.
        view.getBinding().headerInclude.editPackageItem.setPackage(pup);
    }
}
