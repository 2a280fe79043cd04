/*
 * Declares the contract for remote data access, where each method takes request values and returns
 * an RxJava Flowable of a response bean. Responses come in three shapes: BaseEntity wrapping one
 * typed payload, BaseListEntity parameterized by an item type, or a bean returned directly
 * (AdBean, AccessList, EventList, PhoneCodeDean and UserBean). Request values arrive either as a
 * loose Map<String, Object> or as positional String and int arguments, which often end with
 * language and token values. getHeaderPic and getSaveForum take OkHttp multipart pieces for
 * uploads. The interface holds no state and sets no call order, so callers just subscribe to
 * whichever Flowable they need.
 */
package com.lorlaza.footballmatch.netdata;

import com.lorlaza.footballmatch.bean.AboutusBean;
import com.lorlaza.footballmatch.bean.AccessList;
import com.lorlaza.footballmatch.bean.AdBean;
import com.lorlaza.footballmatch.bean.AddAndCancelAtteBean;
import com.lorlaza.footballmatch.bean.BannerItem;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.BasicPanel;
import com.lorlaza.footballmatch.bean.CheckPostData;
import com.lorlaza.footballmatch.bean.CircleData;
import com.lorlaza.footballmatch.bean.ClipArticleBean;
import com.lorlaza.footballmatch.bean.CollectMatchBean;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.DiscFilter;
import com.lorlaza.footballmatch.bean.Disk;
import com.lorlaza.footballmatch.bean.Event;
import com.lorlaza.footballmatch.bean.EventFilter;
import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.bean.EventLogo;
import com.lorlaza.footballmatch.bean.EventViewDetail;
import com.lorlaza.footballmatch.bean.EventViews;
import com.lorlaza.footballmatch.bean.FindMyPostingBean;
import com.lorlaza.footballmatch.bean.FindMycommentsBean;
import com.lorlaza.footballmatch.bean.FindPermissionBean;
import com.lorlaza.footballmatch.bean.FindTaskAndLevelBean;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.bean.GoodRecommendationBean;
import com.lorlaza.footballmatch.bean.HallFameData;
import com.lorlaza.footballmatch.bean.HeaderPicBean;
import com.lorlaza.footballmatch.bean.HomeIndex;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.bean.IntegralDetailsData;
import com.lorlaza.footballmatch.bean.IssSaveForumBean;
import com.lorlaza.footballmatch.bean.ListPlatformTag;
import com.lorlaza.footballmatch.bean.MessageCenterBean;
import com.lorlaza.footballmatch.bean.ModifyUNameBean;
import com.lorlaza.footballmatch.bean.ModifyUSexBean;
import com.lorlaza.footballmatch.bean.ModifyUSignBean;
import com.lorlaza.footballmatch.bean.MyAttentionBean;
import com.lorlaza.footballmatch.bean.MyFansBean;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.OddList;
import com.lorlaza.footballmatch.bean.OddsCompany;
import com.lorlaza.footballmatch.bean.OddsPanel;
import com.lorlaza.footballmatch.bean.OfficialReleaseBean;
import com.lorlaza.footballmatch.bean.PersionBean;
import com.lorlaza.footballmatch.bean.PersonalForumData;
import com.lorlaza.footballmatch.bean.PhoneCodeDean;
import com.lorlaza.footballmatch.bean.PointTypeList;
import com.lorlaza.footballmatch.bean.PostEventView;
import com.lorlaza.footballmatch.bean.ProtocolBean;
import com.lorlaza.footballmatch.bean.RaceCourse;
import com.lorlaza.footballmatch.bean.RewardInfoBean;
import com.lorlaza.footballmatch.bean.RollNews;
import com.lorlaza.footballmatch.bean.ScoreDistribution;
import com.lorlaza.footballmatch.bean.SignInBean;
import com.lorlaza.footballmatch.bean.Squad;
import com.lorlaza.footballmatch.bean.TeleBean;
import com.lorlaza.footballmatch.bean.TopNews;
import com.lorlaza.footballmatch.bean.UpdataBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.bean.bindSocialBean;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.bean.myEventViewsBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;

/**
 * 网络请求数据源管理
 */
