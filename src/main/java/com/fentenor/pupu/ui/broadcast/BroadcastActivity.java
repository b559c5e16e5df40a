/*
 * Shows the weather radio setting and saves each change to the server. onCreate builds the views,
 * navigation and local settings helpers, wires the views' listener and then fetches the setting.
 * Every reply, from the fetch or from a save, goes through showSetting, which keeps it in
 * response, stores an enabled reply's time and days, and rebinds the views. Each change from the
 * switch, the city search or the time picker is sent as a whole setting: the changed value plus
 * the city, time and days of the last reply or the stored ones.
 */
package com.fentenor.pupu.ui.broadcast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.Broadcast;
import com.fentenor.pupu.api.BroadcastResponse;
import com.fentenor.pupu.api.RequestParams;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.City;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The weather radio settings: on or off, the city, the time and repeat days, and the sound list.
 * Each change is saved to the server (broadcast/setting) and its reply shown again.
 */
public class BroadcastActivity extends AmuletDetailScreen {

  private static final int REQUEST_CITY = 1;
  private static final int REQUEST_TIME = 2;

  /**
   * Local store of the last enabled time and days: showSetting writes it, and currentTime and
   * currentDays read it back through BroadcastSettings.parseTime and parseDays.
   */
  public interface BroadcastSettingsHost {
    Activity getActivity();

    void saveBroadcastTime(String time, List<Integer> days);

    String getBroadcastTime();
  }

  public interface BroadcastNavigation {
    Activity getActivity();

    void openSearchCity(int currentRes);

    void openTimePicker(Broadcast broadcast);

    void openSoundList();
  }

  public interface BroadcastScreenViews {
    View getRootView();

    void bindResponse(BroadcastResponse response);

    void setTitle(String title);

    void setListener(Listener listener);

    interface Listener {
      void onBackClick();

      void onEnabledChanged(boolean enabled);

      void onSoundClick();

      void onLocationClick();

      void onDetailClick();
    }
  }

  private BroadcastScreenViews views;
  private BroadcastNavigation navigation;
  private BroadcastSettingsHost settings;
  /**
   * The last reply of the server; null until broadcast/info answers.
   */
  private BroadcastResponse response;

  public static Intent createIntent(Context context) {
    return new Intent(context, BroadcastActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    views = BroadcastViewFactory.create(this);
    setContentView(views.getRootView());
    views.setTitle(getString(R.string.broadcast_title));
    navigation = Navigator.create(this);
    settings = BroadcastSettings.create(this);
    views.setListener(new BroadcastScreenViews.Listener() {
      @Override
      public void onBackClick() {
        finish();
      }

      @Override
      public void onEnabledChanged(boolean enabled) {
        // bindResponse also sets the switch; only a change against the last reply is saved.
        if (response == null || enabled == isEnabled(response)) {
          return;
        }
        // The city comes from the last reply and the time and days from currentTime and
        // currentDays, so only the status changes.
        saveSetting(enabled, response.getCityId(), currentTime(), currentDays());
      }

      @Override
      public void onSoundClick() {
        navigation.openSoundList();
      }

      @Override
      public void onLocationClick() {
        if (response != null) {
          navigation.openSearchCity(response.getCityId());
        }
      }

      @Override
      public void onDetailClick() {
        if (response != null && response.getBroadcast() != null) {
          navigation.openTimePicker(response.getBroadcast());
        }
      }
    });
    // Fetched after the listener is set; until the reply lands, response is null and the guarded
    // callbacks send nothing.
    loadSetting();
  }

  private static boolean isEnabled(BroadcastResponse response) {
    return response.getBroadcast() != null && response.getBroadcast().isEnabled();
  }

  /**
   * The server's time, or the one kept from the last enabled reply (09:30 at first).
   */
  private String currentTime() {
    Broadcast broadcast = response.getBroadcast();
    if (broadcast != null && !TextUtils.isEmpty(broadcast.getTime())) {
      return broadcast.getTime();
    }
    return BroadcastSettings.parseTime(settings.getBroadcastTime());
  }

  private List<Integer> currentDays() {
    // Callers check response for null first. An empty or missing day list falls back to the days
    // stored with the last enabled reply.
    Broadcast broadcast = response.getBroadcast();
    if (broadcast != null && broadcast.getDays() != null && !broadcast.getDays().isEmpty()) {
      return broadcast.getDays();
    }
    return BroadcastSettings.parseDays(settings.getBroadcastTime());
  }

  private void loadSetting() {
    Observable.just(ServiceFacade.getInstance().getApiService())
        .map(api -> {
          // The blocking call sits inside map so it runs under the schedulers that
          // RxTransformers.applyIoSchedulers puts on the chain; checkSuccess runs before the reply
          // reaches showSetting.
          BroadcastResponse reply = api.getBroadcastInfo();
          reply.checkSuccess();
          return reply;
        })
        .compose(RxTransformers.applyIoSchedulers(this))
        .doOnNext(this::showSetting)
        .subscribe();
  }

  private void saveSetting(boolean enabled, int cityId, String time, List<Integer> days) {
    final Map<String, String> params = RequestParams.buildBroadcastParams(cityId, time, days);
    // The built params carry city, time and days; status is added as "1" for on and "0" for off.
    params.put("status", enabled ? "1" : "0");
    Observable.just(ServiceFacade.getInstance().getApiService())
        .map(api -> {
          BroadcastResponse reply = api.updateBroadcastSetting(params);
          reply.checkSuccess();
          return reply;
        })
        .compose(RxTransformers.applyIoSchedulers(this))
        .doOnNext(this::showSetting)
        .subscribe();
  }

  private void showSetting(BroadcastResponse reply) {
    // response is set before bindResponse because the switch bound there can call
    // onEnabledChanged, which compares against response and so finds no change to save.
    response = reply;
    Broadcast broadcast = reply.getBroadcast();
    // Only an enabled reply with both time and days is stored, so the stored values are the last
    // schedule that was on.
    if (broadcast != null && broadcast.isEnabled()
        && broadcast.getTime() != null && broadcast.getDays() != null) {
      settings.saveBroadcastTime(broadcast.getTime(), broadcast.getDays());
    }
    views.bindResponse(reply);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled result, missing data or no reply yet ends here, since the saves below read
    // response.
    if (!isResultOk(resultCode) || data == null || response == null) {
      return;
    }
    if (requestCode == REQUEST_CITY) {
      City city = data.getParcelableExtra(SearchCityActivity.EXTRA_CITY);
      if (city != null) {
        // Choosing a city also turns the radio on, keeping the current time and days.
        saveSetting(true, city.getId(), currentTime(), currentDays());
      }
    } else if (requestCode == REQUEST_TIME) {
      BroadcastSchedule schedule = BroadcastSchedule.fromIntent(data);
      if (schedule != null) {
        // The picked schedule replaces time and days and turns the radio on; the TreeSet sorts the
        // days, e.g. {5, 1, 3} is sent as [1, 3, 5].
        saveSetting(true, response.getCityId(), schedule.getFormattedTime(),
            new ArrayList<>(new TreeSet<>(schedule.getDays())));
      }
    }
  }
}
