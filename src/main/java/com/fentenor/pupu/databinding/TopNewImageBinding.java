/*
 * Binds a percent-frame root with an image and a linear container found by id, filling three slots
 * through mapBindings. The private constructor passes the image from slot 2 and the container from
 * slot 1 to the superclass, keeps the root in its own field and invalidates. There are no
 * variables or includes, so executeBindings, hasPendingBindings and invalidateAll only clear, test
 * and set one flag word.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class TopNewImageBinding extends ImageButtonListBinding  {

    @Nullable
    private static final IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // top_new lands in slot 1 and image in slot 2. The constructor must cast each slot to the
        // type of the view with that id.
        viewIdMap.put(R.id.top_new, 1);
        viewIdMap.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final PercentFrameLayout rootFrame;
    // runtime

    private long dirtyBits = -1;

    public TopNewImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includeMap, viewIdMap));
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

    private TopNewImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrescoImageView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.rootFrame = (PercentFrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
