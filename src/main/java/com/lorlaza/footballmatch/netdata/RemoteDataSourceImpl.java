/*
 * Adapts FootballApi to IRemoteDataSource by passing each call on to one api method, with its
 * arguments unchanged and in the same order, and returning that method's Flowable with
 * subscribeOn(Schedulers.io()) added. The only state is the api given to the constructor, which
 * every method shares. No call order is required, and nothing is cached, retried, mapped or
 * validated here. Subscription happens on RxJava's io scheduler, but results are not moved to any
 * other thread, so callers must add observeOn before touching views. Errors from an api Flowable
 * reach the subscriber's onError untouched.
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
import com.lorlaza.footballmatch.network.FootballApi;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Apart from footballapi there are no fields, so one instance can serve many callers at once. Each
 * call builds a new chain, and subscribing twice to a returned Flowable subscribes to the api's
 * Flowable twice.
 */
public class RemoteDataSourceImpl implements IRemoteDataSource{

    private FootballApi footballapi;
    /**
     * The api is stored without a null check. With null, construction succeeds, but every later
     * method throws NullPointerException synchronously at the footballapi dereference, before any
     * Flowable exists, so onError never sees it.
     */
    public RemoteDataSourceImpl(FootballApi api){
        this.footballapi = api;
    }

    @Override
    public Flowable<BaseListEntity<BannerItem>> getBanner(Map<String, Object> requestBody) {
        // Map-based methods like this one hand the whole map to the api. Key names and value types
        // are the caller's contract and are not checked here, and an empty map is forwarded as is.
        return footballapi.getBanner(requestBody).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<AccessList> getAccess(String time, String sign) {
        // time and sign are both Strings passed in this order, so a caller that swaps them still
        // compiles and the swap is not caught here.
        return footballapi.getAccess(time,sign).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<BasicPanel>> getBasicPanel(String matchId, int translate, String lang, String version) {
        // translate is the only int among the four arguments. The order matchId, translate, lang,
        // version must match the api method's order.
        return footballapi.getBasicPanel(matchId,translate,lang,version).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<BasicPanel>> getGameBasicData(Map<String, Object> map) {
        // Yields the same BasicPanel result type as getBasicPanel, but from a separate map-fed api
        // method. A change to BasicPanel therefore affects both paths.
        return footballapi.getGameBasicData(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<Disk>> getDisk(Map<String, Object> map) {
        return footballapi.getDisk(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<Squad>> getSquad(Map<String, Object> map) {
        return footballapi.getSquad(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> map) {
        // The interface's getOddsPanel maps to the api's lower-case getoddsPanel. Renaming either
        // side must keep this link.
        return footballapi.getoddsPanel(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<EventViews>> getEventViews(Map<String, Object> map) {
        return footballapi.getEventViews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> map) {
        return footballapi.getEventViewDetail(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<PostEventView>> getpostEventView(Map<String, Object> map) {
        // Returns a typed PostEventView payload, while getpostView below returns the raw
        // BaseEntity.
        return footballapi.getpostEventView(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<CheckPostData>> checkpostIs(Map<String, Object> map) {
        // checkpostIs keeps its name on both sides. Its CheckPostData result is passed through
        // without being inspected.
        return footballapi.checkpostIs(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getpostView(Map<String, Object> postView) {
        // The raw BaseEntity has no type argument, so callers get any payload unchecked. The same
        // holds for every other raw BaseEntity method here.
        return footballapi.getpostView(postView).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getUnlockOperation(Map<String, Object> postView) {
        // Follows the same map-forwarding pattern as getpostView. The parameter name postView is
        // reused, but the map goes to a different api method.
        return footballapi.getUnlockOperation(postView).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getSuportOperation(Map<String, Object> postView) {
        // getSuportOperation keeps this spelling on both sides, so a rename must change the
        // interface, this class and the api together.
        return footballapi.getSuportOperation(postView).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<UserBean> getLoginData(String phone,String pwd,String userDevice,String userDeviceType,String user_network_string) {
        // Goes to the api's getLogin. The result is a bare UserBean rather than a BaseEntity
        // wrapper, as in the third-party login methods. Argument order is phone, pwd, userDevice,
        // userDeviceType, user_network_string.
        return footballapi.getLogin(phone,pwd,userDevice,userDeviceType,user_network_string).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<PhoneCodeDean> getPhoneCode(String phone,String countryId, String user_network_string) {
        // Three Strings in the order phone, countryId, user_network_string. The PhoneCodeDean
        // result is returned unchanged.
        return footballapi.getPhoneCode(phone,countryId,user_network_string).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getRegister(String phone, String pwd, String pwdAgor, String code, String user_network_string, String userDevice, String userDeviceType) {
        // All seven arguments are Strings, so only their order (phone, pwd, pwdAgor, code,
        // user_network_string, userDevice, userDeviceType) ties them to the api's parameters.
        return footballapi.getRegister(phone,pwd,pwdAgor,code,user_network_string,userDevice,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<PersionBean>> getPerson(String token, String user_network_string, String userDeviceType, String userDevice) {
        // Goes to getPersonMg. Here userDeviceType comes before userDevice, the reverse of
        // getLoginData, so the interface's parameter order must stay in step with the api's.
        return footballapi.getPersonMg(token,user_network_string,userDeviceType,userDevice).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ModifyUNameBean>> getModifyUName(String userId, String token, String upSth, String user_network_string, String userDeviceType) {
        // Goes to getModifyUName with upSth in third place. The other arguments follow the userId,
        // token, ..., user_network_string, userDeviceType pattern shared with getModifyUSexBean.
        return footballapi.getModifyUName(userId,token,upSth,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ModifyUSexBean>> getModifyUSexBean(String userId, String token, String gender, String user_network_string, String userDeviceType) {
        // Same five-argument shape as getModifyUName, with gender in the third position.
        return footballapi.getModifyUSexBean(userId,token,gender,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<HeaderPicBean>> getHeaderPic(Map<String, RequestBody> map, List<MultipartBody.Part> fileds) {
        // Multipart call to getModifyUHdrPic. The RequestBody map and the MultipartBody.Part list
        // go through unchanged, so media types and part names must be set by the caller.
        // getSaveForum uses the same shape.
        return footballapi.getModifyUHdrPic(map,fileds).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<PointTypeList>> getPointType(Map<String, Object> map) {
        // Goes to getPointTypeList; only the name differs.
        return footballapi.getPointTypeList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getAttention(int page, int size, String userId, String token, String sign, String time) {
        // page and size are ints here. The caller supplies sign and time, and nothing here
        // computes them. Argument order is page, size, userId, token, sign, time.
        return footballapi.getAttention(page,size,userId,token,sign,time).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<CircleData>> getCircleData(Map<String, Object> map) {
        // Goes to getCircle.
        return footballapi.getCircle(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getReportData(Map<String, Object> map) {
        // getReport returns a list of NewBean, while getReportCommitData below returns a single
        // NewBean.
        return footballapi.getReport(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<NewBean>> getReportCommitData(Map<String, Object> map) {
        // Goes to getReportCommit with the map unchanged.
        return footballapi.getReportCommit(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getChannelLatestForum(int channelId, int pageIndex, int pageSize, int forumType, String userId, String token) {
        // This method and getChannelBeforeTopForum have the same parameter list and result type
        // and differ only in the api method they call, so calling the wrong one still compiles.
        return footballapi.getChannelLatestForumList(channelId,pageIndex,pageSize,forumType,userId,token).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<HallFameData>> getHallFameList(String userId,String userToken) {
        // Goes to getFameList with userId and userToken only.
        return footballapi.getFameList(userId,userToken).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getChannelBeforeTopForum(int channelId, int pageIndex, int pageSize, int forumType, String userId, String token) {
        // Goes to getChannelBeforeTopForumList with the same six arguments, in the same order, as
        // the latest-forum variant.
        return footballapi.getChannelBeforeTopForumList(channelId,pageIndex,pageSize,forumType,userId,token).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<List<NewBean>>> getPersonalForumData(Map<String, Object> map) {
        // Goes to getpersonalForumListe, a name that must stay spelled this way. It returns a list
        // of NewBean, not the PersonalForumData that getUserSquare returns.
        return footballapi.getpersonalForumListe(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<NewBean>> getAddAttention(int userId, int targetId, int type, String userToken, String userNetworkString, String userDeviceType) {
        // userId, targetId and type are ints here, unlike the String userId in most other methods,
        // so callers may need to convert.
        return footballapi.getaddAttention(userId,targetId,type,userToken,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<PersonalForumData>> getUserSquare(Map<String, Object> map) {
        // Goes to getUserSquareUser.
        return footballapi.getUserSquareUser(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<PersonalForumData>> getChannelDetails(int forumId, String userId, String token) {
        // forumId is an int, while userId and token are Strings. The call goes to
        // getChannelDetail.
        return footballapi.getChannelDetail(forumId,userId,token).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<SignInBean>> getSignIn(int userId, String userToken, String userNetworkString, String userDeviceType) {
        // Goes to getSignIn with an int userId.
        return footballapi.getSignIn(userId,userToken,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<SignInBean>> getSignInTime(int userId, String userToken, String userNetworkString, String userDeviceType, String date) {
        // Goes to getSignTime, with date appended as the fifth argument after the four
        // getSignIn-style arguments.
        return footballapi.getSignTime(userId,userToken,userNetworkString,userDeviceType,date).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<List<IntegralDetailsData>>> getScoreDetail(int userId, int pageIndex, int pageSize, String userToken, String userNetworkString, String userDeviceType) {
        // Goes to getScore. The int paging values sit between userId and userToken.
        return footballapi.getScore(userId,pageIndex,pageSize,userToken,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ModifyUSignBean>> getModifyUSignBean(String userId, String token, String sign, String user_network_string, String userDeviceType) {
        // Goes to getmodifyUSign, with the lower-case m on the api side.
        return footballapi.getmodifyUSign(userId,token,sign,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<ClipArticleBean>> getClipArticleBean(String userId, String token, String page, String pageSize, String user_network_string, String userDeviceType) {
        // page and pageSize are Strings in this group of list methods, so callers format the
        // numbers themselves.
        return footballapi.getClipArticleBean(userId,token,page,pageSize,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ForumDetailsData>> getPostDetails(Map<String, Object> map) {
        // Goes to getPostDetailsBean.
        return footballapi.getPostDetailsBean(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> collectMatch(Map<String, Object> map) {
        // Returns a raw BaseEntity, so callers can read only the envelope and not a typed payload.
        return footballapi.collectMatch(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<FindMyPostingBean>> getFindMyPosting(String userId, String token, String page, String pageSize, String user_network_string, String userDeviceType) {
        // Uses the same six-String signature as getFindMycomments and getMessageCenter. Order
        // matters because all six arguments are Strings.
        return footballapi.getFindMyPosting(userId,token,page,pageSize,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<FindMycommentsBean>> getFindMycomments(String userId, String token, String page, String pageSize, String user_network_string, String userDeviceType) {
        // Goes to getFindMycomments with the shared six-String argument order.
        return footballapi.getFindMycomments(userId,token,page,pageSize,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(String userId, String token, String page, String pageSize, String user_network_string, String userDeviceType) {
        // Goes to getMessageCenter with the shared six-String argument order.
        return footballapi.getMessageCenter(userId,token,page,pageSize,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<IssSaveForumBean>> getIssSaveForumBean(String userId, String token) {
        // Goes to the api's getChannelList, a different name from the interface method's.
        return footballapi.getChannelList(userId,token).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getSaveForum(Map<String, RequestBody> params,List<MultipartBody.Part> fileds) {
        // The multipart form arguments params and fileds go to getSaveForum exactly as built by
        // the caller.
        return footballapi.getSaveForum(params,fileds).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<UserBean> getThirdPartyLogin(Map<String, Object> map) {
        // Like getLoginData, this returns a bare UserBean, not a BaseEntity.
        return footballapi.getThirdPartyLogin(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<UserBean> getThirdbindTel(Map<String, Object> map) {
        // Also returns a bare UserBean, fed from the map.
        return footballapi.getThirdbindTel(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<CommentBean>> getpostForumCom(String userId, String token, String forumId, String content, String user_network_string, String userDeviceType) {
        // Six Strings in the order userId, token, forumId, content, user_network_string,
        // userDeviceType.
        return footballapi.getpostForumCom(userId,token,forumId,content,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<CommentUserBean>> getpostForumUserCom(String userId, String token, String forumId, String commentId, String userTo, String content, String user_network_string, String userDeviceType) {
        // Adds commentId and userTo between forumId and content, compared with getpostForumCom.
        return footballapi.getpostForumUserCom(userId,token,forumId,commentId,userTo,content,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<CommentsBean>> getforumOwnerComment(String userId, String token, String forumId, String page, String pageSize, String version) {
        // version is the last argument, after the paging Strings.
        return footballapi.getforumOwnerComment(userId,token,forumId,page,pageSize,version).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<AddAndCancelAtteBean>> getAddAndCancelAtteBean(String userId, String token, String targetUserId, String isIndividual, String userNetworkString, String userDeviceType) {
        // Goes to getAddAndCancelAtten. isIndividual is a String flag passed through unread.
        return footballapi.getAddAndCancelAtten(userId,token,targetUserId,isIndividual,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<collectAndCancel_Bean>> getCollectAndCancelForum(String userId, String token, String forumId, String isIndividual, String userNetworkString) {
        // Takes five arguments, ending at userNetworkString with no userDeviceType, unlike
        // getAddAndCancelAtteBean.
        return footballapi.getCollectAndCancelForum(userId,token,forumId,isIndividual,userNetworkString).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<MyAttentionBean>> getMyAttention(String userId, String userToken, String page, String pageSize, String userNetworkString, String userDeviceType) {
        // Uses the same six-String paging pattern as getMyFans.
        return footballapi.getMyAttention(userId,userToken,page,pageSize,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<MyFansBean>> getMyFans(String userId, String userToken, String page, String pageSize, String userNetworkString, String userDeviceType) {
        // Goes to getMyFans with the same argument order as getMyAttention.
        return footballapi.getMyFans(userId,userToken,page,pageSize,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<AdBean> getAdData(Map<String, Object> map) {
        // Returns a bare AdBean, not a BaseEntity or a BaseListEntity.
        return footballapi.getAdData(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<GoodRecommendationBean>> getGoodRecommendationBean(int pageIndex, int pageSize, String userNetworkString, String userDeviceType) {
        // Passes no user identity, only int paging values and network and device strings.
        return footballapi.getGoodRecommendationBean(pageIndex,pageSize,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getCheckTelBind(String userId, String token, String phone) {
        // Three Strings in the order userId, token, phone. The raw BaseEntity result is returned
        // unchanged.
        return footballapi.getCheckTelBind(userId,token,phone).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<TeleBean>> getmodifyTel(String userId, String token, String phone, String code, String userNetworkString, String userDeviceType) {
        // Goes to getModifyTel, with a capital M on the api side.
        return footballapi.getModifyTel(userId,token,phone,code,userNetworkString,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<bindSocialBean>> getBindSociall(Map<String, Object> map) {
        // The interface's getBindSociall maps to the api's getBindSocial.
        return footballapi.getBindSocial(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<AboutusBean>> getAboutus(String user_network_string, String userDeviceType) {
        // Takes only the network and device strings.
        return footballapi.getAboutus(user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(String userId, String userToken, String user_network_string) {
        // Three Strings ending with user_network_string.
        return footballapi.getRewardInfo(userId,userToken,user_network_string).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getRewardUser(String userId, String userToken, String userSend, String userReceive, String amount, String user_network_string, String userDeviceType) {
        // userId and userSend are separate arguments, both passed on, and nothing here checks that
        // they match. amount is a String, so its format is the caller's to set.
        return footballapi.getRewardUser(userId,userToken,userSend,userReceive,amount,user_network_string,userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<CollectMatchBean>> getfindCollectMatches(Map<String, Object> map) {
        // Map-based list call. The result type is BaseListEntity, not BaseEntity.
        return footballapi.getfindCollectMatches(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<myEventViewsBean>> getmyEventViews(Map<String, Object> map) {
        // Goes to getmyEventViews, with the lower-case name kept on both sides.
        return footballapi.getmyEventViews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<FindTaskAndLevelBean>> getfindTaskAndLevel(Map<String, Object> map) {
        // Goes to getfindTaskAndLevel with the map unchanged.
        return footballapi.getfindTaskAndLevel(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<FindPermissionBean>> getFindPermission(Map<String, Object> map) {
        // Goes to getFindPermission with the map unchanged.
        return footballapi.getFindPermission(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getForgetPwd(Map<String, Object> map) {
        // Returns a raw BaseEntity, so only the envelope is typed.
        return footballapi.getForgetPwd(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<OfficialReleaseBean>> getOfficialNews(Map<String, Object> map) {
        // Goes to getOfficialNews with the map unchanged.
        return footballapi.getOfficialNews(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getDeleteCollestNewById(Map<String, Object> map) {
        // Keeps the spelling getDeleteCollestNewById on both sides.
        return footballapi.getDeleteCollestNewById(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getDeleteCollMatchesById(Map<String, Object> map) {
        // Goes to getDeleteCollMatchesById with the map unchanged.
        return footballapi.getDeleteCollMatchesById(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> map) {
        // Goes to getProtocol with the map unchanged.
        return footballapi.getProtocol(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> bulletComment(String userId, String userToken, String matchId, String commentText) {
        // Takes only four Strings (userId, userToken, matchId, commentText), with no network or
        // device strings.
        return footballapi.bulletComment(userId,userToken,matchId,commentText).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<UpdataBean>> getUpdate(Map<String, Object> map) {
        // Goes to getUpdate with the map unchanged.
        return footballapi.getUpdate(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity> getSaveSuggest(Map<String, Object> map) {
        // Goes to getSaveSuggest and returns a raw BaseEntity.
        return footballapi.getSaveSuggest(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<InstantMatch>> getInstant(Map<String, Object> map) {
        // Goes to getInstant with the map unchanged.
        return footballapi.getInstant(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<EventList> getEventList(Map<String, Object> map) {
        // Returns a bare EventList, not a BaseEntity wrapper.
        return footballapi.getEventList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<OddList>> getOddList(Map<String, Object> map) {
        // Goes to getOddList and returns a BaseListEntity.
        return footballapi.getOddList(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<HomeIndex>> getIndex(Map<String, Object> map) {
        // Goes to getIndex with the map unchanged.
        return footballapi.getIndex(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<ListPlatformTag>> getListPlatformTag(Map<String, Object> map) {
        // Goes to getListPlatformTag with the map unchanged.
        return footballapi.getListPlatformTag(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<TopNews>> getofficialTopNews(String userNetworkString, String userDeviceType) {
        // Takes only the network and device strings, in the same order as getofficialRollNews.
        return footballapi.getofficialTopNews(userNetworkString, userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<RollNews>> getofficialRollNews(String userNetworkString, String userDeviceType) {
        // Goes to getofficialRollNews with the same two strings.
        return footballapi.getofficialRollNews(userNetworkString, userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<RaceCourse>> getWorldCup(Map<String, Object> map) {
        // The interface's getWorldCup returns a RaceCourse payload from the api method of the same
        // name.
        return footballapi.getWorldCup(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<Event>> getEventLive(String userId, String userToken, int competitionType, String countryId, String userNetworkString) {
        // competitionType is the only int among five arguments, and countryId stays a String.
        return footballapi.getEventLive(userId,userToken,competitionType,countryId,userNetworkString).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<OddsCompany>> geOddsCompany(String userNetworkString, String userDeviceType) {
        // The name geOddsCompany is used as is on both sides.
        return footballapi.geOddsCompany(userNetworkString, userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> map) {
        // Goes to getScoreDistribution with the map unchanged.
        return footballapi.getScoreDistribution(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<EventFilter>> getEventFilter(Map<String, Object> map) {
        // Goes to getEventFilter and returns a BaseListEntity.
        return footballapi.getEventFilter(map).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<DiscFilter>> getDiscFilter(String userId, String userToken, String userNetworkString, String userDeviceType) {
        // Takes four Strings (userId, userToken, userNetworkString, userDeviceType) with no map.
        return footballapi.getDiscFilter(userId, userToken, userNetworkString, userDeviceType).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<BaseListEntity<EventLogo>> getEventFilterLogo(String userNetworkString, String userDeviceType) {
        // Goes to getEventFilterLogo with only the network and device strings.
        return footballapi.getEventFilterLogo(userNetworkString, userDeviceType).subscribeOn(Schedulers.io());
    }
}
