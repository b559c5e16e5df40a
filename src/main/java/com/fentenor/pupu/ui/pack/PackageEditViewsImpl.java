/*
 * Adapts the inflated package edit layout to PackageEditView. It holds the root view and its
 * binding, and each interface method forwards to one static helper in PackageEditViews. The view a
 * method touches is decided by that helper, not by the method's name. For example, setEditEnabled
 * shows or hides bottomBar, and setStatusLabel writes topText.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import com.fentenor.pupu.databinding.ContentBaseBinding;
import com.fentenor.pupu.model.PUPackage;

final class PackageEditViewsImpl implements PUPackageEditActivity.PackageEditView {

    final View view;
    final ContentBaseBinding binding;

    PackageEditViewsImpl(View view, ContentBaseBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    @Override
    public View getRootView() {
        return view;
    }

    @Override
    public ContentBaseBinding getBinding() {
        return binding;
    }

    @Override
    public void setTextEditable(boolean visible) {
        // Only shows or hides subtitleText through setIntroVisible; nothing here changes whether
        // that view can be edited.
        PackageEditViews.setIntroVisible(this, visible);
    }

    @Override
    public void setShareEnabled(boolean visible) {
        // Shows or hides footerText, the same view setShareHint writes.
        PackageEditViews.setMemberVisible(this, visible);
    }

    /**
     * Writes statusCountText through setCountText.
     */
    @Override
    public void setDeleteLabel(int stringRes) {
        PackageEditViews.setCountText(this, stringRes);
    }

    @Override
    public void setText(String text) {
        // Writes subtitleText.
        PackageEditViews.setText(this, text);
    }

    /**
     * The package name goes to statusText.
     */
    @Override
    public void setPackageName(String name) {
        PackageEditViews.setDescText(this, name);
    }

    /**
     * The share title goes to detailText.
     */
    @Override
    public void setShareTitle(String title) {
        PackageEditViews.setStatusLabel(this, title);
    }

    @Override
    public void setShareHint(String text) {
        // Writes footerText.
        PackageEditViews.setMemberText(this, text);
    }

    @Override
    public void setEmptyTextVisible(boolean visible) {
        // Shows or hides countText.
        PackageEditViews.setEmptyTextVisible(this, visible);
    }

    @Override
    public void setOnInfoClick(Runnable action) {
        // Sets the click listener on topBar.
        PackageEditViews.setOnInfoClick(this, action);
    }

    /**
     * The share click is set on bottomBar through setBackClick.
     */
    @Override
    public void setOnShareClick(Runnable action) {
        PackageEditViews.setBackClick(this, action);
    }

    @Override
    public void setShareActionVisible(boolean visible) {
        // Shows or hides nameFont.
        PackageEditViews.setCoverVisible(this, visible);
    }

    @Override
    public void setOnNameClick(Runnable action) {
        // Sets the click listener on statusText, the view that also holds the package name and the
        // name hint.
        PackageEditViews.setOnNameClick(this, action);
    }

    @Override
    public void bindPackage(PUPackage item) {
        PackageEditViews.bindPackage(this, item);
    }

    @Override
    public void setSharedCategory(boolean visible) {
        // Shows or hides leftContainer.
        PackageEditViews.setAvatarVisible(this, visible);
    }

    /**
     * Shows or hides bottomBar, the view that carries the share click.
     */
    @Override
    public void setEditEnabled(boolean visible) {
        PackageEditViews.setPriceVisible(this, visible);
    }

    @Override
    public void setStatusChecked(boolean checked) {
        // Picks status_private when checked and status_public otherwise, on topTextBold.
        PackageEditViews.setStatusText(this, checked);
    }

    @Override
    public void setOnDeleteClick(Runnable action) {
        // Sets the click listener on statusCountText, which setDeleteLabel writes and setIsNew
        // hides.
        PackageEditViews.setOnDeleteClick(this, action);
    }

    /**
     * Reads summaryText.
     */
    @Override
    public String getFlyTitle() {
        return PackageEditViews.getTitleText(this);
    }

    /**
     * true hides statusCountText.
     */
    @Override
    public void setIsNew(boolean visible) {
        PackageEditViews.setIsNew(this, visible);
    }

    /**
     * The text click is set on topRightBar.
     */
    @Override
    public void setOnTextClick(Runnable action) {
        PackageEditViews.setSaveClick(this, action);
    }

    @Override
    public void setOnStatusClick(Runnable action) {
        // Sets the click listener on topLeftBar.
        PackageEditViews.setOnStatusClick(this, action);
    }

    @Override
    public void setNameHint(String hint) {
        // Sets the hint on statusText.
        PackageEditViews.setDescHint(this, hint);
    }

    @Override
    public void setFlyHint(String title) {
        // Sets summaryText's text, not its hint, so getFlyTitle returns this value until it
        // changes.
        PackageEditViews.setTitleText(this, title);
    }

    /**
     * The share label goes to bottomText.
     */
    @Override
    public void setShareLabel(String label) {
        PackageEditViews.setNameText(this, label);
    }

    @Override
    public void setStatusLabel(String label) {
        // Writes topText through setPriceText.
        PackageEditViews.setPriceText(this, label);
    }

    @Override
    public void setTextAlign(int align) {
        // Only 2 centers the subtitle; any other value aligns it left.
        PackageEditViews.setTextAlign(this, align);
    }
}
