/*
 * Keeps one process-wide instance that init creates. getInstance throws until init has run, so
 * init must come before any enqueue call. Each enqueue method builds one task or Request from its
 * arguments and passes it to jobQueue, returning nothing; callers read the outcome from the
 * default EventBus, where tasks post their results. submitRequest turns a single Retrofit call
 * into a task that checks the reply and posts it. The Retrofit service is created on first use and
 * then shared by every task of the instance.
 */
package com.fentenor.pupu.api;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.fentenor.pupu.LocationHelper;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.controller.account.AccountActionJob;
import com.fentenor.pupu.controller.account.AccountDetailJob;
import com.fentenor.pupu.controller.account.CodeVerifyLogin;
import com.fentenor.pupu.controller.account.FetchUserByIdJob;
import com.fentenor.pupu.controller.account.FetchUserProfileJob;
import com.fentenor.pupu.controller.account.PaymentJob;
import com.fentenor.pupu.controller.account.AccountRegister;
import com.fentenor.pupu.controller.account.BindAccountJob;
import com.fentenor.pupu.controller.account.CardBindJob;
import com.fentenor.pupu.controller.account.CredentialLoginJob;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.controller.account.DeviceTokenUploadJob;
import com.fentenor.pupu.controller.account.OpenIdLoginJob;
import com.fentenor.pupu.controller.account.OpenInitJob;
import com.fentenor.pupu.controller.account.PasswordLoginJob;
import com.fentenor.pupu.controller.account.ResetPasswordJob;
import com.fentenor.pupu.controller.account.SetAccountActionJob;
import com.fentenor.pupu.controller.account.SocialBindJob;
import com.fentenor.pupu.controller.account.SocialLoginJob;
import com.fentenor.pupu.controller.account.UploadJob;
import com.fentenor.pupu.controller.account.UserFetchJob;
import com.fentenor.pupu.controller.account.WeiboLoginJob;
import com.fentenor.pupu.controller.message.AllConversationsReadJob;
import com.fentenor.pupu.controller.message.ConversationFetchTask;
import com.fentenor.pupu.controller.message.ConversationListJob;
import com.fentenor.pupu.controller.message.ConversationMessagesLoadJob;
import com.fentenor.pupu.controller.message.ConversationPinJob;
import com.fentenor.pupu.controller.message.ConversationReadJob;
import com.fentenor.pupu.controller.message.ConversationRemoveJob;
import com.fentenor.pupu.controller.message.EventPostJob;
import com.fentenor.pupu.controller.message.MessageSyncJob;
import com.fentenor.pupu.controller.message.MessageTransactionLoader;
import com.fentenor.pupu.card.response.SingleCardResponse;
import com.fentenor.pupu.data.count.CountRequest;
import com.fentenor.pupu.data.coverage.CoverageRecord;
import com.fentenor.pupu.data.pkg.PriceList;
import com.fentenor.pupu.home.cards.CardActionJob;
import com.fentenor.pupu.home.cards.CardSelectionTask;
import com.fentenor.pupu.home.cards.FetchByFlagTask;
import com.fentenor.pupu.home.cards.FetchCardCountTask;
import com.fentenor.pupu.home.cards.FetchCardListTask;
import com.fentenor.pupu.home.cards.FetchCardWithParamsTask;
import com.fentenor.pupu.home.cards.FetchDailyCardTask;
import com.fentenor.pupu.home.cards.FetchEntranceCardsTask;
import com.fentenor.pupu.home.cards.FetchSubCardsTask;
import com.fentenor.pupu.home.cards.FetchFailingCardsTask;
import com.fentenor.pupu.home.cards.FetchFavUsersTask;
import com.fentenor.pupu.home.cards.FetchHomeStatusTask;
import com.fentenor.pupu.home.cards.FetchPiggyRecordByIdTask;
import com.fentenor.pupu.home.cards.FetchPiggyRecordTask;
import com.fentenor.pupu.home.cards.FetchPoemCardsTask;
import com.fentenor.pupu.home.cards.FetchPublicStatusTask;
import com.fentenor.pupu.home.cards.FetchRandomCardTask;
import com.fentenor.pupu.home.cards.FetchSingleCardTask;
import com.fentenor.pupu.home.cards.FollowToggleTask;
import com.fentenor.pupu.home.cards.HomeCardsLoadTask;
import com.fentenor.pupu.home.cards.ItemUpdateTask;
import com.fentenor.pupu.home.cards.JoinCardIdsTask;
import com.fentenor.pupu.home.cards.PublishCardTask;
import com.fentenor.pupu.home.cards.UpdateUnreadTask;
import com.fentenor.pupu.home.cards.UploadCardTask;
import com.fentenor.pupu.m0.cards.CardListTask;
import com.fentenor.pupu.m0.packages.EntranceTask;
import com.fentenor.pupu.m0.packages.LoadCardTask;
import com.fentenor.pupu.m0.packages.LoadHomeEntranceTask;
import com.fentenor.pupu.m0.packages.LoadPageListTask;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.m0.packages.ClearSectionTask;
import com.fentenor.pupu.m0.packages.PackageDeleteTask;
import com.fentenor.pupu.m0.packages.PackageCommentTask;
import com.fentenor.pupu.m0.packages.PackageDetailTask;
import com.fentenor.pupu.m0.packages.PackageEditTask;
import com.fentenor.pupu.m0.packages.PackageFilterTask;
import com.fentenor.pupu.m0.packages.PackageInfoTask;
import com.fentenor.pupu.m0.packages.PackageJoinTask;
import com.fentenor.pupu.m0.packages.PackageLoadTask;
import com.fentenor.pupu.m0.packages.PackageNamesTask;
import com.fentenor.pupu.m0.packages.PackageOpenTask;
import com.fentenor.pupu.m0.packages.PackageUserStatusTask;
import com.fentenor.pupu.m0.packages.PackageUserTask;
import com.fentenor.pupu.m0.packages.RefreshSectionTask;
import com.fentenor.pupu.m0.share.ShareTask;
import com.fentenor.pupu.m0.social.CardFollowJob;
import com.fentenor.pupu.m0.social.CardFunctions;
import com.fentenor.pupu.m0.social.PremiumTask;
import com.fentenor.pupu.m0.social.SubUsersTask;
import com.fentenor.pupu.m0.social.UsersTask;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUserDailyInfo;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.network.ApiClient;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.response.catalog.PriceListResponse;
import com.fentenor.pupu.task.daily.DailyRewardTask;
import com.fentenor.pupu.task.profile.LoadBookDetailTask;
import com.fentenor.pupu.task.profile.BuyItemTask;
import com.fentenor.pupu.task.profile.UploadFileTask;
import com.fentenor.pupu.task.profile.UpdateFieldTask;
import com.fentenor.pupu.task.profile.VerifyTask;
import com.fentenor.pupu.task.publish.LoadDossierTask;
import com.fentenor.pupu.task.publish.LoadPageTask;
import com.fentenor.pupu.task.publish.LoadPublishDetailTask;
import com.fentenor.pupu.task.publish.LoadPublishListTask;
import com.fentenor.pupu.task.publish.LoadPublishTask;
import com.fentenor.pupu.task.publish.PublishCoverTask;
import com.fentenor.pupu.task.publish.PublishQuestionTask;
import com.fentenor.pupu.task.publish.PublishStateTask;
import com.fentenor.pupu.model.card.recruit.publish.Publish;
import com.fentenor.pupu.model.card.recruit.publish.PublishDossierQuestion;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;
import com.fentenor.pupu.util.FormatUtils;
import com.fentenor.pupu.wechat.UserInfoResponse;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The app's one entry to the server: the Retrofit service, the event bus that carries every
 * result, and the enqueue methods, each of which queues the task its callers wait for. Tasks run
 * off the main thread through JobRunner; a task that throws is reported as EventFailed.
 */
