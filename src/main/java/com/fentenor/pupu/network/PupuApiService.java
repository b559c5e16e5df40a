/*
 * Declares the app's HTTP API as a Retrofit interface, with one annotated method per server call:
 * account and login, packages ("pg") and their cards, conversations and messages, salon, premium
 * and recruit cards, and various list and settings endpoints. Retrofit turns each method into a
 * POST request. Arguments become URL-encoded form fields, multipart parts, or a JSON-style body
 * chosen by a converter, and the reply is parsed into the declared response type. The methods
 * share no state and need no call order, except where the server links calls, such as sending a
 * code before checking it.
 */
package com.fentenor.pupu.network;

import com.fentenor.pupu.api.account.AccountResponse;
import com.fentenor.pupu.api.account.PUOpenInitResponse;
import com.fentenor.pupu.api.account.PasskeyResponse;
import com.fentenor.pupu.api.account.ShareDataResponse;
import com.fentenor.pupu.api.account.UserResponse;
import com.fentenor.pupu.api.account.VerifyResponse;
import com.fentenor.pupu.api.account.WormholeStatusResponse;
import com.fentenor.pupu.controller.account.AccountDetailJob;
import com.fentenor.pupu.controller.account.AccountRegister;
import com.fentenor.pupu.controller.account.CodeVerifyLogin;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.controller.account.FetchUserByIdJob;
import com.fentenor.pupu.controller.account.FetchUserProfileJob;
import com.fentenor.pupu.controller.account.OpenIdLoginJob;
import com.fentenor.pupu.controller.account.PaymentJob;
import com.fentenor.pupu.controller.account.PasswordLoginJob;
import com.fentenor.pupu.controller.account.SocialBindJob;
import com.fentenor.pupu.controller.account.SocialLoginJob;
import com.fentenor.pupu.controller.account.ThirdPartyLogin;
import com.fentenor.pupu.controller.account.UserFetchJob;
import com.fentenor.pupu.controller.account.UserOwnerHolder;
import com.fentenor.pupu.controller.account.WeiboLoginJob;
import com.fentenor.pupu.controller.message.ConversationListJob;
import com.fentenor.pupu.controller.message.MessageTransactionLoader;
import com.fentenor.pupu.api.AmuletListResponse;
import com.fentenor.pupu.api.AnnouncementLoader;
import com.fentenor.pupu.api.AnnouncementResponse;
import com.fentenor.pupu.api.AnnouncementStatusLoader;
import com.fentenor.pupu.api.BroadcastResponse;
import com.fentenor.pupu.api.CalendarInfoResponse;
import com.fentenor.pupu.api.EarthPoemListResponse;
import com.fentenor.pupu.api.HtmlPageResponse;
import com.fentenor.pupu.api.InvitationResponse;
import com.fentenor.pupu.api.RenewedInvitationResponse;
import com.fentenor.pupu.api.UnconditionalCreateResponse;
import com.fentenor.pupu.api.UpdateCheckLoader;
import com.fentenor.pupu.api.card.PURandomCardResponse;
import com.fentenor.pupu.home.cards.FetchCardCountTask;
import com.fentenor.pupu.home.cards.FetchEntranceCardsTask;
import com.fentenor.pupu.home.cards.FetchFailingCardsTask;
import com.fentenor.pupu.home.cards.FetchFavUsersTask;
import com.fentenor.pupu.home.cards.FetchHomeStatusTask;
import com.fentenor.pupu.home.cards.FetchPiggyRecordByIdTask;
import com.fentenor.pupu.home.cards.FetchPiggyRecordTask;
import com.fentenor.pupu.home.cards.FetchPoemCardsTask;
import com.fentenor.pupu.home.cards.FetchPublicStatusTask;
import com.fentenor.pupu.home.cards.FetchSubCardsTask;
import com.fentenor.pupu.home.cards.UploadCardTask;
import com.fentenor.pupu.m0.cards.CardListTask;
import com.fentenor.pupu.m0.packages.EntranceResponse;
import com.fentenor.pupu.m0.packages.EntranceTask;
import com.fentenor.pupu.m0.packages.LoadHomeEntranceTask;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.m0.packages.PackageInfoTask;
import com.fentenor.pupu.m0.packages.SalonResponse;
import com.fentenor.pupu.m0.packages.SectionResponse;
import com.fentenor.pupu.m0.texts.CommonPageResponse;
import com.fentenor.pupu.m0.texts.GuideResponse;
import com.fentenor.pupu.m0.share.ShareTask;
import com.fentenor.pupu.m0.social.PremiumTask;
import com.fentenor.pupu.m0.social.SubUsersTask;
import com.fentenor.pupu.m0.social.UsersTask;
import com.fentenor.pupu.model.card.recruit.publish.Publish;
import com.fentenor.pupu.model.card.recruit.publish.PublishDossierQuestion;
import com.fentenor.pupu.response.ack.AckResponse;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.response.card.CardDetailResponse;
import com.fentenor.pupu.response.card.CardInfoResponse;
import com.fentenor.pupu.response.card.CardListResponse;
import com.fentenor.pupu.response.card.CardLiteResponse;
import com.fentenor.pupu.response.card.UnreadResponse;
import com.fentenor.pupu.response.card.ValueResponse;
import com.fentenor.pupu.response.catalog.CatalogChaptersResponse;
import com.fentenor.pupu.response.catalog.CatalogListResponse;
import com.fentenor.pupu.response.catalog.CatalogResponse;
import com.fentenor.pupu.response.catalog.EmptyResponse;
import com.fentenor.pupu.response.catalog.PaymentResponse;
import com.fentenor.pupu.response.catalog.PriceListResponse;
import com.fentenor.pupu.response.catalog.StarLogResponse;
import com.fentenor.pupu.response.conversation.ConversationDetailResponse;
import com.fentenor.pupu.response.conversation.ConversationListResponse;
import com.fentenor.pupu.response.conversation.ConversationMessagesResponse;
import com.fentenor.pupu.response.conversation.ConversationResponse;
import com.fentenor.pupu.response.conversation.PostMessageResponse;
import com.fentenor.pupu.response.packaging.PackageDetailResponse;
import com.fentenor.pupu.response.packaging.PackageIntroductionResponse;
import com.fentenor.pupu.response.packaging.PackageItemsResponse;
import com.fentenor.pupu.response.packaging.PackageListResponse;
import com.fentenor.pupu.response.packaging.PackageResponse;
import com.fentenor.pupu.response.packaging.PackageUsersResponse;
import com.fentenor.pupu.response.plain.PlainResponse;
import com.fentenor.pupu.card.response.RecruitCardsResponse;
import com.fentenor.pupu.card.response.RecruitDossierResponse;

