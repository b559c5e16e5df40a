/*
 * Holds hasRefresh and hasExplore as booleans, where EntranceCheckResponse holds the same two
 * values as ints, plus an isCheck flag. All three start false and change only through their
 * setters.
 */
package com.fentenor.pupu.event.status;

import com.fentenor.pupu.event.BaseEvent;

/**
 * 入口状态检查事件
 */
public class EntranceCheckEvent extends BaseEvent {

    // 是否需要重新刷新入口
    private boolean hasRefresh;

    // 是否当前ID页面可以跳转至探索页
    private boolean hasExplore;

    // 是否执行请求
    private boolean isCheck;

    public void setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    public boolean isHasExplore() {
        return hasExplore;
    }

    public void setHasExplore(boolean hasExplore) {
        this.hasExplore = hasExplore;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
