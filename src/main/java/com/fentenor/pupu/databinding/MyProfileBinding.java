/*
 * Binds the profile screen layout: a RelativeLayout root wrapping a LinearLayout content area that
 * holds three included layouts. It also has fifty id-mapped views for an avatar, name texts and
 * menu rows, mostly made of a layout, icon, arrow and label. mapBindings fills a 55-slot array,
 * whose entries the private constructor casts and passes to DetailBinding in that class's
 * parameter order. The three includes are treated as children: executeBindings forwards to each,
 * hasPendingBindings returns true if this binding or any include has work, and invalidateAll
 * dirties all four before one rebind request.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class MyProfileBinding extends DetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 55 matches the slot count given to mapBindings. All three includes sit inside slot 1, the
    // content LinearLayout, and fill slots 2, 3 and 4 in the order listed.
    sIncludes = new ViewDataBinding.IncludedLayouts(55); 
    sIncludes.setIncludes(1, new String[] { "include_my_vip", "include_last_login", "include_invitation_code"}, new int[] { 2, 3, 4}, new int[] { R.layout.include_my_vip, R.layout.include_last_login,R.layout.include_invitation_code});
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 54 hold views found by id. The exit row has no arrow entry, so its icon and label
    // take slots 53 and 54.
    sViewsWithIds.put(R.id.scrollView, 5);
    sViewsWithIds.put(R.id.edit_profile_layout, 6);
    sViewsWithIds.put(R.id.avatar, 7);
    sViewsWithIds.put(R.id.arrow_race, 8);
    sViewsWithIds.put(R.id.userName, 9);
    sViewsWithIds.put(R.id.userDescription, 10);
    sViewsWithIds.put(R.id.sub_list_layout, 11);
    sViewsWithIds.put(R.id.icon_sub, 12);
    sViewsWithIds.put(R.id.arrow_sub, 13);
    sViewsWithIds.put(R.id.tv_sub, 14);
    sViewsWithIds.put(R.id.black_list_layout, 15);
    sViewsWithIds.put(R.id.icon_black_list, 16);
    sViewsWithIds.put(R.id.arrow_black_list, 17);
    sViewsWithIds.put(R.id.tv_black_list, 18);
    sViewsWithIds.put(R.id.wormhole_layout, 19);
    sViewsWithIds.put(R.id.icon_wormhole, 20);
    sViewsWithIds.put(R.id.arrow_wormhole, 21);
    sViewsWithIds.put(R.id.tv_wormhole, 22);
    sViewsWithIds.put(R.id.explore_setting_layout, 23);
    sViewsWithIds.put(R.id.icon_fav, 24);
    sViewsWithIds.put(R.id.arrow_fav, 25);
    sViewsWithIds.put(R.id.tv_fav, 26);
    sViewsWithIds.put(R.id.mine_gift_bag, 27);
    sViewsWithIds.put(R.id.icon_gift_bag, 28);
    sViewsWithIds.put(R.id.arrow_gift_info, 29);
    sViewsWithIds.put(R.id.tv_gift_info, 30);
    sViewsWithIds.put(R.id.stone_layout, 31);
    sViewsWithIds.put(R.id.icon_stone, 32);
    sViewsWithIds.put(R.id.arrow_stone, 33);
    sViewsWithIds.put(R.id.tv_stone, 34);
    sViewsWithIds.put(R.id.encourage, 35);
    sViewsWithIds.put(R.id.icon_encourage, 36);
    sViewsWithIds.put(R.id.arrow_encourage, 37);
    sViewsWithIds.put(R.id.tv_encourage, 38);
    sViewsWithIds.put(R.id.setting_layout, 39);
    sViewsWithIds.put(R.id.icon_setting, 40);
    sViewsWithIds.put(R.id.arrow_setting, 41);
    sViewsWithIds.put(R.id.tv_setting, 42);
    sViewsWithIds.put(R.id.settings_point, 43);
    sViewsWithIds.put(R.id.guide, 44);
    sViewsWithIds.put(R.id.icon_guide, 45);
    sViewsWithIds.put(R.id.arrow_guide, 46);
    sViewsWithIds.put(R.id.tv_guide, 47);
    sViewsWithIds.put(R.id.feedback, 48);
    sViewsWithIds.put(R.id.icon_feedback, 49);
    sViewsWithIds.put(R.id.arrow_feedback, 50);
    sViewsWithIds.put(R.id.tv_feedback, 51);
    sViewsWithIds.put(R.id.exit_layout, 52);
    sViewsWithIds.put(R.id.icon_exit, 53);
    sViewsWithIds.put(R.id.tv_exit, 54);
  }
  // views
  @NonNull
  private final RelativeLayout mRootLayout;
  @NonNull
  private final LinearLayout mContentLayout;
  private long mDirtyFlags = -1;
  public MyProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array must cover every index used below, 0 through 54.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
  }
  private MyProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 equals the number of included bindings. Views are passed in the superclass's parameter
    // order, so the slot numbers jump around: the first argument is slot 17, and the includes from
    // slots 4, 3 and 2 arrive 14th, 32nd and 52nd.
    super(bindingComponent, root, 3
        ,(TextViewFont) bindings[17]//arrowBlackList
        ,(TextViewFont) bindings[37]//arrowEncourage
        ,(TextViewFont) bindings[25]//arrowFav
        ,(TextViewFont) bindings[50]//arrowFeedback
        ,(TextViewFont) bindings[29]//arrowGiftInfo
        ,(TextViewFont) bindings[46]//arrowGuide
        ,(TextViewFont) bindings[8]//arrowRace
        ,(TextViewFont) bindings[41]//arrowSetting
        ,(TextViewFont) bindings[33]//arrowStone
        ,(TextViewFont) bindings[13]//arrowSub
        ,(TextViewFont) bindings[21]//arrowWormhole
        ,(FrescoImageView) bindings[7]//avatar
        ,(RelativeLayout) bindings[15]//blackListLayout
        ,(TwoTextBinding2) bindings[4]//headerInclude
        ,(RelativeLayout) bindings[6]//editProfileLayout
        ,(RelativeLayout) bindings[35]//encourage
        ,(RelativeLayout) bindings[52]//exitLayout
        ,(RelativeLayout) bindings[23]//exploreSettingLayout
        ,(RelativeLayout) bindings[48]//feedback
        ,(RelativeLayout) bindings[44]//guide
        ,(TextViewFont) bindings[16]//iconBlackList
        ,(TextViewFont) bindings[36]//iconEncourage
        ,(TextViewFont) bindings[53]//iconExit
        ,(TextViewFont) bindings[24]//iconFav
        ,(TextViewFont) bindings[49]//iconFeedback
        ,(TextViewFont) bindings[28]//iconGiftBag
        ,(TextViewFont) bindings[45]//iconGuide
        ,(TextViewFont) bindings[40]//iconSetting
        ,(TextViewFont) bindings[32]//iconStone
        ,(TextViewFont) bindings[12]//iconSub
        ,(TextViewFont) bindings[20]//iconWormhole
        ,(FontTitleBinding) bindings[3]//footerInclude
        ,(RelativeLayout) bindings[27]//mineGiftBag
        ,(NestedScrollView) bindings[5]//scrollView
        ,(RelativeLayout) bindings[39]//settingLayout
        ,(ImageView) bindings[43]//settingsPoint
        ,(RelativeLayout) bindings[31]//stoneLayout
        ,(RelativeLayout) bindings[11]//subListLayout
        ,(TextView) bindings[18]//tvBlackList
        ,(TextView) bindings[38]//tvEncourage
        ,(TextView) bindings[54]//tvExit
        ,(TextView) bindings[26]//tvFav
        ,(TextView) bindings[51]//tvFeedback
        ,(TextView) bindings[30]//tvGiftInfo
        ,(TextView) bindings[47]//tvGuide
        ,(TextView) bindings[42]//tvSetting
        ,(TextView) bindings[34]//tvStone
        ,(TextView) bindings[14]//tvSub
        ,(TextView) bindings[22]//tvWormhole
        ,(TextView) bindings[10]//userDescription
        ,(TextView) bindings[9]//userName
        ,(TitleBinding3) bindings[2]//toolbarInclude
        ,(RelativeLayout) bindings[19]//wormholeLayout
        );
    // Slots 0 and 1 carry binding tags but are not passed to the superclass, so this class keeps
    // them and clears their tags.
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mContentLayout = (LinearLayout) bindings[1];
    this.mContentLayout.setTag(null);
    // Registers this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
      // Each include executes its own pending bindings outside the lock, after this binding's flag
      // is already cleared. An invalidateAll arriving meanwhile therefore leaves its bit set for
      // the next pass.
      ViewDataBinding.executeBindingsOn(toolbarInclude);
      ViewDataBinding.executeBindingsOn(footerInclude);
      ViewDataBinding.executeBindingsOn(headerInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked in the same order the includes are executed; the first include with pending work
    // short-circuits the rest.
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (footerInclude.hasPendingBindings()) {
        return true;
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is 1 << 3, the bit just above three lower bits, in step with the 3 passed to the
        // superclass.
        mDirtyFlags = 8;
    }
    toolbarInclude.invalidateAll();
    footerInclude.invalidateAll();
    headerInclude.invalidateAll();
    requestRebind();
  }

}
