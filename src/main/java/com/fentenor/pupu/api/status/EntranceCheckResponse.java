package com.fentenor.pupu.api.status;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.base.BaseResponse;

/**
 * 是否有入口更新
 */
public class EntranceCheckResponse extends BaseResponse {

    // 是否需要重新刷新入口
    @SerializedName("hasRefresh")
    public int hasRefresh = 0;

    // 是否当前ID页面可以跳转至探索页
    @SerializedName("hasExplore")
    public int hasExplore = 0;
}
