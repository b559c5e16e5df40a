/*
 * Declares one server's HTTP endpoints as a Retrofit interface, with each method mapping its
 * arguments onto a single request to the path shown and converting the reply into its declared
 * response type. Each method returns its result directly, so a call blocks its caller until the
 * reply arrives, and Retrofit reports a failed call by throwing a RetrofitError, not by returning
 * null. The methods keep no state here and need no order of calls among themselves.
 */
package com.fentenor.pupu.api;

import com.fentenor.pupu.api.common.ApiResult;
import com.fentenor.pupu.api.account.PUOpenInitResponse;
import com.fentenor.pupu.api.account.PURegisterResponse;
import com.fentenor.pupu.api.account.PUSendValiCodeResponse;
import com.fentenor.pupu.api.account.PUUserResponse;
import com.fentenor.pupu.api.card.CardStatusResponse;
import com.fentenor.pupu.api.card.PUCardDetailResponse;
import com.fentenor.pupu.api.card.PUExploreCountResponse;
import com.fentenor.pupu.api.card.PUExploreResponse;
import com.fentenor.pupu.api.card.PUPublishResponse;
import com.fentenor.pupu.api.card.PURandomCardResponse;
import com.fentenor.pupu.api.card.PUReceiveStoneResponse;
import com.fentenor.pupu.api.card.PUSendStarResponse;
import com.fentenor.pupu.api.event.PUEventCardListResponse;
import com.fentenor.pupu.api.findpassword.PUFindwordResponse;
import com.fentenor.pupu.api.findpassword.PUSaveNewPasswordResponse;
import com.fentenor.pupu.api.findpassword.PUVerticationResponse;
import com.fentenor.pupu.api.message.PUConversationResponse;
import com.fentenor.pupu.api.message.PUMessageCommonUnreadResponse;
import com.fentenor.pupu.api.message.PUMessagesResponse;
import com.fentenor.pupu.api.message.PUPostMessagesResponse;
import com.fentenor.pupu.api.pack.PUCardListResponse;
import com.fentenor.pupu.api.pack.PUPackageListResponse;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * FormUrlEncoded methods send each Field in a form body, and Multipart methods send each Part as
 * its own section. File arguments such as TypedFile appear only in Multipart methods. A null
 * object or boxed argument leaves that field or part out of the request. Primitive int and long
 * arguments are always sent, even when zero, so there is no way to omit them.
 */
public interface PUAPIService {
    @POST("/api/1/app/openInitArd")
    PUOpenInitResponse openInit();

