package com.fentenor.pupu.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.InvitationProviders;
import com.fentenor.pupu.api.InvitationResponse;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's invitation (annual ticket) codes: a header, one row per code or the empty row. A tap
 * opens the code, a long press offers copy and regenerate, or delete for a used code. The bottom
 * buttons buy codes and use one.
 */
public class CodeActivity extends AmuletDetailScreen {

  interface CodeBinder {

    default int getLayoutId() {
      return getViewType();
    }

    /** The adapter's view type, which is also the layout inflated for the row. */
    default int getViewType() {
      return getLayoutId();
    }

    void bindView(View view);
  }

  interface CodeNavigator {

    Activity getActivity();

    void refresh();

    void clear();

    void showCode(CodeItem item);
  }

  interface CodeViewHolderFactory {

    View getRoot();

    void setCodes(List<CodeBinder> codes);

    void showCodeActions(CodeItem item, CodeActions codeActions);

    void bindListeners(CodeViewListener listener);

    interface CodeActions {

      void onAccept();

      void onDecline();

      void onDelete();
    }

    /** One code's actions: select copies it, edit regenerates it. */
    interface CodeItemActions extends CodeActions {

      void onEdit();

      void onSelect();

      @Override
      default void onAccept() {
        onSelect();
      }

      @Override
      default void onDecline() {
        onEdit();
      }
    }

    interface CodeViewListener {

      void onPrimaryAction();

      void onSecondaryAction();
    }
  }

  private CodeViewHolderFactory codeView;
  private CodeNavigator navigator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    codeView = CodeViewFactory.create(this);
    setContentView(codeView.getRoot());
    navigator = CodeNavigation.createNavigator(this);
    // The buy button (copyText) gives the secondary action and the use button (emptyText) the primary one.
    codeView.bindListeners(CodeActionsFactory.create(navigator::refresh, navigator::clear));
    loadCodes();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A bought, used or deleted code changes the list.
    if (isResultOk(resultCode)) {
      loadCodes();
    }
  }

  private void loadCodes() {
    showLoading();
    ServiceFacade.getInstance().enqueueInvitationList();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(InvitationResponse response) {
    hideLoading();
    List<CodeItem> items = InvitationProviders.ofInvitations(response).getInvitations();
    List<CodeBinder> binders = new ArrayList<>();
    binders.add(CodeBinders.getHeaderBinder());
    if (items == null || items.isEmpty()) {
      binders.add(CodeBinders.getEmptyBinder());
    } else {
      for (CodeItem item : items) {
        binders.add(CodeBinders.createBinder(item, navigator::showCode,
            code -> codeView.showCodeActions(code, new CodeItemListener(this, code))));
      }
    }
    codeView.setCodes(binders);
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed event) {
    super.onEvent(event);
  }

  /** Regenerates the code. */
  void editCode(CodeItem item) {
    showLoading();
    ServiceFacade.getInstance().enqueueInvitationRenew(item.getId());
  }

  /** Copies the code. */
  void selectCode(CodeItem item) {
    UiUtils.copyToClipboard(this, item.getCode());
  }

  void deleteCode(CodeItem item) {
    showLoading();
    ServiceFacade.getInstance().enqueueInvitationDelete(item.getId());
  }
}
