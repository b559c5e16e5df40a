/*
 * Wires the package screen's action bar. The builder collects click listeners, defaulting unset
 * ones to a no-op, and build binds them to the buttons of the given root view. updateView then
 * shows or hides buttons by comparing the package's creator id with the user id given at build
 * time and by reading its share, event, permit and accept values.
 */
package com.fentenor.pupu.re.cardList.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.databinding.TextGridBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.UiUtils;

import java.util.Objects;

public class PackageActionBar {

  /**
   * Call on each package change; buttons are only shown or hidden, listeners stay bound.
   */
  public void updateView(PUPackage pg) {
    boolean isCreator = pg.creatorId == currentUserId;
    boolean isShared = pg.isShared();
    boolean isEvent = pg.isEvent();
    // Only status 1 counts as permitted or accepted; any other value counts as not.
    final boolean isPermit = pg.permitStatus == 1;
    final boolean isAccepted = pg.acceptStatus == 1;
    UiUtils.setVisibleOrGone(binding.orderButton, isCreator);
    PreferenceHelper.getDefaultPreferences(binding.getRoot().getContext());
    UiUtils.setVisibleOrGone(binding.shareButton, isPermit || isEvent);
    // && binds tighter than ||: a creator always sees the button, and anyone else sees it only for
    // a shared package with permitStatus 1.
    UiUtils.setVisibleOrGone(binding.createCardButton, isCreator || isShared && isPermit);
    // Settings appears only for event packages with permitStatus 1.
    UiUtils.setVisibleOrGone(binding.settingsButton, isEvent && isPermit);
    // Accept and detail are shown and hidden together, both on acceptStatus 1.
    UiUtils.setVisibleOrGone(binding.acceptButton, isAccepted);
    UiUtils.setVisibleOrGone(binding.detailButton, isAccepted);
  }

  private final long currentUserId;
  private final TextGridBinding binding;

  private PackageActionBar(View root, long currentUserId,
      View.OnClickListener backClick,
      View.OnClickListener orderClick,
      View.OnClickListener shareClick,
      View.OnClickListener cardClick,
      View.OnClickListener settingClick,
      View.OnClickListener acceptClick,
      View.OnClickListener detailClick,
      View.OnClickListener catalogClick) {
    // Fails with NullPointerException if no binding is returned for the root view.
    binding = Objects.requireNonNull(DataBindingUtil.bind(root));
    this.currentUserId = currentUserId;
    binding.backButton.setOnClickListener(backClick);
    binding.shareButton.setOnClickListener(shareClick);
    binding.createCardButton.setOnClickListener(cardClick);
    binding.settingsButton.setOnClickListener(settingClick);
    binding.acceptButton.setOnClickListener(acceptClick);
    binding.detailButton.setOnClickListener(detailClick);
    PreferenceHelper.getDefaultPreferences(root.getContext());
    binding.orderButton.setOnClickListener(orderClick);
    binding.catalogButton.setOnClickListener(catalogClick);
  }

  public static class Builder {

    private final View view;
    private final long userId;
    private final View.OnClickListener backListener;
    /**
     * Defaults keep build from passing null listeners; a button whose listener was never set does
     * nothing on click.
     */
    private View.OnClickListener orderListener = NO_OP;
    private View.OnClickListener shareListener = NO_OP;
    private View.OnClickListener createCardListener = NO_OP;
    private View.OnClickListener settingsListener = NO_OP;
    private View.OnClickListener acceptListener = NO_OP;
    private View.OnClickListener detailListener = NO_OP;
    private View.OnClickListener catalogListener = NO_OP;

    private static final View.OnClickListener NO_OP = view -> {
    };

    public Builder setAcceptClickListener(View.OnClickListener listener) {
      this.acceptListener = listener;
      return this;
    }

    public Builder setCreateCardClickListener(View.OnClickListener listener) {
      this.createCardListener = listener;
      return this;
    }

    public Builder setCatalogClickListener(View.OnClickListener listener) {
      this.catalogListener = listener;
      return this;
    }

    public Builder setSettingsClickListener(View.OnClickListener listener) {
      this.settingsListener = listener;
      return this;
    }

    public Builder setOrderClickListener(View.OnClickListener listener) {
      this.orderListener = listener;
      return this;
    }

    public Builder setDetailClickListener(View.OnClickListener listener) {
      this.detailListener = listener;
      return this;
    }

    public Builder setShareClickListener(View.OnClickListener listener) {
      this.shareListener = listener;
      return this;
    }


    /**
     * The back listener is required, the rest are optional setters.
     */
    public Builder(@NonNull View view, long userId,
        @NonNull View.OnClickListener backListener) {
      this.view = view;
      this.userId = userId;
      this.backListener = backListener;
    }

    public PackageActionBar build() {
      return new PackageActionBar(view, userId, backListener,
          orderListener,
          shareListener,
          createCardListener,
          settingsListener,
          acceptListener,
          detailListener,
          catalogListener);
    }
  }
}
