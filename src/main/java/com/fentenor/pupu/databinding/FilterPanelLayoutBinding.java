/*
 * Abstract binding base for a filter panel. Its constructor takes eleven views from a subclass in
 * positional order and keeps four as public fields: the NestedScrollFilterView, a TextViewFont
 * title and two EditText fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.NestedScrollFilterView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class FilterPanelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollFilterView filterView;
    @NonNull
    public final TextViewFont filterTitle;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final EditText inputEdit;
    /**
     * A subclass must cast its slots to these types in this order. The two EditText arguments come
     * last, search before input.
     */
    protected FilterPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View filterMask, View filterDivider, View filterShadow, View filterClose
        , CardView filterCard, NestedScrollFilterView filterView, FrameLayout filterLayout
        , TextViewFont filterTitle, View filterEmpty, EditText searchEdit
        , EditText inputEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = filterView;
        this.filterTitle = filterTitle;
        this.searchEdit = searchEdit;
        this.inputEdit = inputEdit;
    }
}
