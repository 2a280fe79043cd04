/*
 * Gives the app one shared entry point for its network calls: a lazily created singleton that
 * implements ApiService by handing every call, with the same arguments in the same order, to a
 * RemoteRepository built around the service from RetrofitClient. Callers get the instance from
 * getInstance and call any ApiService method on it. Each method returns exactly the Flowable the
 * delegate produced, so subscribing, threading and error handling stay with the caller and the
 * delegate. The only state is the singleton reference and the delegate, and each is assigned once.
 * A new ApiService method needs one more forwarding override here or the class will not compile.
 */
package com.lorlaza.footballmatch.api;

import com.lorlaza.footballmatch.api2.RetrofitClient;
import com.lorlaza.footballmatch.bean.AboutusBean;
import com.lorlaza.footballmatch.bean.AdBean;
import com.lorlaza.footballmatch.bean.AddAndCancelAtteBean;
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
import com.lorlaza.footballmatch.bean.Disk;
import com.lorlaza.footballmatch.bean.EventList;
import com.lorlaza.footballmatch.bean.EventLogo;
import com.lorlaza.footballmatch.bean.EventViewDetail;
import com.lorlaza.footballmatch.bean.EventViews;
import com.lorlaza.footballmatch.bean.FindMyPostingBean;
import com.lorlaza.footballmatch.bean.FindMycommentsBean;
import com.lorlaza.footballmatch.bean.FindPermissionBean;
import com.lorlaza.footballmatch.bean.FindTaskAndLevelBean;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.bean.HallFameData;
import com.lorlaza.footballmatch.bean.HeaderPicBean;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.bean.HomeIndex;
import com.lorlaza.footballmatch.bean.HomeofficialData;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.bean.IntegralDetailsData;
import com.lorlaza.footballmatch.bean.Intelligence;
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
import com.lorlaza.footballmatch.bean.RecomdNews;
import com.lorlaza.footballmatch.bean.RewardInfoBean;
import com.lorlaza.footballmatch.bean.ScoreDistribution;
import com.lorlaza.footballmatch.bean.ShareResult;
import com.lorlaza.footballmatch.bean.SignInBean;
import com.lorlaza.footballmatch.bean.Squad;
import com.lorlaza.footballmatch.bean.TabBean;
import com.lorlaza.footballmatch.bean.TaskWall;
import com.lorlaza.footballmatch.bean.TeleBean;
import com.lorlaza.footballmatch.bean.UpdataBean;
import com.lorlaza.footballmatch.bean.UrlBean;
import com.lorlaza.footballmatch.bean.UserBean;
import com.lorlaza.footballmatch.bean.bindSocialBean;
import com.lorlaza.footballmatch.bean.collectAndCancel_Bean;
import com.lorlaza.footballmatch.bean.eventViewHallbean;
import com.lorlaza.footballmatch.bean.myEventViewsBean;
import com.lorlaza.footballmatch.bean.news_2.CollectNews;
import com.lorlaza.footballmatch.bean.news_2.Integralbean;
import com.lorlaza.footballmatch.bean.news_2.NewsDetail;
import com.lorlaza.footballmatch.bean.news_2.NewsList;
import com.lorlaza.footballmatch.bean.news_2.NewsTag;
import com.lorlaza.footballmatch.bean.news_2.TuiJianVideoBean;
import com.lorlaza.footballmatch.bean.receivetask;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Declared final and given a private constructor, so the single instance from getInstance is the
 * only ApiRepository that can exist and no subclass can change the forwarding.
 */
public final class ApiRepository implements ApiService {
    
    /**
     * volatile matters for the double-checked locking in getInstance: it makes a thread that sees
     * a non-null reference also see the finished constructor, including the mService assignment.
     * Without it, a thread could get the object before its delegate is visible.
     */
    private static volatile ApiRepository instance;
    /**
     * The delegate that receives every call. It is assigned only in the constructor, so once
     * getInstance has returned, every method here can rely on it being set.
     */
    private ApiService mService;

    /**
     * Private, so the repository can only be created through getInstance. It calls
     * RetrofitClient.getService() once, and every forwarded request then goes through that one
     * service object wrapped in RemoteRepository.
     */
    private ApiRepository() {
        mService = new RemoteRepository(RetrofitClient.getService());
    }

