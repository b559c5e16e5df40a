/*
 * Pairs a user id with an ArrayList of star logs; the list is stored by reference, so changes made
 * by whoever passed it in stay visible through getStarLogs.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.PUStarLog;

import java.util.ArrayList;

public class StarLogList {
  private long userId;
  private ArrayList<PUStarLog> starLogs;

  public StarLogList(long userId, ArrayList<PUStarLog> starLogs) {
    this.userId = userId;
    this.starLogs = starLogs;
  }

  public long getUserId() {
    return userId;
  }

  public ArrayList<PUStarLog> getStarLogs() {
    return starLogs;
  }
}
