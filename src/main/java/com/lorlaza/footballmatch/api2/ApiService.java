/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps one call to a path and
 * returns an RxJava Flowable that emits the decoded response. Nearly all calls are form-encoded
 * POSTs. Parameters arrive either as a caller-built map through @FieldMap or as separate @Field
 * arguments, and most signatures also carry time and sign, so callers must compute those before
 * calling. Replies are decoded into BaseEntity, BaseListEntity or a bare bean. Paths with a
 * leading slash resolve from the host root of the base URL, while the others are appended to the
 * base URL's own path.
 */
package com.lorlaza.footballmatch.api2;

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

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime from these annotations. The Flowable return type
 * needs an RxJava 2 call adapter registered on the Retrofit builder, and the reply types need a
 * converter that can decode the wrappers and beans. No method holds state, so a single generated
 * instance can serve every caller.
 */
public interface ApiService {


    /*-----------------------------官方新闻接口----------------------------------*/
    @FormUrlEncoded
    @POST("api/news/officialTaglist")
    Flowable<BaseEntity<HomeofficialData>> getOfficialTagList(@FieldMap Map<String, Object> params);

    /**
     * Unlike most calls here, the reply type is AdBean itself rather than a BaseEntity wrapper, so
     * the converter maps the whole JSON body straight onto AdBean. Code that reads the wrapper's
     * fields from other calls cannot be reused unchanged for this one.
     */
    @FormUrlEncoded
    @POST("api/ad/findAds")
    Flowable<AdBean> findAds(@FieldMap Map<String, Object> params);

    /**
     * Each map entry becomes one form field named by its key. Retrofit throws
     * IllegalArgumentException when the call is made if the map is null or holds a null key or
     * null value, so callers must leave out absent values rather than store null.
     */
    @FormUrlEncoded
    @POST("api/user/bindSocial")
    Flowable<BaseEntity<bindSocialBean>> bindSocial(@FieldMap Map<String, Object> params);

    /***
     * ------------------------------------------我的-----------------------------------------------*/

    @FormUrlEncoded
    @POST("api/event/findCollectMatches")
    Flowable<BaseListEntity<CollectMatchBean>> findCollectMatches(@FieldMap Map<String, Object> map);

    /**
     * List endpoints decode into BaseListEntity instead of BaseEntity. Any paging values this call
     * needs have to be put into the map by the caller, because the signature declares none.
     */
    @FormUrlEncoded
    @POST("api/user/myEventViews")
    Flowable<BaseListEntity<myEventViewsBean>> getMyEventViews(@FieldMap Map<String, Object> params);

    /**
     * Same map-in, list-out shape as the other account calls. The whole request body comes from
     * the caller's map, so a missing key is sent as a missing field rather than an empty one.
     */
    @FormUrlEncoded
    @POST("api/user/findTaskAndLevel")
    Flowable<BaseListEntity<FindTaskAndLevelBean>> findTaskAndLevel(@FieldMap Map<String, Object> map);

    /**
     * Another map-driven list call. The reply elements are FindPermissionBean values inside
     * BaseListEntity.
     */
    @FormUrlEncoded
    @POST("api/user/findPermission")
    Flowable<BaseListEntity<FindPermissionBean>> findPermission(@FieldMap Map<String, Object> map);

    /***
     * 忘记密码（修改密码）
     */
    @FormUrlEncoded
    @POST("api/user/forgetPwd")
    Flowable<BaseEntity> forgetPassword(@FieldMap Map<String, Object> params);

    /**
     * Map values are typed Object, and Retrofit turns each one into text through its string
     * converter. With no custom converter this uses toString, so a page number 2 stored as an
     * Integer is sent as "2".
     */
    @FormUrlEncoded
    @POST("api/news/officialNews")
    Flowable<BaseEntity<OfficialReleaseBean>> getOfficialNews(@FieldMap Map<String, Object> params);

    /**
     * The raw BaseEntity type declares no payload type, so callers can rely only on the wrapper's
     * own fields. The same holds for the other methods that return a bare BaseEntity.
     */
    @FormUrlEncoded
    @POST("api/user/deleteCollestNewById")
    Flowable<BaseEntity> deleteCollectNewsById(@FieldMap Map<String, Object> params);