import com.fentenor.pupu.card.response.SingleCardResponse;
import com.fentenor.pupu.ui.profile.LastLoginActivity;

import okhttp3.MultipartBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Every path begins with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segment the base URL has. Methods return the parsed response instead of a Call, so the
 * Retrofit instance that builds this interface needs a call adapter that runs the request and
 * returns its body. Methods with no parameters still POST, and Retrofit sends them with an empty
 * body.
 */
public interface PupuApiService {
    @POST("/api/1/users/updateMobileBind")
    @FormUrlEncoded UserResponse updateMobileBind(
            @Field("mobile") String mobile,
            @Field("number") String number,
            @Field("pwd") String pwd);

    /**
     * The path is used as written and lacks the "1" segment that most paths here carry. pay_type
     * is a primitive int, so it is always sent, even when it is 0.
     */
    @POST("/api/item/notify")
    @FormUrlEncoded EmptyResponse notifyItemOrder(
            @Field("order_sn") String orderNumber,
            @Field("pay_type") int payType,
            @Field("data") String data);

    /**
     * Sends only pg_item_id. The reply is parsed as package detail, the same type that both
     * /pg/mgr methods return.
     */
    @POST("/api/1/pg/createPackage")
    @FormUrlEncoded PackageDetailResponse createPgPackage(
            @Field("pg_item_id") int itemId);

    /**
     * Both item-list methods take no arguments and parse into the same PackageItemsResponse. The
     * only difference is the path, items or items02.
     */
    @POST("/api/1/pg/items")
    PackageItemsResponse getPgItems();

    @POST("/api/1/pg/items02")
    PackageItemsResponse getPgItemsV2();

    /**
     * item_id is a long here, while createPgPackage sends its item id as an int.
     */
    @POST("/api/1/item/buy")
    @FormUrlEncoded PaymentResponse buyItem(
            @Field("item_id") long itemId,
            @Field("pay_type") int payType);

    @POST("/api/1/pg/mgr")
    @FormUrlEncoded PackageDetailResponse managePg(
            @Field("act") String action,
            @FieldMap(encoded = true) Map<String, String> params);

    /**
     * Multipart form of the same /pg/mgr call, used when a file part has to go along. The unnamed
     * MultipartBody.Part carries its own name and filename headers. Retrofit skips it when it is
     * null. String parts go through the configured request-body converter, so their wire form
     * depends on that converter.
     */
    @POST("/api/1/pg/mgr")
    @Multipart PackageDetailResponse managePgWithParts(
            @Part("act") String action,
            @PartMap Map<String, String> params,
            @Part MultipartBody.Part body);

    /**
     * Both list calls send no fields. Their replies are parsed into response classes nested in the
     * tasks that consume them.
     */
    @POST("/api/1/exhibition/list02")
    LoadHomeEntranceTask.HomeEntranceResponse getExhibitionList();

