/*
 * Detail record of time, type, level, size, duration and title, with getters and no setters.
 */
package com.fentenor.pupu.data.detail;

public class DetailInfo {

  private int level;
  private long size;
  private int type;
  private long duration;
  private String title;
  private long timestamp;

  /**
   * Argument order differs from field order: time comes first and becomes timestamp, followed by
   * type, level, size, duration and title.
   */
  public DetailInfo(
      long time,
      int type,
      int level,
      long size,
      long duration,
      String title
  ) {
    this.level = level;
    this.size = size;
    this.type = type;
    this.duration = duration;
    this.title = title;
    this.timestamp = time;
  }

  public int getType() {
    return type;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public long getDuration() {
    return duration;
  }

  public String getTitle() {
    return title;
  }

  public int getLevel() {
    return level;
  }

  public long getSize() {
    return size;
  }
}
