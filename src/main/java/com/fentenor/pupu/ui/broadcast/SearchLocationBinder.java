/*
 * Binds a SearchLocationItem into the title layout. It shows the item's name, or its address when
 * the name is null or empty. The click and long-click wrappers are built by ViewBinderExtensions
 * around this binder.
 */
package com.fentenor.pupu.ui.broadcast;

import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.TitleBinding;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class SearchLocationBinder implements ViewBinder<SearchLocationItem> {
    @Override
    public void bind(View view, SearchLocationItem item) {
        // The cast holds only for views inflated from the layout returned by getType, which
        // generates TitleBinding.
        TitleBinding binding = (TitleBinding) androidx.databinding.DataBindingUtil.bind(view);

        if(!TextUtils.isEmpty(item.getName())){
            binding.title.setText(item.getName());
        } else {
            binding.title.setText(item.getAddress());
        }
    }

    @Override
    public int getType() {
        // The layout id serves as this binder's view type.
        return R.layout.adapter_search_location_item;
    }

    @Override
    public ViewBinder withAction(PairConsumer listener) {
        return ViewBinderExtensions.withListener(this, listener);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer longClickListener) {
        return ViewBinderExtensions.withLongClickListener(this, longClickListener);
    }
}
