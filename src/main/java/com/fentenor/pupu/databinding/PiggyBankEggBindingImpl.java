/*
 * Wires a FrameLayout-rooted layout into the twenty views handed to EditPageBinding. The layout
 * has one included sub-layout. The public constructor maps the view tree into a 21-slot array. The
 * private constructor casts each slot into the superclass constructor by fixed position, clears
 * the lookup tags and tags the root. No values are written to views: executeBindings only clears
 * the dirty flag and flushes titleBar. invalidateAll and hasPendingBindings extend the dirty state
 * to titleBar as well.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds activity_piggy_bank.xml into the views of EditPageBinding.
 */
public class PiggyBankEggBindingImpl extends EditPageBinding {

    /**
     * Describes the single include. Its size of 21 matches the slot count given to mapBindings.
     * The include is inflated from R.layout.actionbar_common_bottom inside the view at slot 0 and
     * lands at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"actionbar_common_bottom"}, new int[] {1}, new int[] {R.layout.actionbar_common_bottom});
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // Each slot index here must agree with the cast at that index in the private constructor;
        // for example, R.id.title_text fills slot 3, which is cast to TextView.
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.right_icon, 6);
        sViewsWithIds.put(R.id.close_icon, 14);
        sViewsWithIds.put(R.id.action_text, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 at once.
     * It is only read or written under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public PiggyBankEggBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns exactly 21 slots, indexes 0 to 20, and the private constructor reads
        // them by position, so the count must cover the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PiggyBankEggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.databinding.TwoTextBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[10]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[11]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[12]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the layout root; if the root is not a FrameLayout, this cast throws
        // ClassCastException.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // The root and fourteen views have their tags cleared: every slot except the include at
        // slot 1 and the five id-mapped slots.
        this.mRoot.setTag(null);
        this.infoLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.inputField.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.panelOne.setTag(null);
        this.panelTwo.setTag(null);
        this.scrollView.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock, so an invalidateAll that runs afterwards leaves it
        // set again and still pending.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs titleBar's pending bindings in the same pass as this binding.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in titleBar counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // titleBar is invalidated before requestRebind, so the scheduled pass reaches it through
        // executeBindingsOn and finds it dirty.
        titleBar.invalidateAll();
        requestRebind();
    }
}