public final class ServiceFacade {

    /** Takes a task and runs it; ResponseCallback hands each one to JobRunner. */
    public interface JobQueue {
        void submit(BaseTask task);
    }

    /** Account actions that start outside the app's screens, such as a WeChat sign-in. */
    public static final class AccountService {
        /**
         * Reaches the facade through getInstance, so a sign-in callback that arrives before init
         * throws IllegalStateException. The login job receives the state string and the user info
         * unchanged.
         */
        public void onWechatAuthorized(String state, UserInfoResponse userInfo) {
            getInstance().jobQueue.submit(new OpenIdLoginJob(state, userInfo));
        }
    }

    /**
     * Volatile, so an instance set by init on one thread is seen by callers and tasks on other
     * threads without locking.
     */
    private static volatile ServiceFacade instance;

    /**
     * Static and stateless, so accountService() works even before init; only its method needs the
     * instance.
     */
    private static final AccountService ACCOUNT_SERVICE = new AccountService();

    private final Application application;

    /**
     * Each facade instance has its own queue, so a later init starts with a new one.
     */
    private final JobQueue jobQueue = new ResponseCallback();

    /**
     * Volatile because getApiService reads it outside the lock during its double-checked creation.
     */
    private volatile PupuApiService apiService;

    private ServiceFacade(Application application) {
        this.application = application;
    }

