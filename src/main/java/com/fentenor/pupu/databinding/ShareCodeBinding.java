/*
 * Binds a share-code page: a NestedScrollView root in slot 0 and twenty-one id-tagged views in
 * slots 1 to 21, with no includes. The constructor casts each slot to its widget type, including a
 * StampView, a TextViewFont and a Guideline, and passes them to the superclass in that class's
 * parameter order. With no binding expressions, the flag word is the only state: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ShareCodeBinding extends StampDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.content, 1);
        viewsWithIds.put(R.id.bg, 2);
        viewsWithIds.put(R.id.image_left, 3);
        viewsWithIds.put(R.id.image_right, 4);
        viewsWithIds.put(R.id.guide, 5);
        viewsWithIds.put(R.id.code_bg, 6);
        viewsWithIds.put(R.id.des_top, 7);
        viewsWithIds.put(R.id.code_header, 8);
        viewsWithIds.put(R.id.code, 9);
        viewsWithIds.put(R.id.mid_icon, 10);
        viewsWithIds.put(R.id.mid_text, 11);
        viewsWithIds.put(R.id.code_hint, 12);
        viewsWithIds.put(R.id.code_hint_header1_left, 13);
        viewsWithIds.put(R.id.app_icon, 14);
        viewsWithIds.put(R.id.code_hint_header1_right, 15);
        viewsWithIds.put(R.id.code_hint_header2, 16);
        viewsWithIds.put(R.id.code_hint_content2, 17);
        viewsWithIds.put(R.id.code_hint_header3, 18);
        viewsWithIds.put(R.id.code_hint_content3, 19);
        viewsWithIds.put(R.id.egg, 20);
        // The id table is the only source of slot numbers here. Adding an id means raising the
        // count of 22 and, if the superclass should receive the view, adding a matching cast
        // below.
        viewsWithIds.put(R.id.app_name, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public ShareCodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: one for the root plus one per entry in viewsWithIds. A smaller count would
        // leave the array too short for the highest slot, 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private ShareCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: R.id.code is slot 9 and is passed fourth as a TextView, while
        // R.id.app_icon, slot 14, is passed first as an ImageView. Each cast must match the widget
        // the layout declares for that id, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (com.fentenor.pupu.view.StampView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.fentenor.pupu.view.TextViewFont) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones initializer, which runs before the constructor body, so a
                // fresh binding reads 0x1 until its first pass.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
