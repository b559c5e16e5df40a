/*
 * What the location screen shows: the result list and a loading state.
 */
package com.fentenor.pupu.ui.broadcast;

import com.fentenor.pupu.code.City;

import java.util.List;

public interface LocationView {
  void showResults(List<City> items);
  void setLoading(boolean loading);
}
