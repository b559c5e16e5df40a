/*
 * Holds constant lookup tables as interface fields, which Java makes public, static and final, so
 * any class can read them through the interface name or by implementing it.
 */
package com.fentenor.pupu.model;

import com.fentenor.pupu.R;

/**
 * 构造 CalendarModel 所用的数据表
 */
public interface CalendarModelFactory {
  /**
   * 52 entries, so any index used here must stay within 0 to 51.
   */
  int[] yearTable = new int[]{
      62, 167, 12, 117, 222, 67, 172, 17, 122, 227, 72, 177, 22, 127, 232, 77, 182, 27, 132, 237,
      82, 187, 32, 137, 242, 87, 192, 37, 142, 247, 92, 197, 42, 147, 252, 97, 202, 47, 152, 257,
      102, 207, 52, 157, 2, 107, 212, 57, 162, 7, 112, 217
  };

  /**
   * 12 entries, at indexes 0 to 11.
   */
  int[] monthTable = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 13, 44, 74};

  /**
   * Four ARGB color ints, each with the alpha byte 0xff.
   */
  int[] colorTable = new int[] {
      0xffb2291d,
      0xff388f3f,
      0xff3095de,
      0xffed762e
  };

  /**
   * Index 0 holds 0 rather than a drawable, so the twenty avatar drawables sit at indexes 1 to 20.
   */
  int[] avatarTable = new int[]{
      0,
      R.drawable.calendar_avatar1,
      R.drawable.calendar_avatar2,
      R.drawable.calendar_avatar3,
      R.drawable.calendar_avatar4,
      R.drawable.calendar_avatar5,
      R.drawable.calendar_avatar6,
      R.drawable.calendar_avatar7,
      R.drawable.calendar_avatar8,
      R.drawable.calendar_avatar9,
      R.drawable.calendar_avatar10,
      R.drawable.calendar_avatar11,
      R.drawable.calendar_avatar12,
      R.drawable.calendar_avatar13,
      R.drawable.calendar_avatar14,
      R.drawable.calendar_avatar15,
      R.drawable.calendar_avatar16,
      R.drawable.calendar_avatar17,
      R.drawable.calendar_avatar18,
      R.drawable.calendar_avatar19,
      R.drawable.calendar_avatar20
  };
}
