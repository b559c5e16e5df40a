/*
 * Gson reads coverageId from the JSON key cov_id, while id keeps its own name.
 */
package com.fentenor.pupu.data.coverage;

import com.google.gson.annotations.SerializedName;

public class CoverageRecord {
  public long id;
  @SerializedName("cov_id")
  public long coverageId;
}
