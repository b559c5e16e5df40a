package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.fentenor.pupu.api.InvitationResponse;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * One invitation code as a card: share or save its picture, copy it, or delete a used one.
 */
public class CodeDetailActivity extends AmuletDetailScreen {

  private static final String EXTRA_CODE = "EXTRA_CODE";

  interface CodeDetailView {

    View getRootView();

    /** The card drawn for sharing and saving. */
    View getLoadingView();

    void requestStoragePermission();

    void setActionListener(ActionListener listener);

    void bindInvitation(CodeItem codeItem);

    void onSaved();

    interface ActionListener {

      void onShare();

      void onSave();

      void onCopy();

      void onDelete();
    }
  }

  public static Intent createIntent(Context context, CodeItem codeItem) {
    return new Intent(context, CodeDetailActivity.class).putExtra(EXTRA_CODE, codeItem);
  }

  private CodeDetailView detailView;
  private CodeItem codeItem;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    codeItem = getIntent().getParcelableExtra(EXTRA_CODE);
    detailView = CodeDetailViewFactory.createCodeDetailView(this);
    setContentView(detailView.getRootView());
    if (codeItem == null) {
      finish();
      return;
    }
    detailView.bindInvitation(codeItem);
    detailView.setActionListener(CodeDetailActionsFactory.create(this::share, this::save,
        () -> UiUtils.copyToClipboard(this, codeItem.getCode()), this::delete));
  }

  /** Draws the card into a file in the given folder; null when it can't be written. */
  private String capture(File dir) {
    if (dir == null) {
      return null;
    }
    try {
      Bitmap bitmap = BitmapUtil.captureView(detailView.getLoadingView());
      return BitmapUtil.saveBitmap(bitmap, dir.getPath());
    } catch (RuntimeException e) {
      return null;
    }
  }

  private void share() {
    String path = capture(getExternalCacheDir());
    if (path == null) {
      detailView.requestStoragePermission();
      return;
    }
    ShareDialogs.show(this, ShareFactory.createPicShare(path));
  }

  private void save() {
    String path = capture(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    if (path == null) {
      detailView.requestStoragePermission();
    } else {
      detailView.onSaved();
    }
  }

  private void delete() {
    showLoading();
    ServiceFacade.getInstance().enqueueInvitationDelete(codeItem.getId());
  }

  /** The list that follows the delete: the code is gone. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(InvitationResponse response) {
    hideLoading();
    setResult(RESULT_OK);
    finish();
  }
}
