/*
 * Ranks a city against a search query and lazily caches the full city list. A query of only latin
 * letters is matched against the city's full and short pinyin, and any other query against its
 * name.
 */
package com.fentenor.pupu.ui.broadcast;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.City;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationMatcher {

  /**
   * Static and shared by every caller: it is filled once from ResourceLoader and handed out as the
   * same mutable list.
   */
  private static List<City> cachedLocations = new ArrayList<>();
  private static LocationMatcher instance = new LocationMatcher();

  // 0x10 if the query holds only latin letters, 1 otherwise
  private int classifyQuery(String query) {
    String trimmed = query.toLowerCase();

    int type = 0;
    char[] chars = trimmed.toCharArray();

    for (char ch : chars) {
      // Lowercased a to z sets bit 0x10 and any other char sets bit 1, so "bj" gives 0x10 while
      // "b1" gives 0x11 and becomes a name search. An empty query sets no bit and ends at the last
      // return 1.
      type |= (ch >= 'a' && ch <= 'z') ? 0x10 : 1;
    }

    if ((type & 1) == 1) {
      return 1;
    }

    if ((type & 0x10) == 0x10) {
      return 0x10;
    }

    return 1;
  }

  public static LocationMatcher getInstance() {
    return instance;
  }

  // 2: prefix match, 1: match inside the text, -1: no match
  private int matchPosition(String text, String query) {
    // An empty query is found at index 0, so it ranks as a prefix match.
    int index = text.indexOf(query);
    if (index == 0) {
      return 2;
    } else if (index > 0) {
      return 1;
    }

    return -1;
  }

  private int matchName(City city, String q) {
    String content = city.getName();
    return matchPosition(content, q);
  }

  private int matchBest(City city, String q) {
    String pinyinFull = city.getPinyin().toLowerCase();
    String pinyinSimple = city.getShortPinyin().toLowerCase();

    // Example: pinyin "beijing", short "bj", query "jing" gives full rank 1 and short rank -1, so
    // the result is 1.
    int fullRank = matchPosition(pinyinFull, q);
    if (fullRank == 2) {
      return fullRank;
    }

    int simpleRank = matchPosition(pinyinSimple, q);
    if (simpleRank == 2) {
      return 2;
    }

    if (fullRank == 1 || simpleRank == 1) {
      return 1;
    }

    return -1;
  }

  public List<City> getAllLocations() {
    if (cachedLocations.size() == 0) {
      // If loading throws, the cache stays empty and the next call tries again.
      try {
        City[] cities = ResourceLoader.loadCities(ServiceFacade.getInstance().getApplication());
        cachedLocations.addAll(Arrays.asList(cities));
      } catch (Exception ignored) {
      }
    }

    return cachedLocations;
  }

  public int rank(City location, String query) {
    if (location.getName() == null ||
        location.getPinyin() == null ||
        location.getShortPinyin() == null) {
      return -1;
    }

    int type = classifyQuery(query);
    if (type == 1) {
      return matchName(location, query);
    } else if (type == 0x10) {
      return matchBest(location, query);
    }

    return -1;
  }

}
