/*
 * Binds a FrameLayout root with one text view found by id, filling two slots through mapBindings:
 * the root at 0 and the text at 1. The private constructor hands the text to the superclass and
 * keeps the root in its own field. It then clears the root's tag, sets the root tag and calls
 * invalidateAll. With no variables or includes, the three binding methods keep one flag word: -1
 * at start, 1 after invalidateAll and 0 after executeBindings.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;

public class TextFrameBinding extends SimpleTextBinding2  {

    /**
     * Null because the layout has no include tags to register.
     */
    @Nullable
    private static final IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text, 1);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    // runtime

    private long dirtyBits = -1;

    public TextFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includeMap, viewIdMap));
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
            dirtyBits = 1;
        }
        requestRebind();
    }

    private TextFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
