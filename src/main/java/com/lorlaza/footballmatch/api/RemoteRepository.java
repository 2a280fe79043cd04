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
import io.reactivex.e.a;

import java.util.List;
import java.util.Map;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.w;

/**
 * Adapts the api2 ApiService to this package's ApiService interface. Each method forwards its
 * arguments unchanged to one remote method and returns that call's result with .b(a.a()) applied.
 * The local method names often differ from the remote ones they call, so the mapping is defined
 * only by these bodies. Look up the body before assuming which remote method a local name reaches.
 */
public class RemoteRepository implements ApiService {

    /**
     * This is assigned only in the constructor, so one remote instance serves every call for the
     * life of this object.
     */
    private com.lorlaza.footballmatch.api2.ApiService apiService;



    /**
     * Nothing is checked here. A null remote is accepted and only fails with a
     * NullPointerException on the first method call.
     */
    public RemoteRepository(com.lorlaza.footballmatch.api2.ApiService remote) {

        this.apiService = remote;

    }


    @Override
    public d_2<BaseEntity<BasicPanel>> getBasicPanel(String m_id, int e_id, String lang, String device) {
        // Every method here ends with the same .b(a.a()) call. Keep that suffix on any method
        // added or changed, so all results reach callers in the same form. One method that skips
        // it would behave differently from the rest with no sign at the call site.
        return apiService.getBasicPanel(m_id,e_id,lang,device).b(a.a());
    }