    /***
     * 删除收藏的赛事
     */
    @FormUrlEncoded
    @POST("api/user/deleteCollMatchesById")
    Flowable<BaseEntity> deleteCollectMatchesById(@FieldMap Map<String, Object> params);

    /***
     *用户协议
     */
    @FormUrlEncoded
    @POST("api/user/protocol")
    Flowable<BaseEntity<ProtocolBean>> getProtocol(@FieldMap Map<String, Object> params);

    /**
     * This path has no "api/" prefix, while the about-us call uses "api/appInfo/aboutus". The two
     * therefore resolve under different directories of the base URL even though both name appInfo.
     */
    @FormUrlEncoded
    @POST("appInfo/update")
    Flowable<BaseEntity<UpdataBean>> updateApp(@FieldMap Map<String, Object> map);

    /**
     * Posts suggestion data built entirely by the caller. The raw BaseEntity reply carries no
     * typed payload.
     */
    @FormUrlEncoded
    @POST("appInfo/saveSuggest")
    Flowable<BaseEntity> saveSuggest(@FieldMap Map<String, Object> map);

    /**
     * The reply is a single InstantMatch wrapped in BaseEntity. All filters travel in the caller's
     * map.
     */
    @FormUrlEncoded
    @POST("api/common/instant2")
    Flowable<BaseEntity<InstantMatch>> getInstantMatch(@FieldMap Map<String, Object> map);

    /**
     * 赛事
     */
    @FormUrlEncoded
    @POST("api/common/eventList2")
    Flowable<EventList> getEventList(@FieldMap Map<String, Object> params);


    /**
     ******* 赔率
     */
    @FormUrlEncoded
    @POST("api/common/oddList2")
    Flowable<BaseListEntity<OddList>> getOddList(@FieldMap Map<String, Object> map);

    /**
     * 首页
     */
    @FormUrlEncoded
    @POST("api/common/index")
    Flowable<BaseEntity<HomeIndex>> getHomeIndex(@FieldMap Map<String, Object> map);

    /**
     * 平台推荐标签
     */
    @FormUrlEncoded
    @POST("api/common/listPlatformTag")
    Flowable<BaseListEntity<ListPlatformTag>> getPlatformTags(@FieldMap Map<String, Object> map);


    /*投注路过*/
    @FormUrlEncoded
    @POST("api/news/hitComment")
    Flowable<HitCommentResult> hitComment(@FieldMap Map<String, Object> params);

    /*赛事情报*/
    @FormUrlEncoded
    @POST("api/event/intelligence")
    Flowable<BaseEntity<Intelligence>> getIntelligence(@FieldMap Map<String, Object> params);

    /**
     * 分享
     */
    @FormUrlEncoded
    @POST("api/news/shareNews")
    Flowable<BaseEntity<ShareResult>> shareNews(@FieldMap Map<String, Object> params);

    /**
     * 推荐新闻
     */
    @FormUrlEncoded
    @POST("api/news/recomdNews")
    Flowable<BaseEntity<RecomdNews>> recommendNews(@FieldMap Map<String, Object> params);

    /**
     * 任务列表
     */
    @FormUrlEncoded
    @POST("api/taskwall/list")
    Flowable<BaseListEntity<TaskWall>> getTaskWallList(@FieldMap Map<String, Object> params);

    /**
     * The reply holds a receivetask bean inside BaseEntity. Like the list and exchange task calls
     * next to it, every parameter comes from the caller's map.
     */
    @FormUrlEncoded
    @POST("api/taskwall/receivetask")
    Flowable<BaseEntity<receivetask>> receiveTask(@FieldMap Map<String, Object> params);

    /**
     * 任务墙兑换
     */
    @FormUrlEncoded
    @POST("api/taskwall/exchange")
    Flowable<BaseEntity> exchangeTask(@FieldMap Map<String, Object> params);