    public static void init(Context context) {
        // Keeps the application context, never the passed one, so an Activity given here is not
        // held. Calling init again replaces the instance, and with it the queue and the cached api
        // service.
        instance = new ServiceFacade((Application) context.getApplicationContext());
    }

    public static ServiceFacade getInstance() {
        // Fails at once with a clear message instead of a NullPointerException somewhere in a
        // later call.
        if (instance == null) {
            throw new IllegalStateException("ServiceFacade.init has not run");
        }
        return instance;
    }

    public static EventBus eventBus() {
        // EventBus.getDefault() returns the process-wide bus, so posters and subscribers share it
        // without needing a reference to this facade.
        return EventBus.getDefault();
    }

    public static AccountService accountService() {
        return ACCOUNT_SERVICE;
    }

    public Application getApplication() {
        return application;
    }

    public PupuApiService getApiService() {
        // Double-checked creation: the volatile field is read once into a local. Only when that is
        // null does the call lock the facade and check again, so ApiClient.create runs at most
        // once per instance even when several worker threads ask at the same time. The first call
        // can come from a worker thread, since tasks call this inside execute.
        PupuApiService service = apiService;
        if (service == null) {
            synchronized (this) {
                if (apiService == null) {
                    apiService = ApiClient.create(application);
                }
                service = apiService;
            }
        }
        return service;
    }

    /**
     * Every enqueue method goes through here, so jobQueue is the one place where tasks leave this
     * class.
     */
    private void submit(BaseTask task) {
        jobQueue.submit(task);
    }

    /** Runs one request and posts its checked reply as the event. */
    private interface Request {
        /**
         * A Request only makes the call and returns the reply; submitRequest wraps it in a task
         * that does the check and the post.
         */
        BaseResponse call(PupuApiService api);
    }

    private void submitRequest(final Request request) {
        submit(new BaseTask() {
            @Override
            public void execute() {
                // Runs on the worker thread. A reply whose checkSuccess throws is never posted;
                // the throw leaves execute and goes to whatever runs the task. A successful reply
                // is posted as it is, so subscribers listen for the response class itself.
                BaseResponse response = request.call(getApiService());
                response.checkSuccess();
                eventBus().post(response);
            }
        });
    }

    // ---- local state

    public void resetDailyInfo() {
        // Removes the sticky CountRequest so later subscribers no longer receive the old one when
        // they register. It runs on the calling thread and queues nothing.
        eventBus().removeStickyEvent(CountRequest.class);
    }

    public void saveRecord(CoverageRecord record) {
        submit(new EventPostJob(record));
    }

    // ---- cards

    public void enqueueCardCreate(CardParam param, String coverPath, String soundPath) {
        submit(new PublishCardTask(param, coverPath, soundPath));
    }

    public void enqueueCardUpdate(long cardId, CardParam param, String coverPath, String soundPath) {
        submit(new UploadCardTask(cardId, param, coverPath, soundPath));
    }

    public void enqueueCardSave(long cardId, CardParam param) {
        // Same task as enqueueCardUpdate, with both file paths null, so only the card parameters
        // go along.
        submit(new UploadCardTask(cardId, param, null, null));
    }

    public void enqueueDraftPublish(PUDraftCard draftCard, String coverPath) {
        // Same as uploadDraft: the draft is sent as an update of its own card id.
        uploadDraft(draftCard, coverPath);
    }

