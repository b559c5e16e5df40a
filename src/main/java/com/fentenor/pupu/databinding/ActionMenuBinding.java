/*
 * Binds the action menu layout, a LinearLayout root holding back, favorite, status, egg, share,
 * more, capture, move, delete and report entries, to the view fields declared by
 * PiggyBankDetailBinding. The public constructor has ViewDataBinding.mapBindings walk the root and
 * fill a 33-slot array, with sViewsWithIds placing each id'd view at its index and the root at
 * slot 0. The private constructor then casts those slots into the superclass constructor. The
 * layout has no variables, so mDirtyFlags is the only state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ActionMenuBinding extends PiggyBankDetailBinding {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * indexes run 1 to 32. Changing an index here means changing the matching bindings[...] cast
     * in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.back_text, 3);
        sViewsWithIds.put(R.id.favorite_layout, 4);
        sViewsWithIds.put(R.id.favorite_icon, 5);
        sViewsWithIds.put(R.id.favorite_progress, 6);
        sViewsWithIds.put(R.id.favorite_text, 7);
        sViewsWithIds.put(R.id.status_layout, 8);
        sViewsWithIds.put(R.id.status_icon, 9);
        sViewsWithIds.put(R.id.status_text, 10);
        sViewsWithIds.put(R.id.egg_layout, 11);
        sViewsWithIds.put(R.id.egg_text, 12);
        sViewsWithIds.put(R.id.edit_icon, 13);
        sViewsWithIds.put(R.id.egg_icon, 14);
        sViewsWithIds.put(R.id.share_layout, 15);
        sViewsWithIds.put(R.id.share_icon, 16);
        sViewsWithIds.put(R.id.share_text, 17);
        sViewsWithIds.put(R.id.more_layout, 18);
        sViewsWithIds.put(R.id.more_icon, 19);
        sViewsWithIds.put(R.id.more_text, 20);
        sViewsWithIds.put(R.id.capture_layout, 21);
        sViewsWithIds.put(R.id.capture_icon, 22);
        sViewsWithIds.put(R.id.capture_text, 23);
        sViewsWithIds.put(R.id.move_layout, 24);
        sViewsWithIds.put(R.id.move_icon, 25);
        sViewsWithIds.put(R.id.move_text, 26);
        sViewsWithIds.put(R.id.delete_layout, 27);
        sViewsWithIds.put(R.id.delete_icon, 28);
        sViewsWithIds.put(R.id.delete_text, 29);
        sViewsWithIds.put(R.id.report_layout, 30);
        sViewsWithIds.put(R.id.report_icon, 31);
        sViewsWithIds.put(R.id.report_text, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts non-zero so the binding counts as pending from the moment it exists; in this class
     * only zero versus non-zero is ever tested.
     */
    private long mDirtyFlags = -1L;

    public ActionMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 passed to mapBindings is the array size and must exceed the largest index in
        // sViewsWithIds, which is 32, so the root plus 32 views fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActionMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so each
        // argument picks its slot by index: back_icon at slot 2 comes before back_layout at slot
        // 1, for example. The 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.TextViewFont) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fentenor.pupu.view.TextViewFont) bindings[3]
            , (com.fentenor.pupu.view.TextViewFont) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.fentenor.pupu.view.TextViewFont) bindings[23]
            , (com.fentenor.pupu.view.TextViewFont) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.fentenor.pupu.view.TextViewFont) bindings[29]
            , (com.fentenor.pupu.view.TextViewFont) bindings[13]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.fentenor.pupu.view.TextViewFont) bindings[12]
            , (com.fentenor.pupu.view.TextViewFont) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.fentenor.pupu.view.TextViewFont) bindings[7]
            , (com.fentenor.pupu.view.TextViewFont) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.fentenor.pupu.view.TextViewFont) bindings[20]
            , (com.fentenor.pupu.view.TextViewFont) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.fentenor.pupu.view.TextViewFont) bindings[26]
            , (com.fentenor.pupu.view.TextViewFont) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (com.fentenor.pupu.view.TextViewFont) bindings[32]
            , (com.fentenor.pupu.view.TextViewFont) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.fentenor.pupu.view.TextViewFont) bindings[17]
            , (com.fentenor.pupu.view.TextViewFont) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.fentenor.pupu.view.TextViewFont) bindings[10]
            );
        // Slot 0 holds the root; its tag is cleared, and setRootTag then tags the root view with
        // this binding so the binding can be found from the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with everything marked dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply, so the pass only clears the flags, under
        // the same lock invalidateAll uses so a concurrent invalidation is not lost.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value, including the initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind so that the scheduled executeBindings has work
        // recorded when it runs.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
