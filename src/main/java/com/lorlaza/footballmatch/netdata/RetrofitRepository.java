/*
 * Gives the app one shared entry point for its network calls. A lazily created singleton wraps a
 * RemoteDataSourceImpl built from FootballClient.get() and forwards every IRemoteDataSource method
 * to it. Each method passes its arguments through in the same order and returns the delegate's
 * Flowable as is, with no added parameters, caching, threading or error handling. Callers obtain
 * the instance through get() and may then call the methods in any order. Request maps and
 * multipart bodies are built entirely by the caller, so any keys an endpoint expects must already
 * be in them.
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
import com.lorlaza.footballmatch.network.FootballClient;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the same interface it wraps, so code typed against IRemoteDataSource can hold either
 * this wrapper or the delegate. Being final, it cannot be subclassed to change the forwarding.
 */
public final class RetrofitRepository implements IRemoteDataSource {

    /**
     * The volatile is what makes the double-checked locking in get() sound. Without it, a second
     * thread could read a non-null reference before the constructor's write to remoteDataSource
     * became visible to it.
     */
    private static volatile RetrofitRepository INSTANCE;
    /**
     * Receives every call made on this class. It is assigned only in the constructor, so all users
     * of the singleton share this one delegate and its client.
     */
    private IRemoteDataSource remoteDataSource;

    /**
     * Private, so get() is the only way to create an instance. FootballClient.get() is therefore
     * reached from here once, on the first call to get().
     */
    private RetrofitRepository() {
        this.remoteDataSource = new RemoteDataSourceImpl(FootballClient.get());
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops a race: if threads A and B both see null, A takes the lock and builds the
     * instance, then B takes the lock, sees it is no longer null and builds nothing.
     */
    public static RetrofitRepository get() {
        if (null == INSTANCE) {
            synchronized (RetrofitRepository.class) {
                if (null == INSTANCE) {
                    INSTANCE = new RetrofitRepository();
                }
            }
        }
        // Every call after the first returns the same object.
        return INSTANCE;
    }

    /**
     * The params map is forwarded untouched and is not null-checked here, so a null map reaches
     * the delegate as is. The same holds for every map-based method below.
     */
    @Override
    public Flowable<BaseListEntity<BannerItem>> getBanner(Map<String, Object> params) {
        return remoteDataSource.getBanner(params);
    }

    /**
     * The result is AccessList itself rather than a BaseEntity wrapper, so callers read it without
     * unwrapping.
     */
    @Override
    public Flowable<AccessList> getAccess(String type, String clubId) {
        return remoteDataSource.getAccess(type, clubId);
    }

    /**
     * Produces the same BasicPanel payload as getGameBasicData, but from explicit arguments rather
     * than a map. lang is an int, while the other three values are Strings.
     */
    @Override
    public Flowable<BaseEntity<BasicPanel>> getBasicPanel(String matchId, int lang, String uid, String token) {
        return remoteDataSource.getBasicPanel(matchId, lang, uid, token);
    }

    @Override
    public Flowable<BaseEntity<BasicPanel>> getGameBasicData(Map<String, Object> params) {
        return remoteDataSource.getGameBasicData(params);
    }

    @Override
    public Flowable<BaseEntity<Disk>> getDisk(Map<String, Object> params) {
        return remoteDataSource.getDisk(params);
    }

    @Override
    public Flowable<BaseEntity<Squad>> getSquad(Map<String, Object> params) {
        return remoteDataSource.getSquad(params);
    }

    @Override
    public Flowable<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> params) {
        return remoteDataSource.getOddsPanel(params);
    }

    @Override
    public Flowable<BaseEntity<EventViews>> getEventViews(Map<String, Object> params) {
        return remoteDataSource.getEventViews(params);
    }

