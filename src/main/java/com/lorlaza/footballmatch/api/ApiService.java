/*
 * Declares the app's server calls as one interface whose methods each return an RxJava Flowable of
 * a response bean. Most calls wrap their bean in BaseEntity or BaseListEntity. A few emit a bare
 * type such as AdBean, EventList, HitCommentResult, UserBean or ResponseBody. Many endpoints come
 * in two shapes: one takes a Map, the other takes positional String or int arguments. Both shapes
 * of a pair emit the same bean type, so callers choose by how they hold their parameters.
 */
package com.lorlaza.footballmatch.api;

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

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

/**
 * Each method declares one server call. Its arguments form the request and the type argument of
 * its Flowable return value is the parsed response. Calls that take a Map carry their parameters by
 * key, so key names and value types are not checked when compiling.
 */
public interface ApiService {

    Flowable<BaseEntity<com.lorlaza.footballmatch.bean.HomeofficialData>> getHomeOfficial(Map<String, Object> comment);

    /**
     * Emits AdBean with no BaseEntity wrapper, so the caller reads the result from AdBean itself.
     */
    Flowable<AdBean> getAd(Map<String, Object> comment);

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles; callers
     * must keep the order token, uuid, type, client, ver, mobile_key.
     */
    Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(
            String token,
            String uuid,
            String type,
            String client,
            String ver,
            String mobile_key);

    /**
     * Only this method carries Retrofit's FieldMap annotation, so its map entries are sent as
     * form-encoded fields rather than as query values.
     */
    Flowable<BaseEntity<bindSocialBean>> bindSocial(@retrofit2.http.FieldMap Map<String, Object> comment);

    Flowable<BaseListEntity<CollectMatchBean>> getCollectMatches(Map<String, Object> comment);

    Flowable<BaseListEntity<myEventViewsBean>> getMyEventViews(Map<String, Object> comment);

    Flowable<BaseListEntity<FindTaskAndLevelBean>> getTaskAndLevel(Map<String, Object> comment);

    Flowable<BaseListEntity<FindPermissionBean>> getPermissions(
            Map<String, Object> comment);

    /**
     * Returns a raw BaseEntity, so its type parameter is erased and any payload it carries reaches
     * the caller as Object; the same holds for the other submit calls and for logout,
     * reportContent, clearCache and uploadFiles.
     */
    Flowable<BaseEntity> submitEventViewAction(Map<String, Object> comment);

    Flowable<BaseEntity<OfficialReleaseBean>> getOfficialRelease(Map<String, Object> comment);

    Flowable<BaseEntity> submitEventViewOperation(Map<String, Object> comment);

    Flowable<BaseEntity> submitEventViewStatus(Map<String, Object> comment);

