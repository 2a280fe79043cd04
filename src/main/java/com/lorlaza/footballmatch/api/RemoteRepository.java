/*
 * Forwards each request declared by this package's ApiService to the api2 ApiService held in a
 * single field, so callers can depend on the local interface while the requests run through the
 * remote one. The constructor stores that remote service, and every method then makes exactly one
 * remote call and appends the io scheduler to the Flowable it gets back. Nothing is read, checked,
 * converted, cached or combined along the way, no method calls another method of this class, and
 * no call has to come before any other. Results reach callers in three shapes: BaseEntity,
 * BaseListEntity, or a bare body type.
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
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

/**
 * Adapts the api2 ApiService to this package's ApiService interface. Each method forwards its
 * arguments unchanged to one remote method and returns that call's result with .subscribeOn(Schedulers.io()) applied.
 * The local method names often differ from the remote ones they call, so the mapping is defined
 * only by these bodies. Look up the body before assuming which remote method a local name reaches.
 */
public class RemoteRepository implements ApiService {

    /**
     * The only state of an instance. The constructor sets it and every method reads it; no method
     * reassigns it. Nothing here checks it for null, so a null remote does not fail when the
     * object is built but fails with a NullPointerException at the first request method called.
     */
    private com.lorlaza.footballmatch.api2.ApiService apiService;



    /**
     * Stores the remote service the whole class forwards to. No further setup is needed, so any
     * request method can be called as soon as this returns.
     */
    public RemoteRepository(com.lorlaza.footballmatch.api2.ApiService remote) {

        this.apiService = remote;

    }


