/*
 * Binds a LinearLayout root with an avatar, a name, a time text, a star text and an inner
 * RelativeLayout, all found by id into six slots through mapBindings. No root field is declared
 * here: the root in slot 0 goes to the superclass along with the other views, and rootLayout,
 * whose tag is cleared, is a superclass field. The binding methods only manage one flag word.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class UserInfoBinding extends PassportCardTailBinding  {

    @Nullable
    private static final IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // user_info_root is the inner RelativeLayout in slot 1, separate from the root view in
        // slot 0.
        viewIdMap.put(R.id.user_info_root, 1);
        viewIdMap.put(R.id.avatar, 2);
        viewIdMap.put(R.id.time, 3);
        viewIdMap.put(R.id.name, 4);
        viewIdMap.put(R.id.star_log, 5);
    }
    // runtime

    private long dirtyBits = -1;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includeMap, viewIdMap));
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

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrescoImageView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after setRootTag, so the rebind request comes from a binding already attached to
        // its root.
        invalidateAll();
    }
}
