/*
 * Gson-mapped piggy state whose numeric properties select drawables from fixed tables of 21
 * expressions, 33 bodies and 12 talk images. The stored properties are 1-based, so each getter
 * subtracts one before the lookup through IntArrays.getClampedValue, while the random pickers
 * ignore the stored properties and draw a fresh index for each call.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.R;
import com.fentenor.pupu.util.IntArrays;

import java.util.Random;

public class Piggy {

  private static final int[] EMOTICON_ARRAY = {
    R.drawable.piggy_expression_1,
    R.drawable.piggy_expression_2,
    R.drawable.piggy_expression_3,
    R.drawable.piggy_expression_4,
    R.drawable.piggy_expression_5,
    R.drawable.piggy_expression_6,
    R.drawable.piggy_expression_7,
    R.drawable.piggy_expression_8,
    R.drawable.piggy_expression_9,
    R.drawable.piggy_expression_10,
    R.drawable.piggy_expression_11,
    R.drawable.piggy_expression_12,
    R.drawable.piggy_expression_13,
    R.drawable.piggy_expression_14,
    R.drawable.piggy_expression_15,
    R.drawable.piggy_expression_16,
    R.drawable.piggy_expression_17,
    R.drawable.piggy_expression_18,
    R.drawable.piggy_expression_19,
    R.drawable.piggy_expression_20,
    R.drawable.piggy_expression_21,
  };

  private static final int[] BODY_ARRAY = {
    R.drawable.piggy_body_1,
    R.drawable.piggy_body_2,
    R.drawable.piggy_body_3,
    R.drawable.piggy_body_4,
    R.drawable.piggy_body_5,
    R.drawable.piggy_body_6,
    R.drawable.piggy_body_7,
    R.drawable.piggy_body_8,
    R.drawable.piggy_body_9,
    R.drawable.piggy_body_10,
    R.drawable.piggy_body_11,
    R.drawable.piggy_body_12,
    R.drawable.piggy_body_13,
    R.drawable.piggy_body_14,
    R.drawable.piggy_body_15,
    R.drawable.piggy_body_16,
    R.drawable.piggy_body_17,
    R.drawable.piggy_body_18,
    R.drawable.piggy_body_19,
    R.drawable.piggy_body_20,
    R.drawable.piggy_body_21,
    R.drawable.piggy_body_22,
    R.drawable.piggy_body_23,
    R.drawable.piggy_body_24,
    R.drawable.piggy_body_25,
    R.drawable.piggy_body_26,
    R.drawable.piggy_body_27,
    R.drawable.piggy_body_28,
    R.drawable.piggy_body_29,
    R.drawable.piggy_body_30,
    R.drawable.piggy_body_31,
    R.drawable.piggy_body_32,
    R.drawable.piggy_body_33,
  };

  private static final int[] TALK_ARRAY = {
    R.drawable.piggy_talk_1,
    R.drawable.piggy_talk_2,
    R.drawable.piggy_talk_3,
    R.drawable.piggy_talk_4,
    R.drawable.piggy_talk_5,
    R.drawable.piggy_talk_6,
    R.drawable.piggy_talk_7,
    R.drawable.piggy_talk_8,
    R.drawable.piggy_talk_9,
    R.drawable.piggy_talk_10,
    R.drawable.piggy_talk_11,
    R.drawable.piggy_talk_12,
  };

  /**
   * remainingCount, emoticonProperty and bodyProperty have no SerializedName, so Gson matches them
   * by their field names.
   */
  private int remainingCount;

  private int emoticonProperty;

  private int bodyProperty;

  @SerializedName("text")
  private String text;

  public int getBodyResId() {
    // Treats bodyProperty as 1-based: a property of 1 looks up index 0.
    return IntArrays.getClampedValue(BODY_ARRAY, bodyProperty - 1);
  }

  public int getEmoticonResId() {
    return IntArrays.getClampedValue(EMOTICON_ARRAY, emoticonProperty - 1);
  }

  public int randomEmoticonResId() {
    // nextInt(length) yields 0 to length - 1, so the index is always inside the table; a new
    // Random is made on each call.
    int emoticon = new Random().nextInt(EMOTICON_ARRAY.length);
    return IntArrays.getClampedValue(EMOTICON_ARRAY, emoticon);
  }

  public int getRemainingCount() {
    return remainingCount;
  }

  /**
   * Picks from the talk table in the same way as randomEmoticonResId, independent of any stored
   * property.
   */
  public int randomTalkResId() {
    int emoticon = new Random().nextInt(TALK_ARRAY.length);
    return IntArrays.getClampedValue(TALK_ARRAY, emoticon);
  }

  public String getText() {
    return text;
  }
}