    public void uploadDraft(PUDraftCard draftCard, String coverPath) {
        // Each kind is sent with the builder its editor uses for a new card, so an edited card keeps its kind.
        CardParam param;
        // Picks one of three builders by card category. A CARD_CAT_ENTIRE_IMAGE draft passes
        // content before title, plus its content and title alignments, text color type and
        // background. A CARD_CAT_TEXT draft adds its style to title, content and align. Any other
        // category, unknown ones included, uses the plain ofText form. The sound path is always
        // null here.
        if (draftCard.getCardCat() == BaseCard.CARD_CAT_TEXT) {
            param = CardParam.ofDivided(draftCard.getTitle(), draftCard.getContent(), draftCard.getAlign(),
                    draftCard.getStyle());
        } else if (draftCard.getCardCat() == BaseCard.CARD_CAT_ENTIRE_IMAGE) {
            param = CardParam.ofStyledText(draftCard.getContent(), draftCard.getTitle(), draftCard.getContentAlign(),
                    draftCard.getTitleAlign(), draftCard.getTextColorType(), draftCard.getBackgroundColor());
        } else {
            param = CardParam.ofText(draftCard.getTitle(), draftCard.getContent(), draftCard.getAlign());
        }
        submit(new UploadCardTask(draftCard.getCardId(), param, coverPath, null));
    }

    public void enqueueDraftLoad(long cardId) {
        submit(new LoadDossierTask(cardId));
    }

    public void enqueueDraftDelete(long cardId) {
        submit(new LoadPageTask(cardId));
    }

    // ---- recruit cards and dossiers

    public void enqueueRecruitStructs() {
        submit(new LoadPublishTask());
    }

    public void enqueueRecruitPublish(Publish publish, boolean edit) {
        PublishStateTask task = new PublishStateTask(publish);
        // edit true sends the publish as a draft and false as published; both come from the same
        // PublishStateTask.
        submit(edit ? task.asDraft() : task.asPublished());
    }

    public void enqueueDossierStruct() {
        submit(new LoadPublishListTask());
    }

    public void enqueueDossierPublish(PublishDossierQuestion question) {
        submit(new PublishQuestionTask(question));
    }

    public void enqueueRecruitPackageCover(long pgId, int type, String coverPath) {
        submit(new PublishCoverTask(pgId, type, coverPath));
    }

    public void enqueueCardOrder(long pgId, long catalogId, int pageFlag) {
        submit(new LoadCardTask(pgId, catalogId, pageFlag));
    }

    public void enqueueCommentFetch(long cardId) {
        submit(new LoadBookDetailTask(cardId));
    }

    public void enqueueCardRate(long cardId, int publicStatus) {
        submit(new FetchPublicStatusTask(cardId, publicStatus));
    }

    public void enqueueCardPage(long cardId, long divideId) {
        // Both ids are narrowed to int before the task gets them, so they must fit in an int; a
        // larger id keeps only its low 32 bits.
        submit(new FetchFavUsersTask((int) cardId, (int) divideId));
    }

    public void enqueueCardHide(long packageId, long userId) {
        submit(new FetchCardListTask(packageId, userId));
    }

    public void enqueueAllCards(long catalogId) {
        submit(new FetchPoemCardsTask(catalogId));
    }

    public void enqueueCardsBatch(long startId, long endId, Collection<Long> cardIds) {
        submit(new FetchFailingCardsTask(startId, endId, cardIds));
    }

    public void enqueueCardsUpdate(long packageId, List<? extends BaseCard> cards) {
        submit(new JoinCardIdsTask(packageId, cards));
    }

    public void enqueueCardsFavorite(Collection<Long> cardIds) {
        submit(CardSelectionTask.forDeselection(cardIds));
    }

    public void enqueueCardsUnfavorite(Collection<Long> cardIds) {
        submit(CardSelectionTask.forSelection(cardIds));
    }

    public void enqueueCardDelete(long cardId) {
        submit(new FetchSubCardsTask(cardId));
    }

    public void enqueueCardLike(long cardId) {
        submit(new FetchSingleCardTask(cardId));
    }

