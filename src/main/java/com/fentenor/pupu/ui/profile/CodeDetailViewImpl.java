/*
 * Renders one code item on the detail screen and wires its top-bar buttons. The buttons textC,
 * textD, textA and textB carry share, save, copy and delete. bindInvitation shows either the first
 * three or only delete, depending on whether the item is available, and dims the stamp card for
 * used codes. Messages go through CroutonHelper on the activity.
 */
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
    // The stamp card root serves as the loading view.
    return binding.shareCode.stampRoot;
  }

  @Override
  public void requestStoragePermission() {
    // Shows the permission-denied capture message on the activity.
    CroutonHelper.showText(activity, R.string.capture_faild_permission_denied);
  }

  @Override
  public void setActionListener(ActionListener listener) {
    binding.topBar.textC.setOnClickListener(v -> listener.onShare());
    binding.topBar.textD.setOnClickListener(v -> listener.onSave());
    binding.topBar.textA.setOnClickListener(v -> listener.onCopy());
    binding.topBar.textB.setOnClickListener(v -> listener.onDelete());
  }

  @Override
  public void bindInvitation(CodeItem codeItem) {
    boolean available = codeItem.isAvailable();
    UiUtils.setVisibleOrInvisible(binding.topBar.textC, available);
    UiUtils.setVisibleOrInvisible(binding.topBar.textD, available);
    UiUtils.setVisibleOrInvisible(binding.topBar.textA, available);
    // Delete is the inverse of the other three: it is visible only for an unavailable code, so the
    // two groups never show together.
    UiUtils.setVisibleOrInvisible(binding.topBar.textB, !available);

    binding.shareCode.stampDivider.setBackgroundResource(
        available ? R.drawable.code_detail_bg : R.drawable.code_detail_bg_used);
    binding.shareCode.stampSubtitle.setText(
        available ? R.string.code_detail_header : R.string.code_detail_header_used);
    binding.shareCode.stampSubtitle.setTextColor(UiUtils.getColorCompat(activity,
        available ? R.color.brown_a57f00 : R.color.gray_e1e1e1));
    binding.shareCode.stampTitle.setTextColor(UiUtils
        .getColorCompat(activity, available ? R.color.gray_212121 : R.color.gray_c4c4c4));
    // Available codes draw at full opacity. Used codes fade to 0.4 on every stamp element below.
    float alpha = available ? 1.f : .4f;
    binding.shareCode.stampIcon1.setAlpha(alpha);
    binding.shareCode.stampIcon2.setAlpha(alpha);
    binding.shareCode.stampIcon3.setAlpha(alpha);
    binding.shareCode.stampFooter.setAlpha(alpha);
    binding.shareCode.stampImage.setAlpha(alpha);

    binding.shareCode.stampText.setAlpha(alpha);
    // The code text is set in both states; only its colour differs.
    binding.shareCode.stampTitle.setText(codeItem.getCode());
  }

  @Override
  public void onSaved() {
    CroutonHelper.showText(activity, R.string.alert_code_save_success);
  }
}
