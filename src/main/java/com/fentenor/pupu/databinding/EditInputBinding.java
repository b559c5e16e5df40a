/*
 * Connects an inflated input row, an EditText plus two TextViewFont labels in a LinearLayout root,
 * to the fields of EditTextBinding. Construction walks the view tree once with mapBindings into a
 * 4-slot array, hands the found views to the superclass, tags the root with this binding and
 * schedules the first bind through invalidateAll. The layout binds no expressions, so
 * executeBindings only clears dirtyFlags.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class EditInputBinding extends EditTextBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_input, 1);
        viewsWithIds.put(R.id.tv_text_format, 2);
        viewsWithIds.put(R.id.tv_text_hide_key, 3);
    }
    public EditInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private EditInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // et_input, tv_text_format and tv_text_hide_key sit in slots 1, 2 and 3, matching the
        // input, textFormat and hideKeyText parameters in order.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextViewFont) bindings[2]
            , (TextViewFont) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
