/*
 * Actions a location search screen sends to its presenter: start, retry and search.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Context;

public interface LocationContract {
  void start(Context context);
  void retry();
  void search(String query);
}
