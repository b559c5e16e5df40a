/*
 * Builds a PackageListBinding. mapBindings fills a 14-slot array: the root in slot 0, the two
 * included amulet layouts in slots 2 and 3, and eleven views with ids in the remaining slots. The
 * private constructor casts these into superclass order. The binding has no variables, so its
 * rebind cycle sets, reports and clears its own dirty flag and forwards each step to the two
 * amulet children.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;

public class PackageListBindingImpl extends PackageListBinding  {

    // @formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeIds;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The size of 14 matches the bindings array. Both includes sit under slot 0, the root:
        // include_bottom_amulet is bound into slot 2 and include_info_amulet into slot 3.
        includeIds = new ViewDataBinding.IncludedLayouts(14);
        includeIds.setIncludes(0,
            new String[] {"include_bottom_amulet", "include_info_amulet"},
            new int[] {2, 3},
            new int[] {R.layout.include_bottom_amulet, R.layout.include_info_amulet});
        // Covers slots 1 and 4 to 13. Slots 2 and 3 are left out because the includes above
        // already claim them.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.bar, 1);
        viewIdMap.put(R.id.list, 4);
        viewIdMap.put(R.id.button, 5);
        viewIdMap.put(R.id.text_header, 6);
        viewIdMap.put(R.id.text, 7);
        viewIdMap.put(R.id.cloud1, 8);
        viewIdMap.put(R.id.cloud2, 9);
        viewIdMap.put(R.id.cloud3, 10);
        viewIdMap.put(R.id.cloud4, 11);
        viewIdMap.put(R.id.top_image, 12);
        viewIdMap.put(R.id.bottom_image, 13);
    }
    // @formatter:on
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PackageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includeIds, viewIdMap));
    }

    private PackageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 reserves two local fields, which matches the 0x4 flag bit below. Casts follow
        // superclass parameter order, so slot 13 (bottom_image) comes third and slot 4 is cast to
        // RecyclerView.
        super(bindingComponent, root, 2,
            (android.view.View) bindings[1],
            (com.fentenor.pupu.databinding.FontTextPairBaseBinding) bindings[2],
            (android.widget.ImageView) bindings[13],
            (android.widget.Button) bindings[5],
            (android.widget.ImageView) bindings[8],
            (android.widget.ImageView) bindings[9],
            (android.widget.ImageView) bindings[10],
            (android.widget.ImageView) bindings[11],
            (com.fentenor.pupu.databinding.TitleBinding2) bindings[3],
            (RecyclerView) bindings[4],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[6],
            (android.widget.ImageView) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the superclass has set the nested bindings, because invalidateAll
        // dereferences them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates both children before scheduling the rebind, so the next frame refreshes them
        // too.
        bottomAmuletBinding.invalidateAll();
        infoAmuletBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomAmuletBinding.hasPendingBindings()) {
            return true;
        }
        if (infoAmuletBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Clears its own flag first, then each child runs its pending bindings, the bottom amulet
        // before the info amulet.
        ViewDataBinding.executeBindingsOn(bottomAmuletBinding);
        ViewDataBinding.executeBindingsOn(infoAmuletBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
