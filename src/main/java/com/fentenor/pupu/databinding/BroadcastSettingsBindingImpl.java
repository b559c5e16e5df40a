/*
 * Binds the broadcast settings screen: a ConstraintLayout root, one included
 * include_broadcast_radio layout and seventeen views found by id, all passed to
 * SettingsItemBinding. mapBindings fills a 19-slot array: slot 0 holds the root, slot 1 the
 * included layout's binding (cast to PagerBinding), and slots 2 to 18 follow VIEWS_BY_ID. The
 * class has no variables of its own. Each of the three overrides therefore does its local flag
 * work and then forwards to the child binding in toggleItem. invalidateAll marks the child dirty,
 * hasPendingBindings asks the child, and executeBindings flushes the child.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class BroadcastSettingsBindingImpl extends SettingsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // The include sits inside the view at slot 0 (the root), and its binding is stored at slot
        // 1. The size 19 matches the count passed to mapBindings.
        INCLUDES.setIncludes(0, new String[]{"include_broadcast_radio"}, new int[]{1}, new int[]{R.layout.include_broadcast_radio});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.image, 2);
        VIEWS_BY_ID.put(R.id.hint, 3);
        VIEWS_BY_ID.put(R.id.switch_bg, 4);
        VIEWS_BY_ID.put(R.id.switch_text, 5);
        VIEWS_BY_ID.put(R.id.switch_button, 6);
        VIEWS_BY_ID.put(R.id.city_bg, 7);
        VIEWS_BY_ID.put(R.id.city_text, 8);
        VIEWS_BY_ID.put(R.id.city_arrow, 9);
        VIEWS_BY_ID.put(R.id.city_value, 10);
        VIEWS_BY_ID.put(R.id.time_bg, 11);
        VIEWS_BY_ID.put(R.id.time_text, 12);
        VIEWS_BY_ID.put(R.id.time_arrow, 13);
        VIEWS_BY_ID.put(R.id.time_value, 14);
        VIEWS_BY_ID.put(R.id.help_bg, 15);
        VIEWS_BY_ID.put(R.id.help_text, 16);
        VIEWS_BY_ID.put(R.id.help_arrow, 17);
        VIEWS_BY_ID.put(R.id.help_value, 18);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public BroadcastSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 19: the root, the include and the seventeen ids. It must equal the highest
        // slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_BY_ID));
    }

    private BroadcastSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, for the included binding. That is why this binding's own
        // invalidate flag is 2L rather than 1L.
        super(bindingComponent, root, 1
                , (TextViewFont) bindings[9]
                , (View) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextViewFont) bindings[17]
                , (View) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (PagerBinding) bindings[1]
                , (View) bindings[4]
                , (Switch) bindings[6]
                , (TextView) bindings[5]
                , (TextViewFont) bindings[13]
                , (View) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
        );
        // Every bit is set first; invalidateAll below narrows the value to 2L.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to locate the root, then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the child's pending bindings at once, so the included layout is up to date when
        // this method returns.
        ViewDataBinding.executeBindingsOn(this.toggleItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included layout is dirty.
        if (this.toggleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated before requestRebind so that the scheduled pass, through
        // executeBindings, flushes both.
        this.toggleItem.invalidateAll();
        this.requestRebind();
    }
}
