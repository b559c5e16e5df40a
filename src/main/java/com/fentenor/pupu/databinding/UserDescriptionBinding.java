/*
 * Binds a user-description layout: a RelativeLayout root in slot 0, with a card, an avatar, an
 * intercepting scroll view, description text and a click view in slots 1 to 5, and no includes.
 * The constructor passes those five views to the superclass in its parameter order, keeps the root
 * and invalidates. The flag cycle then runs without updating any view.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class UserDescriptionBinding extends InterceptLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.userAvatar, 2);
        viewsWithIds.put(R.id.nestedScrollView, 3);
        viewsWithIds.put(R.id.userDescription, 4);
        viewsWithIds.put(R.id.click, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public UserDescriptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for the root and one per entry in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private UserDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card in slot 1 comes first and the click View in slot 5 second, so argument order
        // follows the superclass signature, not the id table.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (com.fentenor.pupu.view.NestedScrollInterceptView) bindings[3]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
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
            // Clearing under the lock pairs with invalidateAll's locked write. A pass updates
            // nothing else because the layout has no expressions.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
