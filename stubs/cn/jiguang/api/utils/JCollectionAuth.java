// Stand-in for JCore (cn.jiguang.api.utils.JCollectionAuth), which no registry serves here: with no
// push service behind it, the user's consent to data collection changes nothing.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
  public static void setAuth(Context context, boolean enable) {
  }
}