    @POST("/api/1/funfair/list02")
    EntranceTask.EntranceResponseData getFunfairList();

    @POST("/api/1/app/openInitArd")
    PUOpenInitResponse getOpenInitInfo();

    @POST("/api/1/parallel/calendar/info")
    CalendarInfoResponse getCalendarInfo();

    @POST("/api/1/amulet/list")
    AmuletListResponse getAmuletList();

    /**
     * The reply is only the shared base response, so callers can read nothing beyond what
     * BaseResponse holds.
     */
    @POST("/api/1/amulet/cancel")
    BaseResponse cancelAmulet();

    @POST("/api/1/earthpoem/list")
    EarthPoemListResponse getEarthPoemList();

    @POST("/api/1/web/letter")
    HtmlPageResponse getWebLetter();

    @POST("/api/1/answercard/get")
    CardLiteResponse getAnswerCard();

    @FormUrlEncoded
    @POST("/api/1/answercard/delivery")
    BaseResponse deliverAnswerCard(@Field("card_id") long cardId);

    /**
     * action and section_id are both sent as form fields. section_id is a primitive, so 0 is sent
     * rather than left out.
     */
    @FormUrlEncoded
    @POST("/api/1/salon/card/list")
    SalonResponse getSalonCardList(
            @Field("action") String action,
            @Field("section_id") long sectionId);

    @FormUrlEncoded
    @POST("/api/1/item/list")
    PriceListResponse getItemList(@Field("action") String action);

    @FormUrlEncoded
    @POST("/api/1/item/listById")
    PriceListResponse getItemById(@Field("item_id") long itemId);

    @FormUrlEncoded
    @POST("/api/1/conversation/uget")
    ConversationResponse getConversationUser(@Field("user_id") long userId);

    @FormUrlEncoded
    @POST("/api/1/conversation/list")
    ConversationListJob.ConversationListResponse getConversationList(
            @Field("divide_id") long divideId);

    /**
     * This map is not marked encoded, so Retrofit percent-encodes each key and value itself. A
     * null key or value makes Retrofit throw before the request is sent.
     */
    @FormUrlEncoded
    @POST("/api/1/broadcast/setting")
    BroadcastResponse updateBroadcastSetting(
            @FieldMap Map<String, String> params);

    /**
     * The three announcement and flow calls parse into types nested in loader classes. The type
     * names do not follow the path names, so check the path before moving a type.
     */
    @POST("/api/1/announcement/info")
    AnnouncementStatusLoader.AnnouncementStatusResponse getAnnouncementInfo();

    @POST("/api/1/announcement/list")
    UpdateCheckLoader.UpdateCheckResponse getAnnouncementList();

    @POST("/api/1/flow/list")
    AnnouncementLoader.AnnouncementListResponse getFlowList();

    /**
     * Parses into the home status response of FetchHomeStatusTask, not into a flow-named type.
     */
    @POST("/api/1/flow/check")
    FetchHomeStatusTask.HomeStatusResponse checkFlow();

    @POST("/api/1/guide/open")
    GuideResponse openGuide();

    /**
     * Sends nothing and parses the account's common data into the record type nested in
     * CurrentUserJob.
     */
    @POST("/api/1/account/common")
    CurrentUserJob.UserRecord getAccountCommon();

    @POST("/api/1/unconditional/list")
    AnnouncementResponse getUnconditionalList();

    /**
     * id is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/api/1/unconditional/create")
    UnconditionalCreateResponse createUnconditional(@Field("id") int id);

    @FormUrlEncoded
    @POST("/api/1/account/getShare")
    ShareDataResponse getAccountShare(
            @Field("action") String action);

    /**
     * The funfair id goes out under the plain field name "id".
     */
    @FormUrlEncoded
    @POST("/api/1/share/getByFunfairId")
    ShareTask.ShareResponse getShareByFunfairId(
            @Field("id") int funfairId);

    @POST("/api/1/broadcast/info")
    BroadcastResponse getBroadcastInfo();

    @POST("/api/1/invitation/list")
    InvitationResponse getInvitationList();

    @FormUrlEncoded
    @POST("/api/1/invitation/renew")
    RenewedInvitationResponse renewInvitation(
            @Field("id") long id);

    /**
     * Sends the code as a form field and parses the reply as a user record nested in UserFetchJob.
     */
    @FormUrlEncoded
    @POST("/api/1/invitation/userRenewal")
    UserFetchJob.UserRecord renewInvitationUser(
            @Field("code") String code);

    @FormUrlEncoded
    @POST("/api/1/invitation/delete")
    BaseResponse deleteInvitation(
            @Field("id") long id);

    /**
     * delete and clean send the same single cov_id field and differ only by path. The same holds
     * for the pair of top and canceltop calls below.
     */
    @FormUrlEncoded
    @POST("/api/1/messages/delete")
    BaseResponse deleteMessages(@Field("cov_id") long covId);