    /**
     * The only match-panel request that takes separate typed arguments rather than a map. e_id is
     * an int and the other three are strings, all passed in the same order to the remote
     * getBasicPanel. getBasicPanelByMap returns the same type but reaches a different remote
     * method.
     */
    @Override
    public Flowable<BaseEntity<BasicPanel>> getBasicPanel(String m_id, int e_id, String lang, String device) {
        // Every method here ends with the same .subscribeOn(Schedulers.io()) call. Keep that suffix on any method
        // added or changed, so all results reach callers in the same form. One method that skips
        // it would behave differently from the rest with no sign at the call site.
        return apiService.getBasicPanel(m_id,e_id,lang,device).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the same BasicPanel wrapper as getBasicPanel, but through the remote getMatchInfo.
     * This class adds no keys to the map, so an empty map goes out empty and any required keys
     * must come from the caller.
     */
    @Override
    public Flowable<BaseEntity<BasicPanel>> getBasicPanelByMap(Map<String, Object> map) {
        return apiService.getMatchInfo(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<Disk>> getDisk(Map<String, Object> map) {
        // subscribeOn only sets the thread on which the subscription travels upstream to the
        // remote Flowable. RxJava honours the subscribeOn nearest the source, so a caller's own
        // subscribeOn will not move this work off the io pool. No observeOn is added here, so the
        // thread that results arrive on is left to the remote Flowable and the caller.
        return apiService.getDisk(map).subscribeOn(Schedulers.io());
    }

    /**
     * From here to getOddsPanel, each request takes one map and returns a BaseEntity of a single
     * panel type. The remote names match the local ones except where a body shows otherwise, as
     * getEventViews does with getMatchViews.
     */
    @Override
    public Flowable<BaseEntity<Squad>> getSquad(Map<String, Object> map) {
        return apiService.getSquad(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> map) {
        return apiService.getOddsPanel(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getMatchViews, not a method named getEventViews.
     */
    @Override
    public Flowable<BaseEntity<EventViews>> getEventViews(Map<String, Object> map) {
        return apiService.getMatchViews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> map) {
        return apiService.getEventViewDetail(map).subscribeOn(Schedulers.io());
    }

    /**
     * The names cross here: getEventViewDetail above reaches the remote getEventViewDetail, while
     * this method reaches the remote getEventView, not a method with a post prefix.
     */
    @Override
    public Flowable<BaseEntity<PostEventView>> getPostEventView(Map<String, Object> map) {
        return apiService.getEventView(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote checkPostViewAbility and returns its CheckPostData wrapper.
     */
    @Override
    public Flowable<BaseEntity<CheckPostData>> getCheckPost(Map<String, Object> map) {
        return apiService.checkPostViewAbility(map).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a raw BaseEntity with no type argument, as every submit method here does. The
     * compiler therefore checks no payload type, and any caller reading a payload must cast it.
     * Reaches the remote postView.
     */
    @Override
    public Flowable<BaseEntity> submitEventViewAction(Map<String, Object> map) {
        return apiService.postView(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote unlockOperation; the result is a raw BaseEntity as well.
     */
    @Override
    public Flowable<BaseEntity> submitEventViewOperation(Map<String, Object> map) {
        return apiService.unlockOperation(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote supportOperation; the result is a raw BaseEntity as well.
     */
    @Override
    public Flowable<BaseEntity> submitEventViewStatus(Map<String, Object> map) {
        return apiService.supportOperation(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote login with the caller's map. getUserInfo and getUserAlt return the same
     * UserBean type from thirdPartyLogin and bindTelephone, so the result type alone does not show
     * which call produced a result.
     */
    @Override
    public Flowable<UserBean> getUserByMap(Map<String, Object> map) {
        // Some methods return the bare body type, such as UserBean, AdBean, EventList,
        // HitCommentResult or ResponseBody, rather than BaseEntity or BaseListEntity. Callers of those read
        // the result directly, with no wrapper to unpack. The declared type must match the remote
        // method's, or the file will not compile.
        return apiService.login(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote sendCode. The three strings are positional and keep their order: mobile,
     * type, sign.
     */
    @Override
    public Flowable<PhoneCodeDean> getPhoneCode(String mobile, String type, String sign) {

        return apiService.sendCode(mobile,type,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote register. All seven parameters are Strings, so swapping two of them, such
     * as mobile_code and password, still compiles and is forwarded without complaint. Keep this
     * argument order in step with the remote parameter list.
     */
    @Override
    public Flowable<UserBean> getUser(String mobile, String mobile_code, String password, String type, String sign, String package_id, String push_token) {
        return apiService.register(mobile,mobile_code,password,type,sign,package_id,push_token).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getPersonal. user_id and token come first, then type and sign.
     */
    @Override
    public Flowable<BaseEntity<PersionBean>> getPersion(String user_id, String token, String type, String sign) {
        return apiService.getPersonal(user_id,token,type,sign).subscribeOn(Schedulers.io());
    }

    /**
     * The modify methods share one argument order: user_id, token, the new value, type, sign. The
     * value is always the third argument, here user_name.
     */
    @Override
    public Flowable<BaseEntity<ModifyUNameBean>> modifyUserName(String user_id, String token, String user_name, String type, String sign) {
        return  apiService.modifyUserName(user_id,token,user_name,type,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ModifyUSexBean>> modifyUserSex(String user_id, String token, String sex, String type, String sign) {
        return apiService.modifyUserSex(user_id,token,sex,type,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Both collections are handed over as they are. This class builds no RequestBody or
     * MultipartBody.Part, so the caller must create every part before calling.
     */
    @Override
    public Flowable<BaseEntity<HeaderPicBean>> uploadHeaderPic(Map<String, RequestBody> params, List<MultipartBody.Part> partList) {
        return apiService.uploadHeaderPic(params,partList).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getSquareList and returns a PointTypeList wrapper.
     */
    @Override
    public Flowable<BaseEntity<PointTypeList>> getPointTypes(Map<String, Object> map) {
        return apiService.getSquareList(map).subscribeOn(Schedulers.io());
    }

    /**
     * page and per_page are ints here, while the getMy methods below take page and rows as
     * Strings. Each parameter type follows the remote signature it is passed to, and the compiler
     * enforces the match. Reaches the remote getAttentionList.
     */
    @Override
    public Flowable<BaseEntity<List<NewBean>>> getNewsList(int page, int per_page, String user_id, String token, String type, String sign) {
        return apiService.getAttentionList(page,per_page,user_id,token,type,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getChannelForumList.
     */
    @Override
    public Flowable<BaseEntity<CircleData>> getCircle(Map<String, Object> map) {
        return apiService.getChannelForumList(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getComplaintTypes, although the result is declared as a list of NewBean.
     */
    @Override
    public Flowable<BaseEntity<List<NewBean>>> getNewsListByMap(Map<String, Object> map) {
        return apiService.getComplaintTypes(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote submitComplaint and returns a single NewBean wrapper.
     */
    @Override
    public Flowable<BaseEntity<NewBean>> getNewsByMap(Map<String, Object> map) {
        return apiService.submitComplaint(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getFameHall with the two strings in the same order.
     */
    @Override
    public Flowable<BaseEntity<HallFameData>> getHallFame(String user_id, String tips) {
        return apiService.getFameHall(user_id,tips).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getPersonalForumList. It shares its result type with getNewsList and
     * getNewsListByMap, so the type does not tell the three sources apart.
     */
    @Override
    public Flowable<BaseEntity<List<NewBean>>> getNewsListAlt(Map<String, Object> map) {
        return apiService.getPersonalForumList(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getPlatformTabs.
     */
    @Override
    public Flowable<BaseEntity<List<TabBean>>> getTabs(Map<String, Object> map) {
        return apiService.getPlatformTabs(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote addAndCancelAttention with three ints followed by three strings. It is a
     * different remote call from addOrCancelAttention, which reaches addAndCancelAttentionResult.
     */
    @Override
    public Flowable<BaseEntity<NewBean>> getNews(int page, int per_page, int type, String user_id, String token, String sign) {

        return apiService.addAndCancelAttention(page,per_page,type,user_id,token,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getSquareUser with a map. getPersonalForum returns the same type from a
     * different remote call.
     */
    @Override
    public Flowable<BaseEntity<PersonalForumData>> getPersonalForumByMap(Map<String, Object> map) {
        return apiService.getSquareUser(map).subscribeOn(Schedulers.io());
    }

    /**
     * c_id is the only int argument and is passed first. Reaches the remote getChannelDetail.
     */
    @Override
    public Flowable<BaseEntity<PersonalForumData>> getPersonalForum(int c_id, String user_id, String fc_uid) {
        return apiService.getChannelDetail(c_id,user_id,fc_uid).subscribeOn(Schedulers.io());
    }

    /**
     * Matches signInWithExtra except for the trailing ms argument, which sends this request to the
     * remote signInTime rather than signIn.
     */
    @Override
    public Flowable<BaseEntity<SignInBean>> signIn(int page, String user_id, String token, String sign) {
        return apiService.signIn(page,user_id,token,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<SignInBean>> signInWithExtra(int page, String user_id, String token, String sign, String ms) {
        return apiService.signInTime(page,user_id,token,sign,ms).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getScoreDetail. stype is the third int, after page and per_page.
     */
    @Override
    public Flowable<BaseEntity<List<IntegralDetailsData>>> getIntegralDetails(int page, int per_page, int stype, String user_id, String token, String sign) {
        return  apiService.getScoreDetail(page,per_page,stype,user_id,token,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Follows the same argument order as the other modify methods, with u_desc as the value.
     */
    @Override
    public Flowable<BaseEntity<ModifyUSignBean>> modifyUserSign(String user_id, String token, String u_desc, String type, String sign) {
        return apiService.modifyUserSign(user_id,token,u_desc,type,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a BaseListEntity rather than a BaseEntity. Reaches the remote getMyCollectedForum.
     */
    @Override
    public Flowable<BaseListEntity<ClipArticleBean>> getClipArticles(Map<String, Object> map) {
        return apiService.getMyCollectedForum(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getForumDetail.
     */
    @Override
    public Flowable<BaseEntity<ForumDetailsData>> getForumDetails(Map<String, Object> map) {
        return apiService.getForumDetail(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote collectMatch and returns a raw BaseEntity.
     */
    @Override
    public Flowable<BaseEntity> submitForumAction(Map<String, Object> map) {
        return apiService.collectMatch(map).subscribeOn(Schedulers.io());
    }

    /**
     * page and rows are Strings, passed before fc_uid, type, token and sign. getMyComments,
     * getMessageCenter, getAttentions and getFans use the same six-argument order.
     */
    @Override
    public Flowable<BaseListEntity<FindMyPostingBean>> getMyPostings(String page, String rows, String fc_uid, String type, String token, String sign) {
        return apiService.getMyPosts(page,rows,fc_uid,type,token,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<FindMycommentsBean>> getMyComments(String page, String rows, String fc_uid, String type, String token, String sign) {
        return apiService.getMyComments(page,rows,fc_uid,type,token,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(String page, String rows, String fc_uid, String type, String token, String sign) {

        return apiService.getMessageCenter(page,rows,fc_uid,type,token,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Takes only user_id and token, with no sign argument. Reaches the remote getChannelList.
     */
    @Override
    public Flowable<BaseListEntity<IssSaveForumBean>> getSaveForums(String user_id, String token) {

        return apiService.getChannelList(user_id,token).subscribeOn(Schedulers.io());
    }

    /**
     * Like uploadHeaderPic, it forwards caller-built parts unchanged, but it reaches the remote
     * uploadForumHtml and returns a raw BaseEntity.
     */
    @Override
    public Flowable<BaseEntity> uploadFiles(Map<String, RequestBody> map, List<MultipartBody.Part> parts) {

        return apiService.uploadForumHtml(map,parts).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote thirdPartyLogin and returns a bare UserBean.
     */
    @Override
    public Flowable<UserBean> getUserInfo(Map<String, Object> map) {

        return  apiService.thirdPartyLogin(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote bindTelephone and returns a bare UserBean.
     */
    @Override
    public Flowable<UserBean> getUserAlt(Map<String, Object> map) {
        return  apiService.bindTelephone(map).subscribeOn(Schedulers.io());
    }

    /**
     * Posts to the remote postForumComment. getCommentUser takes the same first five arguments
     * plus rc_id and ru_id before sign.
     */
    @Override
    public Flowable<BaseEntity<CommentBean>> getCommentPost(String user_id, String token, String c_id, String f_id, String desc, String sign) {
        return apiService.postForumComment(user_id,token,c_id,f_id,desc,sign).subscribeOn(Schedulers.io());
    }

    /**
     * rc_id and ru_id come after desc and before sign. Reaches the remote postUserComment.
     */
    @Override
    public Flowable<BaseEntity<CommentUserBean>> getCommentUser(String user_id, String token, String c_id, String f_id, String desc, String rc_id, String ru_id, String sign) {
        return apiService.postUserComment(user_id,token,c_id,f_id,desc,rc_id,ru_id,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getForumOwnerComments. getComments returns the same CommentsBean list
     * from the remote getNewsCommentList.
     */
    @Override
    public Flowable<BaseListEntity<CommentsBean>> getCommentsList(String page, String rows, String f_id, String fc_uid, String token, String sign) {
        return apiService.getForumOwnerComments(page,rows,f_id,fc_uid,token,sign).subscribeOn(Schedulers.io());
    }

    /**
     * a_type follows type, and number comes third. Reaches the remote addAndCancelAttentionResult.
     */
    @Override
    public Flowable<BaseEntity<AddAndCancelAtteBean>> addOrCancelAttention(String user_id, String token, String number, String type, String a_type, String sign) {
        return apiService.addAndCancelAttentionResult(user_id,token,number,type,a_type,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote collectAndCancelForum with strings. collectOrCancel returns the same bean
     * type from the remote collectOrCancelNews, using a map instead.
     */
    @Override
    public Flowable<BaseEntity<collectAndCancel_Bean>> collectOrCancelByPost(String fc_uid, String token, String f_id, String type, String sign) {
        return apiService.collectAndCancelForum(fc_uid,token,f_id,type,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<MyAttentionBean>> getAttentions(String page, String rows, String fc_uid, String type, String token, String sign) {
        return apiService.getMyAttention(page,rows,fc_uid,type,token,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<MyFansBean>> getFans(String page, String rows, String fc_uid, String type, String token, String sign) {
        return  apiService.getMyFans(page,rows,fc_uid,type,token,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a bare AdBean from the remote findAds.
     */
    @Override
    public Flowable<AdBean> getAd(Map<String, Object> map) {
        return apiService.findAds(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote checkTelBind. The argument order is type, telephone, sign.
     */
    @Override
    public Flowable<BaseEntity> submitSimpleRequest(String type, String telephone, String sign) {
        return apiService.checkTelBind(type,telephone,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote modifyTelephone. mobile and mobile_code sit between token and type.
     */
    @Override
    public Flowable<BaseEntity<TeleBean>> getTele(String user_id, String token, String mobile, String mobile_code, String type, String sign) {
        return apiService.modifyTelephone(user_id,token,mobile,mobile_code,type,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<bindSocialBean>> bindSocial(Map<String, Object> map) {
        return apiService.bindSocial(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<AboutusBean>> getAboutUs(String type, String sign) {
        return apiService.getAboutUs(type,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(String user_id, String token, String sign) {
        return apiService.getRewardInfo(user_id,token,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote rewardUser. price is passed as a String, so this class does no numeric
     * conversion or range check.
     */
    @Override
    public Flowable<BaseEntity> submitDeviceRequest(String user_id, String token, String reward_uid, String channel_id, String type, String price, String sign) {
        return apiService.rewardUser(user_id,token,reward_uid,channel_id,type,price,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote findCollectMatches.
     */
    @Override
    public Flowable<BaseListEntity<CollectMatchBean>> getCollectMatches(Map<String, Object> map) {
        return apiService.findCollectMatches(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<myEventViewsBean>> getMyEventViews(Map<String, Object> map) {
        return apiService.getMyEventViews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<FindTaskAndLevelBean>> getTaskAndLevel(Map<String, Object> map) {
        return apiService.findTaskAndLevel(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<FindPermissionBean>> getPermissions(Map<String, Object> map) {
        return apiService.findPermission(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote forgetPassword. reportContent and clearCache likewise reach
     * deleteCollectNewsById and deleteCollectMatchesById, so check these bodies before relying on
     * the local names.
     */
    @Override
    public Flowable<BaseEntity> logout(Map<String, Object> map) {
        return apiService.forgetPassword(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<OfficialReleaseBean>> getOfficialRelease(Map<String, Object> map) {
        return apiService.getOfficialNews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> reportContent(Map<String, Object> map) {
        return apiService.deleteCollectNewsById(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> clearCache(Map<String, Object> map) {
        return apiService.deleteCollectMatchesById(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> map) {
        return apiService.getProtocol(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote postBulletComment. content is forwarded without any length or empty
     * check.
     */
    @Override
    public Flowable<BaseEntity> submitUserRequest(String user_id, String m_id, String content, String sign) {
        return apiService.postBulletComment(user_id,m_id,content,sign).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote updateApp.
     */
    @Override
    public Flowable<BaseEntity<UpdataBean>> checkUpdate(Map<String, Object> map) {
        return apiService.updateApp(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> submitSuggestion(Map<String, Object> map) {
        return apiService.saveSuggest(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<InstantMatch>> getInstantMatch(Map<String, Object> map) {
        return apiService.getInstantMatch(map).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a bare EventList from the remote getEventList, with no wrapper.
     */
    @Override
    public Flowable<EventList> getEventList(Map<String, Object> map) {
        return apiService.getEventList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<OddList>> getOddList(Map<String, Object> map) {
        return apiService.getOddList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<HomeIndex>> getHomeIndex(Map<String, Object> map) {
        return apiService.getHomeIndex(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<ListPlatformTag>> getPlatformTags(Map<String, Object> map) {
        return apiService.getPlatformTags(map).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a bare HitCommentResult from the remote hitComment. getHitCommentResult returns the
     * same type from the remote hitNewsComment.
     */
    @Override
    public Flowable<HitCommentResult> hitComment(Map<String, Object> map) {
        return apiService.hitComment(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<Intelligence>> getIntelligence(Map<String, Object> map) {
        return apiService.getIntelligence(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote shareNews.
     */
    @Override
    public Flowable<BaseEntity<ShareResult>> shareContent(Map<String, Object> map) {
        return apiService.shareNews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<RecomdNews>> getRecommendNews(Map<String, Object> map) {
        return apiService.recommendNews(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getTaskWallList and returns a list wrapper.
     */
    @Override
    public Flowable<BaseListEntity<TaskWall>> getTaskWall(Map<String, Object> map) {
        return apiService.getTaskWallList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<eventViewHallbean>> getEventViewHall(Map<String, Object> map) {
        return apiService.getEventViewHall(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<receivetask>> receiveTask(Map<String, Object> map) {
        return apiService.receiveTask(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote exchangeTask and returns a raw BaseEntity.
     */
    @Override
    public Flowable<BaseEntity> submitTaskAction(Map<String, Object> map) {
        return apiService.exchangeTask(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getDynamicUrl.
     */
    @Override
    public Flowable<BaseEntity<UrlBean>> getUrl(Map<String, Object> map) {
        return apiService.getDynamicUrl(map).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the OkHttp ResponseBody itself. The subscriber must read it and close it, since this
     * class does neither.
     */
    @Override
    public Flowable<ResponseBody> downloadFile(String link) {
        return apiService.downloadFile(link).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<NewsTag>> getNewsTags(Map<String, Object> map) {
        return apiService.getNewsTags(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getNewsList. This is a different call from the local getNewsList, which
     * reaches getAttentionList.
     */
    @Override
    public Flowable<BaseEntity<NewsList>> getNewsListPage(Map<String, Object> map) {

        return apiService.getNewsList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<NewsDetail>> getNewsDetail(Map<String, Object> map) {
        return apiService.getNewsDetail(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<CommentsBean>> getComments(Map<String, Object> map) {
        return apiService.getNewsCommentList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<collectAndCancel_Bean>> collectOrCancel(Map<String, Object> map) {
        return apiService.collectOrCancelNews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<CollectNews>> getCollectedNews(Map<String, Object> map) {
        return apiService.getCollectedNews(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote deleteCollectBatch and returns a raw BaseEntity.
     */
    @Override
    public Flowable<BaseEntity> submitNewsAction(Map<String, Object> map) {
        return apiService.deleteCollectBatch(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote shareInfo and returns an Integralbean wrapper.
     */
    @Override
    public Flowable<BaseEntity<Integralbean>> getIntegral(Map<String, Object> map) {
        return apiService.shareInfo(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<CommentBean>> getComment(Map<String, Object> map) {
        return apiService.postComment(map).subscribeOn(Schedulers.io());
    }

    /**
     * The map-based counterpart of getCommentUser. It reaches the remote postUserCommentNews.
     */
    @Override
    public Flowable<BaseEntity<CommentUserBean>> getCommentUserByMap(Map<String, Object> map) {
        return apiService.postUserCommentNews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<HitCommentResult> getHitCommentResult(Map<String, Object> map) {
        return apiService.hitNewsComment(map).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote getSimilarVideos.
     */
    @Override
    public Flowable<BaseEntity<TuiJianVideoBean>> getVideo(Map<String, Object> map) {
        return apiService.getSimilarVideos(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<HomeofficialData>> getHomeOfficial(Map<String, Object> maps) {
        return apiService.getOfficialTagList(maps).subscribeOn(Schedulers.io());
    }

    /**
     * Reaches the remote findWorldCup and returns a RaceCourse wrapper.
     */
    @Override
    public Flowable<BaseEntity<RaceCourse>> getRaceCourse(Map<String, Object> maps) {
        return apiService.findWorldCup(maps).subscribeOn(Schedulers.io());
    }

    /**
     * Takes two strings instead of a map and passes them in order to the remote
     * getAllLotteryCompanies.
     */
    @Override
    public Flowable<BaseListEntity<OddsCompany>> getOddsCompany(String m_id, String oddType) {
        return apiService.getAllLotteryCompanies(m_id,oddType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> maps) {
        return apiService.getScoreDistribution(maps).subscribeOn(Schedulers.io());
    }

    /**
     * Takes two strings passed in order to the remote getEventLiveLogos and returns a list
     * wrapper.
     */
    @Override
    public Flowable<BaseListEntity<EventLogo>> getEventLogo(String evId, String mIds) {
        return apiService.getEventLiveLogos(evId,mIds).subscribeOn(Schedulers.io());
    }


}
