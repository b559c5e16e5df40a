/*
 * Builds a banner-framed message that names the target's class and lists each comment line, then
 * raises it as an IllegalArgumentException.
 */
package com.fentenor.pupu.errors;

import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public class ErrorReporter {

  // Always throws, listing the given lines between banner lines.
  public static void fail(AmuletDetailScreen target, String... comments) {
    StringBuilder sb = new StringBuilder();
    sb.append("\n"
        + "⇣⇣⇣⇣⇣⇣⇣⇣"
        + "***IllegalArgumentException***"
        + "⇣⇣⇣⇣⇣⇣⇣⇣");
    // The opening banner ends without a newline, so this text follows it on the same line.
    sb.append("IllegalArgumentException :: " + target.getClass().getSimpleName() + "\n");
    for (String comment : comments) {
      sb.append(comment + "\n");
    }
    sb.append("⇡⇡⇡⇡⇡⇡⇡⇡"
        + "***IllegalArgumentException***"
        + "⇡⇡⇡⇡⇡⇡⇡⇡"
        + "\n");
    throw new IllegalArgumentException(sb.toString());
  }
}
