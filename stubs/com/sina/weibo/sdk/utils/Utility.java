// Stand-in for the Weibo SDK (com.sina.weibo.sdk.utils.Utility), which no registry serves here:
// makes the unique id of a shared item.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
  public static String generateGUID() {
    return UUID.randomUUID().toString().replace("-", "");
  }
}
