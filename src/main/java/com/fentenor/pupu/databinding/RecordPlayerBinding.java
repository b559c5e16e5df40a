/*
 * Wires a FrameLayout-rooted layout into the eighteen views handed to PlayBarBinding. mapBindings
 * fills 19 slots, partly by view id and partly by tag. The private constructor passes slots 1 to
 * 18 up in order, clears lookup tags, tags the root and invalidates. No values are bound: the
 * overrides only set, clear and report one dirty flag under this object's lock.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds fragment_card_edit_sound.xml into the views of PlayBarBinding.
 */
public class RecordPlayerBinding extends PlayBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // Four of the 19 slots come from view ids: 5, 8, 11 and 16. Each must match its cast
        // below; for example, slot 16 is cast to EditText.
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.right_icon, 8);
        sViewsWithIds.put(R.id.title_text, 11);
        sViewsWithIds.put(R.id.content_input, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public RecordPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 19 slots, indexes 0 to 18, which the private constructor reads by fixed position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RecordPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.fentenor.pupu.view.CardEditImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.fentenor.pupu.view.PlayBar) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.fentenor.pupu.view.ProxyFrameLayout) bindings[9]
            , (com.fentenor.pupu.view.NestedScrollFilterView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (com.fentenor.pupu.view.TextViewFont) bindings[13]
            , (com.fentenor.pupu.view.TextViewFont) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.fentenor.pupu.view.SiriWaveView) bindings[18]
            );
        // Slot 0 is the root; a non-FrameLayout root fails this cast.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // The root and fourteen views have their tags cleared, matching the fourteen slots found
        // by tag rather than by id.
        this.mRoot.setTag(null);
        this.playIcon.setTag(null);
        this.playBackground.setTag(null);
        this.editImage.setTag(null);
        this.coverIcon.setTag(null);
        this.playBar.setTag(null);
        this.leftIcon.setTag(null);
        this.proxyLayout.setTag(null);
        this.filterView.setTag(null);
        this.dividerLine.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.contentText.setTag(null);
        this.doneIcon.setTag(null);
        this.waveView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the pass only consumes the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
