package com.fentenor.pupu.ui.broadcast;

import com.fentenor.pupu.code.City;

import f.a.a.b.j;

import java.util.List;

public class CityListProvider implements ObservableListSource<City> {

  @Override
  public j<List<City>> observeItems() {
    // Hands LocationMatcher's full location list to the emitter.
    return j.j(emitter -> {
      emitter.e(LocationMatcher.getInstance().getAllLocations());
    });
  }
}
