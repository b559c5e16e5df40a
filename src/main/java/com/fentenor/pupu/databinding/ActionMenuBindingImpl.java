/*
 * Binds the action menu layout to a PageBinding. The public constructor walks the inflated view
 * tree once through ViewDataBinding.mapBindings, which fills a 29-slot array with the root and 28
 * views that have ids. The private constructor then casts each slot and passes it to PageBinding
 * in that superclass's parameter order. The binding holds no variables, so its rebind cycle only
 * tracks a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ActionMenuBindingImpl extends PageBinding  {

    // @formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeIds;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // This layout has no included layouts, so mapBindings receives null for includes.
        includeIds = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 28 because slot
        // 0 always holds the root, which is why 29 is passed as the array size. Adding a view
        // needs a new id, the next free slot, a larger size and a matching cast in the private
        // constructor.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.action_back, 1);
        viewIdMap.put(R.id.action_back_icon, 2);
        viewIdMap.put(R.id.action_back_text, 3);
        viewIdMap.put(R.id.action_catalog, 4);
        viewIdMap.put(R.id.action_catalog_icon, 5);
        viewIdMap.put(R.id.action_catalog_text, 6);
        viewIdMap.put(R.id.edit_egg_container, 7);
        viewIdMap.put(R.id.action_edit, 8);
        viewIdMap.put(R.id.action_edit_icon, 9);
        viewIdMap.put(R.id.action_edit_text, 10);
        viewIdMap.put(R.id.action_egg, 11);
        viewIdMap.put(R.id.action_egg_text, 12);
        viewIdMap.put(R.id.egg_icon, 13);
        viewIdMap.put(R.id.action_share_card, 14);
        viewIdMap.put(R.id.action_share_card_icon, 15);
        viewIdMap.put(R.id.action_share_card_text, 16);
        viewIdMap.put(R.id.action_more, 17);
        viewIdMap.put(R.id.action_more_icon, 18);
        viewIdMap.put(R.id.action_more_text, 19);
        viewIdMap.put(R.id.action6, 20);
        viewIdMap.put(R.id.action6_icon, 21);
        viewIdMap.put(R.id.action6_text, 22);
        viewIdMap.put(R.id.action_report, 23);
        viewIdMap.put(R.id.action_report_icon, 24);
        viewIdMap.put(R.id.action_report_text, 25);
        viewIdMap.put(R.id.action_share_pg, 26);
        viewIdMap.put(R.id.action_share_pg_icon, 27);
        viewIdMap.put(R.id.action_share_pg_text, 28);
    }
    // @formatter:on
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActionMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, includeIds, viewIdMap));
    }

    private ActionMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot, but the order follows PageBinding's constructor parameters
        // rather than slot order, so slot 20 (action6) comes first. If a view's type in the layout
        // differs from its cast here, construction fails with a ClassCastException. The 0 is the
        // number of observable local fields.
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[20],
            (com.fentenor.pupu.view.TextViewFont) bindings[21],
            (com.fentenor.pupu.view.TextViewFont) bindings[22],
            (android.widget.LinearLayout) bindings[1],
            (com.fentenor.pupu.view.TextViewFont) bindings[2],
            (com.fentenor.pupu.view.TextViewFont) bindings[3],
            (android.widget.LinearLayout) bindings[4],
            (com.fentenor.pupu.view.TextViewFont) bindings[5],
            (com.fentenor.pupu.view.TextViewFont) bindings[6],
            (android.widget.LinearLayout) bindings[8],
            (com.fentenor.pupu.view.TextViewFont) bindings[9],
            (com.fentenor.pupu.view.TextViewFont) bindings[10],
            (android.widget.RelativeLayout) bindings[11],
            (com.fentenor.pupu.view.TextViewFont) bindings[12],
            (android.widget.LinearLayout) bindings[17],
            (com.fentenor.pupu.view.TextViewFont) bindings[18],
            (com.fentenor.pupu.view.TextViewFont) bindings[19],
            (android.widget.LinearLayout) bindings[23],
            (com.fentenor.pupu.view.TextViewFont) bindings[24],
            (com.fentenor.pupu.view.TextViewFont) bindings[25],
            (android.widget.LinearLayout) bindings[14],
            (com.fentenor.pupu.view.TextViewFont) bindings[15],
            (com.fentenor.pupu.view.TextViewFont) bindings[16],
            (android.widget.LinearLayout) bindings[26],
            (com.fentenor.pupu.view.TextViewFont) bindings[27],
            (com.fentenor.pupu.view.TextViewFont) bindings[28],
            (android.widget.FrameLayout) bindings[7],
            (com.fentenor.pupu.view.FrescoImageView) bindings[13]
        );
        // Slot 0 is the root. It is kept in this class rather than passed to the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's view tag now that mapBindings has read it. setRootTag then stores this
        // binding on the root so the binding can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call must come last. The field initializer has already set mDirtyFlags to all ones,
        // and this resets it to the single 0x1 bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under the instance lock, so a rebind cannot
        // miss an invalidation set at the same time.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
