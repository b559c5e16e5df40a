/*
 * A response that adds an app version config and a Params block to BaseResponse. AppVersionConfig
 * is a plain class with Gson field names. Params and its nested Text are AutoValue types whose
 * abstract getters carry the JSON keys and whose static typeAdapter methods return the Gson
 * adapters that build concrete instances.
 */
package com.fentenor.pupu.api.account;

import androidx.annotation.Keep;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PackageTopic;
import com.fentenor.pupu.response.base.BaseResponse;

public class PUOpenInitResponse extends BaseResponse {

    /**
     * This class never assigns it, so it stays null unless it is set by reflection, such as
     * Gson's.
     */
    private AppVersionConfig config;
    private Params params;

    public AppVersionConfig getConfig() {
        return config;
    }

    public Params getParams() {
        return params;
    }

    @Keep
    public static class AppVersionConfig {

        @SerializedName("appUrl")
        private String appUrl;
        @SerializedName("alertMsg")
        private String alertMsg;
        /**
         * Missing booleans stay false.
         */
        @SerializedName("hasSupport")
        private boolean hasSupport;
        @SerializedName("hasNewVersion")
        private boolean hasNewVersion;

        public String getAlertMsg() {
            return alertMsg;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public boolean isHasNewVersion() {
            return hasNewVersion;
        }

        public boolean isHasSupport() {
            return hasSupport;
        }
    }

    /**
     * Abstract; the adapter builds GeneratedParams, which gets its state from ParamsValue.
     */
    @Keep
    @AutoValue
    public abstract static class Params {

        /**
         * These annotations record the JSON keys; the adapter in GeneratedParams writes the same
         * keys by hand, so a renamed key must change in both places.
         */
        @SerializedName("topics")
        abstract public PackageTopic getTopics();

        @SerializedName("text")
        abstract public Text getText();

        @SerializedName("open_encourage_setting")
        abstract public int getOpenEncourageSetting();

        /**
         * Takes the Gson instance so the adapter can fetch delegate adapters for PackageTopic,
         * Text and Integer.
         */
        public static TypeAdapter<Params> typeAdapter(Gson gson) {
            return new GeneratedParams.ParamsTypeAdapter(gson);
        }

        /**
         * Its nine string getters are never null in TextValue instances, because that constructor
         * rejects null.
         */
        @Keep
        @AutoValue
        public abstract static class Text {

            @SerializedName("new_catalog_alert")
            abstract public String getNewCatalogAlert();

            @SerializedName("new_catalog_button")
            abstract public String getNewCatalogButton();

            @SerializedName("passport_to_buy_success")
            abstract public String getPassportToBuySuccess();

            @SerializedName("passport_related_status_1_text")
            abstract public String getPassportRelatedStatus1();

            @SerializedName("passport_related_status_2_text")
            abstract public String getPassportRelatedStatus2();

            @SerializedName("passport_related_status_3_text")
            abstract public String getPassportRelatedStatus3();

            @SerializedName("passport_related_status_4_text")
            abstract public String getPassportRelatedStatus4();

            @SerializedName("passport_activity_not_active")
            abstract public String getPassportActivityNotActive();

            @SerializedName("passport_submit_to_review_message")
            abstract public String getPassportSubmitToReviewMessage();

            /**
             * Builds the Text adapter from the given Gson instance.
             */
            public static TypeAdapter<Text> typeAdapter(Gson gson) {
                return new OpenInitText.OpenInitTextAdapter(gson);
            }

        }



    }

}
