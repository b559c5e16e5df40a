/*
 * Loads the display page for one fixed kind, chosen through passport(), premium() or stone(). It
 * calls checkSuccess and posts the response object to the event bus. PageResponse exposes that
 * page's title and url.
 */
package com.fentenor.pupu.m0.texts;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.EmptyHolder;

import java.util.Map;

/**
 * TASK: 回复对应的展示网页的内容
 */
public class CommonPageResponse extends BaseTask {

    private final String kind;

    /**
     * The private constructor limits kind to the three strings the factories pass.
     */
    private CommonPageResponse(String kind) {
        this.kind = kind;
    }

    public static CommonPageResponse passport() {
        return new CommonPageResponse("passport");
    }

    public static CommonPageResponse premium() {
        return new CommonPageResponse("premium");
    }
    public static CommonPageResponse stone() {
        return new CommonPageResponse("stone");
    }

    @Override
    public void execute() {
        //1: API 网络请求
        BaseResponse response = ServiceFacade.getInstance().getApiService().getCommonPage(kind);
        // 2：校验
        response.checkSuccess();
        ServiceFacade.eventBus().post(response);
    }

    public static class PageResponse extends BaseResponse {

        @SerializedName("page")
        private Page mPage;

        /**
         * Both getters read through the page object, so a response without page throws
         * NullPointerException here.
         */
        public String getTitle() {
            return mPage.mTitle;
        }

        public String getUrl() {
            return mPage.mUrl;
        }

        private static class Page extends EmptyHolder{
            private static final int PREMIUM_GIFT_YES = 1;
            private static final int PREMIUM_GIFT_NO = 0;

            @SerializedName("title")
            private String mTitle;

            @SerializedName("url")
            private String mUrl;

            @SerializedName("extras")
            private Map<String, Integer> extras;
        }
    }

}
