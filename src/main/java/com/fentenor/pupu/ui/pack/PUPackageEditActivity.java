/*
 * Edits an existing package or creates a new one. onStart either builds a default new package and
 * lays out the screen 200 ms later, or asks the service to subscribe to the given package and
 * waits for a PackageInfoSupplier event before laying it out. Layout runs setupViews (initViews,
 * then the listeners) and then refreshViews, which replays the five refresh runnables against the
 * shared pkg field. Child editors are started for a result after pendingAction is set to the
 * matching runnable, so onActivityResult can swap in the returned package and refresh only that
 * part. Service results arrive as main-thread EventBus events that hide the loading indicator and
 * often set RESULT_OK or finish.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.ClearSectionTask;
import com.fentenor.pupu.m0.packages.PackageInfoTask;
import com.fentenor.pupu.m0.packages.PackageJoinTask;
import com.fentenor.pupu.packagebinding.NormalEditBinder;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.data.pkg.PackageKey;
import com.fentenor.pupu.data.pkg.PackageNone;
import com.fentenor.pupu.data.pkg.PackageSelection;
import com.fentenor.pupu.data.pkg.UserSpecialList;
import com.fentenor.pupu.databinding.ContentBaseBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.pack.edit.PackageCoverActivity;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PUPackageEditActivity extends BaseActivity {

  /**
   * Only cancelled and cleared in onDestroy when it is non-null.
   */
  private CountDownTimer countDownTimer;

  /**
   * Looked up lazily from R.id.member_grid_fragment in initViews and then reused.
   */
  private MemberGridFragment memberGridFragment;

  /**
   * Replaced by results from child editors and by PackageInfoSupplier and PackageSelection events,
   * so every runnable reads this field when it runs rather than capturing it.
   */
  protected PUPackage pkg;

  /**
   * Makes the create-or-load step in onStart run once per instance, not again each time the
   * activity returns from a child editor.
   */
  private boolean started;

  /**
   * Members picked while the package is unsaved (sid <= 0). They are sent with enqueueSpecialInfo
   * once a PackageSelection event reports the package as selected.
   */
  ArrayList<UserSpecialInfo> invitedMembers = new ArrayList<>();

  // Refresh step to run once a child editor returns an updated package
  private Runnable pendingAction;

  /**
   * Created by PackageEditViews.inflate in onCreate; every screen update goes through it.
   */
  private PackageEditView view;

  /**
   * The package travels under "fentenor.intent.package". Without that extra, onStart builds a fresh
   * package with default values.
   */
  public static Intent createIntent(Context context, PUPackage pkg) {
    Intent intent = new Intent(context, PUPackageEditActivity.class);
    intent.putExtra("fentenor.intent.package", pkg);
    return intent;
  }

  /**
   * Needs pkg to be set, since it reads creatorId. Delete is wired for every user. Name, text,
   * status and info only get handlers when the ServiceHolder timestamp equals creatorId.
   */
  private void initListeners() {
    final long timestamp = ServiceHolder.getTimestamp();
    view.setOnDeleteClick(() -> {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // The author sees the delete message formatted with pkg.cNum; anyone else sees the quit
      // message.
      boolean isAuthor = pkg.creatorId == timestamp;
      String message = isAuthor
          ? String.format(getString(R.string.package_delete_message), pkg.cNum)
          : getString(R.string.package_quit_message);
      builder.setMessage(message);
      builder.setPositiveButton(R.string.ok, (dialog, which) -> {
        showLoading();
        // Creator and non-creator send different requests. The loading indicator stays up until
        // one of the event handlers below calls hideLoading.
        if (pkg.creatorId == timestamp) {
          ServiceFacade.getInstance().enqueueDetailFetch(pkg.sid);
        } else {
          ServiceFacade.getInstance().enqueueCardView(pkg.sid);
        }
      });
      builder.setNegativeButton(R.string.cancel, (dialog, i) -> dialog.dismiss());
      builder.show();
    });

    // Only the creator may edit name, text, status and info
    if (pkg.creatorId == timestamp) {
      view.setOnNameClick(() -> {
        // Set before launch so that onActivityResult refreshes only the name when the editor
        // returns a package (request 16).
        pendingAction = nameRunnable;
        hideSoftInput();
        startActivityForResult(
            new PackageEditExtraIntent(this, this, PackageNameEditActivity.class),
            16);
      });

      view.setOnTextClick(() -> {
        pendingAction = textRunnable;
        hideSoftInput();
        // The editor title is edit_fly_title formatted with the view's current fly title; its
        // result comes back as request 64.
        startActivityForResult(PackageTextEditActivity
            .createIntent(this, pkg,
                String.format(getResources().getString(R.string.edit_fly_title),
                    view.getFlyTitle())),
            64);
      });

      view.setOnStatusClick(() -> {
        pendingAction = statusRunnable;
        // Request 8; statusRunnable then re-reads pkg.status.
        startActivityForResult(PackageStatusActivity.createIntent(this, pkg),
            8);
      });

      view.setOnInfoClick(() -> {
        // Started without a result and without setting pendingAction, so nothing is refreshed on
        // return.
        startActivity(PackageInfoActivity.createIntent(this, "", pkg.category));
      });
    }
  }

  private void updatePackage(PUPackage pup) {
    view.bindPackage(pup);
  }

  /**
   * Each runnable below refreshes one part of the view from pkg. They run together in initViews
   * and refreshViews, and singly as pendingAction.
   */
  private Runnable nameRunnable = new Runnable() {
    @Override
    public void run() {
      view.setPackageName(pkg.pgName);
    }
  };

  /**
   * Rebinds the whole package. It is the pendingAction for the cover editor (request 1).
   */
  private Runnable loadRunnable = () -> updatePackage(pkg);

  private Runnable textRunnable = new Runnable() {
    @Override
    public void run() {
      // TextUtils.isEmpty treats both null and "" as empty; either one disables text editing and
      // shows the empty placeholder.
      if (TextUtils.isEmpty(pkg.text)) {
        view.setTextEditable(false);
        view.setEmptyTextVisible(true);
      } else {
        view.setTextEditable(true);
        view.setEmptyTextVisible(false);
        view.setText(pkg.text);
        view.setTextAlign(pkg.textAlign);
      }

    }
  };

  /**
   * Picks the share row state. With more than one member and a non-creator viewer, editing is
   * disabled and the share row is left as it was. With more than one member and the creator as
   * viewer, sharing is disabled and a tap asks for confirmation before saveMembers. With a shared
   * category and exactly one member, or with local invites, or otherwise, a tap opens the member
   * status screen through one of three intent types. All of these use request 32.
   */
  private Runnable memberRunnable = new Runnable() {
    @Override
    public void run() {
      // Snapshot of the field; in this runnable the local and the field name the same object.
      final PUPackage pkg = PUPackageEditActivity.this.pkg;
      if (pkg.memberCount > 1 && pkg.creatorId != ServiceHolder.getTimestamp()) {
        view.setEditEnabled(false);
      } else {
        if (pkg.memberCount > 1) {
          view.setShareTitle("关闭共同创作");
          view.setShareEnabled(false);
          view.setShareActionVisible(false);
          view.setOnShareClick(() -> {
            hideSoftInput();
            AlertDialog.Builder builder = new AlertDialog.Builder(PUPackageEditActivity.this);
            builder.setMessage("关闭后，将从对方处收回卡包，并删除本卡包内所有的聊天记录");
            builder.setPositiveButton(R.string.ok, (dialog, i) -> {
              showLoading();
              ((MemberGridFragment) getSupportFragmentManager().findFragmentById(R.id.member_grid_fragment)).saveMembers();
              dialog.dismiss();
            });

            builder.setNegativeButton(R.string.cancel, (dialog, i) -> dialog.dismiss());
            builder.show();
          });
        } else if (PUPackageEditActivity.this.pkg.category == PUPackage.CATEGORY_SHARED
            && pkg.memberCount == 1) {
          view.setShareTitle("共同创作");
          view.setShareHint("邀请发送中");
          view.setShareEnabled(true);
          view.setShareActionVisible(true);
          view.setOnShareClick(() -> {
            hideSoftInput();
            startActivityForResult(
                new PackageEditPackageIntent(PUPackageEditActivity.this, PUPackageEditActivity.this,
                    PackageMemberStatusActivity.class), 32);
          });
        } else {
          if (invitedMembers.size() > 0) {
            view.setShareTitle("共同创作");
            view.setShareHint(getString(R.string.package_invite_to_be_issued));
            view.setShareEnabled(true);
            view.setShareActionVisible(true);
            view.setOnShareClick(() -> {
              hideSoftInput();
              startActivityForResult(
                  new PackageEditMemberIntent(PUPackageEditActivity.this, PUPackageEditActivity.this,
                      PackageMemberStatusActivity.class), 32);
            });
          } else {
            view.setShareTitle("共同创作");
            view.setShareHint("邀请朋友一起书写故事");
            view.setShareEnabled(true);
            view.setShareActionVisible(true);
            view.setOnShareClick(() -> {
              hideSoftInput();
              startActivityForResult(
                  new PackageEditPackageIntentAlt(PUPackageEditActivity.this,
                      PUPackageEditActivity.this, PackageMemberStatusActivity.class),
                  32);
            });
          }
        }
      }
    }
  };

  private Runnable statusRunnable = new Runnable() {
    @Override
    public void run() {
      // Only status 2 shows as checked; a new package starts at 1, so it shows unchecked.
      view.setStatusChecked(pkg.status == 2);
    }
  };

  @Override
  public void finish() {
    // An unsaved package reports RESULT_CANCELED even if setResult(RESULT_OK) was called earlier,
    // for example after choosing members on a new package.
    if (pkg.sid <= 0) {
      setResult(RESULT_CANCELED);
    }
    super.finish();
  }

  protected void setupViews() {
    initViews();
    initListeners();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The member screen (request 32) returns a list of selected members, not a package.
    if (requestCode == 32) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          ArrayList<UserSpecialInfo> members = data
              .getParcelableArrayListExtra("intentKeySelectedMember");
          boolean create = pkg.sid <= 0;
          // Selected members are only kept locally until the package is created
          if (create) {
            // For a new package, a null or empty list clears any earlier invites. For a saved
            // package the list is ignored, but the result is still set and the share row
            // refreshed.
            if (members == null || members.size() <= 0) {
              invitedMembers = new ArrayList<>();
            } else {
              invitedMembers = members;
            }
          }
        }
        setResult(RESULT_OK);
        memberRunnable.run();
      }
    } else {
      // Every other request code returns an edited package, which becomes pkg before pendingAction
      // refreshes its part. If the package extra is missing, nothing changes and no result is set.
      if (resultCode == RESULT_OK && data != null) {
        PUPackage packageOut = data.getParcelableExtra("fentenor.intent.package");
        if (packageOut == null) {
          return;
        }
        pkg = packageOut;
        // Relies on the click that launched this request having set pendingAction.
        pendingAction.run();
        setResult(RESULT_OK);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    view = PackageEditViews.inflate(this);
    setContentView(view.getRootView());
    // May be null; onStart then builds a new package.
    pkg = getIntent().getParcelableExtra("fentenor.intent.package");
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.create_package_menu, menu);
    // The create action shows only for sid < 0; new packages get -1 in onStart.
    menu.getItem(0).setVisible(pkg.sid < 0);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageInfoTask.PackageInfoSupplier event) {
    hideLoading();
    pkg = event.getPackage();
    setupViews();
    updatePackage(pkg);
    refreshViews();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == R.id.action_create) {
      // A name is required before creating; otherwise only a message is shown.
      if (TextUtils.isEmpty(pkg.pgName)) {
        CroutonHelper.showMessage(this, getString(R.string.package_missing_name));
      } else {
        showLoading();
        MobclickAgent.onEvent(this, "create_package_common");
        // The anonymous subclass's initializer adds parameters to the Create request. status is
        // always sent, cover only for the custom pgType, and text with text_align only when text
        // is non-empty. The loading indicator stays until a result event arrives.
        ServiceFacade.getInstance()
            .enqueuePackageEdit(
                new PackageEditParam.Create(pkg.pgName, pkg.category, pkg.pgType, pkg.tidyFlag) {
                  {
                    putParam("status", String.valueOf(pkg.status));
                    if (pkg.pgType == PUPackage.RECRUIT_PG_TYPE_CUSTOM) {
                      putParam("cover", pkg.imageUrl);
                    }
                    if (!TextUtils.isEmpty(pkg.text)) {
                      putParam("text", pkg.text);
                      putParam("text_align", String.valueOf(pkg.textAlign));
                    }
                  }
                });
      }
    }

    // Any menu item, including create, still falls through to the superclass.
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (!started) {
      started = true;
      if (pkg == null) {
        // No package passed in: start a new one with default values
        pkg = new PUPackage();
        // sid -1 marks the package as unsaved. It shows the create action, the "add" title and the
        // create-time member handling, and gives RESULT_CANCELED on finish.
        pkg.sid = -1;
        // Missing extra defaults to category 1.
        pkg.category = getIntent().getIntExtra("intentKeyCreateType", 1);

        pkg.pgType = 9;
        pkg.status = 1;
        pkg.creatorId = ServiceHolder.getTimestamp();
        pkg.tidyFlag = 2;
        // Layout runs 200 ms later through UiUtils.runDelayedForActivity, not directly in onStart.
        UiUtils.runDelayedForActivity(this, 200, () -> {
          setupViews();
          updatePackage(pkg);
          refreshViews();
        });
        if (ServiceHolder.getAccount().shouldShowHint(this)) {
          UiUtils.showPremiumHint(this);
        }
      } else {
        // For an existing package, layout waits for the PackageInfoSupplier event.
        ServiceFacade.getInstance().enqueuePackageSubscribe(pkg.sid);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(NormalEditBinder.NormalEditEvent event) {
    final long timestamp = ServiceHolder.getTimestamp();
    if (pkg.creatorId == timestamp) {
      pendingAction = loadRunnable;
      startActivityForResult(PackageCoverActivity.createIntent(this, pkg), 1);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(UserSpecialList event) {
    // Hidden before the checks, so the indicator clears even when the event is ignored.
    hideLoading();
    if (!event.isList()) {
      return;
    }
    if (event.getSpecials() == null) {
      return;
    }

    // Count the joined members and refresh only when the count changed
    Observable.fromIterable(event.getSpecials())
        .filter(info -> info.getMemberStatus() == UserSpecialInfo.MEMBER_STATUS_ACCEPTED)
        .count()
        .filter(counter -> pkg.memberCount != counter.longValue())
        .doOnSuccess(count -> {
          pkg.memberCount = count.intValue();
          refreshViews();
          setResult(RESULT_OK);
        })
        .subscribe();
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed event) {
    super.onEvent(event);
    // After the base handling, the views are redrawn from the current pkg.
    refreshViews();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageJoinTask.PackageJoinListener event) {
    hideLoading();
    // After joining, the package counts as a normal one with one member.
    pkg.category = PUPackage.CATEGORY_NORMAL;
    pkg.memberCount = 1;
    // Redraws with the new category and member count, which changes the share row chosen by
    // memberRunnable.
    refreshViews();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageSelection event) {
    // The selected package becomes pkg and is also returned to the caller under the same extra key
    // used for input.
    pkg = event.pkg;
    setResult(RESULT_OK, new Intent() {
      {
        putExtra("fentenor.intent.package", event.pkg);
      }
    });

    if (event.selected) {
      // Pending invites are sent for the now-saved package and loading stays shown; with none, the
      // screen closes at once.
      if (invitedMembers.size() > 0) {
        ServiceFacade.getInstance().enqueueSpecialInfo(false, event.pkg.sid, invitedMembers);
      } else {
        hideLoading();
        finish();
      }
    } else {
      hideLoading();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageNone event) {
    // Closes without setting a result here, so finish decides only for unsaved packages.
    hideLoading();
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageKey event) {
    hideLoading();
    // Both this handler and the next report success and close.
    setResult(RESULT_OK);
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ClearSectionTask.SectionCallback event) {
    hideLoading();
    setResult(RESULT_OK);
    finish();
  }

  private void refreshViews() {
    // For the creator, the current account is attached as owner before the runnables draw the
    // package.
    if (pkg.creatorId == ServiceHolder.getTimestamp()) {
      pkg.owner = ServiceHolder.getAccount();
    }

    nameRunnable.run();
    loadRunnable.run();
    textRunnable.run();
    memberRunnable.run();
    statusRunnable.run();

  }

  /**
   * Picks the title (add for sid <= 0, edit for the creator, info otherwise), sets the fixed
   * labels, runs the refresh runnables and binds the member grid to pkg and the current account.
   */
  private void initViews() {

    final long timestamp = ServiceHolder.getTimestamp();
    boolean newPackage = pkg.sid <= 0;

    if (newPackage) {
      setTitle(R.string.package_title_add);
    } else {
      if (pkg.creatorId == timestamp) {
        setTitle(R.string.package_menu_edit);
      } else {
        setTitle(R.string.package_title_info);
      }
    }
    view.setNameHint(getString(R.string.package_name_hint));
    view.setIsNew(newPackage);
    view.setShareLabel(getString(R.string.member_list_title_share));
    view.setSharedCategory(pkg.category == PUPackage.CATEGORY_SHARED);
    view.setFlyHint(getString(R.string.hint_edit_fly_pcage));
    view.setStatusLabel(getString(R.string.package_status));
    view.setDeleteLabel(
        pkg.creatorId == timestamp ? R.string.package_delete : R.string.package_share_quit);

    nameRunnable.run();
    loadRunnable.run();
    textRunnable.run();
    memberRunnable.run();
    statusRunnable.run();
    if (null == memberGridFragment) {
      memberGridFragment = (MemberGridFragment) getSupportFragmentManager()
          .findFragmentById(R.id.member_grid_fragment);
    }
    memberGridFragment.bindPackage(pkg, ServiceHolder.getAccount());
  }

  /**
   * Screen contract that the activity drives; its instance comes from PackageEditViews.inflate,
   * and the refresh runnables and listener setup talk only to it.
   */
  interface PackageEditView {

    View getRootView();

    void bindPackage(PUPackage pkg);

    void setTextEditable(boolean editable);

    ContentBaseBinding getBinding();

    void setPackageName(String text);

    void setText(String text);

    void setTextAlign(int textAlign);

    void setEditEnabled(boolean enabled);

    void setEmptyTextVisible(boolean visible);

    void setShareTitle(String text);

    void setShareHint(String text);

    void setShareActionVisible(boolean visible);

    void setOnShareClick(Runnable onClick);

    void setStatusChecked(boolean checked);

    void setOnDeleteClick(Runnable onClick);

    void setOnNameClick(Runnable onClick);

    void setOnTextClick(Runnable onClick);

    void setOnStatusClick(Runnable OnClick);

    void setOnInfoClick(Runnable onClick);

    void setSharedCategory(boolean shareCategory);

    void setNameHint(String text);

    void setIsNew(boolean isNew);

    void setShareEnabled(boolean enabled);

    void setStatusLabel(String label);

    void setFlyHint(String flyHint);

    void setDeleteLabel(int label);

    void setShareLabel(String label);

    String getFlyTitle();
  }
}
