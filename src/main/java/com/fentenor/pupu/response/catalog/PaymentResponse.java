/*
 * Holds the order and the payment info returned for a purchase. From that info it builds a WeChat
 * Open SDK PayReq by copying each signing field across.
 */
package com.fentenor.pupu.response.catalog;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.EmptyHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PaymentResponse extends BaseResponse {

    @SerializedName("order")
    private PayOrder order;
    @SerializedName("payinfo")
    private PayInfo payInfo;


    /**
     * Copies seven fields one to one into a new PayReq. The data field is not carried over, and a
     * null payInfo throws a NullPointerException.
     */
    public static PayReq createPayReq(PayInfo payInfo) {
        PayReq req = new PayReq();
        req.appId = payInfo.mAppId;
        req.partnerId = payInfo.mPartnerId;
        req.prepayId = payInfo.mPrepayId;
        req.packageValue = payInfo.mPackage;
        req.nonceStr = payInfo.mNonceStr;
        req.timeStamp = payInfo.mTimestamp;
        req.sign = payInfo.sign;
        return req;
    }

    public PayOrder getOrder() {
        return order;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * True when data is null or empty, per TextUtils. It dereferences payInfo, so a response
     * without a payinfo object throws here.
     */
    public boolean isPayDataEmpty(){
        return TextUtils.isEmpty(payInfo.data);
    }

    /**
     * The order part of the payment, holding one public string field, orderSn.
     */
    public static class PayOrder extends EmptyHolder {

        public String orderSn;

    }

    /**
     * Fields are filled from the payinfo object's Gson keys. Only data and sign have getters;
     * createPayReq reads the rest directly.
     */
    public static class PayInfo extends EmptyHolder {

        @SerializedName("appid")
        private String mAppId;

        @SerializedName("data")
        private String data;

        @SerializedName("partnerid")
        private String mPartnerId;

        @SerializedName("prepayid")
        private String mPrepayId;

        @SerializedName("package")
        private String mPackage;

        @SerializedName("noncestr")
        private String mNonceStr;

        @SerializedName("timestamp")
        private String mTimestamp;

        @SerializedName("sign")
        private String sign;

        public String getData(){
            return data;
        }

        public String getSign(){
            return sign;
        }

    }
}