public interface IRemoteDataSource {
    /**
     * Map-based methods like this one pass keys and values through untyped, so a misspelled key or
     * wrong value type still compiles and only shows up at run time.
     */
    Flowable<BaseListEntity<BannerItem>> getBanner(Map<String, Object> params);

    Flowable<AdBean> getAdData(Map<String, Object> params);

    Flowable<BaseEntity<UpdataBean>> getUpdate(Map<String, Object> params);

    /**
     * Takes text values as RequestBody objects keyed by name, plus a separate list of prebuilt
     * MultipartBody parts. getSaveForum uses the same pair of types.
     */
    Flowable<BaseEntity<HeaderPicBean>> getHeaderPic(Map<String, RequestBody> partMap, List<MultipartBody.Part> parts);

    /**
     * All five arguments are Strings, so a swapped pair still compiles. Here token comes before
     * lang and lang1, while getModifyUSexBean puts lang before token, so copying a call from one
     * method to the other shifts values into the wrong slots.
     */
    Flowable<BaseEntity<ModifyUSignBean>> getModifyUSignBean(String uid, String usignt, String token, String lang, String lang1);


    Flowable<BaseEntity<ModifyUSexBean>> getModifyUSexBean(String uid, String sex, String lang, String token, String lang1);

    /**
     * uid is an int here and in getSignInTime but a String in most other methods, so callers may
     * need to convert it depending on which method they use.
     */
    Flowable<BaseEntity<SignInBean>> getSignIn(int uid, String token, String lang, String lang1);

    Flowable<BaseEntity<SignInBean>> getSignInTime(int uid, String token, String starttime, String lang, String lang1);


    /**
     * All six arguments are Strings, and uid, islook and token sit next to each other, so the
     * compiler cannot catch a reordering.
     */
    Flowable<BaseListEntity<MyFansBean>> getMyFans(String uid, String islook, String token, String onMyFirstRefresh, String onMyLoadMore, String lang);

    /**
     * The old phone number and its SMS value come first, then the new number and its code, then
     * token and lang. All are Strings, so keeping this exact order is the caller's job.
     */
    Flowable<BaseEntity<TeleBean>> getmodifyTel(String oldTel, String oldSms, String newTel, String code, String token, String lang);


    Flowable<BaseEntity<PersionBean>> getPerson(String uid, String theuid, String token, String lang);

    /**
     * Page position and page size are ints here, while getClipArticleBean and getMessageCenter
     * pass the same kind of values as Strings.
     */
    Flowable<BaseListEntity<GoodRecommendationBean>> getGoodRecommendationBean(int p, int pSize, String type, String lang);

    Flowable<BaseListEntity<FindPermissionBean>> getFindPermission(Map<String, Object> params);

    Flowable<BaseListEntity<IssSaveForumBean>> getIssSaveForumBean(String lang, String token);

    Flowable<BaseListEntity<ListPlatformTag>> getListPlatformTag(Map<String, Object> params);

    Flowable<AccessList> getAccess(String lang, String token);


    Flowable<BaseListEntity<EventFilter>> getEventFilter(Map<String, Object> map);

    Flowable<EventList> getEventList(Map<String, Object> map);

    Flowable<BaseEntity<InstantMatch>> getInstant(Map<String, Object> map);

    Flowable<BaseEntity<BasicPanel>> getGameBasicData(Map<String, Object> map);

    /**
     * Returns the same BaseEntity<BasicPanel> as the map-based getGameBasicData, but takes the
     * match id, an int type, lang and token positionally.
     */
    Flowable<BaseEntity<BasicPanel>> getBasicPanel(String matchId, int type, String lang, String token);

    Flowable<BaseListEntity<OddList>> getOddList(Map<String, Object> map);

    Flowable<BaseEntity<PointTypeList>> getPointType(Map<String, Object> map);

