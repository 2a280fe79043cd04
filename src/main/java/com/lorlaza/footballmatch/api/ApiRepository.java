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

import io.reactivex.d_2;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ApiRepository implements ApiService {
    
    private static ApiRepository instance;
    private ApiService mService;

    private ApiRepository() {
        mService = new RemoteRepository(RetrofitClient.getService());
    }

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

    @Override
    public d_2<BaseEntity<BasicPanel>> getBasicPanel(String bodyEvent, int mode, String bodyInfo, String bodyTime) {
        return mService.getBasicPanel(bodyEvent, mode, bodyInfo, bodyTime);
    }
    @Override
    public d_2<BaseEntity<BasicPanel>> getBasicPanelByMap(Map<String, Object> params) {
        return mService.getBasicPanelByMap(params);
    }

    @Override
    public d_2<BaseEntity<Disk>> getDisk( Map<String, Object> params) {
        return mService.getDisk(params);
    }
    @Override
    public d_2<BaseEntity<Squad>> getSquad( Map<String, Object> params) {
        return mService.getSquad(params);
    }

    @Override
    public d_2<BaseEntity<OddsPanel>> getOddsPanel(Map<String, Object> params) {
        return mService.getOddsPanel(params);
    }

    @Override
    public d_2<BaseEntity<EventViews>> getEventViews(Map<String, Object> params) {
        return mService.getEventViews(params);
    }

    @Override
    public d_2<BaseEntity<EventViewDetail>> getEventViewDetail(Map<String, Object> params) {
        return mService.getEventViewDetail(params);
    }

    @Override
    public d_2<BaseEntity<PostEventView>> getPostEventView(Map<String, Object> params) {
        return mService.getPostEventView(params);
    }

    @Override
    public d_2<BaseEntity<CheckPostData>> getCheckPost(Map<String, Object> params) {
        return mService.getCheckPost(params);
    }

    @Override
    public d_2<BaseEntity> submitEventViewAction(Map<String, Object> params) {
        return mService.submitEventViewAction(params);
    }

    @Override
    public d_2<BaseEntity> submitEventViewOperation(Map<String, Object> params) {
        return mService.submitEventViewOperation(params);
    }

    @Override
    public d_2<BaseEntity> submitEventViewStatus(Map<String, Object> params) {
        return mService.submitEventViewStatus(params);
    }

    @Override
    public d_2<UserBean> getUserByMap(Map<String, Object> params) {
        return mService.getUserByMap(params);
    }

    @Override
    public d_2<PhoneCodeDean> getPhoneCode(String event, String info, String time) {
        return mService.getPhoneCode(event, info, time);
    }

    @Override
    public d_2<UserBean> getUser(String type, String phone, String code, String platform, String thirdToken, String version, String timetemp) {
        return mService.getUser(type, phone, code, platform, thirdToken, version, timetemp);
    }

    @Override
    public d_2<BaseEntity<PersionBean>> getPersion(String event, String info, String page, String token) {
        return mService.getPersion(event, info, page, token);
    }

    @Override
    public d_2<BaseEntity<ModifyUNameBean>> modifyUserName(String event, String info, String name, String pic, String token) {
        return mService.modifyUserName(event, info, name, pic, token);
    }

    @Override
    public d_2<BaseEntity<ModifyUSexBean>> modifyUserSex(String event, String info, String name, String pic, String token) {
        return mService.modifyUserSex(event, info, name, pic, token);
    }

    @Override
    public d_2<BaseEntity<HeaderPicBean>> uploadHeaderPic(Map<String, RequestBody> params, List<MultipartBody.Part> files) {
        return mService.uploadHeaderPic(params, files);
    }

    @Override
    public d_2<BaseEntity<PointTypeList>> getPointTypes(Map<String, Object> params) {
        return mService.getPointTypes(params);
    }

    @Override
    public d_2<BaseEntity<List<NewBean>>> getNewsList(int type, int page, String usetoken, String whoami, String deviceId, String deviceType) {
        return mService.getNewsList(type, page, usetoken, whoami, deviceId, deviceType);
    }

    @Override
    public d_2<BaseEntity<CircleData>> getCircle(Map<String, Object> params) {
        return mService.getCircle(params);
    }

    @Override
    public d_2<BaseEntity<List<NewBean>>> getNewsListByMap(Map<String, Object> params) {
        return mService.getNewsListByMap(params);
    }

    @Override
    public d_2<BaseEntity<NewBean>> getNewsByMap(Map<String, Object> params) {
        return mService.getNewsByMap(params);
    }

    @Override
    public d_2<BaseEntity<HallFameData>> getHallFame(String event, String info) {
        return mService.getHallFame(event, info);
    }

    @Override
    public d_2<BaseEntity<SignInBean>> signIn(int type, String page, String usetoken, String whoami) {
        return mService.signIn(type, page, usetoken, whoami);
    }

    @Override
    public d_2<BaseEntity<SignInBean>> signInWithExtra(int type, String page, String usetoken, String whoami, String extra) {
        return mService.signInWithExtra(type, page, usetoken, whoami, extra);
    }

    @Override
    public d_2<BaseEntity<List<IntegralDetailsData>>> getIntegralDetails(int type, int page, int pageNum, String usetoken, String whoami, String deviceId) {
        return mService.getIntegralDetails(type, page, pageNum, usetoken, whoami, deviceId);
    }

    @Override
    public d_2<BaseEntity<List<NewBean>>> getNewsListAlt(Map<String, Object> params) {
        return mService.getNewsListAlt(params);
    }

    @Override
    public d_2<BaseEntity<List<TabBean>>> getTabs(Map<String, Object> params) {
        return mService.getTabs(params);
    }

    @Override
    public d_2<BaseEntity<NewBean>> getNews(int type, int id, int page, String usetoken, String whoami, String deviceId) {
        return mService.getNews(type, id, page, usetoken, whoami, deviceId);
    }

    @Override
    public d_2<BaseEntity<PersonalForumData>> getPersonalForumByMap(Map<String, Object> params) {
        return mService.getPersonalForumByMap(params);
    }

    @Override
    public d_2<BaseEntity<PersonalForumData>> getPersonalForum(int toUID, String usetoken, String whoami) {
        return mService.getPersonalForum(toUID, usetoken, whoami);
    }

    @Override
    public d_2<BaseEntity<ModifyUSignBean>> modifyUserSign(String event, String info, String name, String pic, String token) {
        return mService.modifyUserSign(event, info, name, pic, token);
    }

    @Override
    public d_2<BaseListEntity<ClipArticleBean>> getClipArticles(Map<String, Object> params) {
        return mService.getClipArticles(params);
    }

    @Override
    public d_2<BaseEntity<ForumDetailsData>> getForumDetails(Map<String, Object> params) {
        return mService.getForumDetails(params);
    }
    @Override
    public d_2<BaseEntity> submitForumAction(Map<String, Object> params) {
        return mService.submitForumAction(params);
    }

    @Override
    public d_2<BaseListEntity<FindMyPostingBean>> getMyPostings(String event, String info, String page, String pageNum, String token, String timeStamp) {
        return mService.getMyPostings(event, info, page, pageNum, token, timeStamp);
    }
    @Override
    public d_2<BaseListEntity<FindMycommentsBean>> getMyComments(String event, String info, String page, String pageNum, String token, String timeStamp) {
        return mService.getMyComments(event, info, page, pageNum, token, timeStamp);
    }
    @Override
    public d_2<BaseListEntity<MessageCenterBean>> getMessageCenter(String event, String info, String page, String pageNum, String token, String timeStamp) {
        return mService.getMessageCenter(event, info, page, pageNum, token, timeStamp);
    }
    @Override
    public d_2<BaseListEntity<IssSaveForumBean>> getSaveForums(String event, String info) {
        return mService.getSaveForums(event, info);
    }
    @Override
    public d_2<BaseEntity> uploadFiles(Map<String, RequestBody> params, List<MultipartBody.Part> files) {
        return mService.uploadFiles(params, files);
    }

    @Override
    public d_2<UserBean> getUserInfo(Map<String, Object> params) {
        return mService.getUserInfo(params);
    }
    @Override
    public d_2<UserBean> getUserAlt(Map<String, Object> params) {
        return mService.getUserAlt(params);
    }
    @Override
    public d_2<BaseEntity<CommentBean>> getCommentPost(String event, String info, String postId, String type, String change, String timeStamp) {
        return mService.getCommentPost(event, info, postId, type, change, timeStamp);
    }

    @Override
    public d_2<BaseEntity<CommentUserBean>> getCommentUser(String event, String info, String postid, String subpostid, String userPhone, String userPhoneCode, String userToken, String timeStamp) {
        return mService.getCommentUser(event, info, postid, subpostid, userPhone, userPhoneCode, userToken, timeStamp);
    }

    @Override
    public d_2<BaseListEntity<CommentsBean>> getCommentsList(String event, String info, String postid, String pageNum, String type, String timeStamp) {
        return mService.getCommentsList(event, info, postid, pageNum, type, timeStamp);
    }
    @Override
    public d_2<BaseEntity<AddAndCancelAtteBean>> addOrCancelAttention(String event, String info, String type, String followid, String followerid, String timeStamp) {
        return mService.addOrCancelAttention(event, info, type, followid, followerid, timeStamp);
    }

    @Override
    public d_2<BaseEntity<collectAndCancel_Bean>> collectOrCancelByPost(String type, String id, String usetoken, String whoami, String deviceId) {
        return mService.collectOrCancelByPost(type, id, usetoken, whoami, deviceId);
    }

    @Override
    public d_2<BaseListEntity<MyAttentionBean>> getAttentions(String courseType, String courseId, String timeStamp, String pageCount, String userToken, String userPhone) {
        return mService.getAttentions(courseType, courseId, timeStamp, pageCount, userToken, userPhone);
    }

    @Override
    public d_2<BaseListEntity<MyFansBean>> getFans(String courseType, String courseId, String timeStamp, String pageCount, String userToken, String userPhone) {
        return mService.getFans(courseType, courseId, timeStamp, pageCount, userToken, userPhone);
    }

    @Override
    public d_2<AdBean> getAd(Map<String, Object> param) {
        return mService.getAd(param);
    }

    @Override
    public d_2<BaseEntity> submitSimpleRequest(String type, String event, String info) {
        return mService.submitSimpleRequest(type, event, info);
    }

    @Override
    public d_2<BaseEntity<TeleBean>> getTele(String event, String info, String type, String body, String userToken, String userPhone) {
        return mService.getTele(event, info, type, body, userToken, userPhone);
    }

    @Override
    public d_2<BaseEntity<bindSocialBean>> bindSocial(Map<String, Object> param) {
        return mService.bindSocial(param);
    }

    @Override
    public d_2<BaseEntity<AboutusBean>> getAboutUs(String event, String info) {
        return mService.getAboutUs(event, info);
    }

    @Override
    public d_2<BaseEntity<RewardInfoBean>> getRewardInfo(String head, String appUserToken, String appUserPhone) {
        return mService.getRewardInfo(head, appUserToken, appUserPhone);
    }


    @Override
    public d_2<BaseEntity> submitDeviceRequest(String head, String body, String reqtime, String usertoken, String deviceid, String deviceType, String version) {
        return mService.submitDeviceRequest(head, body, reqtime, usertoken, deviceid, deviceType, version);
    }

    @Override
    public d_2<BaseListEntity<CollectMatchBean>> getCollectMatches(Map<String, Object> params) {
        return mService.getCollectMatches(params);
    }

    @Override
    public d_2<BaseListEntity<myEventViewsBean>> getMyEventViews(Map<String, Object> params) {
        return mService.getMyEventViews(params);
    }

    @Override
    public d_2<BaseListEntity<FindTaskAndLevelBean>> getTaskAndLevel(Map<String, Object> params) {
        return mService.getTaskAndLevel(params);
    }

    @Override
    public d_2<BaseListEntity<FindPermissionBean>> getPermissions(Map<String, Object> params) {
        return mService.getPermissions(params);
    }


    @Override
    public d_2<BaseEntity> logout(Map<String, Object> params) {
        return mService.logout(params);
    }

    @Override
    public d_2<BaseEntity<OfficialReleaseBean>> getOfficialRelease(Map<String, Object> params) {
        return mService.getOfficialRelease(params);
    }

    @Override
    public d_2<BaseEntity> reportContent(Map<String, Object> params) {
        return mService.reportContent(params);
    }

    @Override
    public d_2<BaseEntity> clearCache(Map<String, Object> params) {
        return mService.clearCache(params);
    }

    @Override
    public d_2<BaseEntity<ProtocolBean>> getProtocol(Map<String, Object> params) {
        return mService.getProtocol(params);
    }

    @Override
    public d_2<BaseEntity> submitUserRequest(String head, String appUserToken, String body, String appUserPhone) {
        return mService.submitUserRequest(head, appUserToken, body, appUserPhone);
    }

    @Override
    public d_2<BaseEntity<UpdataBean>> checkUpdate(Map<String, Object> params) {
        return mService.checkUpdate(params);
    }

    @Override
    public d_2<BaseEntity> submitSuggestion(Map<String, Object> params) {
        return mService.submitSuggestion(params);
    }

    @Override
    public d_2<BaseEntity<InstantMatch>> getInstantMatch(Map<String, Object> params) {
        return mService.getInstantMatch(params);
    }

    @Override
    public d_2<EventList> getEventList(Map<String, Object> params) {
        return mService.getEventList(params);
    }

    @Override
    public d_2<BaseListEntity<OddList>> getOddList(Map<String, Object> params) {
        return mService.getOddList(params);
    }

    @Override
    public d_2<BaseEntity<HomeIndex>> getHomeIndex(Map<String, Object> params) {
        return mService.getHomeIndex(params);
    }

    @Override
    public d_2<BaseListEntity<ListPlatformTag>> getPlatformTags(Map<String, Object> params) {
        return mService.getPlatformTags(params);
    }

    @Override
    public d_2<HitCommentResult> hitComment(Map<String, Object> params) {
        return mService.hitComment(params);
    }

    @Override
    public d_2<BaseEntity<Intelligence>> getIntelligence(Map<String, Object> params) {
        return mService.getIntelligence(params);
    }

    @Override
    public d_2<BaseEntity<ShareResult>> shareContent(Map<String, Object> params) {
        return mService.shareContent(params);
    }

    @Override
    public d_2<BaseEntity<RecomdNews>> getRecommendNews(Map<String, Object> params) {
        return mService.getRecommendNews(params);
    }

    @Override
    public d_2<BaseListEntity<TaskWall>> getTaskWall(Map<String, Object> params) {
        return mService.getTaskWall(params);
    }

    @Override
    public d_2<BaseEntity<eventViewHallbean>> getEventViewHall(Map<String, Object> params) {
         return mService.getEventViewHall(params); }

    @Override
    public d_2<BaseEntity<receivetask>> receiveTask(Map<String, Object> params) { return mService.receiveTask(params); }

    @Override
    public d_2<BaseEntity> submitTaskAction(Map<String, Object> params) {
        return mService.submitTaskAction(params);
    }

    @Override
    public d_2<BaseEntity<UrlBean>> getUrl(Map<String,Object> params){
        return mService.getUrl(params);
    }

    @Override
    public d_2<ResponseBody> downloadFile(String stringUrl) {
        return mService.downloadFile(stringUrl);
    }

    @Override
    public d_2<BaseListEntity<NewsTag>> getNewsTags(Map<String, Object> param) {
        return mService.getNewsTags(param);
    }

    @Override
    public d_2<BaseEntity<NewsList>> getNewsListPage(Map<String, Object> param) {
        return mService.getNewsListPage(param);
    }

    @Override
    public d_2<BaseEntity<NewsDetail>> getNewsDetail(Map<String, Object> param) {
        return mService.getNewsDetail(param);
    }

    @Override
    public d_2<BaseListEntity<CommentsBean>> getComments(Map<String, Object> param) {
        return mService.getComments(param);
    }

    @Override
    public d_2<BaseEntity<collectAndCancel_Bean>> collectOrCancel(Map<String, Object> param) {
        return mService.collectOrCancel(param);
    }

    @Override
    public d_2<BaseListEntity<CollectNews>> getCollectedNews(Map<String, Object> param) {
        return mService.getCollectedNews(param);
    }

    @Override
    public d_2<BaseEntity> submitNewsAction(Map<String, Object> param) {
        return mService.submitNewsAction(param);
    }

    @Override
    public d_2<BaseEntity<Integralbean>> getIntegral(Map<String, Object> param) {
        return mService.getIntegral(param);
    }

    @Override
    public d_2<BaseEntity<CommentBean>> getComment(Map<String, Object> param) {
        return mService.getComment(param);
}

    @Override
    public d_2<BaseEntity<CommentUserBean>> getCommentUserByMap(Map<String,Object> params) {
        return mService.getCommentUserByMap(params);
    }

    @Override
    public d_2<HitCommentResult> getHitCommentResult(Map<String, Object> param) {
        return mService.getHitCommentResult(param);
    }


    @Override
    public d_2<BaseEntity<TuiJianVideoBean>> getVideo(Map<String, Object> param) { return mService.getVideo(param);

    }
    @Override
    public d_2<BaseEntity<HomeofficialData>> getHomeOfficial(Map<String,Object> params) {
        return mService.getHomeOfficial(params);
    }

    @Override
    public d_2<BaseEntity<RaceCourse>> getRaceCourse(Map<String, Object> params) {
        return mService.getRaceCourse(params);
    }

    @Override
    public d_2<BaseListEntity<OddsCompany>> getOddsCompany(String contry,String eventId) {
        return mService.getOddsCompany(contry,eventId);
    }
    @Override
    public d_2<BaseEntity<ScoreDistribution>> getScoreDistribution(Map<String, Object> params) {
        return mService.getScoreDistribution(params);
    }

    @Override
    public d_2<BaseListEntity<EventLogo>> getEventLogo(String contry,String eventId) {
        return mService.getEventLogo(contry,eventId);
    }

}