    public void enqueueProfileFetch(long cardId) {
        submit(CardActionJob.createDeleteJob(cardId));
    }

    public void enqueueCardBinding(long cardId, long rewardId) {
        submit(new FetchDailyCardTask(cardId, rewardId));
    }

    public void enqueueRandomCard(String requestKey) {
        submit(new FetchRandomCardTask(requestKey));
    }

    public void enqueueDailyInfo(PUUserDailyInfo dailyInfo) {
        submit(new DailyRewardTask(dailyInfo));
    }

    public void enqueueCardFilter(int recordId) {
        submit(new FetchPiggyRecordByIdTask(recordId));
    }

    public void enqueueCardsReset() {
        submit(new FetchPiggyRecordTask());
    }

    public void enqueueCardUnlock(long cardId) {
        submit(CardActionJob.createCompleteJob(cardId));
    }

    public void enqueueCardMove(long cardId, long packageId, long sourceId) {
        submit(new FetchCardWithParamsTask(cardId, packageId, sourceId));
    }

    public void enqueueCardRelease(long cardId, long packageId) {
        submit(new FetchByFlagTask(true, cardId, packageId));
    }

    public void enqueueFollowList(long cardId, long packageId) {
        submit(new FetchByFlagTask(false, cardId, packageId));
    }

    public void enqueueCardText(long cardId, String message, int stars) {
        submit(new UpdateUnreadTask(cardId, message, stars));
    }

    public void enqueueStoneSpend() {
        // Method-reference form of a Request: the reply of getAnswerCard is checked and then
        // posted as it is.
        submitRequest(PupuApiService::getAnswerCard);
    }

    public void enqueueCardCollect(long cardId) {
        // The lambda captures cardId; the call itself runs later on a worker thread.
        submitRequest(api -> api.deliverAnswerCard(cardId));
    }

    public void enqueueTarotList() {
        // The one-argument ItemUpdateTask forms take only the kind key, tarot or adventure; the
        // two-argument forms add the caller's value.
        submit(new ItemUpdateTask("tarot"));
    }

    public void enqueueTarotListByTag(String value) {
        submit(new ItemUpdateTask("tarot", value));
    }

    public void enqueueAdventureSync() {
        submit(new ItemUpdateTask("adventure"));
    }

    public void enqueueAdventureFetch(String value) {
        submit(new ItemUpdateTask("adventure", value));
    }

    public void enqueueInvitationCreate(long userId) {
        submit(new LoadPublishDetailTask(userId));
    }

    public void enqueueEventLog(Map<String, String> params) {
        submit(new UploadFileTask(params));
    }

    public void enqueueBookmarkAdd(long packageId) {
        submit(CardListTask.ofUser(packageId));
    }

    // ---- packages

    public void enqueuePackageEdit(PackageEditParam param) {
        submit(new PackageEditTask(param));
    }

    public void enqueuePackageSubscribe(long packageId) {
        submit(new PackageInfoTask(packageId));
    }

    public void enqueueDetailFetch(long packageId) {
        submit(new PackageDetailTask(packageId));
    }

    /** Declines the invitation to the package (pg/reject). */
    public void enqueuePackageDetail(long packageId) {
        submit(new RefreshSectionTask(packageId));
    }

    public void enqueuePackageLoad(long packageId) {
        submit(new PackageLoadTask(packageId));
    }

    /** The prices of one item (item/listById), posted as the PriceList a pay screen lists. */
    public void enqueuePackageDelete(long packageId) {
        submit(new BaseTask() {
            @Override
            public void execute() {
                PriceListResponse response = getApiService().getItemById(packageId);
                response.checkSuccess();
                // Unlike submitRequest, this posts a new PriceList built from the reply's price
                // list rather than the reply itself, so PriceList subscribers receive it. A failed
                // checkSuccess throws before anything is posted.
                eventBus().post(new PriceList(response.getPriceList()));
            }
        });
    }

    public void enqueuePackageFetch(long cardId) {
        submitRequest(api -> api.getCatalogByCardId(cardId));
    }

    public void enqueueCollectionDelete(long packageId) {
        submitRequest(api -> api.getPgCatalog(packageId));
    }