    @FormUrlEncoded
    @POST("/api/1/messages/clean")
    BaseResponse cleanMessages(@Field("cov_id") long covId);

    @FormUrlEncoded
    @POST("/api/1/conversation/top")
    BaseResponse topConversation(@Field("cov_id") long covId);

    @FormUrlEncoded
    @POST("/api/1/conversation/canceltop")
    BaseResponse cancelConversationTop(@Field("cov_id") long covId);

    /**
     * divide_id is an int here, while getConversationList and getPgCardList send it as a long. The
     * field name on the wire is the same.
     */
    @FormUrlEncoded
    @POST("/api/1/subscription/mypersons")
    SubUsersTask.SubUsersResponse getSubscribedPersons(
            @Field("divide_id") int divideLine);

    /**
     * The whole order goes as one "ids" string. The caller builds its format, and Retrofit only
     * encodes it.
     */
    @FormUrlEncoded
    @POST("/api/1/cards/sort")
    BaseResponse sortCards(
            @Field("pg_id") long packageId,
            @Field("ids") String order);

    /**
     * Sends action and pg_id, and parses into the card list type nested in CardListTask.
     */
    @FormUrlEncoded
    @POST("/api/1/event/list")
    CardListTask.CardListResponse getEventList(
            @Field("action") String action,
            @Field("pg_id") long packageId);

    /**
     * Sends the new public_status for one card. The reply is parsed as the public status response
     * of FetchPublicStatusTask.
     */
    @FormUrlEncoded
    @POST("/api/1/cards/status")
    FetchPublicStatusTask.PublicStatusResponse updateCardStatus(
            @Field("card_id") long cardId,
            @Field("public_status") int publicStatus);

    /**
     * Passes the Weibo token data through as six form fields. expires_in is a primitive long, so
     * it is always present, while null Strings are dropped.
     */
    @FormUrlEncoded
    @POST("/api/1/wb/login")
    WeiboLoginJob.LoginResult loginWeibo(
            @Field("action") String action,
            @Field("access_token") String accessToken,
            @Field("expires_in") long expiresIn,
            @Field("refresh_token") String refreshToken,
            @Field("scope") String scope,
            @Field("uid") String uid);

    /**
     * Sends the WeChat profile under the server's own field names, for example headImage as
     * "headimgurl". sex is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/api/1/users/wxReg")
    OpenIdLoginJob.LoginResult registerWeixin(
            @Field("act") String action,
            @Field("openid") String openId,
            @Field("nickname") String nickName,
            @Field("sex") int sex,
            @Field("province") String province,
            @Field("city") String city,
            @Field("country") String country,
            @Field("headimgurl") String headImage,
            @Field("unionid") String unionId);

    /**
     * Sends no fields. The reply type is nested in an activity class, LastLoginActivity.
     */
    @POST("/api/1/users/getSigninInfo")
    LastLoginActivity.LoginResponse getSigninInfo();

