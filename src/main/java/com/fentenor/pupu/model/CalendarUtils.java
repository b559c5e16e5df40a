/*
 * Builds a CalendarModel for a chosen day from calendar info that is cached as JSON in shared
 * preferences or fetched once from the API service. loadCalendarModel maps that info stream:
 * getCycleIndex turns the date into an id from 1 to 20, findCalendarDayInfo picks the album with
 * that id, and the date is also counted in days from July 25 to build month, week and day labels
 * on a 28-day month. getMoonInfo turns the lunar day into a label and a position, and all values
 * go into CalendarModel.create.
 */
package com.fentenor.pupu.model;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.api.Album;
import com.fentenor.pupu.api.CalendarInfoResponse;
import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.util.PreferenceHelper;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CalendarUtils {

  // offset 1073741823 stands for today
  public static Observable<CalendarModel> getCalendarModel(View v) {
    return loadCalendarModel(v, 1073741823);
  }

  public static Observable<CalendarModel> loadCalendarModel(View v, int offset) {
    return loadCalendarInfo(v).map(response -> {
      final Calendar sinceDate = Calendar.getInstance();
      // Shifts the current instant by whole days equal to offset minus 1073741823, so 1073741824
      // gives the same time tomorrow and 1073741822 yesterday; the time of day is kept here and
      // zeroed further down.
      long dateTime = sinceDate.getTimeInMillis() +
        TimeUnit.DAYS.toMillis(offset - 1073741823);

      final Date date = new Date(dateTime);
      final Calendar currentDate = Calendar.getInstance();
      currentDate.setTime(date);

      final int year = currentDate.get(Calendar.YEAR);
      final int monthOfYear = currentDate.get(Calendar.MONTH);
      final int dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);

      // The cycle id, from 1 to 20, serves as album id, as a direct avatarTable index, and, minus
      // one modulo 4, as a colorTable index: id 20 takes color 3 and id 1 takes color 0.
      int cycleDay = getCycleIndex(currentDate);
      int mainCalendarId = cycleDay;
      Album album = findCalendarDayInfo(mainCalendarId, response.getAlbums());
      String albumName = album.getName();

      int calendarAvatarResId = CalendarModelFactory.avatarTable[mainCalendarId];

      Calendar sinceCal = Calendar.getInstance();
      // Calendar months count from 0, so 6 is July and the reference day is July 25 of the same
      // calendar year.
      sinceCal.set(year, 6, 25);

      // Both calendars are cut to midnight so that their millisecond difference divides into whole
      // days.
      currentDate.set(Calendar.HOUR_OF_DAY, 0);
      currentDate.set(Calendar.MINUTE, 0);
      currentDate.set(Calendar.SECOND, 0);
      currentDate.set(Calendar.MILLISECOND, 0);

      sinceCal.set(Calendar.HOUR_OF_DAY, 0);
      sinceCal.set(Calendar.MINUTE, 0);
      sinceCal.set(Calendar.SECOND, 0);
      sinceCal.set(Calendar.MILLISECOND, 0);

      int comparison = currentDate.compareTo(sinceCal);
      long day = 0;
      // After July 25 the count runs from this year's July 25 and before it from last year's; on
      // July 25 itself day stays 0.
      if(comparison > 0){

        day = TimeUnit.MILLISECONDS.toDays(currentDate.getTimeInMillis() - sinceCal.getTimeInMillis());
      }else if(comparison < 0){

        sinceCal.set(Calendar.YEAR, year - 1);
        day = TimeUnit.MILLISECONDS.toDays(currentDate.getTimeInMillis() - sinceCal.getTimeInMillis());
      }
      // Chosen by calendar year even for dates before July 25: 2021 gives index (2021 + 3) % 4 =
      // 0.
      String yearName =
        (response.getYearNames())[(year + 3) % 4];

      boolean isDayOfSince = false;
      if(day == 0){
        isDayOfSince = true;
      }

      // Makes the count 0-based, so July 26, one day after the reference, becomes day 0, the first
      // day of month 1.
      day = day - 1;
      // In a leap year, dates from March up to July 24 lie in a span that began the previous July
      // and holds February 29, so one more day is taken off and March 1 gets the same index as
      // February 29.
      if(year % 4 == 0 && comparison < 0 && monthOfYear > 1) {

        day = day + -1;
      }

      StringBuilder sb = new StringBuilder();
      // Months are fixed at 28 days: day 27 is month 1, day 28, and day 28 is month 2, day 1.
      int monthDay = 28;
      // The reference day itself gets the fixed no-date text instead of numbers, in all three
      // strings.
      if(isDayOfSince){

        sb.append("无时间");
      }else{

        long month = day / monthDay + 1;
        String monthStr = String.valueOf(month) + "月";
        sb.append(monthStr);
        String dayStr = String.format("%s日", day % monthDay + 1);
        sb.append(dayStr);
      }

      sb.append(" ").append(yearName);

      // Multi-line form: month, week within the month as (day % 28) / 7 + 1, and day within the
      // week as day % 7 + 1; day 27 gives month 1, week 4, day 7.
      StringBuilder detailDateBuilder = new StringBuilder();

      if(isDayOfSince){

        detailDateBuilder.append("---").append("\n").append("无时间").append("\n").append("---");
      }else{

        long month = day / monthDay + 1;
        String monthStr = String.valueOf(month) + "月";
        detailDateBuilder.append("第").append(monthStr).append("\n");
        long remain = day % monthDay;
        long week = remain / 7 + 1;
        String weekStr = String.valueOf(week) + "周";
        detailDateBuilder.append("第").append(weekStr).append("\n");
        long left = day % 7;
        detailDateBuilder.append("第").append(String.format("%s天", left + 1));
      }

      // One-line form of the same numbers after the year name; the three builders repeat the
      // arithmetic and must change together to stay in agreement.
      StringBuilder journeyBuilder = new StringBuilder();

      if(isDayOfSince){

        journeyBuilder.append(yearName).append(" ").append("无时间");
      }else{

        journeyBuilder.append(yearName);
        long month = day / monthDay + 1;
        String monthStr = String.valueOf(month) + "月";
        journeyBuilder.append(" ").append("第").append(monthStr);
        long remain = day % monthDay;
        long week = remain / 7 + 1;
        String weekStr = String.valueOf(week) + "周";
        journeyBuilder.append(" ").append("第").append(weekStr);
        long left = day % 7;
        journeyBuilder.append(" ").append("第").append(String.format("%s天", left + 1));
      }

      // Formats the shifted instant rather than the midnight-truncated one, in Chinese locale with
      // the weekday name.
      String pdate = new SimpleDateFormat("公历 yyyy.MM.dd EE", Locale.CHINA).format(date);
      // Changes avatar every 20 days of the year and cycles through the album's list: day 45 picks
      // index 2 % size; the list must not be empty, as its size is the divisor.
      String detailAvatarUrl = album.getAvatarUrls()
        .get(currentDate.get(Calendar.DAY_OF_YEAR) / 20 % album.getAvatarUrls().size());
      // Solar.fromYmd takes a 1-based month, hence monthOfYear + 1.
      Lunar lunarDate = Solar.fromYmd(year, monthOfYear + 1, dayOfMonth).getLunar();
      // The moon phase follows the day of the lunar month (1 to 30).
      int moonType = lunarDate.getDay();

      MoonInfo moonInfo = getMoonInfo(moonType);
      String lnarDateText = String.format("%s月%s %s", lunarDate.getMonthInChinese(), lunarDate.getDayInChinese(), moonInfo.getLabel());
      return CalendarModel
        .create(
          cycleDay,
          albumName,
          CalendarModelFactory.colorTable[(mainCalendarId - 1) % 4],
          calendarAvatarResId,
          detailAvatarUrl,
          currentDate.getTimeInMillis(),
          pdate,
          year,
          monthOfYear,
          dayOfMonth,
          moonInfo,
          lnarDateText,
          sb.toString(),
          detailDateBuilder.toString(),
          journeyBuilder.toString());
    });
  }

  public static MoonInfo getMoonInfo(int moonType) {

    // Checked from the top down, so each label covers the days from its threshold up to the next
    // one: day 1 falls through to the last label, 15 and 16 share one, and 23 has one alone.
    String moonTypeName =
      moonType >= 24 ? "残月" :
        moonType >= 23 ? "下弦月" :
          moonType >= 17 ? "亏凸月" :
            moonType >= 15 ? "满月" :
              moonType >= 9 ? "盈凸月" :
                moonType >= 8 ? "上弦月" :
                  moonType >= 2 ? "蛾眉月" : "新月";
    // Maps the lunar day onto a range from -1 to just under 1: day 1 gives -0.9375, day 16 gives
    // 0, day 30 gives 0.875.
    float moonPercentage = moonType * 1.0f / 32 * 2 - 1;

    return MoonInfo.of(moonTypeName, moonPercentage);
  }

  /**
   * Returns the cached response when preferences hold its JSON; otherwise fetches it on the io
   * scheduler, delivers it on the Android main thread and stores it as JSON, so later calls read
   * the cache and never fetch again.
   */
  public static Observable<CalendarInfoResponse> loadCalendarInfo(View view) {
    final SharedPreferences pref = PreferenceHelper.getDefaultPreferences(view.getContext());
    String strJson = pref.getString("KEY_CALENDAR_INFO", null);
    if (TextUtils.isEmpty(strJson)) {
      // Observable.just only wraps the service object; the request itself runs in map on the io
      // thread once subscribed.
      return Observable.just(ServiceFacade.getInstance().getApiService())
        .map(PupuApiService::getCalendarInfo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(response -> pref
          .edit()
          .putString("KEY_CALENDAR_INFO", GsonFactory.getGson().toJson(response))
          .apply());
    } else {
      // The cached JSON is parsed here on the calling thread while the Observable is built, not at
      // subscription.
      return Observable.just(GsonFactory.getGson().fromJson(strJson, CalendarInfoResponse.class));
    }
  }

  /**
   * Maps a date to an id from 1 to 20: month table value plus day plus a year table value, taken
   * modulo 260 and then 20, with remainder 0 turned into 20 (a sum of 40 gives 20, 47 gives 7).
   */
  public static int getCycleIndex(Calendar date) {

    int year = date.get(Calendar.YEAR);
    int month;
    int day;
    // February 29 (month index 1) is handled as March 1, so a leap day takes March 1's id.
    if(date.get(Calendar.MONTH) == 1 && date.get(Calendar.DAY_OF_MONTH) == 29){

      month = 2;
      day = 1;
    }else{

      month = date.get(Calendar.MONTH);
      day = date.get(Calendar.DAY_OF_MONTH);
    }

    int[] yearTable = CalendarModelFactory.yearTable;
    // The year table repeats with its own length, counted from year 38.
    int yearNumber = yearTable[(year - 38) % yearTable.length];
    int dayNumber = (CalendarModelFactory.monthTable[month] + day + yearNumber) % 260;
    int calendarId = (dayNumber % 20);
    if(calendarId == 0){
      calendarId = 20;
    }
    return calendarId;
  }

  /**
   * Returns the first album whose id matches, so duplicates resolve to the earliest; with no match
   * it falls back to the first album, so the array must hold at least one.
   */
  public static Album findCalendarDayInfo (int id, Album[] albums) {

    for(Album calendarDayInfo : albums){

      if(calendarDayInfo.getId() == id){

        return calendarDayInfo;
      }
    }

    return albums[0];
  }

  /**
   * Static helpers only, so no instances are made.
   */
  private CalendarUtils(){}
}
