// Stand-in for QQ's open SDK (com.tencent.tauth.IUiListener), which no registry serves here: told
// how a QQ request ended.
package com.tencent.tauth;

public interface IUiListener {
  void onComplete(Object response);

  void onError(UiError error);

  void onCancel();
}