    /**
     * Shares its path with addAndCancelAttentionResult further down. This variant takes the ids as
     * ints and decodes the reply as NewBean. Retrofit writes ints as decimal text, so 42 is sent
     * as "42". Form field names come from the annotations, so the Java parameter uId is sent as
     * "userId".
     */
    @FormUrlEncoded
    @POST("api/user/addAndCancelAtten")
    Flowable<BaseEntity<NewBean>> addAndCancelAttention(@Field("ownerId") int ownerId, @Field("userId") int uId,
                                                   @Field("opid") int opid, @Field("token") String token,
                                                   @Field("time") String time, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/news/attentionList")
    Flowable<BaseEntity<List<NewBean>>> getAttentionList(@Field("page") int page, @Field("limit") int limit,
                                                    @Field("token") String token, @Field("userId") String userId,
                                                    @Field("time") String time, @Field("sign") String sign);

    /**
     * 论坛专栏详情
     *
     * @param channelId 论坛id
     */
    @FormUrlEncoded
    @POST("api/news/channelDetail")
    Flowable<BaseEntity<PersonalForumData>> getChannelDetail(@Field("channelId") int channelId, @Field("time") String time, @Field("sign") String sign);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("api/user/signIn")
    Flowable<BaseEntity<SignInBean>> signIn(@Field("userId") int username, @Field("token") String token,
                                       @Field("time") String time, @Field("sign") String sign);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("api/user/signInTime")
    Flowable<BaseEntity<SignInBean>> signInTime(@Field("userId") int username, @Field("token") String token, @Field("nowDate") String date,
                                           @Field("time") String time, @Field("sign") String sign);

/**
 * 下载文件
 */

@GET
@Streaming
Flowable<ResponseBody> downloadFile(@Url String rootUrl);

/*比赛详情的接口*/

/**
 * 基本盘
 */
@FormUrlEncoded
@POST("api/event/basicPanel")
Flowable<BaseEntity<BasicPanel>> getBasicPanel(@Field("version") String version, @Field("matchId") int matchId,
                                          @Field("time") String time, @Field("sign") String sign);

/**
 * 名人堂
 */
@FormUrlEncoded
@POST("api/news/fameHall")
Flowable<BaseEntity<HallFameData>> getFameHall(@Field("time") String time, @Field("sign") String sign);

/**
 * 获取验证码
 */
@FormUrlEncoded
@POST("api/user/sendCode")
Flowable<PhoneCodeDean> sendCode(@Field(value = "telephone") String phoneNum, @Field("time") String time, @Field("sign") String sign);

/***
 * 个人中心
 */
@FormUrlEncoded
@POST("api/user/personal")
Flowable<BaseEntity<PersionBean>> getPersonal(@Field("token") String token, @Field("userId") String userId,
                                         @Field("time") String time, @Field("sign") String sign);

/**
 * 修改用户名
 */
@FormUrlEncoded
@POST("api/user/modifyUName")
Flowable<BaseEntity<ModifyUNameBean>> modifyUserName(@Field("nickname") String nickname, @Field("sign") String sign,
                                                @Field("time") String time, @Field("token") String token,
                                                @Field("userId") String userId);

/**
 * 我的发帖
 */
@FormUrlEncoded
@POST("api/user/myPost")
Flowable<BaseListEntity<FindMyPostingBean>> getMyPosts(@Field("limit") String limit, @Field("page") String page,
                                                  @Field("sign") String sign, @Field("time") String time,
                                                  @Field("token") String token, @Field("userId") String userId);

/***
 * 注册
 */
@FormUrlEncoded
@POST("api/user/reg")
Flowable<UserBean> register(@Field("code") String code, @Field("platform") String platform, @Field("registrationId") String registrationId,
                       @Field("telephone") String phoneNum, @Field("password") String password,
                       @Field("time") String time, @Field("sign") String sign);


/**
 * 回复新闻论坛评论
 */
@FormUrlEncoded
@POST("api/news/postForumUserCom")
Flowable<BaseEntity<CommentUserBean>> postUserComment(@Field("commentId") String commentId, @Field("content") String article,
                                                 @Field("newsId") String newsId, @Field("parentId") String parentId,
                                                 @Field("sign") String sign, @Field("time") String time,
                                                 @Field("token") String token, @Field("userId") String userId);

/**
 * 登陆接口
 *
 * @param map 参数列表
 */
@FormUrlEncoded
@POST("api/user/login")
Flowable<UserBean> login(@FieldMap Map<String, Object> map);

/**
 * 上传头像图片
 */
@Multipart
@POST("api/user/modifyUHeader")
Flowable<BaseEntity<HeaderPicBean>> uploadHeaderPic(@PartMap Map<String, RequestBody> maps, @Part List<MultipartBody.Part> files);

/**
 * 赛事观点厅
 */
@FormUrlEncoded
@POST("api/event/eventViewHall")
Flowable<BaseEntity<eventViewHallbean>> getEventViewHall(@FieldMap Map<String, Object> map);

/**
 * 动态链接
 */
@FormUrlEncoded
@POST("/api/common/dynUrl")
Flowable<BaseEntity<UrlBean>> getDynamicUrl(@FieldMap Map<String, Object> map);
/*-----------------------------------------新闻模块----------------------------------------------------*/

    /*资讯类型*/
    @FormUrlEncoded
    @POST("/api/information/tag")
    Flowable<BaseListEntity<NewsTag>> getNewsTags(@FieldMap Map<String, Object> map);

    /*资讯列表*/
    @FormUrlEncoded
    @POST("/api/information/list")
    Flowable<BaseEntity<NewsList>> getNewsList(@FieldMap Map<String, Object> map);

    /*资讯详情*/
    @FormUrlEncoded
    @POST("/api/information/detail")
    Flowable<BaseEntity<NewsDetail>> getNewsDetail(@FieldMap Map<String, Object> map);

    /*该文章的评论列表*/
    @FormUrlEncoded
    @POST("/api/information/commentList")
    Flowable<BaseListEntity<CommentsBean>> getNewsCommentList(@FieldMap Map<String, Object> map);

    /*资讯收藏和取消*/
    @FormUrlEncoded
    @POST("/api/information/collectOrCancel")
    Flowable<BaseEntity<collectAndCancel_Bean>> collectOrCancelNews(@FieldMap Map<String, Object> map);

    /*获取收藏文章*/
    @FormUrlEncoded
    @POST("/api/user/myCollectForum/V2")
    Flowable<BaseListEntity<CollectNews>> getCollectedNews(@FieldMap Map<String, Object> map);

    /*批量删除收藏的文章*/
    @FormUrlEncoded
    @POST("/api/user/deleteCollectBatch")
    Flowable<BaseEntity> deleteCollectBatch(@FieldMap Map<String, Object> map);

    /*分享资讯*/
    @FormUrlEncoded
    @POST("/api/information/shareInfo")
    Flowable<BaseEntity<Integralbean>> shareInfo(@FieldMap Map<String, Object> map);

    /*发表评论*/
    @FormUrlEncoded
    @POST("/api/information/postForumCom")
    Flowable<BaseEntity<CommentBean>> postComment(@FieldMap Map<String, Object> map);

    /*回复评论*/
    @FormUrlEncoded
    @POST("/api/information/postForumUserCom")
    Flowable<BaseEntity<CommentUserBean>> postUserCommentNews(@FieldMap Map<String, Object> map);

    /*投注路过*/
    @FormUrlEncoded
    @POST("/api/information/hitComment")
    Flowable<HitCommentResult> hitNewsComment(@FieldMap Map<String, Object> map);

    /*相似视频*/
    @FormUrlEncoded
    @POST("/api/information/similarity")
    Flowable<BaseEntity<TuiJianVideoBean>> getSimilarVideos(@FieldMap Map<String, Object> map);

    /**
     * 获取积分明细
     */
    @FormUrlEncoded
    @POST("api/user/scoreDetail")
    Flowable<BaseEntity<List<IntegralDetailsData>>> getScoreDetail(@Field("page") int page,
                                                              @Field("limit") int limit, @Field("userId") int userId,
                                                              @Field("token") String token, @Field("time") String time,
                                                              @Field("sign") String sign);

    /**
     * 获取所有博彩公司
     */
    @FormUrlEncoded
    @POST("api/event/findAllLottCpy")
    Flowable<BaseListEntity<OddsCompany>> getAllLotteryCompanies(@Field("time") String time,
                                                            @Field("sign") String sign);

    /**
     * 验证手机号
     */
    @FormUrlEncoded
    @POST("api/user/checkTelBind")
    Flowable<BaseEntity> checkTelBind(@Field("telephone") String phone, @Field("time") String time,
                                 @Field("sign") String sign);


    /**
     * 发送弹幕评论
     */
    @FormUrlEncoded
    @POST("api/event/bulletComment")
    Flowable<BaseEntity> postBulletComment(@Field("token") String token,
                                      @Field("userId") String userid, @Field("time") String time,
                                      @Field("sign") String sign);

    /**
     * Fields are declared in alphabetical order of their names, as in the other profile-modifying
     * calls. Retrofit writes form fields in parameter order, so the body reads sex, sign, time,
     * token, userId.
     */
    @FormUrlEncoded
    @POST("api/user/modifyUSex")
    Flowable<BaseEntity<ModifyUSexBean>> modifyUserSex(@Field("sex") String sex, @Field("sign") String sign,
                                                  @Field("time") String time, @Field("token") String token,
                                                  @Field("userId") String uid);

    /**
     * 我的评论
     */
    @FormUrlEncoded
    @POST("api/user/myComment")
    Flowable<BaseListEntity<FindMycommentsBean>> getMyComments(@Field("limit") String limit,
                                                          @Field("page") String page,
                                                          @Field("sign") String sign,
                                                          @Field("time") String time,
                                                          @Field("token") String token,
                                                          @Field("userId") String userId);

    /**
     * 打赏动态
     */
    @FormUrlEncoded
    @POST("api/news/rewardUser")
    Flowable<BaseEntity> rewardUser(@Field("newsId") String newsId,
                               @Field("ownerId") String ownerId,
                               @Field("score") String score,
                               @Field("sign") String sign,
                               @Field("time") String time,
                               @Field("token") String token,
                               @Field("userId") String userId);

    /**
     * Posts to the unversioned myCollectForum path relative to the base URL and decodes
     * ClipArticleBean items. getCollectedNews instead targets "/api/user/myCollectForum/V2" from
     * the host root and decodes CollectNews items.
     */
    @FormUrlEncoded
    @POST("api/user/myCollectForum")
    Flowable<BaseListEntity<ClipArticleBean>> getMyCollectedForum(@FieldMap Map<String, Object> map);

    @Multipart
    @POST("api/news/saveForumHtml")
    Flowable<BaseEntity> uploadForumHtml(@PartMap Map<String, RequestBody> maps, @Part List<MultipartBody.Part> file);

    /**
     * Sends only time and sign, with no token or user id. The reply is a list of EventLogo items
     * in BaseListEntity.
     */
    @FormUrlEncoded
    @POST("api/event/eventLiveLogoIlt")
    Flowable<BaseListEntity<EventLogo>> getEventLiveLogos(@Field("time") String time,
                                                     @Field("sign") String sign);

    /**
     * 打赏人和信息
     */
    @FormUrlEncoded
    @POST("api/news/rewardInfo")
    Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(@Field("newsId") String newsId,
                                                  @Field("sign") String sign,
                                                  @Field("time") String time);


    /**
     * 修改用户签名
     */
    @FormUrlEncoded
    @POST("api/user/modifyUSign")
    Flowable<BaseEntity<ModifyUSignBean>> modifyUserSign(@Field("sign") String sign,
                                                    @Field("time") String time,
                                                    @Field("token") String token,
                                                    @Field("userSign") String userSign,
                                                    @Field("userId") String userId);

    /**
     * Limit and page are Strings, so the caller formats the numbers itself; page 1 with limit 20
     * is passed as "1" and "20". The four fields after them identify and sign the request, as in
     * the other user-scoped lists.
     */
    @FormUrlEncoded
    @POST("api/user/messageCenter")
    Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(@Field("limit") String limit,
                                                            @Field("page") String page,
                                                            @Field("sign") String sign,
                                                            @Field("time") String time,
                                                            @Field("token") String token,
                                                            @Field("userId") String userId);

    /**
     * Every parameter for the forum detail comes from the caller's map. The reply is a single
     * ForumDetailsData inside BaseEntity.
     */
    @FormUrlEncoded
    @POST("api/news/forumDetail")
    Flowable<BaseEntity<ForumDetailsData>> getForumDetail(@FieldMap Map<String, Object> map);

    /**
     * Takes only sign and time, so the channel list is requested without a user identity. The
     * reply decodes as IssSaveForumBean items.
     */
    @FormUrlEncoded
    @POST("api/news/channelList")
    Flowable<BaseListEntity<IssSaveForumBean>> getChannelList(@Field("sign") String sign,
                                                         @Field("time") String time);

    /**
     * 论坛发帖收藏和取消
     */
    @FormUrlEncoded
    @POST("api/news/collectAndCancelForum")
    Flowable<BaseEntity<collectAndCancel_Bean>> collectAndCancelForum(@Field("newsId") String newsId,
                                                                 @Field("sign") String sign,
                                                                 @Field("time") String time,
                                                                 @Field("token") String token,
                                                                 @Field("userId") String userId);

    /**
     * 发表论坛评论
     */
    @FormUrlEncoded
    @POST("api/news/postForumCom")
    Flowable<BaseEntity<CommentBean>> postForumComment(@Field("content") String content,
                                                  @Field("newsId") String newsId,
                                                  @Field("sign") String sign,
                                                  @Field("time") String time,
                                                  @Field("token") String token,
                                                  @Field("userId") String userId);

    /**
     * A map-driven call whose reply is one PointTypeList object inside BaseEntity, not a list
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/news/squareList")
    Flowable<BaseEntity<PointTypeList>> getSquareList(@FieldMap Map<String, Object> map);

    /**
     * 关于我们的请求
     */
    @FormUrlEncoded
    @POST("api/appInfo/aboutus")
    Flowable<BaseEntity<AboutusBean>> getAboutUs(@Field("sign") String sign,
                                            @Field("time") String time);

    @FormUrlEncoded
    @POST("api/news/forumOwnerComment")
    Flowable<BaseListEntity<CommentsBean>> getForumOwnerComments(@Field("limit") String limit,
                                                            @Field("newsId") String newsId,
                                                            @Field("ownerId") String ownerId,
                                                            @Field("page") String page,
                                                            @Field("sign") String sign,
                                                            @Query("time") String time);

    /**
     * 获取论坛信息
     */
    @FormUrlEncoded
    @POST("api/news/channelForumList")
    Flowable<BaseEntity<CircleData>> getChannelForumList(@FieldMap Map<String, Object> map);

    /**
     * Same path as addAndCancelAttention above, but every argument is a String and the reply
     * decodes as AddAndCancelAtteBean. The field order also differs: opid, ownerId, sign, time,
     * token, userId, against ownerId, userId, opid, token, time, sign in the int variant.
     */
    @FormUrlEncoded
    @POST("api/user/addAndCancelAtten")
    Flowable<BaseEntity<AddAndCancelAtteBean>> addAndCancelAttentionResult(@Field("opid") String opId,
                                                                      @Field("ownerId") String ownerId,
                                                                      @Field("sign") String sign,
                                                                      @Field("time") String time,
                                                                      @Field("token") String token,
                                                                      @Field("userId") String userId);

    /**
     * The reply is a List of NewBean inside BaseEntity. submitComplaint posts to the neighbouring
     * complaint path with a map the caller builds.
     */
    @FormUrlEncoded
    @POST("api/user/complaintType")
    Flowable<BaseEntity<List<NewBean>>> getComplaintTypes(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/user/myAttention")
    Flowable<BaseListEntity<MyAttentionBean>> getMyAttention(@Field("limit") String limit,
                                                        @Field("page") String page,
                                                        @Field("sign") String sign,
                                                        @Query("time") String time,
                                                        @Query("token") String token,
                                                        @Field("userId") String userId);
    /**
     * Posts the complaint fields from the caller's map. The reply is a single NewBean inside
     * BaseEntity.
     */
    @FormUrlEncoded
    @POST("api/user/complaint")
    Flowable<BaseEntity<NewBean>> submitComplaint(@FieldMap Map<String, Object> map);

    /**
     * Mirrors getMyAttention. Time and token go in the URL query string and the other four fields
     * in the form body, and the reply decodes as MyFansBean items.
     */
    @FormUrlEncoded
    @POST("api/user/myFans")
    Flowable<BaseListEntity<MyFansBean>> getMyFans(@Field("limit") String limit,
                                              @Field("page") String page,
                                              @Field("sign") String sign,
                                              @Query("time") String time,
                                              @Query("token") String token,
                                              @Field("userId") String userId);

    /**
     * Like getComplaintTypes, this decodes a List of NewBean inside BaseEntity rather than using
     * BaseListEntity.
     */
    @FormUrlEncoded
    @POST("api/news/personalForumList")
    Flowable<BaseEntity<List<NewBean>>> getPersonalForumList(@FieldMap Map<String, Object> map);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("api/user/modifyTel")
    Flowable<BaseEntity<TeleBean>> modifyTelephone(@Field("code") String code, @Field("sign") String sign,
                                              @Field("telephone") String tel, @Field("time") String time,
                                              @Field("token") String token, @Field("userId") String userId);

    /**
     * 平台标签
     */
    @FormUrlEncoded
    @POST("api/common/listPlatformTag")
    Flowable<BaseEntity<List<TabBean>>> getPlatformTabs(@FieldMap Map<String, Object> map);

    /**
     * 平台坛个人主页
     */
    @FormUrlEncoded
    @POST("api/news/squareUser")
    Flowable<BaseEntity<PersonalForumData>> getSquareUser(@FieldMap Map<String, Object> map);

    /**赛事基本面*/
    @FormUrlEncoded
    @POST("api/event/matchInfo")
    Flowable<BaseEntity<BasicPanel>> getMatchInfo(@FieldMap Map<String, Object> map);

    /*盘口*/
    @FormUrlEncoded
    @POST("api/event/getdisk")
    Flowable<BaseEntity<Disk>> getDisk(@FieldMap Map<String, Object> map);

    /*阵容*/
    @FormUrlEncoded
    @POST("api/event/getSquad")
    Flowable<BaseEntity<Squad>> getSquad(@FieldMap Map<String, Object> map);

    /**
     * 赔率
     */
    @FormUrlEncoded
    @POST("api/event/oddsPanel")
    Flowable<BaseEntity<OddsPanel>> getOddsPanel(@FieldMap Map<String, Object> map);

    /**
     * 观点
     */
    @FormUrlEncoded
    @POST("api/event/matchViews")
    Flowable<BaseEntity<EventViews>> getMatchViews(@FieldMap Map<String, Object> map);

    /**
     * 观点详情
     */
    @FormUrlEncoded
    @POST("api/event/geteventViewDetail")
    Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(@FieldMap Map<String, Object> map);

    /**
     * 发表观点请求
     */
    @FormUrlEncoded
    @POST("api/event/eventView")
    Flowable<BaseEntity<PostEventView>> getEventView(@FieldMap Map<String, Object> map);

    /**
     * 提交发表观点之前的数据检测
     */
    @FormUrlEncoded
    @POST("api/event/postViewAbility")
    Flowable<BaseEntity<CheckPostData>> checkPostViewAbility(@FieldMap Map<String, Object> map);

    /**
     * 提交发表观点请求
     */
    @FormUrlEncoded
    @POST("api/event/postView")
    Flowable<BaseEntity> postView(@FieldMap Map<String, Object> map);

    /**
     * 解锁观点操作
     */
    @FormUrlEncoded
    @POST("api/event/unlockOperation")
    Flowable<BaseEntity> unlockOperation(@FieldMap Map<String, Object> map);

    /**
     * 观点点赞
     */
    @FormUrlEncoded
    @POST("api/event/suportOperation")
    Flowable<BaseEntity> supportOperation(@FieldMap Map<String, Object> map);

    /**
     * 收藏赛事或者取消收藏
     */
    @FormUrlEncoded
    @POST("api/event/CollectMatche")
    Flowable<BaseEntity> collectMatch(@FieldMap Map<String, Object> map);

    /**
     * 世界杯赛事请求
     */
    @FormUrlEncoded
    @POST("api/event/findWorldCup")
    Flowable<BaseEntity<RaceCourse>> findWorldCup(@FieldMap Map<String, Object> map);

    /**
     * 获取比分分布数据
     */
    @FormUrlEncoded
    @POST("api/event/scoreDistribution")
    Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(@FieldMap Map<String, Object> map);

    /**
     * Like login and register, the reply is a bare UserBean with no BaseEntity wrapper. Every
     * third-party login parameter comes from the caller's map.
     */
    @FormUrlEncoded
    @POST("api/user/thirdPartyLogin")
    Flowable<UserBean> thirdPartyLogin(@FieldMap Map<String, Object> map);

    /**
     * Also decodes straight into UserBean. Its parameters, including any verification code, must
     * be supplied as entries in the caller's map.
     */
    @FormUrlEncoded
    @POST("api/user/bindTel")
    Flowable<UserBean> bindTelephone(@FieldMap Map<String, Object> map);
}
