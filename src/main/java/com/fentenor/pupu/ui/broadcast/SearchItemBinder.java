/*
 * Binds a city search result row: the city's name goes into the searchContent text of the
 * adapter_search_item layout, whose id is also the view type.
 */
package com.fentenor.pupu.ui.broadcast;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.code.City;
import com.fentenor.pupu.databinding.SearchBarLayoutBinding;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class SearchItemBinder implements ViewBinder<City> {
  @Override
  public void bind(View view, City city) {
    SearchBarLayoutBinding binding = androidx.databinding.DataBindingUtil.bind(view);
    binding.searchContent.setText(city.getName());
  }

  @Override
  public int getType() {
    return R.layout.adapter_search_item;
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    // Both with-methods wrap this binder through ViewBinderExtensions, one for item actions and
    // one for long clicks.
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer longClickListener) {
    return ViewBinderExtensions.withLongClickListener(this, longClickListener);
  }
}
