/*
 * Connects an inflated pager screen (back and buy buttons, preview and next labels, a text view
 * and a ViewPager) to the fields of PreviewPagerBinding. The public constructor collects the views
 * with one mapBindings walk into a 7-slot array. The private one casts them into the superclass,
 * clears the root's tag, records this binding on the root and schedules the first bind. No
 * expressions are bound, so dirtyFlags alone tracks pending work.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class BuyPagerBinding extends PreviewPagerBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back, 1);
        viewsWithIds.put(R.id.buy, 2);
        viewsWithIds.put(R.id.preview, 3);
        viewsWithIds.put(R.id.text, 4);
        viewsWithIds.put(R.id.next, 5);
        viewsWithIds.put(R.id.pager, 6);
    }
    public BuyPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private BuyPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the superclass order: back 1, buy 2, next 5, pager 6, preview 3, text
        // 4.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextViewFont) bindings[5]
            , (ViewPager) bindings[6]
            , (TextViewFont) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root view, which mapBindings has already read;
        // setRootTag then replaces it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
