/*
 * Binds a share-login layout with a ConstraintLayout root. A middle Guideline and, for each of
 * WeChat and Weibo, a background view, an icon and a label are passed to GuidelineBinding.
 * mapBindings fills eight slots and the private constructor casts slots 1 to 7 and keeps slot 0.
 * invalidateAll then requests a pass, which only clears dirtyFlags.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class ShareLoginBinding extends GuidelineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each service takes three slots: WeChat uses 2, 4, 5 and Weibo uses 3, 6, 7. The guideline at
    // slot 1 comes before both.
    viewIdMap.put(R.id.guide_mid, 1);
    viewIdMap.put(R.id.bg_wechat, 2);
    viewIdMap.put(R.id.bg_weibo, 3);
    viewIdMap.put(R.id.wechat_icon, 4);
    viewIdMap.put(R.id.wechat_text, 5);
    viewIdMap.put(R.id.weibo_icon, 6);
    viewIdMap.put(R.id.weibo_text, 7);
  }
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * This stays nonzero from construction until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public ShareLoginBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View view) {
    // Eight slots: index 0 for the root and 1 to 7 for the map.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8,
        includes, viewIdMap));
  }
  private ShareLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                            Object[] bindings) {
    // The two backgrounds are passed first, then the Guideline, then the WeChat and Weibo icon and
    // text pairs. Icons are cast to TextViewFont and labels to TextView.
    super(bindingComponent, view, 0
         , (View) bindings[2]
        , (View) bindings[3]
        , (Guideline) bindings[1]
        , (TextViewFont) bindings[4]
        , (TextView) bindings[5]
        , (TextViewFont) bindings[6]
        , (TextView) bindings[7]
    );
    this.rootView = (ConstraintLayout) bindings[0];
    // The root's plain tag is cleared once mapBindings has found it.
    this.rootView.setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all this pass does.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1L is enough: hasPendingBindings only tests for a nonzero value.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

}
