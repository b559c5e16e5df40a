/*
 * Binds a RelativeLayout root with a frame that holds one included layout and an image found by
 * id. mapBindings fills four slots, and the private constructor casts them for the superclass,
 * clears the matched tags and then calls invalidateAll. The binding has no variables of its own.
 * executeBindings, hasPendingBindings and invalidateAll keep only the flag word and also drive the
 * included binding, reached as includedBar.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;

public class CardInfoBinding5 extends IconFrameBinding  {

    @Nullable
    private static final IncludedLayouts includeMap =
            new IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The include under the frame in slot 1 goes into slot 2, which is cast to
        // CardInfoBinding2.
        includeMap.setIncludes(1, new String[]{"card_info_layout"}, new int[]{2},
                new int[]{R.layout.card_info_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 3);
    }

    // runtime

    private long dirtyBits = -1;

    public CardInfoBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includeMap, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyBits = 0;
        }
        executeBindingsOn(includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        // Even when no flags of its own are set, pending work in the included binding makes this
        // binding report pending.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 2;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    private CardInfoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardInfoBinding2) bindings[2]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        this.frameContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The nonzero flag word set here and the invalidation of the included binding both keep
        // hasPendingBindings true until the first rebind.
        invalidateAll();
    }
}