    Flowable<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> comment);

    Flowable<BaseEntity<UpdataBean>> checkUpdate(Map<String, Object> comment);

    Flowable<BaseEntity> submitForumAction(Map<String, Object> map);

    Flowable<BaseEntity<InstantMatch>> getInstantMatch(Map<String, Object> comment);

    /**
     * Emits EventList unwrapped, unlike getOddList just below, which wraps OddList in
     * BaseListEntity.
     */
    Flowable<EventList> getEventList(
            Map<String, Object> comment);

    Flowable<BaseListEntity<OddList>> getOddList(
            Map<String, Object> comment);

    Flowable<BaseEntity<HomeIndex>> getHomeIndex(Map<String, Object> comment);

    Flowable<BaseListEntity<ListPlatformTag>> getPlatformTags(Map<String, Object> comment);

    /**
     * getEventLogo and getOddsCompany take only uuid and token, in that order, with no Map.
     */
    Flowable<BaseListEntity<EventLogo>> getEventLogo(String uuid, String token);

    Flowable<BaseListEntity<OddsCompany>> getOddsCompany(String uuid, String token);

    /**
     * Shares its map-in, HitCommentResult-out shape with getHitCommentResult; neither wraps the
     * result in BaseEntity.
     */
    Flowable<HitCommentResult> hitComment(Map<String, Object> comment);

    Flowable<BaseEntity<Intelligence>> getIntelligence(Map<String, Object> comment);

    Flowable<BaseEntity<ShareResult>> shareContent(Map<String, Object> comment);

    Flowable<BaseEntity<RecomdNews>> getRecommendNews(Map<String, Object> comment);

    Flowable<BaseListEntity<TaskWall>> getTaskWall(Map<String, Object> comment);

    Flowable<BaseEntity<eventViewHallbean>> getEventViewHall(Map<String, Object> comment);

    Flowable<BaseEntity<receivetask>> receiveTask(Map<String, Object> comment);

    Flowable<BaseEntity<RaceCourse>> getRaceCourse(Map<String, Object> comment);

    /**
     * Carries the list as the type argument of BaseEntity instead of using BaseListEntity, so the
     * caller gets a List<TabBean> out of a single entity; getNewsListByMap, getNewsListAlt,
     * getNewsList and getIntegralDetails do the same.
     */
    Flowable<BaseEntity<List<TabBean>>> getTabs(
            Map<String, Object> comment);

    /**
     * Declared with the same parameter and response types as getNewsListAlt and as the positional
     * getNewsList.
     */
    Flowable<BaseEntity<List<NewBean>>> getNewsListByMap(
            Map<String, Object> comment);

    Flowable<BaseEntity<NewBean>> getNewsByMap(
            Map<String, Object> comment);

    Flowable<BaseEntity<List<NewBean>>> getNewsListAlt(
            Map<String, Object> comment);

    Flowable<BaseListEntity<NewsTag>> getNewsTags(
            Map<String, Object> comment);

    Flowable<BaseEntity<NewsList>> getNewsListPage(
            Map<String, Object> comment);

    Flowable<BaseEntity<NewsDetail>> getNewsDetail(
            Map<String, Object> comment);

    Flowable<BaseListEntity<CommentsBean>> getComments(
            Map<String, Object> comment);

    Flowable<BaseEntity<collectAndCancel_Bean>> collectOrCancel(
            Map<String, Object> comment);

    Flowable<BaseListEntity<CollectNews>> getCollectedNews(
            Map<String, Object> comment);

    Flowable<BaseEntity> logout(
            Map<String, Object> comment);

    Flowable<BaseEntity<Integralbean>> getIntegral(
            Map<String, Object> comment);

    Flowable<BaseEntity<CommentBean>> getComment(
            Map<String, Object> comment);

    Flowable<BaseEntity<CommentUserBean>> getCommentUserByMap(
            Map<String, Object> comment);

    Flowable<HitCommentResult> getHitCommentResult(Map<String, Object> comment);

    Flowable<BaseEntity<TuiJianVideoBean>> getVideo(Map<String, Object> comment);

    /**
     * Emits PhoneCodeDean unwrapped and takes no token, only uuid, type and account.
     */
    Flowable<PhoneCodeDean> getPhoneCode(String uuid, String type, String account);

    Flowable<BaseEntity<TeleBean>> getTele(String uuid, String token, String type, String client, String ver, String mobileKey);

    /**
     * Sends a multipart request: each text field is a RequestBody under its map key and each file
     * is a MultipartBody.Part in partList, and the caller builds both before calling.
     */
    Flowable<BaseEntity<HeaderPicBean>> uploadHeaderPic(
            Map<String, RequestBody> comment,
            List<MultipartBody.Part> partList);

    /**
     * Same multipart argument shape as uploadHeaderPic, but emits a raw BaseEntity.
     */
    Flowable<BaseEntity> uploadFiles(Map<String, RequestBody> params, List<MultipartBody.Part> parts);

    Flowable<BaseEntity<PersionBean>> getPersion(String uuid, String token, String platformId, String avatar);

    /**
     * modifyUserName, modifyUserSex and modifyUserSign share the order uuid, token, value, client,
     * ver; only the third argument changes.
     */
    Flowable<BaseEntity<ModifyUNameBean>> modifyUserName(String uuid, String token, String nick, String client, String ver);

    Flowable<BaseEntity<ModifyUSexBean>> modifyUserSex(String uuid, String token, String sex, String client, String ver);

    Flowable<BaseEntity<ModifyUSignBean>> modifyUserSign(String uuid, String token, String signature, String client, String ver);

    /**
     * getAttentions and getFans take page first and put token before uuid, the reverse of
     * getMyPostings and getMyComments, so arguments must follow each declaration exactly.
     */
    Flowable<BaseListEntity<MyAttentionBean>> getAttentions(String page, String token, String uuid, String client, String mobileKey, String ver);

    Flowable<BaseListEntity<MyFansBean>> getFans(String page, String token, String uuid, String client, String mobileKey, String ver);

    Flowable<BaseEntity<AddAndCancelAtteBean>> addOrCancelAttention(String uuid, String token, String userId, String client, String ver, String mobileKey);

    Flowable<BaseEntity> reportContent(Map<String, Object> comment);

    Flowable<BaseEntity<PointTypeList>> getPointTypes(Map<String, Object> comment);

    /**
     * getMyPostings and getMyComments take the same six Strings in the same order: uuid, token,
     * page, client, mobileKey, ver.
     */
    Flowable<BaseListEntity<FindMyPostingBean>> getMyPostings(String uuid, String token, String page, String client, String mobileKey, String ver);

    Flowable<BaseEntity<HallFameData>> getHallFame(String uuid, String token);

    Flowable<BaseEntity<UrlBean>> getUrl(Map<String, Object> comment);

    Flowable<BaseEntity> clearCache(Map<String, Object> comment);

    Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(String uuid, String token, String type);

    /**
     * type is an int here, unlike most positional calls; getPersonalForumByMap emits the same
     * PersonalForumData from a map.
     */
    Flowable<BaseEntity<PersonalForumData>> getPersonalForum(int type, String uuid, String token);

    Flowable<BaseEntity<PersonalForumData>> getPersonalForumByMap(Map<String, Object> comment);

    Flowable<BaseEntity<ForumDetailsData>> getForumDetails(Map<String, Object> map);

    Flowable<BaseEntity> submitSuggestion(Map<String, Object> map);

    /**
     * getUserByMap, getUserInfo and getUserAlt share one signature and all emit UserBean
     * unwrapped; getUser is the positional variant taking social-account fields.
     */
    Flowable<UserBean> getUserByMap(Map<String, Object> map);

    Flowable<UserBean> getUserInfo(Map<String, Object> map);

    Flowable<UserBean> getUserAlt(Map<String, Object> map);

    Flowable<UserBean> getUser(String uuid, String socId, String username, String socImg, String socType, String client, String ver);

    Flowable<BaseEntity<CircleData>> getCircle(Map<String, Object> map);

    Flowable<BaseEntity> submitTaskAction(Map<String, Object> comment);

    Flowable<BaseEntity<SignInBean>> signIn(int type, String uuid, String token, String client);

    /**
     * Same as signIn with ver appended as a fifth argument; both emit SignInBean.
     */
    Flowable<BaseEntity<SignInBean>> signInWithExtra(int type, String uuid, String token, String client, String ver);

    Flowable<BaseEntity> submitNewsAction(Map<String, Object> comment);

    Flowable<BaseEntity<AboutusBean>> getAboutUs(String uuid, String token);

    Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> comment);

    Flowable<BaseEntity<CheckPostData>> getCheckPost(Map<String, Object> map);

    Flowable<BaseEntity<PostEventView>> getPostEventView(Map<String, Object> map);

    Flowable<BaseListEntity<FindMycommentsBean>> getMyComments(String uuid, String token, String page, String client, String mobileKey, String ver);

    Flowable<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> comment);

    Flowable<BaseEntity<EventViews>> getEventViews(Map<String, Object> map);

    Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> map);

    Flowable<BaseEntity<BasicPanel>> getBasicPanelByMap(Map<String, Object> map);

    /**
     * Takes url as its first argument and an int type; getBasicPanelByMap emits the same
     * BasicPanel from a map.
     */
    Flowable<BaseEntity<BasicPanel>> getBasicPanel(String url, int type, String matachId, String league);

    Flowable<BaseEntity<Disk>> getDisk(Map<String, Object> map);

    Flowable<BaseEntity<Squad>> getSquad(Map<String, Object> map);

    Flowable<BaseListEntity<ClipArticleBean>> getClipArticles(Map<String, Object> map);

    /**
     * page and count are ints, while tagId and sendType stay Strings.
     */
    Flowable<BaseEntity<List<IntegralDetailsData>>> getIntegralDetails(int type, int page, int count, String token, String tagId, String sendType);

    /**
     * Positional twin of getNewsListByMap, with page and size as ints.
     */
    Flowable<BaseEntity<List<NewBean>>> getNewsList(int page, int size, String accountNum, String packageId, String payTag, String type);

    /**
     * Positional twin of getNewsByMap, emitting a single NewBean.
     */
    Flowable<BaseEntity<NewBean>> getNews(int type, int page, int size, String uuid, String token, String id);

    /**
     * Seven String arguments with no type checks between them, so the order (type, uuid, openid,
     * the identity-card fields, then name) must be kept.
     */
    Flowable<BaseEntity> submitDeviceRequest(String type, String uuid, String openid, String idcard_front, String idcard_back, String id_card_no, String name);

    Flowable<BaseEntity> submitUserRequest(String token, String matchId, String id, String eventProperty);

    Flowable<BaseEntity> submitSimpleRequest(String uuid, String token, String id);

    /**
     * Returns ResponseBody rather than one of the entity types used elsewhere.
     */
    Flowable<ResponseBody> downloadFile(String url);

    /**
     * Positional form of getCommentUserByMap with eight String arguments. mobileKey comes last
     * here and in getTele but fifth in getAttentions, so each call's order must be checked.
     */
    Flowable<BaseEntity<CommentUserBean>> getCommentUser(String id, String page, String orderBy, String uuid, String token, String client, String ver, String mobileKey);

    Flowable<BaseListEntity<IssSaveForumBean>> getSaveForums(String uuid, String token);

    /**
     * Positional twin of collectOrCancel, emitting the same collectAndCancel_Bean, with source
     * passed last.
     */
    Flowable<BaseEntity<collectAndCancel_Bean>> collectOrCancelByPost(String uuid, String token, String type, String id, String source);

    /**
     * Emits the same CommentBean as getComment; text is the fourth of six String arguments, so
     * swapping it with id would still compile.
     */
    Flowable<BaseEntity<CommentBean>> getCommentPost(String uuid, String token, String type, String text, String id, String source);

    /**
     * Positional twin of getComments; both emit a BaseListEntity of CommentsBean, here with page
     * and orderBy as Strings.
     */
    Flowable<BaseListEntity<CommentsBean>> getCommentsList(String uuid, String token, String type, String id, String page, String orderBy);
}
