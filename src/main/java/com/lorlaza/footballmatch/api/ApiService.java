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

import io.reactivex.d_2;

import java.util.List;
import java.util.Map;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.w;

/**
 * Each method declares one server call. Its arguments form the request and the type argument of
 * its d_2 return value is the parsed response. Calls that take a Map carry their parameters by
 * key, so key names and value types are not checked when compiling.
 */
public interface ApiService {

    d_2<BaseEntity<com.lorlaza.footballmatch.bean.HomeofficialData>> getHomeOfficial(Map<String, Object> comment);

    d_2<AdBean> getAd(Map<String, Object> comment);

    /**
     * Takes token before uuid, while most positional calls here take uuid first. All the
     * parameters are String, so swapping them still compiles.
     */
    d_2<BaseListEntity<MessageCenterBean>> getMessages(
            String token,
            String uuid,
            String type,
            String client,
            String ver,
            String mobile_key);

    d_2<BaseEntity<bindSocialBean>> bindSocial(@retrofit2.b.d Map<String, Object> comment);

    d_2<BaseListEntity<CollectMatchBean>> getCollectMatches(Map<String, Object> comment);

    d_2<BaseListEntity<myEventViewsBean>> getMyEventViews(Map<String, Object> comment);

    d_2<BaseListEntity<FindTaskAndLevelBean>> getTaskAndLevel(Map<String, Object> comment);

    d_2<BaseListEntity<FindPermissionBean>> getPermissions(
            Map<String, Object> comment);

    /**
     * Raw BaseEntity with no type argument: no payload type is declared, so callers cannot read a
     * typed payload from it.
     */
    d_2<BaseEntity> submitEventOdds(Map<String, Object> comment);

    d_2<BaseEntity<OfficialReleaseBean>> getOfficialRelease(Map<String, Object> comment);

    d_2<BaseEntity> submitJob(Map<String, Object> comment);

    d_2<BaseEntity> submitTask(Map<String, Object> comment);

