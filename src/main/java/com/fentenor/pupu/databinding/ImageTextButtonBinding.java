/*
 * Binds a ConstraintLayout root with an image, a text and a button, found by id into slots 1 to 3
 * of the four slots that mapBindings fills, with no includes. The private constructor passes the
 * button first, then the image and text, as the superclass expects. It keeps the root in its own
 * field and invalidates. The binding methods only set, clear or test one flag word.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;

public class ImageTextButtonBinding extends ActionButtonBinding  {

    @Nullable
    private static final IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.text, 2);
        viewIdMap.put(R.id.button, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime

    private long dirtyBits = -1;

    public ImageTextButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeMap, viewIdMap));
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

    private ImageTextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last, once the root tag is set, so the rebind it requests finds a complete
        // binding. The flag becomes 1, and hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }
}