    Flowable<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> map);

    Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> map);

    Flowable<BaseEntity<Squad>> getSquad(Map<String, Object> map);

    Flowable<BaseListEntity<DiscFilter>> getDiscFilter(String channelid, String def, String lang, String token);

    Flowable<BaseListEntity<EventLogo>> getEventFilterLogo(String lang, String token);

    Flowable<BaseListEntity<RollNews>> getofficialRollNews(String lang, String token);

    Flowable<BaseListEntity<TopNews>> getofficialTopNews(String lang, String token);

    /**
     * Wraps a List<NewBean> inside BaseEntity rather than using BaseListEntity. getReportData,
     * getChannelBeforeTopForum and getChannelLatestForum share this shape.
     */
    Flowable<BaseEntity<List<NewBean>>> getPersonalForumData(Map<String, Object> map);

    Flowable<BaseEntity<ForumDetailsData>> getPostDetails(Map<String, Object> map);


    Flowable<BaseEntity<CommentBean>> getpostForumCom(String tabId, String forumid, String isoverdue, String laypage, String lang, String token);

    Flowable<BaseEntity<CommentUserBean>> getpostForumUserCom(String tabId, String forumid, String lastId, String isoverdue, String onMyFirstRefresh, String onMyLoadMore, String lang, String token);

    Flowable<BaseListEntity<CommentsBean>> getforumOwnerComment(String forumid, String replyid, String lastid, String isoverdue, String lang, String token);

    /**
     * Unlike most methods nearby, this takes no lang or token argument. It returns a raw
     * BaseEntity, so the payload type is not checked.
     */
    Flowable<BaseEntity> bulletComment(String forumId, String roundNo, String content, String timeStamp);

    Flowable<BaseEntity<collectAndCancel_Bean>> getCollectAndCancelForum(String isFavorite, String type, String forumid, String lang, String token);

    Flowable<BaseListEntity<ClipArticleBean>> getClipArticleBean(String pageTo, String pageSize, String uid, String onMyRefresh, String lang, String token);

    Flowable<BaseListEntity<CollectMatchBean>> getfindCollectMatches(Map<String, Object> map);

    /**
     * Returns a raw BaseEntity, as do the two delete methods below, so a caller needing a typed
     * payload must cast it unchecked.
     */
    Flowable<BaseEntity> collectMatch(Map<String, Object> map);

    Flowable<BaseEntity> getDeleteCollMatchesById(Map<String, Object> map);

    Flowable<BaseEntity> getDeleteCollestNewById(Map<String, Object> map);

    Flowable<BaseListEntity<myEventViewsBean>> getmyEventViews(Map<String, Object> map);

    Flowable<BaseEntity<CircleData>> getCircleData(Map<String, Object> map);

    Flowable<BaseEntity<HallFameData>> getHallFameList(String lang, String token);

    Flowable<BaseListEntity<FindTaskAndLevelBean>> getfindTaskAndLevel(Map<String, Object> params);

    /**
     * tabId, piontType and refresh are all ints and adjacent, so passing them in the wrong order
     * compiles silently.
     */
    Flowable<BaseEntity<List<IntegralDetailsData>>> getScoreDetail(int tabId, int piontType, int refresh, String time, String lang, String token);

    Flowable<BaseEntity<List<NewBean>>> getReportData(Map<String, Object> map);

    Flowable<BaseEntity<NewBean>> getReportCommitData(Map<String, Object> map);

    Flowable<BaseEntity<List<NewBean>>> getChannelBeforeTopForum(int beforeTop, int channelid, int minid, int page, String lang, String token);


    Flowable<BaseEntity<RaceCourse>> getWorldCup(Map<String, Object> parmas);

    /**
     * Same argument order as getAddAttention, but it takes type, fansuid and uid as Strings and
     * returns a different bean.
     */
    Flowable<BaseEntity<AddAndCancelAtteBean>> getAddAndCancelAtteBean(String type, String fansuid, String uid, String lang, String lang1, String token);

    Flowable<BaseEntity<NewBean>> getAddAttention(int type, int fansuid, int uid, String lang, String lang1, String token);

    Flowable<BaseEntity<List<NewBean>>> getAttention(int uid, int uidWatched, String type, String lang, String lang1, String token);

    Flowable<BaseEntity<PersonalForumData>> getChannelDetails(int tabid, String lang, String token);

    Flowable<BaseEntity<PersonalForumData>> getUserSquare(Map<String, Object> map);

    Flowable<PhoneCodeDean> getPhoneCode(String lang, String get, String token);

    Flowable<BaseEntity> getCheckTelBind(String tel, String lang, String token);

    /**
     * This is the only parameter in the interface carrying a Retrofit annotation, FieldMap, which
     * in Retrofit marks map entries as form fields.
     */
    Flowable<BaseEntity<bindSocialBean>> getBindSociall(@FieldMap Map<String, Object> map);

    Flowable<UserBean> getThirdbindTel(Map<String, Object> map);

    Flowable<UserBean> getThirdPartyLogin(Map<String, Object> map);

    /**
     * Takes no uid or token. It takes device and OS values plus an authorization string as the
     * last argument.
     */
    Flowable<UserBean> getLoginData(String terminalOS, String mac, String deviceCode, String ksLangid, String authorization);

    Flowable<BaseEntity<AboutusBean>> getAboutus(String lang, String token);

    Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(String uid, String pageTo, String pageSize, String token, String onMyRefresh, String lang);


    Flowable<BaseListEntity<MyAttentionBean>> getMyAttention(String pageTo, String pageSize, String uid, String searchUID, String token, String lang);

    Flowable<BaseListEntity<FindMycommentsBean>> getFindMycomments(String ksTerminalOS, String ksLangid, String onMyRefresh, String pageSize, String pageTo, String token);

    Flowable<BaseListEntity<FindMyPostingBean>> getFindMyPosting(String pageTo, String pageSize, String uid, String search_uid, String token, String lang);

    Flowable<BaseEntity<ModifyUNameBean>> getModifyUName(String userName, String uid, String token, String lang, String lang1);

    Flowable<BaseEntity<OfficialReleaseBean>> getOfficialNews(Map<String, Object> params);


    /**
     * Takes its request values as one String named result_map rather than a Map, with token after
     * it.
     */
    Flowable<BaseListEntity<OddsCompany>> geOddsCompany(String result_map, String token);

    Flowable<BaseEntity<EventViews>> getEventViews(Map<String, Object> params);

    Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> params);

    /**
     * status is the only int here. matchView, matchDateStart and sort are Strings, so their order
     * must match this signature exactly.
     */
    Flowable<BaseListEntity<Event>> getEventLive(String matchView, String matchDateStart, int status, String sort, String token);

    Flowable<BaseEntity<Disk>> getDisk(Map<String, Object> params);

    Flowable<BaseEntity> getpostView(Map<String, Object> params);

    Flowable<BaseEntity<CheckPostData>> checkpostIs(Map<String, Object> params);

    Flowable<BaseEntity> getSaveSuggest(Map<String, Object> params);


    Flowable<BaseEntity<PostEventView>> getpostEventView(Map<String, Object> params);

    Flowable<BaseEntity<HomeIndex>> getIndex(Map<String, Object> params);

    /**
     * tabid, pageTo, minforumidInfo and pageSize are four adjacent ints, so reordering them still
     * compiles.
     */
    Flowable<BaseEntity<List<NewBean>>> getChannelLatestForum(int tabid, int pageTo, int minforumidInfo, int pageSize, String lang, String token);


    /**
     * Uses the same RequestBody map and MultipartBody.Part list as getHeaderPic, but returns a raw
     * BaseEntity.
     */
    Flowable<BaseEntity> getSaveForum(Map<String, RequestBody> parmaMap, List<MultipartBody.Part> forumNew);

    Flowable<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> parmaMap);

    /**
     * All seven arguments are Strings, with lang and token at the end.
     */
    Flowable<BaseEntity> getRegister(String mac, String name, String sex, String deviceCode, String terminalOS, String lang, String token);

    Flowable<BaseEntity> getForgetPwd(Map<String, Object> parmaMap);

    Flowable<BaseEntity> getUnlockOperation(Map<String, Object> params);

    Flowable<BaseEntity> getSuportOperation(Map<String, Object> params);

    /**
     * The authorization string sits between lang and ksTerminalOS, unlike methods that end with
     * token.
     */
    Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(String lang, String Authorization, String ksTerminalOS);

    /**
     * Takes seven Strings with authorization first and the ks-prefixed values last. The point
     * amount is also passed as a String, so callers must format it before the call.
     */
    Flowable<BaseEntity> getRewardUser(String authorization, String postId, String point, String password, String ksLangid, String ksTerminalOS, String ksAppVersion);

}
