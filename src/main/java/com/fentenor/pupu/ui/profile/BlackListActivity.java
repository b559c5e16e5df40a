package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.UserListAdapter;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.data.text.NameHolder;
import com.fentenor.pupu.m0.social.UsersTask;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.BaseListActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;

/**
 * The users the current user has blacked. Tapping one offers to take the user off the list.
 */
public class BlackListActivity extends BaseListActivity<PUUser> {

  public static Intent newIntent(Context context) {
    return new Intent(context, BlackListActivity.class);
  }

  @Override
  protected UserListAdapter<PUUser> createAdapter() {
    UserListAdapter<PUUser> listAdapter = new UserListAdapter<PUUser>(this) {
      @Override
      protected void bindListItem(ViewHolderHelper helper, int position) {
        PUUser user = items.get(position);
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
          helper.getImageView(R.id.iv_avatar).setImageWithNoAlpha(R.drawable.user_black_small_default);
        } else {
          helper.getImageView(R.id.iv_avatar).setImageWithNoAlpha(user.getAvatarUrl());
        }
        helper.getTextView(R.id.tv_name).setText(user.getName());
      }

      @Override
      protected int getItemLayout() {
        return R.layout.sub_list_item;
      }
    };
    listAdapter.addOnItemClickListener((parent, view, position, id) -> {
      if (position >= 0 && position < listAdapter.items.size()) {
        confirmCancel(listAdapter.items.get(position));
      }
    });
    return listAdapter;
  }

  private void confirmCancel(PUUser user) {
    new AlertDialog.Builder(this)
        .setTitle(user.getName())
        .setMessage(R.string.dialog_black_status_title)
        .setPositiveButton(R.string.dialog_black_status_confirm, (dialog, which) -> {
          showLoading();
          ServiceFacade.getInstance().enqueueBlackCancel(user.getSid());
        })
        .setNegativeButton(R.string.dialog_black_status_cancel, null)
        .show();
  }

  @Override
  protected void loadFirstPage() {
    ServiceFacade.getInstance().enqueueBlackList();
  }

  /** The list comes in one page. */
  @Override
  protected void loadNextPage() {
    hideLoading();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UsersTask.UsersResponse response) {
    hideLoading();
    adapter.setLoadMoreEnabled(false);
    adapter.setItems(response.getUsers() == null
        ? Collections.emptyList() : response.getUsers());
  }

  /** A user taken off the list: the list is read again. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NameHolder removed) {
    loadFirstPage();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed eventFailed) {
    super.onEvent(eventFailed);
    hideLoading();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_subscription_list;
  }
}
