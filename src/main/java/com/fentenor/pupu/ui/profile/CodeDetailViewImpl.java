package com.fentenor.pupu.ui.profile;

import android.app.Activity;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.databinding.CardPageBinding;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

final class CodeDetailViewImpl implements CodeDetailActivity.CodeDetailView {
  final View view;
  final CardPageBinding binding;
  final Activity activity;

  CodeDetailViewImpl(View view, CardPageBinding binding,
      Activity activity) {
    this.view = view;
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public View getRootView() {
    return view;
  }

  @Override
  public View getLoadingView() {
    return binding.shareCode.loadingView;
  }

  @Override
  public void requestStoragePermission() {
    // Only tells the user that the capture failed for lack of permission. No permission request is
    // made here.
    CroutonHelper.showText(activity, R.string.capture_faild_permission_denied);
  }

  @Override
  public void setActionListener(ActionListener listener) {
    binding.topBar.shareButton.setOnClickListener(v -> listener.onShare());
    binding.topBar.saveButton.setOnClickListener(v -> listener.onSave());
    binding.topBar.copyButton.setOnClickListener(v -> listener.onCopy());
    binding.topBar.deleteButton.setOnClickListener(v -> listener.onDelete());
  }

  @Override
  public void bindInvitation(CodeItem codeItem) {
    // Share, save and copy show only for available codes, and delete shows only for used ones.
    boolean avaiable = codeItem.isAvailable();
    UiUtils.setVisibleOrInvisible(binding.topBar.shareButton, avaiable);
    UiUtils.setVisibleOrInvisible(binding.topBar.saveButton, avaiable);
    UiUtils.setVisibleOrInvisible(binding.topBar.copyButton, avaiable);
    UiUtils.setVisibleOrInvisible(binding.topBar.deleteButton, !avaiable);

    binding.shareCode.cardBackground.setBackgroundResource(
        avaiable ? R.drawable.code_detail_bg : R.drawable.code_detail_bg_used);
    binding.shareCode.headerText.setText(
        avaiable ? R.string.code_detail_header : R.string.code_detail_header_used);
    binding.shareCode.headerText.setTextColor(UiUtils.getColorCompat(activity,
        avaiable ? R.color.brown_a57f00 : R.color.gray_e1e1e1));
    binding.shareCode.codeText.setTextColor(UiUtils
        .getColorCompat(activity, avaiable ? R.color.gray_212121 : R.color.gray_c4c4c4));
    // For used codes the decorations drop to 40% opacity, alongside the gray header and code
    // colors.
    float alpha = avaiable ? 1.f : .4f;
    binding.shareCode.decorTopLeft.setAlpha(alpha);
    binding.shareCode.decorTopRight.setAlpha(alpha);
    binding.shareCode.decorBottomLeft.setAlpha(alpha);
    binding.shareCode.decorBottomRight.setAlpha(alpha);
    binding.shareCode.decorIcon.setAlpha(alpha);

    binding.shareCode.decorBottom.setAlpha(alpha);
    // The code text is set whether or not the code is available.
    binding.shareCode.codeText.setText(codeItem.getCode());
  }

  @Override
  public void onSaved() {
    CroutonHelper.showText(activity, R.string.alert_code_save_success);
  }
}