    /**
     * Double-checked locking. The outer null check skips the lock once the instance exists, which
     * is the common case. The inner check, made while holding the class lock, stops two threads
     * that both saw null from each building a repository. Only the first caller pays for creating
     * the Retrofit-backed delegate; every later call returns the same object.
     */
    public static ApiRepository getInstance() {
        if (instance == null) {
            synchronized (ApiRepository.class) {
                if (instance == null) {
                    instance = new ApiRepository();
                }
            }
        }
        return instance;
    }

    /**
     * This positional form of the basic panel request has a map-based twin just below with the
     * same result type. Callers can use either one, and this class does not translate between
     * them; each goes to its own delegate method.
     */
    @Override
    public Flowable<BaseEntity<BasicPanel>> getBasicPanel(String bodyEvent, int mode, String bodyInfo, String bodyTime) {
        return mService.getBasicPanel(bodyEvent, mode, bodyInfo, bodyTime);
    }
    @Override
    public Flowable<BaseEntity<BasicPanel>> getBasicPanelByMap(Map<String, Object> params) {
        return mService.getBasicPanelByMap(params);
    }

    /**
     * Map-based calls like this pass the caller's map object itself, without copying it. The
     * delegate sees exactly the entries the map holds when the call is made.
     */
    @Override
    public Flowable<BaseEntity<Disk>> getDisk( Map<String, Object> params) {
        return mService.getDisk(params);
    }
    @Override
    public Flowable<BaseEntity<Squad>> getSquad( Map<String, Object> params) {
        return mService.getSquad(params);
    }