    /** The user's dossier card (dossier/getByUserId), posted as the CardUpdatedEvent its screens read. */
    public void enqueueCollectionSync(long userId) {
        submit(new BaseTask() {
            @Override
            public void execute() {
                SingleCardResponse response = getApiService().getDossierByUserId(userId);
                response.checkSuccess();
                // The card goes through CardFunctions.wrapCard before posting, so subscribers
                // receive that wrapper, not the SingleCardResponse.
                eventBus().post(CardFunctions.wrapCard(response.getCard()));
            }
        });
    }

    /** Turns the user down: puts them on the black list (account/black, BLA). */
    public void enqueueFollow(long userId) {
        submit(CardBindJob.createBla(userId));
    }

    public void enqueueSpecialInfo(boolean force, long packageId, List<UserSpecialInfo> members) {
        submit(new PackageUserTask(force, packageId, members));
    }

    public void enqueuePackageCardsAdd(long packageId, Collection<Long> userIds) {
        submit(new PackageJoinTask(packageId, userIds));
    }

    public void enqueueCardView(long packageId) {
        submit(new ClearSectionTask(packageId));
    }

    public void enqueueRecordCount(int packageItemId) {
        submit(new PackageOpenTask(packageItemId));
    }

    public void enqueuePackageDraft() {
        submit(new PackageFilterTask());
    }

    public void enqueuePackageSave(List<? extends PUPackage> packages) {
        submit(new PackageNamesTask(packages));
    }

    public void enqueueListFetch(int priority, long packageId) {
        // The third argument is always the fixed key list, and priority passes through unchanged.
        submit(new LoadPageListTask(priority, packageId, "list"));
    }

    public void enqueueNotifyFlag(long packageId, boolean descending) {
        // One Request chooses the endpoint when it runs: descending true calls sortPgDescend and
        // false calls sortPgAscend, for the same package id.
        submitRequest(api -> descending ? api.sortPgDescend(packageId) : api.sortPgAscend(packageId));
    }

    public void enqueueRecordReset() {
        submit(new LoadUserProfileTask());
    }

    // ---- home

    /** The funfair tab's list. */
    public void enqueueEntranceLoad(HomeEntranceFragment.TabItem tab) {
        submit(new EntranceTask(tab));
    }

    /** The exhibition tab's list. */
    public void enqueueEntranceRecommend(HomeEntranceFragment.TabItem tab) {
        submit(new LoadHomeEntranceTask(tab));
    }

    public void enqueueEntranceRefresh(HomeEntranceFragment.TabItem tab) {
        submit(new FetchEntranceCardsTask(tab));
    }

    public void enqueueEntranceToggle(HomeEntranceFragment.TabItem tab, boolean refresh) {
        submit(new HomeCardsLoadTask(tab, refresh));
    }

    public void enqueueCardList() {
        submit(new FetchHomeStatusTask());
    }

    public void enqueueSyncPackages() {
        // These three loaders come from static create() factories rather than constructors.
        submit(AnnouncementStatusLoader.create());
    }

    public void enqueueLatestFetch() {
        submit(AnnouncementLoader.create());
    }

    public void enqueueTarotSync() {
        submit(UpdateCheckLoader.create());
    }

    public void enqueueHomeTab(int shareId) {
        submit(new ShareTask(shareId));
    }

    public void enqueueFollowUser(long userId) {
        submit(new FollowToggleTask(userId, true));
    }

    public void enqueueUnfollowUser(long userId) {
        submit(new FollowToggleTask(userId, false));
    }

    /** Follows or unfollows a user and answers with the TextEntry a user's package page reads. */
    public void enqueueUserFollow(long userId, boolean follow) {
        submit(new CardFollowJob(userId, follow));
    }

    // ---- followed users, black list and invitation codes

    public void enqueueSubscribedPersons(int divideId) {
        submit(new SubUsersTask(divideId));
    }

    public void enqueueBlackList() {
        submit(new UsersTask());
    }

    public void enqueueBlackCancel(long userId) {
        // Counterpart of enqueueFollow: it uses createCan instead of createBla for the same user
        // id.
        submit(CardBindJob.createCan(userId));
    }

    public void enqueuePriorityPreference(int priorityType) {
        submit(new AccountDetailJob(priorityType));
    }