    /**
     * Sends account and password as plain form fields. Any protection comes from the transport the
     * base URL uses.
     */
    @FormUrlEncoded
    @POST("/api/1/users/sign_in")
    SocialBindJob.UserRecord signIn(
            @Field("account") String account,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/1/users/newRegister")
    SocialLoginJob.UserRecord registerUser(
            @Field("account") String account,
            @Field("number") String number);

    /**
     * Mobile registration sends the password together with the number. newRegister, above, sends
     * account and number only.
     */
    @FormUrlEncoded
    @POST("/api/1/users/mobileRegister")
    AccountRegister.RegisterResponse registerMobile(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("number") String number);

    /**
     * Requests a wormhole for an action. getWormhole below sends a passcode to /wormhole/get and
     * parses the status.
     */
    @FormUrlEncoded
    @POST("/api/1/account/wormhole")
    PasskeyResponse requestWormhole(
            @Field("action") String action);

    @FormUrlEncoded
    @POST("/api/1/wormhole/get")
    WormholeStatusResponse getWormhole(
            @Field("passcode") String passCode);

    @FormUrlEncoded
    @POST("/api/1/account/unbindCheck")
    VerifyResponse checkUnbindAccount(
            @Field("action") String action);

    /**
     * Sends action and password to unbind, and parses the reply as a login response.
     */
    @FormUrlEncoded
    @POST("/api/1/account/unbind")
    ThirdPartyLogin.LoginResponse unbindAccount(
            @Field("action") String action,
            @Field("password") String password);

    /**
     * lat and lon are boxed Doubles, so passing null omits latitude or longitude and still sends
     * the token. A primitive double could not be left out.
     */
    @FormUrlEncoded
    @POST("/api/1/app/dtoken")
    BaseResponse updateDeviceToken(
            @Field("device_token") String token,
            @Field("latitude") Double lat,
            @Field("longitude") Double lon);

    @FormUrlEncoded
    @POST("/api/1/users/pwdValid")
    BaseResponse validatePassword(@Field("pwd") String password);

    @FormUrlEncoded
    @POST("/api/1/pg/introduction")
    PackageIntroductionResponse getPgIntroduction(
            @Field("category") int category);

    @FormUrlEncoded
    @POST("/api/1/common/getPage")
    CommonPageResponse.PageResponse getCommonPage(
            @Field("action") String action);

    /**
     * The user id goes out as "u_id" here and as "uid" in blackAccount, so the two are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("/api/1/users/follow")
    BaseResponse followUser(
            @Field("u_id") long userId,
            @Field("act") String action);

    @FormUrlEncoded
    @POST("/api/1/account/black")
    BaseResponse blackAccount(
            @Field("uid") long userId,
            @Field("act") String action);

    /**
     * Sends nothing and parses the blacklist into UsersTask's response type.
     */
    @POST("/api/1/user/black/list")
    UsersTask.UsersResponse getBlackList();

    /**
     * pg_id and type are named parts whose long and int values go through the request-body
     * converter. The file part is added only when it is not null.
     */
    @Multipart
    @POST("/api/1/pg/subSpecialPackage")
    BaseResponse subscribeSpecialPackage(
            @Part("pg_id") long packageId,
            @Part("type") int subscriptionType,
            @Part MultipartBody.Part partBody);

    /**
     * Has the same parameter shape as subscribeSpecialPackage, but goes to the premium
     * subsummoning path.
     */
    @Multipart
    @POST("/api/1/premium/package/subsummoning")
    BaseResponse subsummonPackage(
            @Part("pg_id") long packageId,
            @Part("type") int subscriptionType,
            @Part MultipartBody.Part partBody);

    /**
     * Every PartMap entry becomes a named part. A null map, key or value makes Retrofit throw, so
     * callers must drop empty entries first.
     */
    @Multipart
    @POST("/api/1/chapter/sub")
    BaseResponse submitChapter(
            @PartMap Map<String, String> params,
            @Part MultipartBody.Part file);

    /**
     * The email argument goes out as the "contact" part. A null file part, or a null String part,
     * is skipped rather than sent empty.
     */
    @Multipart
    @POST("/api/1/app/feedback")
    AckResponse submitFeedback(
            @Part("action") String action,
            @Part("notes") String notes,
            @Part("text") String text,
            @Part("contact") String email,
            @Part MultipartBody.Part file);

    /**
     * The code-sending and code-checking calls come in pairs, one pair by account and one by
     * mobile. Each check sends the code as "number".
     */
    @FormUrlEncoded
    @POST("/api/1/users/sendValidCode")
    AccountResponse sendValidCode(
            @Field("account") String account,
            @Field("act") String action);

    @FormUrlEncoded
    @POST("/api/1/users/validCode")
    PlainResponse validateCode(
            @Field("account") String account,
            @Field("number") String number);

    @FormUrlEncoded
    @POST("/api/1/users/mobileSendValidCode")
    BaseResponse sendMobileValidCode(
            @Field("mobile") String mobile,
            @Field("act") String action);

    @FormUrlEncoded
    @POST("/api/1/users/mobileValidCode")
    BaseResponse validateMobileCode(
            @Field("mobile") String mobile,
            @Field("number") String number);

    /**
     * Binding a mobile or an email parses into PaymentJob's response type, even though the path is
     * about binding.
     */
    @FormUrlEncoded
    @POST("/api/1/users/mobileBind")
    PaymentJob.PaymentResponse bindMobile(
            @Field("mobile") String mobile,
            @Field("number") String number);

    @FormUrlEncoded
    @POST("/api/1/users/emailBind")
    PaymentJob.PaymentResponse bindEmail(
            @Field("email") String email,
            @Field("number") String number);

    /**
     * Both passwords go as form fields, the old one as old_password and the new one as password.
     */
    @FormUrlEncoded
    @POST("/api/1/account/updatePassword")
    UserResponse updatePassword(
            @Field("old_password") String oldPassword,
            @Field("password") String newPassword);

    /**
     * Sends name and password to cancel the account.
     */
    @FormUrlEncoded
    @POST("/api/1/account/cancel")
    BaseResponse cancelAccount(
            @Field("name") String name,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/1/users/updateEmailBind")
    UserResponse updateEmailBind(
            @Field("email") String email,
            @Field("number") String number,
            @Field("pwd") String pwd);

    /**
     * Sends act and parses into the shared card list response of the response.card package.
     */
    @FormUrlEncoded
    @POST("/api/1/explore/list")
    CardListResponse getExploreList(
            @Field("act") String action);

    /**
     * Sends nothing and parses into the user profile response nested in LoadUserProfileTask.
     */
    @POST("/api/1/pg/list")
    LoadUserProfileTask.UserProfileResponse getPgList();

    @FormUrlEncoded
    @POST("/api/1/pg/listById")
    PackageListResponse getPgListById(
            @Field("u_id") long userId);

    @FormUrlEncoded
    @POST("/api/1/pg/get")
    PackageInfoTask.PackageInfoResponse getPg(
            @Field("pg_id") long packageId);

    @FormUrlEncoded
    @POST("/api/1/pg/catalogsByOne")
    CatalogListResponse getPgCatalog(
            @Field("pg_id") long packageId);

    @FormUrlEncoded
    @POST("/api/1/pg/getCatalogByCardId")
    CatalogResponse getCatalogByCardId(
            @Field("card_id") long cardId);

    @FormUrlEncoded
    @POST("/api/1/pg/directoryList")
    FetchPoemCardsTask.PoemCardsResponse getPgDirectory(
            @Field("pg_id") long packageId);

    /**
     * Two long fields are sent, so a 0 divide_id is still sent, never left out.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/cardList")
    PackageResponse getPgCardList(
            @Field("pg_id") long packageId,
            @Field("divide_id") long dividerId);

    @FormUrlEncoded
    @POST("/api/1/pg/members")
    PackageUsersResponse getPgMembers(
            @Field("pg_id") long packageId,
            @Field("act") String action);

    /**
     * has_random is an int flag and userIds is one caller-built string. deletePgMembers sends the
     * same userIds field.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/joinMembers")
    BaseResponse joinPgMembers(
            @Field("pg_id") long packageId,
            @Field("has_random") int hasRandom,
            @Field("userIds") String userIds);

    @FormUrlEncoded
    @POST("/api/1/pg/delMembers")
    BaseResponse deletePgMembers(
            @Field("pg_id") long packageId,
            @Field("userIds") String userIds);

    /**
     * accept, reject, quit and delete each send only pg_id. They differ by path alone and all
     * parse into BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/accept")
    BaseResponse acceptPg(@Field("pg_id") long packageId);

    @FormUrlEncoded
    @POST("/api/1/pg/reject")
    BaseResponse rejectPg(@Field("pg_id") long packageId);

    @FormUrlEncoded
    @POST("/api/1/pg/quit")
    BaseResponse quitPg(@Field("pg_id") long packageId);

    @FormUrlEncoded
    @POST("/api/1/pg/delete")
    BaseResponse deletePg(@Field("pg_id") long packageId);

    /**
     * The star count is sent as an int, and the reply is parsed as a piggy record.
     */
    @FormUrlEncoded
    @POST("/api/1/piggy/send")
    FetchPiggyRecordByIdTask.PiggyRecordByIdResponse sendPiggyStars(
            @Field("stars") int stars);

    /**
     * pageflag is sent as a long here, while getMessages sends it as an int.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/getChapters")
    CatalogChaptersResponse getPgChapters(
            @Field("pg_id") long packageId,
            @Field("catalog_id") long catalogId,
            @Field("pageflag") long nextPageFlag);

    /**
     * Sends card_id and the report action as act.
     */
    @FormUrlEncoded
    @POST("/api/1/cards/report")
    BaseResponse reportCard(
            @Field("card_id") long cardId,
            @Field("act") String reportAction);

    /**
     * Account info goes out as PartMap entries plus an optional file part, and the reply is parsed
     * as UserOwnerHolder.
     */
    @Multipart
    @POST("/api/1/account/update_info")
    UserOwnerHolder updateAccountInfo(
            @PartMap Map<String, String> params,
            @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/api/1/users/loginByCode")
    PasswordLoginJob.UserRecord loginByCode(
            @Field("account") String account,
            @Field("number") String number);

    /**
     * Four methods share /users/prefer and each sends only its own field or fields. Each parses
     * the reply into a different record type, so callers of one can't reuse another's result type.
     */
    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    AccountDetailJob.UserRecord updatePriorityPreference(
            @Field("priority_type") int priority);

    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    FetchUserByIdJob.UserRecord updateDistancePreference(
            @Field("distance_type") int distance);

    /**
     * Birthday and age_type go together in one request. The other single-setting calls send one
     * field each.
     */
    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    CodeVerifyLogin.CodeVerifyResponse updateBirthdayPreference(
            @Field("birthday") String birthday,
            @Field("age_type") int age);

    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    FetchUserProfileJob.UserRecord updateGenderPreference(
            @Field("gender_type") int gender);

    /**
     * All five filter fields in one request to the shared prefer endpoint; the reply carries the
     * user.
     */
    @FormUrlEncoded
    @POST("/api/1/users/prefer")
    UserResponse updateFilter(
            @Field("priority_type") int priority,
            @Field("birthday") String birthday,
            @Field("age_type") int age,
            @Field("distance_type") int distance,
            @Field("gender_type") int gender);

    /**
     * The target package is pg_id when adding a favorite. cancelPgFavorite and movePgCard name the
     * source package from_pg_id instead.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/fav")
    BaseResponse favoritePgCard(
            @Field("card_id") long cardId,
            @Field("pg_id") long packageId);

    @FormUrlEncoded
    @POST("/api/1/pg/cancelFav")
    BaseResponse cancelPgFavorite(
            @Field("card_id") long cardId,
            @Field("from_pg_id") long packageId);

    /**
     * pg_id is the target package and from_pg_id is the source package.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/move")
    BaseResponse movePgCard(
            @Field("card_id") long cardId,
            @Field("pg_id") long packageId,
            @Field("from_pg_id") long fromPackageId);

    /**
     * getCardDetail sends the card's package as from_pg_id, not pg_id.
     */
    @FormUrlEncoded
    @POST("/api/1/cards/detail")
    CardDetailResponse getCardDetail(
            @Field("card_id") long cardId,
            @Field("from_pg_id") long packageId);

    @FormUrlEncoded
    @POST("/api/1/cards/subscription")
    FetchSubCardsTask.SubCardsResponse subscribeCard(
            @Field("divide_id") long dividerId,
            @Field("act") String action);

    /**
     * card_id is an int here, while every other card call sends it as a long.
     */
    @FormUrlEncoded
    @POST("/api/1/cards/favpersons")
    FetchFavUsersTask.FavUsersResponse getCardFavPersons(
            @Field("card_id") int card_id,
            @Field("divide_id") int dividerId);

    /**
     * "data[message]" and "data[stars]" are literal field names. Retrofit encodes the brackets as
     * %5B and %5D, and the server decodes them back.
     */
    @FormUrlEncoded
    @POST("/api/1/cards/send_star")
    UnreadResponse sendCardStar(
            @Field("card_id") long cardId,
            @Field("data[message]") String message,
            @Field("data[stars]") int stars);

    @FormUrlEncoded
    @POST("/api/1/cards/comment")
    StarLogResponse getCardComments(@Field("card_id") long cardId);

    /**
     * Sends cov_id, divide_id and an int pageflag, and parses the page into
     * ConversationMessagesResponse.
     */
    @FormUrlEncoded
    @POST("/api/1/messages/messages")
    ConversationMessagesResponse getMessages(
            @Field("cov_id") long covId,
            @Field("divide_id") long dividerId,
            @Field("pageflag") int pageFlag);

    @FormUrlEncoded
    @POST("/api/1/messages/post_message")
    PostMessageResponse postMessage(
            @Field("cov_id") long covId,
            @Field("message") String message);

    @FormUrlEncoded
    @POST("/api/1/messages/common")
    ConversationDetailResponse getCommonMessages(
            @Field("cov_id") long covId);

    /**
     * getConversations and getStarConversations share this path. The first sends flag, divide_id
     * and star_divide_id, the second sends only star_divide_id, and they parse into different
     * types.
     */
    @FormUrlEncoded
    @POST("/api/1/messages/conversations")
    ConversationListResponse getConversations(
            @Field("flag") int flag,
            @Field("divide_id") int divideId,
            @Field("star_divide_id") int starDivideId);

    @FormUrlEncoded
    @POST("/api/1/messages/conversations")
    MessageTransactionLoader.TransactionResponse getStarConversations(@Field("star_divide_id") int starDivideId);

    /**
     * Password saving by account and by mobile send the same number and pwd fields and differ only
     * in the first key.
     */
    @FormUrlEncoded
    @POST("/api/1/users/pwdSave")
    BaseResponse saveUserPassword(
            @Field("account") String account,
            @Field("number") String number,
            @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("/api/1/users/mobilePwdSave")
    BaseResponse saveMobilePassword(
            @Field("mobile") String mobile,
            @Field("number") String number,
            @Field("pwd") String pwd);

    /**
     * set and get form a key-value store by action. set sends value, and get reads it back through
     * ValueResponse.
     */
    @FormUrlEncoded
    @POST("/api/1/addon/store/set")
    BaseResponse setAddonStore(
            @Field("action") String action,
            @Field("value") String value);

    @FormUrlEncoded
    @POST("/api/1/addon/store/get")
    ValueResponse getAddonStore(
            @Field("action") String action);

    /**
     * Both file parts are unnamed raw parts with their own headers. Retrofit leaves out whichever
     * is null, so a card can be published without audio.
     */
    @Multipart
    @POST("/api/1/cards/publish")
    CardInfoResponse publishCard(
            @PartMap Map<String, String> params,
            @Part MultipartBody.Part body,
            @Part MultipartBody.Part audio);

    /**
     * card_id goes through the converter as a named part, alongside the PartMap entries and the
     * two optional file parts.
     */
    @Multipart
    @POST("/api/1/cards/update")
    UploadCardTask.UploadCardResponse updateCard(
            @Part("card_id") long cardId,
            @PartMap Map<String, String> params,
            @Part MultipartBody.Part body,
            @Part MultipartBody.Part audio);

    @FormUrlEncoded
    @POST("/api/1/cards/destroy")
    BaseResponse destroyCard(@Field("card_id") long cardId);

    /**
     * The declared type is Object, so the configured converter turns whatever runtime object is
     * passed into the request body. These calls have no form fields.
     */
    @POST("/api/1/cards/statusByBatch")
    BaseResponse updateCardStatusByBatch(@Body Object body);

    /**
     * Batch moves return FailingCardsResponse, so the caller reads from this reply the cards that
     * were not moved.
     */
    @POST("/api/1/pg/moveByBatch")
    FetchFailingCardsTask.FailingCardsResponse moveCardsByBatch(@Body Object body);

    /**
     * The ascending and descending sorts send only the package id. sortPgs sends a caller-built
     * string of ids.
     */
    @FormUrlEncoded
    @POST("/api/1/pg/sortByAscend")
    BaseResponse sortPgAscend(@Field("pg_id") long pgId);

    @FormUrlEncoded
    @POST("/api/1/pg/sortByDescend")
    BaseResponse sortPgDescend(@Field("pg_id") long pgId);

    @FormUrlEncoded
    @POST("/api/1/pg/sort")
    BaseResponse sortPgs(@Field("ids") String pgIds);

    @POST("/api/1/cards/randomCard")
    PURandomCardResponse getRandomCard();

    @POST("/api/1/cards/count")
    FetchCardCountTask.CardCountResponse getCardCount();

    @POST("/api/1/cards/subscriptionForEntrance")
    FetchEntranceCardsTask.EntranceCardsResponse getSubscriptionForEntrance();

    /**
     * Sends the amulet id as an int under the field name "id".
     */
    @POST("/api/1/amulet/create")
    @FormUrlEncoded BaseResponse createAmulet(@Field("id") int id);

    @POST("/api/1/piggy/get")
    FetchPiggyRecordTask.PiggyRecordResponse getPiggyRecord();

    @FormUrlEncoded
    @POST("/api/1/premium/recruit/getByCardId")
    SingleCardResponse getRecruitCardDetail(@Field("card_id") long cardId);

    /**
     * Publish is serialized as the request body by the converter. editRecruit sends the same type
     * to the edit path.
     */
    @POST("/api/1/premium/recruit/publish")
    BaseResponse publishRecruit(@Body Publish publish);

    @POST("/api/1/premium/recruit/edit")
    BaseResponse editRecruit(@Body Publish publish);

    /**
     * The return type is fully qualified because another CardListResponse is imported from
     * response.card.
     */
    @FormUrlEncoded
    @POST("/api/1/premium/recruit/list")
    com.fentenor.pupu.card.response.CardListResponse getRecruitCardList(@Field("user_id") long userId);

    @POST("/api/1/premium/recruit/structs")
    RecruitCardsResponse getRecruitStructs();

    @POST("/api/1/premium/dossier/struct")
    RecruitDossierResponse getDossierStruct();

    /**
     * The dossier can be looked up by card id or by user id, and both return SingleCardResponse.
     */
    @FormUrlEncoded
    @POST("/api/1/premium/dossier/getByCardId")
    SingleCardResponse getDossierByCardId(@Field("card_id") long cardId);

    @FormUrlEncoded
    @POST("/api/1/premium/dossier/getByUserId")
    SingleCardResponse getDossierByUserId(@Field("user_id") long userId);

    /**
     * Sends the answers as a PublishDossierQuestion body rather than as form fields.
     */
    @POST("/api/1/premium/dossier/sub")
    BaseResponse subscribeDossier(@Body PublishDossierQuestion publish);

    @POST("/api/1/premium/service/gift")
    PremiumTask.PremiumResponse getServiceGift();

    /**
     * The subject is sent as subject_id. text_align is an int flag that is always sent.
     */
    @FormUrlEncoded
    @POST("/api/1/salon/package/sub")
    BaseResponse subscribeSalonPackage(
            @Field("subject_id") long presentId,
            @Field("pg_id") long packageId, @Field("text") String message,
            @Field("text_align") int textAlignFlag);

    @POST("/api/1/salon/package/present")
    SectionResponse presentSalonPackage();

    /**
     * Sends only pg_id and parses the salon package cards into EntranceResponse.
     */
    @FormUrlEncoded
    @POST("/api/1/salon/package/cards")
    EntranceResponse getSalonPackageCards(@Field("pg_id") long packageId);
}
