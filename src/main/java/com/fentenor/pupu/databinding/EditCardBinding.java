/*
 * Binds an editable card layout with no includes: eleven id-tagged views are mapped into slots 1
 * to 11 and the root RelativeLayout into slot 0. The constructor casts each slot to its widget
 * type and passes them to the superclass in that class's parameter order, not slot order, then
 * keeps the root itself. No binding expressions exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one flag word.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class EditCardBinding extends FilterPanelLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.root, 1);
        viewsWithIds.put(R.id.card_view, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.text_divider_box, 4);
        viewsWithIds.put(R.id.text_divider_icon, 5);
        viewsWithIds.put(R.id.tv_content, 6);
        viewsWithIds.put(R.id.card_conner_top_left, 7);
        viewsWithIds.put(R.id.card_conner_top_right, 8);
        viewsWithIds.put(R.id.card_conner_bottom_left, 9);
        viewsWithIds.put(R.id.card_conner_bottom_right, 10);
        viewsWithIds.put(R.id.touch_view, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public EditCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven entries in viewsWithIds. With includes null there
        // are no nested bindings to create.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private EditCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature, so bindings[9], the
        // card_conner_bottom_left view, comes first while the slot-1 filter view comes sixth. Each
        // cast must match the widget the layout declares for that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.fentenor.pupu.view.NestedScrollFilterView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.fentenor.pupu.view.TextViewFont) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            // Clearing the flag is the whole pass: no view is written, so a rebind has no visible
            // effect on this layout.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
