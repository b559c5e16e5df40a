/*
 * Binds a list screen made of a background image, a back button, a RecyclerView and two included
 * action-bar layouts whose bindings the superclass holds. Construction maps a seven-slot view
 * array in which slots 2 and 3 hold the included bindings, then clears the tags of the root and
 * the title bar and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings
 * each cover this binding's own mDirtyFlags and also reach into both included bindings, so the
 * children are invalidated, queried and rebound together with the parent.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ListActivityBinding extends ListBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count passed to mapBindings. Each setIncludes call names the
        // parent slot that contains the include, the layout name, the slot for its binding, and
        // the layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
            // The root (slot 0) includes actionbar_navigation, and its binding lands in slot 2.
            sIncludes.setIncludes(0, new String[] {"actionbar_navigation"}, new int[] {2}, new int[] {R.layout.actionbar_navigation});
            // The title bar (slot 1) includes actionbar_title, and its binding lands in slot 3.
            sIncludes.setIncludes(1, new String[] {"actionbar_title"}, new int[] {3}, new int[] {R.layout.actionbar_title});
        // Plain views located by id take slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.go_back_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout titleBar;

    private long mDirtyFlags = -1L;
    public ListActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root. Slot 0 gets the root, slot 1 the title bar through its tag,
        // slots 2 and 3 the included bindings, and slots 4 to 6 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local-field count of 2 matches the two included bindings. Slots go to the parameters
        // in order: actionBarNavigation from 2, bgImage from 4, goBack from 6, list from 5 and
        // actionBarTitle from 3.
        super(bindingComponent, root, 2
            , (com.fentenor.pupu.databinding.TextGridBinding) bindings[2]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.fentenor.pupu.databinding.ActionBarTitleBinding) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title bar has no id in the map and is found through its view tag. Clearing that tag,
        // as with the root, leaves neither view carrying layout tags.
        this.titleBar = (android.widget.RelativeLayout) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The two local fields use bits 0x1 and 0x2, so the invalidate-all flag is the
                // next bit up, 0x4. For example, -1L becomes 0x4 here and then 0 after a bind
                // pass.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so that a full refresh also redraws both action
        // bars.
        actionBarNavigation.invalidateAll();
        actionBarTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flags are checked under the lock, and each child is then asked outside
        // the lock. The first one with pending work ends the check with true.
        if (actionBarNavigation.hasPendingBindings()) {
            return true;
        }
        if (actionBarTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before the children run, so a change raised during their pass marks
            // this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of both includes in the same pass as the parent, navigation
        // first and then title.
        ViewDataBinding.executeBindingsOn(actionBarNavigation);
        ViewDataBinding.executeBindingsOn(actionBarTitle);
    }
}
