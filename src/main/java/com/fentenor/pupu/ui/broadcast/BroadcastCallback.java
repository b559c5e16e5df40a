/*
 * Callback pair for a screen's save and cancel actions.
 */
package com.fentenor.pupu.ui.broadcast;

public interface BroadcastCallback {
  void onSave();
  void onCancel();
}
