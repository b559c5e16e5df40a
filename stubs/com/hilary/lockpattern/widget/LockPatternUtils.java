// Stand-in for the hilary lock-pattern library (com.hilary.lockpattern.widget.LockPatternUtils),
// which no registry serves here: writes a pattern as one digit per dot, 0 to 8 in reading order.
package com.hilary.lockpattern.widget;

import java.util.List;

public class LockPatternUtils {
  public static String patternToString(List<LockPatternView.Cell> pattern) {
    if (pattern == null) {
      return "";
    }
    StringBuilder out = new StringBuilder(pattern.size());
    for (LockPatternView.Cell cell : pattern) {
      out.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
    }
    return out.toString();
  }
}
