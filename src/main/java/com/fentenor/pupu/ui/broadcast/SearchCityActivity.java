package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.ViewBinders;
import com.fentenor.pupu.binder2.BinderAdapters;
import com.fentenor.pupu.code.City;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the radio's city: the location header, then the popular cities or the cities matching
 * the search text, from json/city2.json. A chosen city returns under EXTRA_CITY.
 */
public class SearchCityActivity extends AmuletDetailScreen implements LocationView {

  public static final String EXTRA_CITY = "EXTRA_CITY";

  private final List<City> items = new ArrayList<>();
  private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  private View progress;
  private LocationPresenter presenter;

  public static Intent createIntent(Context context) {
    return new Intent(context, SearchCityActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_city);
    setTitle(R.string.broadcast_title);
    progress = findViewById(R.id.search_progress);

    // The header is a City too, so its binder is tried first.
    BinderFactory<City> factory = ViewBinders.compose(
        ViewBinders.forType(SearchLocationItem.class,
            new SearchLocationBinder().withFilter(item -> selectCity((City) item))),
        ViewBinders.forType(City.class,
            new SearchItemBinder().withFilter(item -> selectCity((City) item))));
    adapter = BinderAdapters.createAdapter(factory, items);
    RecyclerView list = findViewById(R.id.recycler_view);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);

    presenter = new LocationPresenter(new CityListProvider(), this);
    EditText searchText = findViewById(R.id.edit_text);
    searchText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        presenter.search(s.toString().trim().toLowerCase());
      }
    });
    presenter.start(this);
    presenter.retry();
  }

  /**
   * The location header carries a city only once one was found or saved; without one it does
   * nothing.
   */
  private void selectCity(City city) {
    if (city.getId() == 0 || city.getName() == null) {
      return;
    }
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_CITY, city));
    finish();
  }

  @Override
  public void showResults(List<City> cities) {
    // The presenter hands over its own list, so it is copied before this one is cleared.
    List<City> copy = new ArrayList<>(cities);
    items.clear();
    items.addAll(copy);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void setLoading(boolean loading) {
    UiUtils.setVisibleOrGone(progress, loading);
  }
}