    public void enqueueGenderPreference(int genderType) {
        submit(new FetchUserProfileJob(genderType));
    }

    public void enqueueDistancePreference(int distanceType) {
        submit(new FetchUserByIdJob(distanceType));
    }

    public void enqueueAgePreference(String birthday, int ageType) {
        submit(new CodeVerifyLogin(birthday, ageType));
    }

    public void enqueueBindCode(String account) {
        // FormatUtils.isValidPhone picks the job. An account that passes goes to
        // AccountActionJob.bindOf. Any other account, such as an e-mail address, goes to
        // SetAccountActionJob in bind mode.
        submit(FormatUtils.isValidPhone(account)
                ? AccountActionJob.bindOf(account)
                : new SetAccountActionJob(account).useBind());
    }

    /** Kind 1 binds a phone number, any other kind an e-mail address. */
    public void enqueueBind(int kind, String account, String code) {
        submit(new PaymentJob(kind, account, code));
    }

    public void enqueueServiceGift() {
        submit(new PremiumTask());
    }

    public void enqueueInvitationList() {
        submitRequest(PupuApiService::getInvitationList);
    }

    /** Renews the code, then posts the user's codes again. */
    public void enqueueInvitationRenew(long id) {
        submitRequest(api -> {
            // Makes two calls in one Request. The renew reply is checked first, and a throw there
            // skips the list fetch, so nothing is posted. On success, the invitation list reply is
            // the one submitRequest checks and posts; the renew reply itself is never posted.
            api.renewInvitation(id).checkSuccess();
            return api.getInvitationList();
        });
    }

    /** Deletes the code, then posts the user's codes again. */
    public void enqueueInvitationDelete(long id) {
        submitRequest(api -> {
            // Same two-step form as the renew: a failed delete throws before the list is fetched,
            // and only the refreshed list reply is posted.
            api.deleteInvitation(id).checkSuccess();
            return api.getInvitationList();
        });
    }

    // ---- conversations and messages

    public void enqueueMessageFlag(long conversationId, boolean pinned) {
        submit(new ConversationPinJob(conversationId, pinned));
    }

    /** The user's packages (pg/listById), posted as the PackageListPage the package list reads. */
    public void enqueueConversationMark(long userId) {
        submit(new PackageUserStatusTask(userId));
    }

    public void enqueueConversationOpen(long conversationId) {
        submit(new ConversationReadJob(conversationId));
    }

    public void enqueueMessageDelete(long userId) {
        submit(new ConversationFetchTask(userId));
    }

    public void enqueueConversationList() {
        // The first form builds the job with no cursor; enqueueConversationFetch passes the
        // caller's cursor to createFor.
        submit(ConversationListJob.createEmpty());
    }

    public void enqueueConversationFetch(long cursor) {
        submit(ConversationListJob.createFor(cursor));
    }

    public void enqueueConversationCreate() {
        submit(new AllConversationsReadJob());
    }

    public void enqueueMessageArchive(long conversationId) {
        submit(new ConversationRemoveJob(conversationId));
    }

    public void enqueueMessageConversation(long conversationId) {
        submit(new ConversationReadJob(conversationId));
    }

    public void enqueueMessagePage(int priority, int filterType) {
        submit(new MessageTransactionLoader(priority, filterType));
    }

    /** Posts the cached messages (priority not 0) and then the server's (priority not 1). */
    public void enqueueConversationMessages(int priority, long conversationId, long messageId,
            ConversationMessagesLoadJob.PageDirection direction) {
        submit(new ConversationMessagesLoadJob(priority, conversationId, messageId, direction));
    }

    public void enqueueMessageSend(long conversationId, PUMessage message) {
        submit(new MessageSyncJob(conversationId, message));
    }

    // ---- account

    public void enqueueLogout() {
        submit(new CurrentUserJob());
    }

    /** The current passkey of the wormhole, with no action (a "renew" makes a new one). */
    public void enqueueSessionRefresh() {
        // A null action asks requestWormhole for the current passkey; enqueueSessionLogin passes
        // the caller's action instead.
        submitRequest(api -> api.requestWormhole(null));
    }

    public void enqueueAccountBalance() {
        submit(new OpenInitJob());
    }