    d_2<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> comment);

    d_2<BaseEntity<UpdataBean>> getUpdata(Map<String, Object> comment);

    d_2<BaseEntity> submitNews(Map<String, Object> map);

    d_2<BaseEntity<InstantMatch>> getInstantMatch(Map<String, Object> comment);

    d_2<EventList> getEventList(
            Map<String, Object> comment);

    d_2<BaseListEntity<OddList>> getOddList(
            Map<String, Object> comment);

    d_2<BaseEntity<HomeIndex>> getHomeIndex(Map<String, Object> comment);

    d_2<BaseListEntity<ListPlatformTag>> getPlatformTags(Map<String, Object> comment);

    /**
     * Only uuid and token are sent. There is no client or ver argument, unlike most positional
     * calls.
     */
    d_2<BaseListEntity<EventLogo>> getEventLogos(String uuid, String token);

    d_2<BaseListEntity<OddsCompany>> getOddsCompanies(String uuid, String token);

    d_2<HitCommentResult> getHitComments(Map<String, Object> comment);

    d_2<BaseEntity<Intelligence>> getIntelligence(Map<String, Object> comment);

    d_2<BaseEntity<ShareResult>> getShareResult(Map<String, Object> comment);

    d_2<BaseEntity<RecomdNews>> getRecommendNews(Map<String, Object> comment);

    d_2<BaseListEntity<TaskWall>> getTaskWall(Map<String, Object> comment);

    d_2<BaseEntity<eventViewHallbean>> getEventViewHall(Map<String, Object> comment);

    d_2<BaseEntity<receivetask>> receiveTask(Map<String, Object> comment);

    d_2<BaseEntity<RaceCourse>> getRaceCourse(Map<String, Object> comment);

    /**
     * Some list responses are declared as BaseEntity<List<...>> and others as BaseListEntity<...>.
     * Use the shape that matches what the server returns for that call.
     */
    d_2<BaseEntity<List<TabBean>>> getNewsTabs(
            Map<String, Object> comment);

    d_2<BaseEntity<List<NewBean>>> getChannelNews(
            Map<String, Object> comment);

    d_2<BaseEntity<NewBean>> getNewsItem(
            Map<String, Object> comment);

    d_2<BaseEntity<List<NewBean>>> getNearLinks(
            Map<String, Object> comment);

    d_2<BaseListEntity<NewsTag>> getNewsTags(
            Map<String, Object> comment);

    d_2<BaseEntity<NewsList>> getNewsListByTag(
            Map<String, Object> comment);

    d_2<BaseEntity<NewsDetail>> getArticleDetail(
            Map<String, Object> comment);

    d_2<BaseListEntity<CommentsBean>> getCommentList(
            Map<String, Object> comment);

    d_2<BaseEntity<collectAndCancel_Bean>> collectOrCancel(
            Map<String, Object> comment);

    d_2<BaseListEntity<CollectNews>> getCollectList(
            Map<String, Object> comment);

    d_2<BaseEntity> like(
            Map<String, Object> comment);

    d_2<BaseEntity<Integralbean>> getScoreLog(
            Map<String, Object> comment);

    d_2<BaseEntity<CommentBean>> postComment(
            Map<String, Object> comment);

    d_2<BaseEntity<CommentUserBean>> getCommentReplies(
            Map<String, Object> comment);

    /**
     * Returns HitCommentResult directly, as getHitComments does, without a BaseEntity around it.
     */
    d_2<HitCommentResult> voteComment(Map<String, Object> comment);

    d_2<BaseEntity<TuiJianVideoBean>> getRecommendVideos(Map<String, Object> comment);

    /**
     * Argument order is uuid, type, account.
     */
    d_2<PhoneCodeDean> sendVerifyCode(String uuid, String type, String account);

    d_2<BaseEntity<TeleBean>> sendMessage(String uuid, String token, String type, String client, String ver, String mobileKey);

    /**
     * Same parameter shape as uploadFiles. The two differ only in their declared response type.
     */
    d_2<BaseEntity<HeaderPicBean>> uploadImage(
            Map<String, okhttp3.aa> comment,
            List<w.b> partList);

    d_2<BaseEntity> uploadFiles(Map<String, aa> params, List<w.b> parts);

    d_2<BaseEntity<PersionBean>> updateSetting(String uuid, String token, String platformId, String avatar);

    d_2<BaseEntity<ModifyUNameBean>> updateNick(String uuid, String token, String nick, String client, String ver);

    d_2<BaseEntity<ModifyUSexBean>> updateSex(String uuid, String token, String sex, String client, String ver);

    d_2<BaseEntity<ModifyUSignBean>> updateSignature(String uuid, String token, String signature, String client, String ver);

    /**
     * page comes first, then token and uuid. getFansList uses the same order.
     */
    d_2<BaseListEntity<MyAttentionBean>> getAttentionList(String page, String token, String uuid, String client, String mobileKey, String ver);

    d_2<BaseListEntity<MyFansBean>> getFansList(String page, String token, String uuid, String client, String mobileKey, String ver);

    d_2<BaseEntity<AddAndCancelAtteBean>> addOrCancelAttention(String uuid, String token, String userId, String client, String ver, String mobileKey);

    d_2<BaseEntity> checkVerifyCode(Map<String, Object> comment);

    d_2<BaseEntity<PointTypeList>> getRanking(Map<String, Object> comment);

    /**
     * Order here is uuid, token, page. findMyComments uses the same order, unlike
     * getAttentionList.
     */
    d_2<BaseListEntity<FindMyPostingBean>> findMyPosting(String uuid, String token, String page, String client, String mobileKey, String ver);

    d_2<BaseEntity<HallFameData>> getUserMessage(String uuid, String token);

    d_2<BaseEntity<UrlBean>> getH5Url(Map<String, Object> comment);

    d_2<BaseEntity> exchange(Map<String, Object> comment);

    d_2<BaseEntity<RewardInfoBean>> computeScore(String uuid, String token, String type);

    /**
     * type is an int and comes before uuid and token.
     */
    d_2<BaseEntity<PersonalForumData>> getPersonalInformation(int type, String uuid, String token);

    d_2<BaseEntity<PersonalForumData>> getCommonSetting(Map<String, Object> comment);

    d_2<BaseEntity<ForumDetailsData>> getForumDetails(Map<String, Object> map);

    d_2<BaseEntity> signIn(Map<String, Object> map);

    /**
     * These three calls return UserBean directly rather than a BaseEntity.
     */
    d_2<UserBean> checkSignStatus(Map<String, Object> map);

    d_2<UserBean> collectionMatches(Map<String, Object> map);

    d_2<UserBean> reviseMatches(Map<String, Object> map);

    d_2<UserBean> login(String uuid, String socId, String username, String socImg, String socType, String client, String ver);

    d_2<BaseEntity<CircleData>> getMyCircle(Map<String, Object> map);

    d_2<BaseEntity> signInNew(Map<String, Object> comment);

    d_2<BaseEntity<SignInBean>> getSignInInfo(int type, String uuid, String token, String client);

    d_2<BaseEntity<SignInBean>> getSignInDetail(int type, String uuid, String token, String client, String ver);

    d_2<BaseEntity> exchangeNums(Map<String, Object> comment);

    d_2<BaseEntity<AboutusBean>> getAboutUs(String uuid, String token);

    d_2<BaseEntity<ScoreDistribution>> getExchangeInfo(Map<String, Object> comment);

    d_2<BaseEntity<CheckPostData>> checkPost(Map<String, Object> map);

    d_2<BaseEntity<PostEventView>> postEventView(Map<String, Object> map);

    d_2<BaseListEntity<FindMycommentsBean>> findMyComments(String uuid, String token, String page, String client, String mobileKey, String ver);

    d_2<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> comment);

    d_2<BaseEntity<EventViews>> getEventViews(Map<String, Object> map);

    d_2<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> map);

    d_2<BaseEntity<BasicPanel>> checkOperating(Map<String, Object> map);

    /**
     * Takes positional arguments with url first, while the other panel calls take a Map. matachId
     * is spelled as declared.
     */
    d_2<BaseEntity<BasicPanel>> getBasicPanel(String url, int type, String matachId, String league);

    d_2<BaseEntity<Disk>> getDisk(Map<String, Object> map);

    d_2<BaseEntity<Squad>> getSquad(Map<String, Object> map);

    d_2<BaseListEntity<ClipArticleBean>> getClipArticles(Map<String, Object> map);

    /**
     * type, page and count are ints and come before the String arguments.
     */
    d_2<BaseEntity<List<IntegralDetailsData>>> getIntegralDetails(int type, int page, int count, String token, String tagId, String sendType);

    /**
     * No uuid or token is sent with this call.
     */
    d_2<BaseEntity<List<NewBean>>> getForumData(int page, int size, String accountNum, String packageId, String payTag, String type);

    d_2<BaseEntity<NewBean>> getNewBean(int type, int page, int size, String uuid, String token, String id);

    d_2<BaseEntity> submitIdCardAudit(String type, String uuid, String openid, String idcard_front, String idcard_back, String id_card_no, String name);

    d_2<BaseEntity> publishEvent(String token, String matchId, String id, String eventProperty);

    d_2<BaseEntity> commitAction(String uuid, String token, String id);

    /**
     * Returns ac rather than one of the entity types used elsewhere.
     */
    d_2<ac> download(String url);

    /**
     * Eight positional Strings in the order id, page, orderBy, uuid, token, client, ver,
     * mobileKey. A swap still compiles.
     */
    d_2<BaseEntity<CommentUserBean>> getCommentUser(String id, String page, String orderBy, String uuid, String token, String client, String ver, String mobileKey);

    d_2<BaseListEntity<IssSaveForumBean>> getSavedForums(String uuid, String token);

    /**
     * Positional counterpart of collectOrCancel. Both return collectAndCancel_Bean.
     */
    d_2<BaseEntity<collectAndCancel_Bean>> toggleCollect(String uuid, String token, String type, String id, String source);

    /**
     * Positional counterpart of postComment. Both return CommentBean.
     */
    d_2<BaseEntity<CommentBean>> sendComment(String uuid, String token, String type, String text, String id, String source);

    /**
     * Returns the same list type as getCommentList, but the arguments are passed positionally.
     */
    d_2<BaseListEntity<CommentsBean>> getUserComments(String uuid, String token, String type, String id, String page, String orderBy);
}