    @FormUrlEncoded
    @POST("/api/1/users/register")
    PURegisterResponse register(@Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/1/users/sign_in")
    PUUserResponse signIn(@Field("email") String email, @Field("password") String password);

    @POST("/api/1/users/getUserInfo")
    PUUserResponse getUserInfo();

    /**
     * Multipart is used because the avatar is a file. Any argument passed as null is left out, so
     * one call can change just some of the profile values.
     */
    @Multipart
    @POST("/api/1/account/update_info")
    PUUserResponse updateInfo(@Part("user[name]") String name,
                              @Part("user[gender]") String gender,
                              @Part("user[description]") String description,
                              @Part("user[avatar]") TypedFile avatar);

    /**
     * pgId and cardPublicStatus are primitives and always go out. eventId, latitude and longitude
     * are boxed, so a card with no event or no location simply omits those parts.
     */
    @Multipart
    @POST("/api/1/cards/publish")
    PUPublishResponse publishCard(@Part("card[title]") String cardTitle,
                                  @Part("card[content]") String cardContent,
                                  @Part("card[public_status]") int cardPublicStatus,
                                  @Part("pg_id") long pgId,
                                  @Part("event_id") Long eventId,
                                  @Part("latitude") Double latitude,
                                  @Part("longitude") Double longitude,
                                  @Part("cover") TypedFile cover);// can be null;

    /**
     * Two overloads post to the same path, and Java tells them apart by argument types. This one
     * takes a long first and sends pg_id, act, text and text_align as a form body. The next one
     * takes a String first and sends name, status, type and a cover as multipart.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/mgr")
    ApiResult editPackage(@Field("pg_id") long id,
                                 @Field("act") String act,
                                 @Field("text") String text,
                                 @Field("text_align") int textAlign);

    /**
     * With cover null the request stays multipart but carries no cover part. status and type,
     * being int, are always included.
     */
    @Multipart
    @POST("/api/1/pg/mgr")
    ApiResult editPackage(@Part("act") String act,
                          @Part("name") String name,
                          @Part("pg_id") long id,
                          @Part("status") int status,
                          @Part("type") int type,
                          @Part("cover") TypedFile cover);

    @FormUrlEncoded
    @POST("/api/1/pg/sort")
    ApiResult sortPackage(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("/api/1/pg/delete")
    ApiResult deletePackage(@Field("pg_id") long id);

    @POST("/api/1/pg/list")
    PUPackageListResponse getMyPackages();

    @FormUrlEncoded
    @POST("/api/1/pg/listById")
    PUPackageListResponse getUserPackages(@Field("u_id") long uId);

    @FormUrlEncoded
    @POST("/api/1/pg/cardList")
    PUCardListResponse getCardList(@Field("pg_id") long pgId);

    @FormUrlEncoded
    @POST("/api/1/event/list")
    PUEventCardListResponse getEventCardList(@Field("pg_id") long pgId);

    @FormUrlEncoded
    @POST("/api/1/cards/espAll")
    PUExploreResponse explore(@Field("act") String act);

    @POST("/api/1/cards/exploreCount")
    PUExploreCountResponse getExploreCount();

    /**
     * card_id names the existing card being changed. Unlike publishCard, no package, event or
     * location parts are sent.
     */
    @Multipart
    @POST("/api/1/cards/update")
    ApiResult updateCard(@Part("card_id") long cardId,
            @Part("card[title]") String cardTitle,
            @Part("card[content]") String cardContent,
            @Part("card[public_status]") int cardPublicStatus,
            @Part("cover") TypedFile cover);// can be null;

    @FormUrlEncoded
    @POST("/api/1/cards/destroy")
    ApiResult destroyCard(@Field("card_id") long cardId);

    @FormUrlEncoded
    @POST("/api/1/pg/move")
    ApiResult moveCard(@Field("card_id") long cardId, @Field("pg_id") long pkgId);

    @FormUrlEncoded
    @POST("/api/1/pg/fav")
    ApiResult collectCard(@Field("card_id") long cardId, @Field("pg_id") long pkgId);

    @FormUrlEncoded
    @POST("/api/1/pg/cancelFav")
    ApiResult unCollectCard(@Field("card_id") long cardId);

    /**
     * This is multipart even though no file is involved. The status part here is plain
     * public_status, not the bracketed card[public_status] used by publish and update.
     */
    @Multipart
    @POST("/api/1/cards/status")
    CardStatusResponse updateCardStatus(@Part("card_id") long cardId,
            @Part("public_status") int cardPublicStatus);

    @FormUrlEncoded
    @POST("/api/1/cards/report")
    ApiResult reportCard(@Field("card_id") long cardId);

    /**
     * This is the only GET endpoint, so all three values go into the query string. A null latitude
     * or longitude is dropped from the URL, which lets a token be reported without a location.
     */
    @GET("/api/1/app/dtoken")
    ApiResult reportDeviceToken(@Query("device_token") String deviceToken,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude);

    @FormUrlEncoded
    @POST("/api/1/cards/detail")
    PUCardDetailResponse getCardDetail(@Field("card_id") long cardId);

    @POST("/api/1/messages/conversations")
    PUConversationResponse getConversations();

    /**
     * uid goes out as to and cid as divide_id. Both are primitive longs and are always present.
     */
    @FormUrlEncoded
    @POST("/api/1/messages/messages")
    PUMessagesResponse getMessages(@Field("to") long uid, @Field("divide_id") long cid);

    @FormUrlEncoded
    @POST("/api/1/messages/post_message")
    PUPostMessagesResponse postMessage(@Field("to") long uid, @Field("message") String message);

    /**
     * stars is an int and always sent. A null message drops the data[message] part and still sends
     * the stars.
     */
    @Multipart
    @POST("/api/1/cards/send_star")
    PUSendStarResponse sendStar(@Part("card_id") long cardId, @Part("data[message]") String message,
            @Part("data[stars]") int stars);

    @FormUrlEncoded
    @POST("/api/1/messages/delete")
    ApiResult deleteConversation(@Field("cov_id") long cid);

    @POST("/api/1/messages/common")
    PUMessageCommonUnreadResponse getCommonUnread();

    @POST("/api/1/cards/receive_stones")
    PUReceiveStoneResponse receiveStones();

    /**
     * sex is an int and is always posted. Any String argument passed as null is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("/api/1/users/wxReg")
    PUUserResponse wechatLogin(@Field("act") String act,
                               @Field("openid") String openid,
                               @Field("nickname") String nickname,
                               @Field("sex") int sex,
                               @Field("province") String province,
                               @Field("city") String city,
                               @Field("country") String country,
                               @Field("headimgurl") String headimgurl,
                               @Field("unionid") String unionid);

    /**
     * expires_in is a primitive long, so it is sent even when zero.
     */
    @FormUrlEncoded
    @POST("/api/1/wb/login")
    PUUserResponse weiboLogin(@Field("access_token") String access_token,
                              @Field("expires_in") long expires_in,
                              @Field("refresh_token") String refresh_token,
                              @Field("scope") String scope,
                              @Field("uid") String uid);

    /**
     * sendValidCode and verification below post the same account field to the same path. They
     * differ only in the class the reply is parsed into, so the caller picks whichever response
     * type it reads.
     */
    @FormUrlEncoded
    @POST("/api/1/users/sendValidCode")
    PUSendValiCodeResponse sendValidCode(@Field("account") String account);

    @FormUrlEncoded
    @POST("/api/1/users/sendValidCode")
    PUVerticationResponse verification(@Field("account") String account);

    @FormUrlEncoded
    @POST("/api/1/users/validCode")
    PUFindwordResponse passwordFind(@Field("account") String account,
                                    @Field("number") String number);

    /**
     * The account and number sent with passwordFind are sent again here alongside the new pwd.
     */
    @FormUrlEncoded
    @POST("/api/1/users/pwdSave")
    PUSaveNewPasswordResponse saveNewPassword(@Field("account") String account,
                                              @Field("number") String number,
                                              @Field("pwd") String pwd);

    /**
     * Four methods post to this same path, each sending only its own fields. For example,
     * preferDistance sends just distance_type.
     */
    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    PUUserResponse preferGender(@Field("gender_type") String gender);

    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    PUUserResponse preferAge(@Field("birthday") String birthday,
                                   @Field("age_type") String age);

    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    PUUserResponse preferDistance(@Field("distance_type") String distance);

    /**
     * This sends all four preference fields at once. Because null fields are dropped, passing null
     * for some of them sends only the rest.
     */
    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    PUUserResponse prefer(@Field("birthday") String birthday,
                          @Field("age_type") String age,
                          @Field("gender_type") String gender,
                          @Field("distance_type") String distance);

    @FormUrlEncoded
    @POST("/api/1/app/feedback")
    ApiResult feedback(@Field("text") String text, @Field("notes") String notes);

    @POST("/api/1/cards/randomCard")
    PURandomCardResponse getRandomCard();

    /**
     * uid and act travel together as form fields, with uid always present as a primitive long.
     */
    @FormUrlEncoded
    @POST("/api/1/account/black")
    ApiResult blockUser(@Field("uid") long uid, @Field("act") String act);

    /**
     * The user id goes out as u_id here, while blockUser names the same kind of value uid.
     */
    @FormUrlEncoded
    @POST("/api/1/users/follow")
    ApiResult followUser(@Field("u_id") long uid, @Field("act") String act);
}
