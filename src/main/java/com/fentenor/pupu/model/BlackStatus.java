package com.fentenor.pupu.model;

/**
 * 用户拉黑状态
 */
public interface BlackStatus {
  // 1. 未拉黑或未被拉黑
  int NORMAL = 1;
  // 2. 拉黑
  int BLACK_USER = 2;
  // 3. 被拉黑
  int BE_BLACKED = 3;
  // 4. 互相拉黑
  int TWO_WAY_BLACK = 4;
}