    /** The launch's completion: signs out, then asks the card count the launch screen shows. */
    public void enqueueCardReset() {
        submit(new BaseTask() {
            @Override
            public void execute() {
                // Runs on a worker thread: it clears the stored token, resets ServiceHolder and
                // drops the sticky CountRequest. The count task is queued right after this one,
                // but nothing here makes it wait for this task to finish.
                TokenStore.clearToken(application);
                ServiceHolder.reset();
                resetDailyInfo();
            }
        });
        submit(new FetchCardCountTask());
    }

    public void enqueueAccountRegister(String account, String code, String password) {
        // The arguments pass through in the order they arrive: account, code, password.
        submit(new BindAccountJob(account, code, password));
    }

    public void enqueueAccountCreate(String account, String password, String code) {
        // AccountRegister takes the code before the password, so this call reorders the method's
        // account, password, code arguments.
        submit(new AccountRegister(account, code, password));
    }

    public void enqueueAccountUpdate(String oldPassword, String newPassword) {
        submit(new CredentialLoginJob(oldPassword, newPassword));
    }

    public void enqueueAccountPhone(String password) {
        submit(new ResetPasswordJob(password));
    }

    public void enqueueAccountUnbind(String phone, String code) {
        submit(new PasswordLoginJob(phone, code));
    }

    public void enqueueAccountInfoSave(String phone, String code) {
        submit(new SocialLoginJob(phone, code));
    }

    public void enqueueAccountNameReset(String email) {
        // Builds the e-mail job in sign-in mode. enqueueAccountNameUpdate uses register mode and
        // enqueueForgetCode uses forget mode on the same class.
        submit(new SetAccountActionJob(email).useSignIn());
    }

    public void enqueueCodeVerify(String phone) {
        submit(AccountActionJob.signInOf(phone));
    }

    public void enqueueAccountNameUpdate(String email) {
        submit(new SetAccountActionJob(email).useRegister());
    }

    public void enqueueCodeSubmit(String phone) {
        submit(AccountActionJob.registerOf(phone));
    }

    public void enqueueSignIn(String account, String password) {
        submit(new SocialBindJob(account, password));
    }

    /**
     * A code for resetting the password, by text message for a phone number, else by e-mail.
     */
    public void enqueueForgetCode(String account) {
        submit(FormatUtils.isValidPhone(account)
                ? AccountActionJob.forgetOf(account)
                : new SetAccountActionJob(account).useForget());
    }

    public void enqueueSessionLogin(String action) {
        // The action goes to requestWormhole as given; a null action makes the same request as
        // enqueueSessionRefresh.
        submitRequest(api -> api.requestWormhole(action));
    }

    public void enqueueAccountCheck(String passCode) {
        submit(new UserFetchJob(passCode));
    }

    public void enqueueWeiboLogin(String action, Oauth2AccessToken accessToken) {
        submit(new WeiboLoginJob(action, accessToken));
    }

    public void enqueueRegisterByPhone(String notes, String text, String contact, String file) {
        submit(UploadJob.opinionOf(notes, text, contact, file));
    }

    public void enqueueLoginByPhone(String notes, String text, String contact, String file) {
        submit(UploadJob.paymentOf(notes, text, contact, file));
    }

    public void enqueuePushRegister(Context context) {
        // The JPush registration id and the last location are read on the calling thread when this
        // method runs, not when the task executes. The task therefore carries the values from that
        // moment.
        submit(new DeviceTokenUploadJob(JPushInterface.getRegistrationID(context),
                LocationHelper.getLastLocation(context)));
    }

    // ---- payments

    public void enqueuePay(long itemId, BuyItemTask.PayChannel channel) {
        // enqueuePay and createOrder build the same BuyItemTask. Here the id is an item id; in
        // createOrder it is a price id.
        submit(new BuyItemTask(itemId, channel));
    }

    public void createOrder(long priceId, BuyItemTask.PayChannel channel) {
        submit(new BuyItemTask(priceId, channel));
    }

    public void enqueueEventReport(String orderSn, int channel, String result) {
        submit(new UpdateFieldTask(orderSn, channel, result));
    }

    public void loadPrices(VerifyTask.VerifyType type) {
        submit(new VerifyTask(type));
    }
}
