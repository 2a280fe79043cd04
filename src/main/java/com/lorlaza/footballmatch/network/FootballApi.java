/*
 * Declares the client contract for a football match and forum backend: fixtures, odds, line-ups,
 * news, posts, comments, follows, points and account management. Retrofit turns each method into
 * an HTTP POST against a relative path. Most methods send form-url-encoded fields, either named
 * one by one with @Field or as a caller-built @FieldMap. Nearly every call carries a time and sign
 * pair, and user-specific calls also carry userId and token. Two calls send multipart bodies
 * instead: getSaveForum and getModifyUHdrPic pair a map of text parts with a list of file parts.
 * Results arrive as RxJava Flowables wrapping BaseEntity, BaseListEntity or a bare bean.
 */
package com.lorlaza.footballmatch.network;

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

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface FootballApi {

    /**
     * 版本更新
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appInfo/update")
    Flowable<BaseEntity<UpdataBean>> getUpdate(@FieldMap Map<String, Object> params);

    /**
     * 反馈提交
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("appInfo/saveSuggest")
    Flowable<BaseEntity> getSaveSuggest(@FieldMap Map<String, Object> params);


    /**
     * 获取登录状态
     *
     * @param phone       用户手机号
     * @param pwd         密码
     * @param phoneNumber 手机id
     * @param time        时间戳
     * @param sign        签名
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Flowable<UserBean> getLogin(@Field("telephone") String phone, @Field("password") String pwd, @Field("registrationId") String phoneNumber, @Field("time") String time, @Field("sign") String sign);


    /**
     * 获取验证码
     *
     * @param phone 用户手机号
     * @param time  时间戳
     * @param sign  签名
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/sendCode")
    Flowable<PhoneCodeDean> getPhoneCode(@Field("telephone") String phone, @Field("time") String time, @Field("sign") String sign);


    /**
     * 注册
     *
     * @param code           验证码
     * @param platform       终端   1 - Android （Android手机）     2 - Apple（苹果手机）   3 - WindowPhone（WP手机）   4- PC （浏览器和IOS，安装器）
     * @param registrationId 手机id号
     * @param telephone      用户手机号
     * @param password       密码
     * @param time           时间戳
     * @param sign           签名
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/reg")
    Flowable<BaseEntity> getRegister(@Field("code") String code, @Field("platform") String platform, @Field("registrationId") String registrationId, @Field("telephone") String telephone, @Field("password") String password, @Field("time") String time, @Field("sign") String sign);


    /**
     * 第三方登录
     *
     * @param params 第三方登录需要的参数
     * @return UserBean
     */
    @FormUrlEncoded
    @POST("api/user/thirdPartyLogin")
    Flowable<UserBean> getThirdPartyLogin(@FieldMap Map<String, Object> params);


    /**
     * 绑定手机
     *
     * @param params 第三方登录需要的参数
     * @return UserBean
     */
    @FormUrlEncoded
    @POST("api/user/bindTel")
    Flowable<UserBean> getThirdbindTel(@FieldMap Map<String, Object> params);

    /**
     * 关于我们
     *
     * @param time 时间戳
     * @param sign 校验码
     * @return AboutusBean
     */
    @FormUrlEncoded
    @POST("api/appInfo/aboutus")
    Flowable<BaseEntity<AboutusBean>> getAboutus(@Field("sign") String sign, @Field("time") String time);

    /**
     * 隐私协议 用户协议
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/protocol")
    Flowable<BaseEntity<ProtocolBean>> getProtocol(@FieldMap Map<String, Object> params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/forgetPwd")
    Flowable<BaseEntity> getForgetPwd(@FieldMap Map<String, Object> params);

    /**
     * 赛事直播事件
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/eventLive")
    Flowable<BaseListEntity<Event>> getEventLive(@Field("userId") String userId, @Field("token") String token, @Field("matchId") int matchId, @Field("time") String time, @Field("sign") String sign);

    /**
     * 赛事过滤获取所有的竞赛类型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/EventFilter")
    Flowable<BaseListEntity<EventFilter>> getEventFilter(@FieldMap Map<String, Object> params);

    /**
     * 赛事过滤获取所有的Logo历史赛事类型
     *
     * @param time 时间戳
     * @param sign 校验码
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/eventLiveLogoIlt")
    Flowable<BaseListEntity<EventLogo>> getEventFilterLogo(@Field("time") String time, @Field("sign") String sign);

    /**
     * 赛事列表获取
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/eventList2")
    Flowable<EventList> getEventList(@FieldMap Map<String, Object> params);

    /**
     * 赔率公司
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/findAllLottCpy")
    Flowable<BaseListEntity<OddsCompany>> geOddsCompany(@Field("time") String time, @Field("sign") String sign);

    /**
     * 历史赔率列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/oddList2")
    Flowable<BaseListEntity<OddList>> getOddList(@FieldMap Map<String, Object> params);

    /**
     * 积分
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/scoreDistribution")
    Flowable<BaseEntity<ScoreDistribution>> getScoreDistribution(@FieldMap Map<String, Object> params);

    /**
     * 积分过滤
     *
     * @param matchIds 赛事id
     * @param sign     校验码
     * @param time     时间戳
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/getDiscFilters")
    Flowable<BaseListEntity<DiscFilter>> getDiscFilter(@Field("eventIdStr") String matchIds, @Field("companyId") String companyId, @Field("time") String time, @Field("sign") String sign);

    /**
     * 获取赛果
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/getdisk")
    Flowable<BaseEntity<Disk>> getDisk(@FieldMap Map<String, Object> params);

    /**
     * 即时赛事
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/instant2")
    Flowable<BaseEntity<InstantMatch>> getInstant(@FieldMap Map<String, Object> params);

    /**
     * 即时列表删除
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/deleteCollMatchesById")
    Flowable<BaseEntity> getDeleteCollMatchesById(@FieldMap Map<String, Object> params);

    /**
     * 收藏资讯删除
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/deleteCollestNewById")
    Flowable<BaseEntity> getDeleteCollestNewById(@FieldMap Map<String, Object> params);

    /**
     * 收藏赛事
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/CollectMatche")
    Flowable<BaseEntity> collectMatch(@FieldMap Map<String, Object> params);

    /**
     * 首页获取数据接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/index")
    Flowable<BaseEntity<HomeIndex>> getIndex(@FieldMap Map<String, Object> params);

    /**
     * 资讯导航
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/listPlatformTag")
    Flowable<BaseListEntity<ListPlatformTag>> getListPlatformTag(@FieldMap Map<String, Object> params);

    /**
     * 推荐专家
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/ad/findAds")
    Flowable<AdBean> getAdData(@FieldMap Map<String, Object> params);

    /**
     * 轮播图
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/banner/list")
    Flowable<BaseListEntity<BannerItem>> getBanner(@FieldMap Map<String, Object> params);

    /**
     * 官方推荐
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/officialNews")
    Flowable<BaseEntity<OfficialReleaseBean>> getOfficialNews(@FieldMap Map<String, Object> params);

    /**
     * 顶部官方
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/officialTopNews")
    Flowable<BaseListEntity<TopNews>> getofficialTopNews(@Field("time") String time, @Field("sign") String sign);

    /**
     * 滚屏新闻
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/officialRollNews")
    Flowable<BaseListEntity<RollNews>> getofficialRollNews(@Field("time") String time, @Field("sign") String sign);

    /**
     * 个人资料获取
     *
     * @param token
     * @param userId
     * @param time
     * @param sign
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/personal")
    Flowable<BaseEntity<PersionBean>> getPersonMg(@Field("token") String token, @Field("userId") String userId, @Field("time") String time, @Field("sign") String sign);


    /**
     * 首页推荐帖子
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/channelForumList")
    Flowable<BaseEntity<CircleData>> getCircle(@FieldMap Map<String, Object> params);

    /**
     * 添加和取消关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/addAndCancelAtten")
    Flowable<BaseEntity<NewBean>> getaddAttention(@Field("ownerId") int ownerId, @Field("userId") int userId, @Field("opid") int opid, @Field("token") String token, @Field("time") String time, @Field("sign") String sign);


    /**
     * 关注的最新消息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/attentionList")
    Flowable<BaseEntity<List<NewBean>>> getAttention(@Field("page") int page, @Field("limit") int limit, @Field("token") String token, @Field("userId") String userId, @Field("time") String time, @Field("sign") String sign);


    /**
     * 个人签到
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/signIn")
    Flowable<BaseEntity<SignInBean>> getSignIn(@Field("userId") int userId, @Field("token") String token, @Field("time") String time, @Field("sign") String sign);


    /**
     * 积分明细
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/scoreDetail")
    Flowable<BaseEntity<List<IntegralDetailsData>>> getScore(@Field("page") int page, @Field("limit") int limit, @Field("userId") int userId, @Field("token") String token, @Field("time") String time, @Field("sign") String sign);


    /**
     * 已签到
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/signInTime")
    Flowable<BaseEntity<SignInBean>> getSignTime(@Field("userId") int userId, @Field("token") String token, @Field("nowDate") String nowDate, @Field("time") String time, @Field("sign") String sign);


    /**
     * 发帖选择帖子板块
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/squareList")
    Flowable<BaseEntity<PointTypeList>> getPointTypeList(@FieldMap Map<String, Object> params);

    /**
     * 帖子详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/forumDetail")
    Flowable<BaseEntity<ForumDetailsData>> getForumDetail(@Field("newsId") int newsId, @Field("time") String time, @Field("sign") String sign);


    /**
     * 作者评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/forumOwnerComment")
    Flowable<BaseListEntity<CommentsBean>> getforumOwnerComment(@Field("limit") String limit, @Field("newsId") String newsId, @Field("ownerId") String ownerId, @Field("page") String page, @Field("sign") String sign, @Query("time") String time);


    /**
     * 赛事
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/oddsPanel")
    Flowable<BaseEntity<OddsPanel>> getoddsPanel(@FieldMap Map<String, Object> params);


    /**
     * 赛事阵容
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/getSquad")
    Flowable<BaseEntity<Squad>> getSquad(@FieldMap Map<String, Object> params);


    /**
     * 管理员/专家基础面板
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/basicPanel")
    Flowable<BaseEntity<BasicPanel>> getBasicPanel(@Field("version") String version, @Field("matchId") int matchId, @Field("time") String time, @Field("sign") String sign);

    /**
     * 比赛基础信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/matchInfo")
    Flowable<BaseEntity<BasicPanel>> getGameBasicData(@FieldMap Map<String, Object> params);

    /**
     * 添加解锁帖子
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/postViewAbility")
    Flowable<BaseEntity<CheckPostData>> checkpostIs(@FieldMap Map<String, Object> params);


    /**
     * 官方排行榜
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/fameHall")
    Flowable<BaseEntity<HallFameData>> getFameList(@Field("time") String time, @Field("sign") String sign);


    /**
     * 王者模式显示
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/postView")
    Flowable<BaseEntity> getpostView(@FieldMap Map<String, Object> params);


    /**
     * 赛事观点
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/eventView")
    Flowable<BaseEntity<PostEventView>> getpostEventView(@FieldMap Map<String, Object> params);


    /**
     * 勾选显示赛程信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/unlockOperation")
    Flowable<BaseEntity> getUnlockOperation(@FieldMap Map<String, Object> params);


    /**
     * 官方赛事显示
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/findWorldCup")
    Flowable<BaseEntity<RaceCourse>> getWorldCup(@FieldMap Map<String, Object> params);


    /**
     * 打赏信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/rewardInfo")
    Flowable<BaseEntity<RewardInfoBean>> getRewardInfo(@Field("newsId") String newsId, @Field("sign") String sign, @Field("time") String time);


    /**
     * 赛事分析管理员删除
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/suportOperation")
    Flowable<BaseEntity> getSuportOperation(@FieldMap Map<String, Object> params);


    /**
     * 图片上传
     *
     * @param args
     * @return
     */
    @Multipart
    @POST("api/news/saveForumHtml")
    Flowable<BaseEntity> getSaveForum(@PartMap Map<String, RequestBody> args, @Part List<MultipartBody.Part> multipartBodies);


    /**
     * 帖子打赏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/rewardUser")
    Flowable<BaseEntity> getRewardUser(@Field("newsId") String newsId, @Field("ownerId") String ownerId, @Field("score") String score, @Field("sign") String sign, @Field("time") String time, @Field("token") String token, @Field("userId") String userId);


    /**
     * 用户个人空间
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/squareUser")
    Flowable<BaseEntity<PersonalForumData>> getUserSquareUser(@FieldMap Map<String, Object> params);


    /**
     * 用户个人帖子列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/personalForumList")
    Flowable<BaseEntity<List<NewBean>>> getpersonalForumListe(@FieldMap Map<String, Object> params);


    /**
     * 频道列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/channelList")
    Flowable<BaseListEntity<IssSaveForumBean>> getChannelList(@Field("sign") String sign, @Field("time") String time);


    /**
     * 帖子详情获取
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/forumDetail")
    Flowable<BaseEntity<ForumDetailsData>> getPostDetailsBean(@FieldMap Map<String, Object> params);


    /**
     * 发表帖子评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/postForumCom")
    Flowable<BaseEntity<CommentBean>> getpostForumCom(@Field("content") String content, @Field("newsId") String newsId, @Field("sign") String sign, @Field("time") String time,
                                                      @Field("token") String token, @Field("userId") String userId);


    /**
     * 频道详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/channelDetail")
    Flowable<BaseEntity<PersonalForumData>> getChannelDetail(@Field("channelId") int channelId, @Field("time") String time, @Field("sign") String sign);


    /**
     * 获取上报类型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/complaintType")
    Flowable<BaseEntity<List<NewBean>>> getReport(@FieldMap Map<String, Object> params);


    /**
     * 提交举报
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/complaint")
    Flowable<BaseEntity<NewBean>> getReportCommit(@FieldMap Map<String, Object> params);


    /**
     * 回复评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/postForumUserCom")
    Flowable<BaseEntity<CommentUserBean>> getpostForumUserCom(@Field("commentId") String commentId, @Field("content") String content, @Field("newsId") String newsId, @Field("parentId") String parentId,
                                                              @Field("sign") String sign, @Field("time") String time,
                                                              @Field("token") String token, @Field("userId") String userId);

    /**
     * 修改昵称
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/modifyUName")
    Flowable<BaseEntity<ModifyUNameBean>> getModifyUName(@Field("nickname") String nickname, @Field("sign") String sign, @Field("time") String time, @Field("token") String token, @Field("userId") String userId);

    /**
     * 个人空间添加和取消关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/addAndCancelAtten")
    Flowable<BaseEntity<AddAndCancelAtteBean>> getAddAndCancelAtten(@Field("opid") String opid, @Field("ownerId") String ownerId, @Field("sign") String sign, @Field("time") String time,
                                                                    @Field("token") String token, @Field("userId") String userId);


    /**
     * 收藏和取消收藏资讯
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/collectAndCancelForum")
    Flowable<BaseEntity<collectAndCancel_Bean>> getCollectAndCancelForum(@Field("newsId") String newsId, @Field("sign") String sign, @Field("time") String time,
                                                                         @Field("token") String token, @Field("userId") String userId);


    /**
     * 我的收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myCollectForum")
    Flowable<BaseListEntity<ClipArticleBean>> getClipArticleBean(@Field("limit") String limit, @Field("page") String page, @Field("sign") String sign, @Field("time") String time,
                                                                 @Field("token") String token, @Field("userId") String userId);

    /**
     * 我的帖子
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myPost")
    Flowable<BaseListEntity<FindMyPostingBean>> getFindMyPosting(@Field("limit") String limit, @Field("page") String page, @Field("sign") String sign, @Field("time") String time,
                                                                 @Field("token") String token, @Field("userId") String userId);

    /**
     * 我的评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myComment")
    Flowable<BaseListEntity<FindMycommentsBean>> getFindMycomments(@Field("limit") String limit, @Field("page") String page, @Field("sign") String sign, @Field("time") String time,
                                                                   @Field("token") String token, @Field("userId") String userId);

    /**
     * 消息中心
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/messageCenter")
    Flowable<BaseListEntity<MessageCenterBean>> getMessageCenter(@Field("limit") String limit, @Field("page") String page, @Field("sign") String sign, @Field("time") String time,
                                                                 @Field("token") String token, @Field("userId") String userId);

    /**
     * 修改手机
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/modifyTel")
    Flowable<BaseEntity<TeleBean>> getModifyTel(@Field("code") String code, @Field("sign") String sign, @Field("telephone") String telephone, @Field("time") String time,
                                                @Field("token") String token, @Field("userId") String userId);


    /**
     * 修改性别
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/modifyUSex")
    Flowable<BaseEntity<ModifyUSexBean>> getModifyUSexBean(@Field("sex") String sex, @Field("sign") String sign, @Field("time") String time,
                                                           @Field("token") String token, @Field("userId") String userId);


    /**
     * 修改头像
     *
     * @return
     */
    @Multipart
    @POST("api/user/modifyUHeader")
    Flowable<BaseEntity<HeaderPicBean>> getModifyUHdrPic(@PartMap Map<String, RequestBody> partMap, @Part List<MultipartBody.Part> files);


    /**
     * 我的粉丝
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myFans")
    Flowable<BaseListEntity<MyFansBean>> getMyFans(@Field("limit") String limit, @Field("page") String page, @Field("sign") String sign, @Query("time") String time,
                                                   @Query("token") String token, @Field("userId") String userId);


    /**
     * 我的关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myAttention")
    Flowable<BaseListEntity<MyAttentionBean>> getMyAttention(@Field("limit") String limit, @Field("page") String page, @Field("sign") String sign, @Query("time") String time,
                                                             @Query("token") String token, @Field("userId") String userId);


    /**
     * 我的赛事
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/myEventViews")
    Flowable<BaseListEntity<myEventViewsBean>> getmyEventViews(@FieldMap Map<String, Object> params);


    /**
     * 赛事观点列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/findAppEventViews")
    Flowable<BaseEntity<EventViews>> getEventViews(@FieldMap Map<String, Object> params);


    /**
     * 赛事观点详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/geteventViewDetail")
    Flowable<BaseEntity<EventViewDetail>> getEventViewDetail(@FieldMap Map<String, Object> params);


    /**
     * 修改签名
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/modifyUSign")
    Flowable<BaseEntity<ModifyUSignBean>> getmodifyUSign(@Field("sign") String sign, @Field("time") String time,
                                                         @Field("token") String token, @Field("userSign") String userSign, @Field("userId") String userId);


    /**
     * 收藏的赛事列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/findCollectMatches")
    Flowable<BaseListEntity<CollectMatchBean>> getfindCollectMatches(@FieldMap Map<String, Object> params);


    /**
     * 频道最新帖子
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/channelLatestForumList")
    Flowable<BaseEntity<List<NewBean>>> getChannelLatestForumList(@Field("channelId") int channelId, @Field("userId") int userId,@Field("limit") int limit, @Field("page") int page, @Field("time") String time, @Field("sign") String sign);


    /**
     * 频道置顶帖子
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/news/channelBeforeTopForumList")
    Flowable<BaseEntity<List<NewBean>>> getChannelBeforeTopForumList(@Field("channelId") int channelId, @Field("userId") int userId,@Field("limit") int limit, @Field("page") int page, @Field("time") String time, @Field("sign") String sign);


    /**
     * 积分明细
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/scoreDetail")
    Flowable<BaseEntity<FindTaskAndLevelBean>> getscoreDetail(@FieldMap Map<String, Object> params);


    /**
     * 任务与等级
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/findTaskAndLevel")
    Flowable<BaseListEntity<FindTaskAndLevelBean>> getfindTaskAndLevel(@FieldMap Map<String, Object> params);


    /**
     * 论坛推荐信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/GoodRecommendation")
    Flowable<BaseListEntity<GoodRecommendationBean>> getGoodRecommendationBean(@Field("page") int page, @Field("limit") int limit, @Field("time") String time, @Field("sign") String sign);


    /**
     * 查询等级权限
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/findPermission")
    Flowable<BaseListEntity<FindPermissionBean>> getFindPermission(@FieldMap Map<String, Object> params);


    /**
     * 接入机构
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/access/list")
    Flowable<AccessList> getAccess(@Field("time") String time, @Field("sign") String sign);


    /**
     * 获取绑定类型
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/bindSocial")
    Flowable<BaseEntity<bindSocialBean>> getBindSocial(@FieldMap Map<String, Object> params);



    /**
     * 检查手机号是否已绑定
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/checkTelBind")
    Flowable<BaseEntity> getCheckTelBind(@Field("telephone") String telephone, @Field("time") String time, @Field("sign") String sign);


    /**
     * 弹幕评论
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/event/bulletComment")
    Flowable<BaseEntity> bulletComment(@Field("token") String token,@Field("userId") String userId,@Field("time") String time,@Field("sign") String sign);
}
