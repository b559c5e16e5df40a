/*
 * Binds a LinearLayout root with an image and a text, found by id into slots 1 and 2 of the three
 * slots that mapBindings fills. The private constructor hands the image and text to the superclass
 * and keeps the root in its own field. It then clears the root's tag, sets the root tag and
 * invalidates. There are no variables or includes, so the binding methods only manage the flag
 * word.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class ImageTextBinding3 extends ImageLabelBinding  {

    @Nullable
    private static final IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.text, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // runtime

    private long dirtyBits = -1;

    public ImageTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is one more than the highest slot index used, which is 2 for the text.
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

    private ImageTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrescoImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
