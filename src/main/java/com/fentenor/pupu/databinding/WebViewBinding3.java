/*
 * Maps a RelativeLayout with an app bar, its shadow and a LoadWebView onto typed fields.
 * mapBindings fills four slots: the root at 0, then app_bar, webView and app_bar_shadow at 1 to 3.
 * The constructor passes them as bar, shadow, web view. Nothing is bound from data, so the three
 * overrides only set, clear and test mDirtyFlags under the object lock.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class WebViewBinding3 extends WebViewBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.app_bar_shadow, 3);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public WebViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 4 is the root plus the three mapped ids. Moving an index in sViewsWithIds
    // past 3 needs a larger count here.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both bar slots are passed as plain View, while slot 2 must be a LoadWebView for the cast to
    // succeed.
    super(bindingComponent, root, 0,
        (android.view.View) bindings[1],
        (android.view.View) bindings[3],
        (com.fentenor.pupu.view.LoadWebView) bindings[2]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all a pass does, since there is no data to push into the views.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

}
