// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves here: there
// is no payment service behind it, so every payment answers unpaid (resultStatus "6001", cancelled
// by the user). Only a test's own call to setResultStatusForTest may make it answer otherwise; its
// result then carries the order string it was handed, as the real SDK's result names the order.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  private static final String UNPAID = "6001";
  private static volatile String resultStatus = UNPAID;

  public PayTask(Activity activity) {
  }

  public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
    Map<String, String> result = new HashMap<>();
    String status = resultStatus;
    result.put("resultStatus", status);
    result.put("result", UNPAID.equals(status) ? "" : orderInfo);
    result.put("memo", UNPAID.equals(status) ? "not paid" : "");
    return result;
  }

  /** For tests only: the resultStatus that later payments answer; null goes back to unpaid. */
  public static void setResultStatusForTest(String status) {
    resultStatus = status == null ? UNPAID : status;
  }
}
