/*
 * Presenter for the location search list. Every list update lands in resultCallback, which
 * replaces results and calls showLocationError. That sets the header's text from the location
 * permission and setting state, then publishes results with the header back at index 0. start
 * fills the header from a saved location or a location request, retry reloads the source and then
 * the popular cities, and search filters cities by LocationMatcher rank off the main thread.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;
import android.location.Location;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.City;

import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.List;

public class LocationPresenter implements LocationContract {

  private ObservableListSource<City> source;
  private LocationView view;
  /**
   * Rebuilt by resultCallback on the main thread; search hands its background work a copy instead
   * of this list.
   */
  private List<City> results = new ArrayList<>();
  private SearchLocationItem header = new SearchLocationItem();

  /**
   * City ids kept by loadPopularLocations; the result follows the order of the full list, not the
   * order of this array.
   */
  private int[] popularCodes = { 3, 794, 1960, 1937, 922, 850, 812 };

  private io.reactivex.rxjava3.functions.Consumer<List<City>> resultCallback = items -> {
    // Clearing also drops the header, which publishResults adds back.
    results.clear();
    results.addAll(items);
    showLocationError();
  };

  private String query = "";

  LocationPresenter(ObservableListSource<City> source,
                    LocationView view) {
    this.source = source;
    this.view = view;
  }

  private void showLoading() {
    Context context = ServiceFacade.getInstance().getApplication();
    header.setAddress(context.getString(R.string.search_location_loading));
    publishResults();
  }

  private void loadPopularLocations() {
    io.reactivex.rxjava3.core.Flowable
        .fromIterable(LocationMatcher.getInstance().getAllLocations())
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .filter(city -> {
          for (int popularCode : popularCodes) {
            if (popularCode == city.getId()) {
              return true;
            }
          }
          return false;
        })
        .toList()
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(resultCallback);
  }

  private void publishResults() {
    // the header item always stays on top of the list
    if (results.size() == 0 || !(results.get(0) instanceof SearchLocationItem)) {
      results.add(0, header);
    }

    view.showResults(results);
  }

  @Override
  public void start(Context context) {
    SearchLocationItem item = LocationPrefs.loadLocation(context);

    if (item != null) {
      // A saved location wins, so no permission check or location request is made.
      header.copyFrom(item);
      showLocationError();
      return;
    }

    if (PermissionChecker.hasLocationPermission(context)) {
      if (PermissionChecker.isLocationEnabled(context)) {
        LocationFinder.getInstance().requestLocation(context,
            new LocationFinder.LocationCallback() {
              @Override
              public void onRequestStarted() {
                // showLoading sets the header to the loading text and publishes the current
                // results.
                showLoading();
              }

              @Override
              public void onLocationChanged(Location location) {
                if (location == null) {
                  showLocationError();
                }
              }
            });
      } else {
        showLocationError();
      }
    } else {
      showLocationError();
    }
  }

  @Override
  public void retry() {
    view.setLoading(true);

    // The emitted list itself is ignored; any emission just ends loading and reloads the popular
    // cities.
    source.observeItems()
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<City>>() {
          @Override
          public void onComplete() {
          }

          @Override
          public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
          }

          @Override
          public void onNext(List<City> cities) {
            view.setLoading(false);
            loadPopularLocations();
          }

          @Override
          public void onError(Throwable error) {
            // An error is handled like an empty emission, so the loading state still clears.
            onNext(new ArrayList<>());
          }
        });
  }

  @Override
  public void search(String query) {
    if ("".equals(query)) {
      // Resetting the stored query makes the next non-empty search start from the full list.
      this.query = "";
      loadPopularLocations();
      return;
    }

    // a longer query can only narrow the previous results
    if (this.query.length() == 0 || !query.startsWith(this.query)) {
      // Example: "be" then "bei" filters the previous results, while "bei" then "sh" restarts from
      // all cities.
      results.clear();
      results.addAll(LocationMatcher.getInstance().getAllLocations());
    }

    this.query = query;

    io.reactivex.rxjava3.core.Flowable
        .just(new ArrayList<>(results))
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .map(items -> {
          List<City> prefix = new ArrayList<>();

          List<City> contain = new ArrayList<>();
          int rank;
          // Rank 2 (prefix) cities come before rank 1 (contained) cities, each group keeping input
          // order; a rank of -1 drops the city.
          for (int i = 0; i < items.size(); i++) {
            City city = items.get(i);

            rank = LocationMatcher.getInstance().rank(city, query);
            if (rank == 2) {
              prefix.add(city);
            } else if (rank == 1) {
              contain.add(city);
            }
          }

          List<City> result = new ArrayList<>(prefix);
          result.addAll(contain);
          return result;
        })
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(resultCallback);
  }

  public void showLocationError() {
    Context context = ServiceFacade.getInstance().getApplication();
    // Messages are checked in order: missing permission, then location setting off, then a generic
    // error.
    if (!PermissionChecker.hasLocationPermission(context)) {
      header.setAddress(context.getString(R.string.search_location_permission_error));
    } else if (!PermissionChecker.isLocationEnabled(context)) {
      header.setAddress(context.getString(R.string.search_location_not_open));
    } else {
      header.setAddress(context.getString(R.string.search_location_error));
    }

    publishResults();
  }
}