    @Override
    public d_2<BaseEntity<BasicPanel>> getBasicPanelByMap(Map<String, Object> map) {
        // Map-based methods neither read, validate nor change the map. Keys and value types must
        // be exactly what the remote method expects. An empty or null map is passed on as is.
        return apiService.getMatchInfo(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<Disk>> getDisk(Map<String, Object> map) {
        return apiService.getDisk(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<Squad>> getSquad(Map<String, Object> map) {
        return apiService.getSquad(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> map) {
        return apiService.getOddsPanel(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<EventViews>> getEventViews(Map<String, Object> map) {
        return apiService.getMatchViews(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> map) {
        return apiService.getEventViewDetail(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<PostEventView>> getPostEventView(Map<String, Object> map) {
        return apiService.getEventView(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<CheckPostData>> getCheckPost(Map<String, Object> map) {
        return apiService.checkPostViewAbility(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> postView(Map<String, Object> map) {
        return apiService.postView(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> unlockOperation(Map<String, Object> map) {
        return apiService.unlockOperation(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> supportOperation(Map<String, Object> map) {
        return apiService.supportOperation(map).b(a.a());
    }

    @Override
    public d_2<UserBean> getUserByMap(Map<String, Object> map) {
        // Some methods return the bare body type, such as UserBean, AdBean, EventList,
        // HitCommentResult or ac, rather than BaseEntity or BaseListEntity. Callers of those read
        // the result directly, with no wrapper to unpack. The declared type must match the remote
        // method's, or the file will not compile.
        return apiService.login(map).b(a.a());
    }

    @Override
    public d_2<PhoneCodeDean> getPhoneCode(String mobile, String type, String sign) {

        // sign, token and type are forwarded as given and never computed here. The caller must
        // build sign from the same values it passes, before the call.
        return apiService.sendCode(mobile,type,sign).b(a.a());
    }

    @Override
    public d_2<UserBean> getUser(String mobile, String mobile_code, String password, String type, String sign, String package_id, String push_token) {
        return apiService.register(mobile,mobile_code,password,type,sign,package_id,push_token).b(a.a());
    }

    @Override
    public d_2<BaseEntity<PersionBean>> getPersion(String user_id, String token, String type, String sign) {
        return apiService.getPersonal(user_id,token,type,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<ModifyUNameBean>> modifyUserName(String user_id, String token, String user_name, String type, String sign) {
        return  apiService.modifyUserName(user_id,token,user_name,type,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<ModifyUSexBean>> modifyUserSex(String user_id, String token, String sex, String type, String sign) {
        return apiService.modifyUserSex(user_id,token,sex,type,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<HeaderPicBean>> uploadHeaderPic(Map<String, aa> params, List<w.b> partList) {
        // Both the map and the part list are forwarded as built by the caller. Part order is
        // therefore whatever order the caller added them in, and nothing is added or removed here.
        return apiService.uploadHeaderPic(params,partList).b(a.a());
    }

    @Override
    public d_2<BaseEntity<PointTypeList>> getPointTypes(Map<String, Object> map) {
        return apiService.getPointTypeList(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<List<NewBean>>> getNewsList(int page, int per_page, String user_id, String token, String type, String sign) {
        // page and per_page go out unchanged. Zero, negative or oversized values are not clamped
        // here, so the remote side decides what they mean.
        return apiService.getAttentionList(page,per_page,user_id,token,type,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<CircleData>> getCircle(Map<String, Object> map) {
        return apiService.getChannelForumList(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<List<NewBean>>> getNewsListByMap(Map<String, Object> map) {
        return apiService.getComplaintTypes(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<NewBean>> getNewsByMap(Map<String, Object> map) {
        return apiService.submitComplaint(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<HallFameData>> getHallFame(String user_id, String tips) {
        return apiService.getFameHall(user_id,tips).b(a.a());
    }

    @Override
    public d_2<BaseEntity<List<NewBean>>> getNewsListAlt(Map<String, Object> map) {
        return apiService.getPersonalForumList(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<List<TabBean>>> getTabs(Map<String, Object> map) {
        return apiService.getPlatformTabs(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<NewBean>> getNews(int page, int per_page, int type, String user_id, String token, String sign) {

        return apiService.addAndCancelAttention(page,per_page,type,user_id,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<PersonalForumData>> getPersonalForumByMap(Map<String, Object> map) {
        return apiService.getSquareUser(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<PersonalForumData>> getPersonalForum(int c_id, String user_id, String fc_uid) {
        return apiService.getChannelDetail(c_id,user_id,fc_uid).b(a.a());
    }

    @Override
    public d_2<BaseEntity<SignInBean>> signIn(int page, String user_id, String token, String sign) {
        return apiService.signIn(page,user_id,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<SignInBean>> signInWithExtra(int page, String user_id, String token, String sign, String ms) {
        return apiService.signInTime(page,user_id,token,sign,ms).b(a.a());
    }

    @Override
    public d_2<BaseEntity<List<IntegralDetailsData>>> getIntegralDetails(int page, int per_page, int stype, String user_id, String token, String sign) {
        return  apiService.getScoreDetail(page,per_page,stype,user_id,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<ModifyUSignBean>> modifyUserSign(String user_id, String token, String u_desc, String type, String sign) {
        return apiService.modifyUserSign(user_id,token,u_desc,type,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<ClipArticleBean>> getClipArticles(Map<String, Object> map) {
        return apiService.getMyCollectedForum(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<ForumDetailsData>> getForumDetails(Map<String, Object> map) {
        return apiService.getForumDetail(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> collectMatch(Map<String, Object> map) {
        return apiService.collectMatch(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<FindMyPostingBean>> getMyPostings(String page, String rows, String fc_uid, String type, String token, String sign) {
        // Paging values on these list calls are Strings, unlike the int paging in getNewsList and
        // getIntegralDetails. The caller must format the numbers itself; for example, page 2 with
        // 20 rows is passed as "2" and "20".
        return apiService.getMyPosts(page,rows,fc_uid,type,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<FindMycommentsBean>> getMyComments(String page, String rows, String fc_uid, String type, String token, String sign) {
        return apiService.getMyComments(page,rows,fc_uid,type,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<MessageCenterBean>> getMessageCenter(String page, String rows, String fc_uid, String type, String token, String sign) {

        return apiService.getMessageCenter(page,rows,fc_uid,type,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<IssSaveForumBean>> getSaveForums(String user_id, String token) {

        return apiService.getChannelList(user_id,token).b(a.a());
    }

    @Override
    public d_2<BaseEntity> uploadForumHtml(Map<String, aa> map, List<w.b> parts) {

        return apiService.uploadForumHtml(map,parts).b(a.a());
    }

    @Override
    public d_2<UserBean> getUserInfo(Map<String, Object> map) {

        return  apiService.thirdPartyLogin(map).b(a.a());
    }

    @Override
    public d_2<UserBean> getUserAlt(Map<String, Object> map) {
        return  apiService.bindTelephone(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<CommentBean>> getCommentPost(String user_id, String token, String c_id, String f_id, String desc, String sign) {
        return apiService.postForumComment(user_id,token,c_id,f_id,desc,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<CommentUserBean>> getCommentUser(String user_id, String token, String c_id, String f_id, String desc, String rc_id, String ru_id, String sign) {
        return apiService.postUserComment(user_id,token,c_id,f_id,desc,rc_id,ru_id,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<CommentsBean>> getCommentsList(String page, String rows, String f_id, String fc_uid, String token, String sign) {
        return apiService.getForumOwnerComments(page,rows,f_id,fc_uid,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<AddAndCancelAtteBean>> addOrCancelAttention(String user_id, String token, String number, String type, String a_type, String sign) {
        return apiService.addAndCancelAttentionResult(user_id,token,number,type,a_type,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<collectAndCancel_Bean>> collectOrCancelByPost(String fc_uid, String token, String f_id, String type, String sign) {
        return apiService.collectAndCancelForum(fc_uid,token,f_id,type,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<MyAttentionBean>> getAttentions(String page, String rows, String fc_uid, String type, String token, String sign) {
        return apiService.getMyAttention(page,rows,fc_uid,type,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<MyFansBean>> getFans(String page, String rows, String fc_uid, String type, String token, String sign) {
        return  apiService.getMyFans(page,rows,fc_uid,type,token,sign).b(a.a());
    }

    @Override
    public d_2<AdBean> loadAd(Map<String, Object> map) {
        return apiService.findAds(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> checkTelBind(String type, String telephone, String sign) {
        return apiService.checkTelBind(type,telephone,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<TeleBean>> getTele(String user_id, String token, String mobile, String mobile_code, String type, String sign) {
        return apiService.modifyTelephone(user_id,token,mobile,mobile_code,type,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<bindSocialBean>> bindSocialAccount(Map<String, Object> map) {
        return apiService.bindSocial(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<AboutusBean>> getAboutUs(String type, String sign) {
        return apiService.getAboutUs(type,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<RewardInfoBean>> getRewardInfo(String user_id, String token, String sign) {
        return apiService.getRewardInfo(user_id,token,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity> rewardUser(String user_id, String token, String reward_uid, String channel_id, String type, String price, String sign) {
        return apiService.rewardUser(user_id,token,reward_uid,channel_id,type,price,sign).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<CollectMatchBean>> loadCollectMatches(Map<String, Object> map) {
        return apiService.findCollectMatches(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<myEventViewsBean>> loadMyEventViews(Map<String, Object> map) {
        return apiService.getMyEventViews(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<FindTaskAndLevelBean>> loadTaskAndLevel(Map<String, Object> map) {
        return apiService.findTaskAndLevel(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<FindPermissionBean>> loadPermissions(Map<String, Object> map) {
        return apiService.findPermission(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> submitTaskEvent(Map<String, Object> map) {
        return apiService.forgetPassword(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<OfficialReleaseBean>> loadOfficialRelease(Map<String, Object> map) {
        return apiService.getOfficialNews(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> submitDeviceInfo(Map<String, Object> map) {
        return apiService.deleteCollectNewsById(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> submitUpgradeFlag(Map<String, Object> map) {
        return apiService.deleteCollectMatchesById(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<ProtocolBean>> loadProtocol(Map<String, Object> map) {
        return apiService.getProtocol(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> postBulletComment(String user_id, String m_id, String content, String sign) {
        return apiService.postBulletComment(user_id,m_id,content,sign).b(a.a());
    }

    @Override
    public d_2<BaseEntity<UpdataBean>> checkUpdate(Map<String, Object> map) {
        return apiService.updateApp(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> submitFeedbackMap(Map<String, Object> map) {
        return apiService.saveSuggest(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<InstantMatch>> loadInstantMatch(Map<String, Object> map) {
        return apiService.getInstantMatch(map).b(a.a());
    }

    @Override
    public d_2<EventList> loadEventList(Map<String, Object> map) {
        return apiService.getEventList(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<OddList>> loadOddList(Map<String, Object> map) {
        return apiService.getOddList(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<HomeIndex>> loadHomeIndex(Map<String, Object> map) {
        return apiService.getHomeIndex(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<ListPlatformTag>> loadPlatformTags(Map<String, Object> map) {
        return apiService.getPlatformTags(map).b(a.a());
    }

    @Override
    public d_2<HitCommentResult> loadHitComments(Map<String, Object> map) {
        return apiService.hitComment(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<Intelligence>> loadIntelligence(Map<String, Object> map) {
        return apiService.getIntelligence(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<ShareResult>> loadShareResult(Map<String, Object> map) {
        return apiService.shareNews(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<RecomdNews>> loadRecommendNews(Map<String, Object> map) {
        return apiService.recommendNews(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<TaskWall>> loadTaskWall(Map<String, Object> map) {
        return apiService.getTaskWallList(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<eventViewHallbean>> loadEventViewHall(Map<String, Object> map) {
        return apiService.getEventViewHall(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<receivetask>> loadReceiveTask(Map<String, Object> map) {
        return apiService.receiveTask(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> exchangeTask(Map<String, Object> map) {
        return apiService.exchangeTask(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<UrlBean>> getUrl(Map<String, Object> map) {
        return apiService.getDynamicUrl(map).b(a.a());
    }

    @Override
    public d_2<ac> downloadFile(String link) {
        // The link is forwarded exactly as given, with no checks or changes made here.
        return apiService.downloadFile(link).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<NewsTag>> getNewsTags(Map<String, Object> map) {
        return apiService.getNewsTags(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<NewsList>> getNewsListPage(Map<String, Object> map) {

        return apiService.getNewsList(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<NewsDetail>> getNewsDetail(Map<String, Object> map) {
        return apiService.getNewsDetail(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<CommentsBean>> getComments(Map<String, Object> map) {
        return apiService.getNewsCommentList(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<collectAndCancel_Bean>> collectOrCancel(Map<String, Object> map) {
        return apiService.collectOrCancelNews(map).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<CollectNews>> getCollectedNews(Map<String, Object> map) {
        return apiService.getCollectedNews(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity> deleteCollectBatch(Map<String, Object> map) {
        return apiService.deleteCollectBatch(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<Integralbean>> getIntegral(Map<String, Object> map) {
        return apiService.shareInfo(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<CommentBean>> getComment(Map<String, Object> map) {
        return apiService.postComment(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<CommentUserBean>> getCommentUserByMap(Map<String, Object> map) {
        return apiService.postUserCommentNews(map).b(a.a());
    }

    @Override
    public d_2<HitCommentResult> getHitCommentResult(Map<String, Object> map) {
        return apiService.hitNewsComment(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<TuiJianVideoBean>> getVideo(Map<String, Object> map) {
        return apiService.getSimilarVideos(map).b(a.a());
    }

    @Override
    public d_2<BaseEntity<HomeofficialData>> loadHomeOfficial(Map<String, Object> maps) {
        return apiService.getOfficialTagList(maps).b(a.a());
    }

    @Override
    public d_2<BaseEntity<RaceCourse>> getRaceCourse(Map<String, Object> maps) {
        return apiService.findWorldCup(maps).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<OddsCompany>> getOddsCompany(String m_id, String oddType) {
        // m_id is a String here but an int-typed e_id sits beside it in getBasicPanel. Each
        // signature must match its own remote method, not the others.
        return apiService.getAllLotteryCompanies(m_id,oddType).b(a.a());
    }

    @Override
    public d_2<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> maps) {
        return apiService.getScoreDistribution(maps).b(a.a());
    }

    @Override
    public d_2<BaseListEntity<EventLogo>> getEventLogo(String evId, String mIds) {
        // mIds is a single String, so any joining of several ids into it is done by the caller.
        return apiService.getEventLiveLogos(evId,mIds).b(a.a());
    }


}
