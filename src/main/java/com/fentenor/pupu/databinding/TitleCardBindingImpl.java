/*
 * Binds a title card: a FrameLayout root whose PercentRelativeLayout includes card_item_owner_info
 * as the header binding, beside title, divider icon, description and status views. The seven-slot
 * array is cast into IncludeTextBinding's order. invalidateAll, hasPendingBindings and
 * executeBindings each also act on header, so the include is marked, checked and bound with this
 * card.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;

public class TitleCardBindingImpl extends IncludeTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 holds the include, and its binding sits at slot 2, which the constructor passes
        // as an ImageCaptionBinding.
        sIncludes.setIncludes(1,
            new String[] {"card_item_owner_info", },
            new int[] {2, },
            new int[] {R.layout.card_item_owner_info});
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 3 to 6, after the root (0), the PercentRelativeLayout (1) and the
        // include (2).
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.text_divider_icon, 4);
        sViewsWithIds.put(R.id.des, 5);
        sViewsWithIds.put(R.id.card_status, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final PercentRelativeLayout percentLayout;

    public TitleCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TitleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: status (6), description (5), divider icon (4),
        // then title (3).
        super(bindingComponent, root, 1
            , (com.fentenor.pupu.databinding.ImageCaptionBinding) bindings[2]
            , (com.fentenor.pupu.view.TextViewFont) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.fentenor.pupu.view.TextViewFont) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.percentLayout = (PercentRelativeLayout) bindings[1];
        // The layouts at slots 0 and 1 both have their tags cleared; neither is passed to the
        // superclass.
        this.percentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes header's pending work as part of this pass, once this binding's own mask is 0.
        ViewDataBinding.executeBindingsOn(header);
    }
}
