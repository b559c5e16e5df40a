/*
 * Wraps a push payload whose data field holds a CoverageRecord.
 */
package com.fentenor.pupu.model;

import com.fentenor.pupu.data.coverage.CoverageRecord;

public class PUExtraPushMessage {

  public CoverageRecord data;
}