    @Override
    public Flowable<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> params) {
        return mService.getOddsPanel(params);
    }

    @Override
    public Flowable<BaseEntity<EventViews>> getEventViews(Map<String, Object> params) {
        return mService.getEventViews(params);
    }

    @Override
    public Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> params) {
        return mService.getEventViewDetail(params);
    }

    @Override
    public Flowable<BaseEntity<PostEventView>> getPostEventView(Map<String, Object> params) {
        return mService.getPostEventView(params);
    }

    @Override
    public Flowable<BaseEntity<CheckPostData>> getCheckPost(Map<String, Object> params) {
        return mService.getCheckPost(params);
    }

    /**
     * Returns the raw BaseEntity with no type argument, so callers get no typed payload from this
     * call, only the wrapper's own fields. The other submit methods here work the same way.
     */
    @Override
    public Flowable<BaseEntity> submitEventViewAction(Map<String, Object> params) {
        return mService.submitEventViewAction(params);
    }

    @Override
    public Flowable<BaseEntity> submitEventViewOperation(Map<String, Object> params) {
        return mService.submitEventViewOperation(params);
    }

    @Override
    public Flowable<BaseEntity> submitEventViewStatus(Map<String, Object> params) {
        return mService.submitEventViewStatus(params);
    }

    /**
     * Returns UserBean directly rather than inside BaseEntity, unlike most calls in this class, so
     * callers read the result without unwrapping it first.
     */
    @Override
    public Flowable<UserBean> getUserByMap(Map<String, Object> params) {
        return mService.getUserByMap(params);
    }

    @Override
    public Flowable<PhoneCodeDean> getPhoneCode(String event, String info, String time) {
        return mService.getPhoneCode(event, info, time);
    }

    /**
     * All seven Strings go to the delegate in the positions received. Swapping two of them at a
     * call site still compiles, so argument order is the caller's responsibility.
     */
    @Override
    public Flowable<UserBean> getUser(String type, String phone, String code, String platform, String thirdToken, String version, String timetemp) {
        return mService.getUser(type, phone, code, platform, thirdToken, version, timetemp);
    }

    @Override
    public Flowable<BaseEntity<PersionBean>> getPersion(String event, String info, String page, String token) {
        return mService.getPersion(event, info, page, token);
    }

    @Override
    public Flowable<BaseEntity<ModifyUNameBean>> modifyUserName(String event, String info, String name, String pic, String token) {
        return mService.modifyUserName(event, info, name, pic, token);
    }

    @Override
    public Flowable<BaseEntity<ModifyUSexBean>> modifyUserSex(String event, String info, String name, String pic, String token) {
        return mService.modifyUserSex(event, info, name, pic, token);
    }

    /**
     * Multipart upload: text fields arrive as RequestBody values keyed by name and files as parts,
     * and both are forwarded as given. No size or count check happens here, so an empty file list
     * is passed on unchanged.
     */
    @Override
    public Flowable<BaseEntity<HeaderPicBean>> uploadHeaderPic(Map<String, RequestBody> params, List<MultipartBody.Part> files) {
        return mService.uploadHeaderPic(params, files);
    }

    @Override
    public Flowable<BaseEntity<PointTypeList>> getPointTypes(Map<String, Object> params) {
        return mService.getPointTypes(params);
    }

    /**
     * Takes the identity and device values as separate arguments. getNewsListByMap and
     * getNewsListAlt reach the same List<NewBean> result type from a parameter map instead.
     */
    @Override
    public Flowable<BaseEntity<List<NewBean>>> getNewsList(int type, int page, String usetoken, String whoami, String deviceId, String deviceType) {
        return mService.getNewsList(type, page, usetoken, whoami, deviceId, deviceType);
    }

    @Override
    public Flowable<BaseEntity<CircleData>> getCircle(Map<String, Object> params) {
        return mService.getCircle(params);
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getNewsListByMap(Map<String, Object> params) {
        return mService.getNewsListByMap(params);
    }

    @Override
    public Flowable<BaseEntity<NewBean>> getNewsByMap(Map<String, Object> params) {
        return mService.getNewsByMap(params);
    }

    @Override
    public Flowable<BaseEntity<HallFameData>> getHallFame(String event, String info) {
        return mService.getHallFame(event, info);
    }

    @Override
    public Flowable<BaseEntity<SignInBean>> signIn(int type, String page, String usetoken, String whoami) {
        return mService.signIn(type, page, usetoken, whoami);
    }

    @Override
    public Flowable<BaseEntity<SignInBean>> signInWithExtra(int type, String page, String usetoken, String whoami, String extra) {
        return mService.signInWithExtra(type, page, usetoken, whoami, extra);
    }

    /**
     * type, page and pageNum are ints here, while other paged calls take the page as a String.
     * They are forwarded without range checks, so zero or negative values reach the delegate as
     * they are.
     */
    @Override
    public Flowable<BaseEntity<List<IntegralDetailsData>>> getIntegralDetails(int type, int page, int pageNum, String usetoken, String whoami, String deviceId) {
        return mService.getIntegralDetails(type, page, pageNum, usetoken, whoami, deviceId);
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getNewsListAlt(Map<String, Object> params) {
        return mService.getNewsListAlt(params);
    }

    @Override
    public Flowable<BaseEntity<List<TabBean>>> getTabs(Map<String, Object> params) {
        return mService.getTabs(params);
    }

    @Override
    public Flowable<BaseEntity<NewBean>> getNews(int type, int id, int page, String usetoken, String whoami, String deviceId) {
        return mService.getNews(type, id, page, usetoken, whoami, deviceId);
    }

    @Override
    public Flowable<BaseEntity<PersonalForumData>> getPersonalForumByMap(Map<String, Object> params) {
        return mService.getPersonalForumByMap(params);
    }

    @Override
    public Flowable<BaseEntity<PersonalForumData>> getPersonalForum(int toUID, String usetoken, String whoami) {
        return mService.getPersonalForum(toUID, usetoken, whoami);
    }

    @Override
    public Flowable<BaseEntity<ModifyUSignBean>> modifyUserSign(String event, String info, String name, String pic, String token) {
        return mService.modifyUserSign(event, info, name, pic, token);
    }

    /**
     * BaseListEntity is the wrapper for list-shaped results. ApiService decides which wrapper each
     * method returns, and that wrapper has to match what the caller expects to parse.
     */
    @Override
    public Flowable<BaseListEntity<ClipArticleBean>> getClipArticles(Map<String, Object> params) {
        return mService.getClipArticles(params);
    }

    @Override
    public Flowable<BaseEntity<ForumDetailsData>> getForumDetails(Map<String, Object> params) {
        return mService.getForumDetails(params);
    }
    @Override
    public Flowable<BaseEntity> submitForumAction(Map<String, Object> params) {
        return mService.submitForumAction(params);
    }

    /**
     * Paging values arrive as Strings, so callers convert numbers before calling. Nothing here
     * checks that page or pageNum are numeric or non-empty.
     */
    @Override
    public Flowable<BaseListEntity<FindMyPostingBean>> getMyPostings(String event, String info, String page, String pageNum, String token, String timeStamp) {
        return mService.getMyPostings(event, info, page, pageNum, token, timeStamp);
    }
    @Override
    public Flowable<BaseListEntity<FindMycommentsBean>> getMyComments(String event, String info, String page, String pageNum, String token, String timeStamp) {
        return mService.getMyComments(event, info, page, pageNum, token, timeStamp);
    }
    @Override
    public Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(String event, String info, String page, String pageNum, String token, String timeStamp) {
        return mService.getMessageCenter(event, info, page, pageNum, token, timeStamp);
    }
    @Override
    public Flowable<BaseListEntity<IssSaveForumBean>> getSaveForums(String event, String info) {
        return mService.getSaveForums(event, info);
    }
    @Override
    public Flowable<BaseEntity> uploadFiles(Map<String, RequestBody> params, List<MultipartBody.Part> files) {
        return mService.uploadFiles(params, files);
    }

    @Override
    public Flowable<UserBean> getUserInfo(Map<String, Object> params) {
        return mService.getUserInfo(params);
    }
    @Override
    public Flowable<UserBean> getUserAlt(Map<String, Object> params) {
        return mService.getUserAlt(params);
    }
    @Override
    public Flowable<BaseEntity<CommentBean>> getCommentPost(String event, String info, String postId, String type, String change, String timeStamp) {
        return mService.getCommentPost(event, info, postId, type, change, timeStamp);
    }

    /**
     * Eight positional Strings are passed straight through in order. The map-based
     * getCommentUserByMap further down reaches the same CommentUserBean result.
     */
    @Override
    public Flowable<BaseEntity<CommentUserBean>> getCommentUser(String event, String info, String postid, String subpostid, String userPhone, String userPhoneCode, String userToken, String timeStamp) {
        return mService.getCommentUser(event, info, postid, subpostid, userPhone, userPhoneCode, userToken, timeStamp);
    }

    @Override
    public Flowable<BaseListEntity<CommentsBean>> getCommentsList(String event, String info, String postid, String pageNum, String type, String timeStamp) {
        return mService.getCommentsList(event, info, postid, pageNum, type, timeStamp);
    }
    @Override
    public Flowable<BaseEntity<AddAndCancelAtteBean>> addOrCancelAttention(String event, String info, String type, String followid, String followerid, String timeStamp) {
        return mService.addOrCancelAttention(event, info, type, followid, followerid, timeStamp);
    }

    /**
     * Positional twin of collectOrCancel further down. Both yield collectAndCancel_Bean, one built
     * from separate Strings and the other from a map.
     */
    @Override
    public Flowable<BaseEntity<collectAndCancel_Bean>> collectOrCancelByPost(String type, String id, String usetoken, String whoami, String deviceId) {
        return mService.collectOrCancelByPost(type, id, usetoken, whoami, deviceId);
    }

    @Override
    public Flowable<BaseListEntity<MyAttentionBean>> getAttentions(String courseType, String courseId, String timeStamp, String pageCount, String userToken, String userPhone) {
        return mService.getAttentions(courseType, courseId, timeStamp, pageCount, userToken, userPhone);
    }

    @Override
    public Flowable<BaseListEntity<MyFansBean>> getFans(String courseType, String courseId, String timeStamp, String pageCount, String userToken, String userPhone) {
        return mService.getFans(courseType, courseId, timeStamp, pageCount, userToken, userPhone);
    }

    /**
     * AdBean comes back unwrapped, like the user calls above, so there is no BaseEntity layer to
     * read first.
     */
    @Override
    public Flowable<AdBean> getAd(Map<String, Object> param) {
        return mService.getAd(param);
    }

    @Override
    public Flowable<BaseEntity> submitSimpleRequest(String type, String event, String info) {
        return mService.submitSimpleRequest(type, event, info);
    }

    @Override
    public Flowable<BaseEntity<TeleBean>> getTele(String event, String info, String type, String body, String userToken, String userPhone) {
        return mService.getTele(event, info, type, body, userToken, userPhone);
    }

    @Override
    public Flowable<BaseEntity<bindSocialBean>> bindSocial(Map<String, Object> param) {
        return mService.bindSocial(param);
    }

    @Override
    public Flowable<BaseEntity<AboutusBean>> getAboutUs(String event, String info) {
        return mService.getAboutUs(event, info);
    }

    @Override
    public Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(String head, String appUserToken, String appUserPhone) {
        return mService.getRewardInfo(head, appUserToken, appUserPhone);
    }


    @Override
    public Flowable<BaseEntity> submitDeviceRequest(String head, String body, String reqtime, String usertoken, String deviceid, String deviceType, String version) {
        return mService.submitDeviceRequest(head, body, reqtime, usertoken, deviceid, deviceType, version);
    }

    @Override
    public Flowable<BaseListEntity<CollectMatchBean>> getCollectMatches(Map<String, Object> params) {
        return mService.getCollectMatches(params);
    }

    @Override
    public Flowable<BaseListEntity<myEventViewsBean>> getMyEventViews(Map<String, Object> params) {
        return mService.getMyEventViews(params);
    }

    @Override
    public Flowable<BaseListEntity<FindTaskAndLevelBean>> getTaskAndLevel(Map<String, Object> params) {
        return mService.getTaskAndLevel(params);
    }

    @Override
    public Flowable<BaseListEntity<FindPermissionBean>> getPermissions(Map<String, Object> params) {
        return mService.getPermissions(params);
    }


    /**
     * Only forwards the logout request. This class does not clear any locally held token or user
     * data, so callers handle that themselves.
     */
    @Override
    public Flowable<BaseEntity> logout(Map<String, Object> params) {
        return mService.logout(params);
    }

    @Override
    public Flowable<BaseEntity<OfficialReleaseBean>> getOfficialRelease(Map<String, Object> params) {
        return mService.getOfficialRelease(params);
    }

    @Override
    public Flowable<BaseEntity> reportContent(Map<String, Object> params) {
        return mService.reportContent(params);
    }

    @Override
    public Flowable<BaseEntity> clearCache(Map<String, Object> params) {
        return mService.clearCache(params);
    }

    @Override
    public Flowable<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> params) {
        return mService.getProtocol(params);
    }

    @Override
    public Flowable<BaseEntity> submitUserRequest(String head, String appUserToken, String body, String appUserPhone) {
        return mService.submitUserRequest(head, appUserToken, body, appUserPhone);
    }

    @Override
    public Flowable<BaseEntity<UpdataBean>> checkUpdate(Map<String, Object> params) {
        return mService.checkUpdate(params);
    }

    @Override
    public Flowable<BaseEntity> submitSuggestion(Map<String, Object> params) {
        return mService.submitSuggestion(params);
    }

    @Override
    public Flowable<BaseEntity<InstantMatch>> getInstantMatch(Map<String, Object> params) {
        return mService.getInstantMatch(params);
    }

    /**
     * EventList is returned without a BaseEntity wrapper, unlike the neighbouring match calls.
     */
    @Override
    public Flowable<EventList> getEventList(Map<String, Object> params) {
        return mService.getEventList(params);
    }

    @Override
    public Flowable<BaseListEntity<OddList>> getOddList(Map<String, Object> params) {
        return mService.getOddList(params);
    }

    @Override
    public Flowable<BaseEntity<HomeIndex>> getHomeIndex(Map<String, Object> params) {
        return mService.getHomeIndex(params);
    }

    @Override
    public Flowable<BaseListEntity<ListPlatformTag>> getPlatformTags(Map<String, Object> params) {
        return mService.getPlatformTags(params);
    }

    /**
     * hitComment and getHitCommentResult further down both take a map and produce
     * HitCommentResult, but they forward to different delegate methods, so neither can stand in
     * for the other here.
     */
    @Override
    public Flowable<HitCommentResult> hitComment(Map<String, Object> params) {
        return mService.hitComment(params);
    }

    @Override
    public Flowable<BaseEntity<Intelligence>> getIntelligence(Map<String, Object> params) {
        return mService.getIntelligence(params);
    }

    @Override
    public Flowable<BaseEntity<ShareResult>> shareContent(Map<String, Object> params) {
        return mService.shareContent(params);
    }

    @Override
    public Flowable<BaseEntity<RecomdNews>> getRecommendNews(Map<String, Object> params) {
        return mService.getRecommendNews(params);
    }

    @Override
    public Flowable<BaseListEntity<TaskWall>> getTaskWall(Map<String, Object> params) {
        return mService.getTaskWall(params);
    }

    @Override
    public Flowable<BaseEntity<eventViewHallbean>> getEventViewHall(Map<String, Object> params) {
         // The same plain forwarding as the rest; it is only formatted differently.
         return mService.getEventViewHall(params); }

    @Override
    public Flowable<BaseEntity<receivetask>> receiveTask(Map<String, Object> params) { return mService.receiveTask(params); }

    @Override
    public Flowable<BaseEntity> submitTaskAction(Map<String, Object> params) {
        return mService.submitTaskAction(params);
    }

    @Override
    public Flowable<BaseEntity<UrlBean>> getUrl(Map<String,Object> params){
        return mService.getUrl(params);
    }

    /**
     * Takes a full URL string instead of a parameter map and returns the raw OkHttp ResponseBody,
     * so the caller reads the stream and must close it.
     */
    @Override
    public Flowable<ResponseBody> downloadFile(String stringUrl) {
        return mService.downloadFile(stringUrl);
    }

    /**
     * From here on, most calls use beans from the news_2 package, but they go through the same
     * delegate and singleton as everything else.
     */
    @Override
    public Flowable<BaseListEntity<NewsTag>> getNewsTags(Map<String, Object> param) {
        return mService.getNewsTags(param);
    }

    @Override
    public Flowable<BaseEntity<NewsList>> getNewsListPage(Map<String, Object> param) {
        return mService.getNewsListPage(param);
    }

    @Override
    public Flowable<BaseEntity<NewsDetail>> getNewsDetail(Map<String, Object> param) {
        return mService.getNewsDetail(param);
    }

    @Override
    public Flowable<BaseListEntity<CommentsBean>> getComments(Map<String, Object> param) {
        return mService.getComments(param);
    }

    @Override
    public Flowable<BaseEntity<collectAndCancel_Bean>> collectOrCancel(Map<String, Object> param) {
        return mService.collectOrCancel(param);
    }

    @Override
    public Flowable<BaseListEntity<CollectNews>> getCollectedNews(Map<String, Object> param) {
        return mService.getCollectedNews(param);
    }

    @Override
    public Flowable<BaseEntity> submitNewsAction(Map<String, Object> param) {
        return mService.submitNewsAction(param);
    }

    @Override
    public Flowable<BaseEntity<Integralbean>> getIntegral(Map<String, Object> param) {
        return mService.getIntegral(param);
    }

    @Override
    public Flowable<BaseEntity<CommentBean>> getComment(Map<String, Object> param) {
        return mService.getComment(param);
}

    @Override
    public Flowable<BaseEntity<CommentUserBean>> getCommentUserByMap(Map<String,Object> params) {
        return mService.getCommentUserByMap(params);
    }

    @Override
    public Flowable<HitCommentResult> getHitCommentResult(Map<String, Object> param) {
        return mService.getHitCommentResult(param);
    }


    @Override
    public Flowable<BaseEntity<TuiJianVideoBean>> getVideo(Map<String, Object> param) { return mService.getVideo(param);

    }
    @Override
    public Flowable<BaseEntity<HomeofficialData>> getHomeOfficial(Map<String,Object> params) {
        return mService.getHomeOfficial(params);
    }

    @Override
    public Flowable<BaseEntity<RaceCourse>> getRaceCourse(Map<String, Object> params) {
        return mService.getRaceCourse(params);
    }

    /**
     * The two Strings, contry then eventId, are forwarded in that order. getEventLogo below takes
     * the same pair in the same order.
     */
    @Override
    public Flowable<BaseListEntity<OddsCompany>> getOddsCompany(String contry,String eventId) {
        return mService.getOddsCompany(contry,eventId);
    }
    @Override
    public Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> params) {
        return mService.getScoreDistribution(params);
    }

    @Override
    public Flowable<BaseListEntity<EventLogo>> getEventLogo(String contry,String eventId) {
        return mService.getEventLogo(contry,eventId);
    }

}
