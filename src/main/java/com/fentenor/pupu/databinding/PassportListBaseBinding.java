/*
 * Binding base for a list screen with an app bar, a NestedScrollView, a RecyclerView and two
 * TextViews. PassportListBinding2 supplies the views from its slot array, and this constructor
 * stores the scroll view, list and texts as public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PassportListBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView passportText;

    /**
     * PassportListBinding2 passes slot 3 as descriptionText and slot 5 as passportText. Both are
     * TextViews, so swapping them would still compile.
     */
    protected PassportListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View appBar
        , android.view.View appBarShadow
        , android.widget.TextView descriptionText
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView passportText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionText = descriptionText;
        this.listView = listView;
        this.scrollView = scrollView;
        this.passportText = passportText;
    }
}
