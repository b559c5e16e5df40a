/*
 * Concrete binding for the web page layout. mapBindings collects the root RelativeLayout at slot 0
 * and the app bar, web view and shadow at slots 1 to 3. The private constructor casts them into
 * WebPageBaseBinding, and the three overrides share a dirty flag that only records whether a
 * rebind is pending.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class WebPageBinding4 extends WebPageBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.webView, 2);
        viewIdMap.put(R.id.app_bar_shadow, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public WebPageBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private WebPageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 3, 2 to match the base order of app bar, shadow, web view. Slots
        // 1 and 3 are both plain Views, so mixing them up would still compile.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[3]
                , (com.fentenor.pupu.view.LoadWebView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor's call sets 0x1 over the all-ones starting value, under the lock so
            // the 64-bit write is never seen half-done.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is the whole binding pass, so hasPendingBindings turns false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
