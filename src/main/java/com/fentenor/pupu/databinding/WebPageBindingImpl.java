/*
 * Binds the web page layout into WebBaseBinding. mapBindings locates the bar, the LoadWebView and
 * the toolbar shadow by id into slots 1 to 3, and the private constructor passes them on and keeps
 * the RelativeLayout root. After clearing the root's tag and requesting a bind, the overrides only
 * handle dirtyFlags, because the layout binds no expressions and has no includes.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.LoadWebView;

public class WebPageBindingImpl extends WebBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    // bar, webView and toolbar_shadow fill slots 1, 2 and 3.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.bar, 1);
    VIEWS_WITH_IDS.put(R.id.webView, 2);
    VIEWS_WITH_IDS.put(R.id.toolbar_shadow, 3);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  // runtime
  private long dirtyFlags = -1;

  public WebPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus the three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  private WebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class takes slot 1, then 3, then 2, so the LoadWebView is the last argument.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (View) bindings[3]
        , (LoadWebView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // slot 0 is the root, and its binding tag is cleared before setRootTag stores this binding on
    // it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Zero local field slots make 0x1 the invalidate-all bit.
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so the bind only resets the flag.
      this.dirtyFlags = 0;
    }
  }
}
