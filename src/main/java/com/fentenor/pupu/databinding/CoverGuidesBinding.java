/*
 * Binds a ConstraintLayout root holding a cover image, four guidelines, an icon and a name text,
 * with no included layout. mapBindings fills eight slots: the root goes in slot 0 and the others
 * are placed by id from the table below. The private constructor casts them in the order the
 * superclass constructor takes. With no variables or includes, the three binding methods only set,
 * clear and test one flag word.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class CoverGuidesBinding extends GuidelineTextBinding  {

    /**
     * Null because the layout has no include tags to register.
     */
    @Nullable
    private static final IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Each id maps to a fixed slot. pg_cover lands in slot 1 and is cast to FrescoImageView,
        // while guide_bottom in slot 5 is the first argument to the superclass.
        viewIdMap.put(R.id.pg_cover, 1);
        viewIdMap.put(R.id.guide_start, 2);
        viewIdMap.put(R.id.guide_end, 3);
        viewIdMap.put(R.id.guide_top, 4);
        viewIdMap.put(R.id.guide_bottom, 5);
        viewIdMap.put(R.id.icon_private_or_menu, 6);
        viewIdMap.put(R.id.name, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime

    private long dirtyBits = -1;

    public CoverGuidesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includeMap, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            dirtyBits = 1;
        }
        requestRebind();
    }

    private CoverGuidesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (Guideline) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (TextViewFont) bindings[6]
            , (TextView) bindings[7]
            , (FrescoImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