    @Override
    public Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> params) {
        return remoteDataSource.getEventViewDetail(params);
    }

    @Override
    public Flowable<BaseEntity<PostEventView>> getpostEventView(Map<String, Object> params) {
        return remoteDataSource.getpostEventView(params);
    }

    @Override
    public Flowable<BaseEntity<CheckPostData>> checkpostIs(Map<String, Object> params) {
        return remoteDataSource.checkpostIs(params);
    }

    /**
     * The raw BaseEntity type is returned, so the compiler checks no payload type on this call or
     * on the other raw-returning methods.
     */
    @Override
    public Flowable<BaseEntity> getpostView(Map<String, Object> params) {
        return remoteDataSource.getpostView(params);
    }

    @Override
    public Flowable<BaseEntity> getUnlockOperation(Map<String, Object> params) {
        return remoteDataSource.getUnlockOperation(params);
    }

    @Override
    public Flowable<BaseEntity> getSuportOperation(Map<String, Object> params) {
        return remoteDataSource.getSuportOperation(params);
    }

    /**
     * All five arguments are Strings and are forwarded by position. Swapping two of them at a call
     * site would compile without error. The result is an unwrapped UserBean, the same type
     * returned by getThirdPartyLogin and getThirdbindTel.
     */
    @Override
    public Flowable<UserBean> getLoginData(String phone, String pwd, String uid, String token, String deviceToken) {
        return remoteDataSource.getLoginData(phone, pwd, uid, token, deviceToken);
    }

    @Override
    public Flowable<PhoneCodeDean> getPhoneCode(String phone, String uid, String token) {
        return remoteDataSource.getPhoneCode(phone, uid, token);
    }

    /**
     * pwd and confirmPwd are both forwarded; nothing here compares them. All seven arguments are
     * Strings in a fixed order.
     */
    @Override
    public Flowable<BaseEntity> getRegister(String name, String pwd, String confirmPwd, String phone, String code, String uid, String token) {
        return remoteDataSource.getRegister(name, pwd, confirmPwd, phone, code, uid, token);
    }

    @Override
    public Flowable<BaseEntity<PersionBean>> getPerson(String type, String userName, String userId, String token) {
        return remoteDataSource.getPerson(type, userName, userId, token);
    }

    /**
     * Two separate tokens are passed, token second and utoken last. getModifyUSexBean and
     * getModifyUSignBean use the same five-argument layout, with sex or sign in the fourth place.
     */
    @Override
    public Flowable<BaseEntity<ModifyUNameBean>> getModifyUName(String userId, String token, String uid, String userName, String utoken) {
        return remoteDataSource.getModifyUName(userId,token,uid,userName,utoken);
    }

    @Override
    public Flowable<BaseEntity<ModifyUSexBean>> getModifyUSexBean(String userId, String token, String uid, String sex, String uToken) {
        return remoteDataSource.getModifyUSexBean(userId,token,uid,sex,uToken);
    }

    /**
     * Form fields travel as RequestBody values keyed by name, and the files as separate multipart
     * parts. Both are handed over exactly as the caller built them.
     */
    @Override
    public Flowable<BaseEntity<HeaderPicBean>> getHeaderPic(Map<String, RequestBody> params, List<MultipartBody.Part> pictureList) {
        return remoteDataSource.getHeaderPic(params,pictureList);
    }

    @Override
    public Flowable<BaseEntity<PointTypeList>> getPointType(Map<String, Object> params) {
        return remoteDataSource.getPointType(params);
    }

    /**
     * page and limit are ints here, while several list methods further down take them as Strings.
     */
    @Override
    public Flowable<BaseEntity<List<NewBean>>> getAttention(int page, int limit, String type, String userId, String uid, String token) {
        return remoteDataSource.getAttention(page,limit,type,userId,uid,token);
    }

    @Override
    public Flowable<BaseEntity<CircleData>> getCircleData(Map<String, Object> params) {
        return remoteDataSource.getCircleData(params);
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getReportData(Map<String, Object> params) {
        return remoteDataSource.getReportData(params);
    }

    @Override
    public Flowable<BaseEntity<NewBean>> getReportCommitData(Map<String, Object> params) {
        return remoteDataSource.getReportCommitData(params);
    }

    /**
     * Has the same signature as getChannelBeforeTopForum; only the delegate method called differs.
     * total is forwarded alongside page and limit.
     */
    @Override
    public Flowable<BaseEntity<List<NewBean>>> getChannelLatestForum(int id, int page, int limit,int total, String uid, String token) {
        return remoteDataSource.getChannelLatestForum(id,page,limit,total,uid,token);
    }

    @Override
    public Flowable<BaseEntity<HallFameData>> getHallFameList(String uid, String token) {
        return remoteDataSource.getHallFameList(uid,token);
    }

    /**
     * month is an int, while signMonth is a String.
     */
    @Override
    public Flowable<BaseEntity<SignInBean>> getSignIn(int month, String signMonth, String uid, String token) {
        return remoteDataSource.getSignIn(month,signMonth,uid,token);
    }

    @Override
    public Flowable<BaseEntity<SignInBean>> getSignInTime(int year, String searchTime, String signInTime, String uid, String token) {
        return remoteDataSource.getSignInTime(year,searchTime,signInTime,uid,token);
    }

    /**
     * accountOrPoint is an int selector passed first, ahead of the paging values.
     */
    @Override
    public Flowable<BaseEntity<List<IntegralDetailsData>>> getScoreDetail(int accountOrPoint,int page, int limit, String searchTime, String uid, String token) {
        return remoteDataSource.getScoreDetail(accountOrPoint,page,limit,searchTime,uid,token);
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getChannelBeforeTopForum(int id, int page, int limit,int total, String uid, String token) {
        return remoteDataSource.getChannelBeforeTopForum(id,page,limit,total,uid,token);
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getPersonalForumData(Map<String, Object> params) {
        return remoteDataSource.getPersonalForumData(params);
    }

    /**
     * userId is an int here, unlike the String userId used elsewhere. The call returns a single
     * NewBean, not a list.
     */
    @Override
    public Flowable<BaseEntity<NewBean>> getAddAttention(int userId, int page, int limit, String type, String uid, String token) {
        return remoteDataSource.getAddAttention(userId,page,limit,type,uid,token);
    }

    @Override
    public Flowable<BaseEntity<PersonalForumData>> getUserSquare(Map<String, Object> params) {
        return remoteDataSource.getUserSquare(params);
    }

    /**
     * postId is the only int argument; uid and token follow it.
     */
    @Override
    public Flowable<BaseEntity<PersonalForumData>> getChannelDetails(int postId, String uid, String token) {
        return remoteDataSource.getChannelDetails(postId,uid,token);
    }

    @Override
    public Flowable<BaseEntity<ModifyUSignBean>> getModifyUSignBean(String userId, String token, String uid, String sign, String uToken) {
        return remoteDataSource.getModifyUSignBean(userId,token,uid,sign,uToken);
    }

    /**
     * page and limit are Strings here, and postid is the last argument.
     */
    @Override
    public Flowable<BaseListEntity<ClipArticleBean>> getClipArticleBean(String page, String limit, String mapId, String uid, String token, String postid) {
        return remoteDataSource.getClipArticleBean(page,limit,mapId,uid,token,postid);
    }

    @Override
    public Flowable<BaseEntity<ForumDetailsData>> getPostDetails(Map<String, Object> params) {
        return remoteDataSource.getPostDetails(params);
    }

    @Override
    public Flowable<BaseEntity> collectMatch(Map<String, Object> params) {
        return remoteDataSource.collectMatch(params);
    }

    /**
     * Argument order is page, limit, userId, uid, token, type. getFindMycomments and getMyFans
     * share this order, so a call can be moved between them without reordering.
     */
    @Override
    public Flowable<BaseListEntity<FindMyPostingBean>> getFindMyPosting(String page, String limit, String userId, String uid, String token, String type) {
        return remoteDataSource.getFindMyPosting(page,limit,userId,uid,token,type);
    }

    @Override
    public Flowable<BaseListEntity<FindMycommentsBean>> getFindMycomments(String page, String limit, String userId, String uid, String token, String type) {
        return remoteDataSource.getFindMycomments(page,limit,userId,uid,token,type);
    }

    /**
     * The order differs from getFindMyPosting: type comes third and userId last. A call copied
     * from there must be reordered.
     */
    @Override
    public Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(String page, String limit, String type, String uid, String token, String userId) {
        return remoteDataSource.getMessageCenter(page, limit, type, uid, token, userId);
    }

    @Override
    public Flowable<BaseListEntity<IssSaveForumBean>> getIssSaveForumBean(String uid, String token) {
        return remoteDataSource.getIssSaveForumBean(uid,token);
    }

    /**
     * Same multipart pairing as getHeaderPic, but the result carries no typed payload.
     */
    @Override
    public Flowable<BaseEntity> getSaveForum(Map<String, RequestBody> params, List<MultipartBody.Part> list) {
        return remoteDataSource.getSaveForum(params,list);
    }

    /**
     * Takes its login fields as a map, while getLoginData takes positional Strings. Both yield an
     * unwrapped UserBean.
     */
    @Override
    public Flowable<UserBean> getThirdPartyLogin(Map<String, Object> params) {
        return remoteDataSource.getThirdPartyLogin(params);
    }

    @Override
    public Flowable<UserBean> getThirdbindTel(Map<String, Object> params) {
        return remoteDataSource.getThirdbindTel(params);
    }

    @Override
    public Flowable<BaseEntity<CommentBean>> getpostForumCom(String from, String userToken, String channelId, String page, String uid, String token) {
        return remoteDataSource.getpostForumCom(from,userToken,channelId,page,uid,token);
    }

    /**
     * Eight String arguments are forwarded by position, including uidd and android, so the order
     * here must match the interface exactly.
     */
    @Override
    public Flowable<BaseEntity<CommentUserBean>> getpostForumUserCom(String userId, String moduleId, String token, String resources, String content, String uidd, String image, String android) {
        return remoteDataSource.getpostForumUserCom(userId, moduleId, token, resources, content, uidd, image, android);
    }

    @Override
    public Flowable<BaseListEntity<CommentsBean>> getforumOwnerComment(String page, String limit, String channelId, String uidd, String token, String type) {
        return remoteDataSource.getforumOwnerComment(page,limit,channelId,uidd,token,type);
    }

    /**
     * self comes first and id second.
     */
    @Override
    public Flowable<BaseEntity<AddAndCancelAtteBean>> getAddAndCancelAtteBean(String self, String id, String authorId, String uid, String token, String type) {
        return remoteDataSource.getAddAndCancelAtteBean(self,id,authorId,uid,token,type);
    }

    /**
     * id comes before self, the reverse of getAddAndCancelAtteBean, so arguments cannot be copied
     * between the two calls unchanged.
     */
    @Override
    public Flowable<BaseEntity<collectAndCancel_Bean>> getCollectAndCancelForum(String id, String self, String uidd, String token, String type) {
        return remoteDataSource.getCollectAndCancelForum(id,self,uidd,token,type);
    }

    /**
     * The second argument is named size here, but it sits where limit does in getMyFans.
     */
    @Override
    public Flowable<BaseListEntity<MyAttentionBean>> getMyAttention(String page, String size, String userId, String uid, String token, String type) {
        return remoteDataSource.getMyAttention(page,size,userId,uid,token,type);
    }

    @Override
    public Flowable<BaseListEntity<MyFansBean>> getMyFans(String page, String limit, String userId, String uid, String token, String type) {
        return remoteDataSource.getMyFans(page, limit, userId, uid, token, type);
    }

    /**
     * Returns AdBean directly, with no BaseEntity or BaseListEntity wrapper.
     */
    @Override
    public Flowable<AdBean> getAdData(Map<String, Object> params) {
        return remoteDataSource.getAdData(params);
    }

    /**
     * page and limit are ints and come before uid and token.
     */
    @Override
    public Flowable<BaseListEntity<GoodRecommendationBean>> getGoodRecommendationBean(int page, int limit, String uid, String token) {
        return remoteDataSource.getGoodRecommendationBean(page, limit, uid, token);
    }

    /**
     * telBind comes last, after uid and token.
     */
    @Override
    public Flowable<BaseEntity> getCheckTelBind(String uid, String token, String telBind) {
        return remoteDataSource.getCheckTelBind(uid,token,telBind);
    }

    /**
     * Like the modify-name call, it carries both token and utoken. The new mobile comes fourth and
     * telCode last.
     */
    @Override
    public Flowable<BaseEntity<TeleBean>> getmodifyTel(String userId, String token, String uid, String mobile, String utoken, String telCode) {
        return remoteDataSource.getmodifyTel(userId,token,uid,mobile,utoken,telCode);
    }

    @Override
    public Flowable<BaseEntity<bindSocialBean>> getBindSociall(Map<String, Object> params) {
        return remoteDataSource.getBindSociall(params);
    }

    @Override
    public Flowable<BaseEntity<AboutusBean>> getAboutus(String uid, String token) {
        return remoteDataSource.getAboutus(uid, token);
    }

    @Override
    public Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(String momentId, String uid, String token) {
        return remoteDataSource.getRewardInfo(momentId, uid, token);
    }

    /**
     * days and point are passed as Strings, and password last. None of them is checked or
     * converted here.
     */
    @Override
    public Flowable<BaseEntity> getRewardUser(String uid, String token, String momentId, String type, String days, String point, String password) {
        return remoteDataSource.getRewardUser(uid, token, momentId, type, days, point, password);
    }

    @Override
    public Flowable<BaseListEntity<CollectMatchBean>> getfindCollectMatches(Map<String, Object> params) {
        return remoteDataSource.getfindCollectMatches(params);
    }

    @Override
    public Flowable<BaseListEntity<myEventViewsBean>> getmyEventViews(Map<String, Object> params) {
        return remoteDataSource.getmyEventViews(params);
    }

    @Override
    public Flowable<BaseListEntity<FindTaskAndLevelBean>> getfindTaskAndLevel(Map<String, Object> params) {
        return remoteDataSource.getfindTaskAndLevel(params);
    }

    @Override
    public Flowable<BaseListEntity<FindPermissionBean>> getFindPermission(Map<String, Object> params) {
        return remoteDataSource.getFindPermission(params);
    }

    /**
     * The map goes through as is, and the result is a raw BaseEntity.
     */
    @Override
    public Flowable<BaseEntity> getForgetPwd(Map<String, Object> params) {
        return remoteDataSource.getForgetPwd(params);
    }

    @Override
    public Flowable<BaseEntity<OfficialReleaseBean>> getOfficialNews(Map<String, Object> params) {
        return remoteDataSource.getOfficialNews(params);
    }

    /**
     * This and getDeleteCollMatchesById differ only in the delegate method called. Both return a
     * raw BaseEntity.
     */
    @Override
    public Flowable<BaseEntity> getDeleteCollestNewById(Map<String, Object> params) {
        return remoteDataSource.getDeleteCollestNewById(params);
    }

    @Override
    public Flowable<BaseEntity> getDeleteCollMatchesById(Map<String, Object> params) {
        return remoteDataSource.getDeleteCollMatchesById(params);
    }

    @Override
    public Flowable<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> params) {
        return remoteDataSource.getProtocol(params);
    }

    /**
     * title and content come first, then uid and token.
     */
    @Override
    public Flowable<BaseEntity> bulletComment(String title, String content, String uid, String token) {
        return remoteDataSource.bulletComment(title,content,uid,token);
    }

    @Override
    public Flowable<BaseEntity<UpdataBean>> getUpdate(Map<String, Object> params) {
        return remoteDataSource.getUpdate(params);
    }

    @Override
    public Flowable<BaseEntity> getSaveSuggest(Map<String, Object> params) {
        return remoteDataSource.getSaveSuggest(params);
    }

    @Override
    public Flowable<BaseEntity<InstantMatch>> getInstant(Map<String, Object> params) {
        return remoteDataSource.getInstant(params);
    }

    /**
     * Returns EventList itself rather than a wrapped entity.
     */
    @Override
    public Flowable<EventList> getEventList(Map<String, Object> params) {
        return remoteDataSource.getEventList(params);
    }

    @Override
    public Flowable<BaseListEntity<OddList>> getOddList(Map<String, Object> params) {
        return remoteDataSource.getOddList(params);
    }

    @Override
    public Flowable<BaseEntity<HomeIndex>> getIndex(Map<String, Object> params) {
        return remoteDataSource.getIndex(params);
    }

    @Override
    public Flowable<BaseListEntity<ListPlatformTag>> getListPlatformTag(Map<String, Object> params) {
        return remoteDataSource.getListPlatformTag(params);
    }

    /**
     * Needs only uid and token. getofficialRollNews has the same shape but returns RollNews items.
     */
    @Override
    public Flowable<BaseListEntity<TopNews>> getofficialTopNews(String uid, String token) {
        return remoteDataSource.getofficialTopNews(uid,token);
    }

    @Override
    public Flowable<BaseListEntity<RollNews>> getofficialRollNews(String uid, String token) {
        return remoteDataSource.getofficialRollNews(uid,token);
    }

    @Override
    public Flowable<BaseEntity<RaceCourse>> getWorldCup(Map<String, Object> params) {
        return remoteDataSource.getWorldCup(params);
    }

    /**
     * ststus and baseCode are Strings and year is an int, followed by uid and token.
     */
    @Override
    public Flowable<BaseListEntity<Event>> getEventLive(String ststus, String baseCode, int year, String uid, String token) {
        return remoteDataSource.getEventLive(ststus,baseCode,year,uid,token);
    }

    /**
     * The method name geOddsCompany is kept as declared in the interface this class implements.
     */
    @Override
    public Flowable<BaseListEntity<OddsCompany>> geOddsCompany(String uid, String token) {
        return remoteDataSource.geOddsCompany(uid,token);
    }

    @Override
    public Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> params) {
        return remoteDataSource.getScoreDistribution(params);
    }

    @Override
    public Flowable<BaseListEntity<EventFilter>> getEventFilter(Map<String, Object> params) {
        return remoteDataSource.getEventFilter(params);
    }

    /**
     * uid and token come first here, then startTime and endTime. In most other methods uid and
     * token come last.
     */
    @Override
    public Flowable<BaseListEntity<DiscFilter>> getDiscFilter(String uid,  String token, String startTime,String endTime) {
        return remoteDataSource.getDiscFilter(uid,token,startTime,endTime);
    }

    /**
     * The last forwarding method. Like the others, it returns whatever Flowable the delegate
     * produces.
     */
    @Override
    public Flowable<BaseListEntity<EventLogo>> getEventFilterLogo(String uid, String token) {
        return remoteDataSource.getEventFilterLogo(uid,token);
    }
}
