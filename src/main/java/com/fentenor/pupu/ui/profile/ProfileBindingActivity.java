/*
 * Lists the current user's linked third-party accounts and starts WeChat binding. onCreate sets
 * the layout, the list click listener and the back button. Each PUCurrentUserEvent then finishes
 * the screen when the user is null, or else rebuilds the adapter from the user's accounts. Tapping
 * an unbound WeChat row calls bindWechat. It shows a dialog when WechatApi reports isBound as
 * false, and otherwise shows a loading view and calls bind.
 */
package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.OnClick;

import com.fentenor.pupu.R;
import com.fentenor.pupu.a.AccountAdapter;
import com.fentenor.pupu.api.wechat.WechatApi;
import com.fentenor.pupu.event.account.PUCurrentUserEvent;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.BaseLoadingActivity;

import java.util.ArrayList;

/**
 * 个人设置下的第三方账号绑定页
 */
public class ProfileBindingActivity extends BaseLoadingActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile_bind);
    listView = (ListView) findViewById(R.id.list);
    // itemClickListener is set by a field initializer, so it already exists when onCreate runs.
    listView.setOnItemClickListener(itemClickListener);
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  AccountAdapter adapter;
  private PUUser user;
  private ListView listView;

  @Override
  public void onEventMainThread(PUCurrentUserEvent event) {
    this.user = event.user;
    if (user == null) {
      finish();
    }
    else {
      ArrayList<PUUser.Account> accounts =
          this.user.getAccounts();
      // With null accounts the list keeps its previous adapter, or has none.
      if (accounts != null) {
        adapter = new AccountAdapter(this, accounts);
        listView.setAdapter(adapter);
      }
    }
  }

  @OnClick(R.id.back)
  public void onBack() {
    finish();
  }

  AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      PUUser.Account account = adapter.getItem(position);
      // Calling equals on the literal handles a null key; only rows with hasbind 0 start binding.
      if (account != null && "wechat".equals(account.key) && account.hasbind == 0) {
        bindWechat();
      }
    }
  };

  public void bindWechat() {

    if (!WechatApi.getInstance().isBound()) {
      new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
          .content(R.string.profile_wechat_dialog_not_install)
          .positiveText(android.R.string.ok)
          .show();
    } else {
      showLoading(getString(R.string.profile_binding));
      WechatApi.getInstance().bind();
    }
  }
}
