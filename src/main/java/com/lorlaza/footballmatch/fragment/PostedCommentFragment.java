/*
 * Shows the comment list of one post inside a post or video details screen and keeps it in step
 * with replies, likes and new comments. On start it reads the "listTag" argument and pages through
 * either the forum details endpoint, whose reply also fills the host's header, or the plain
 * comments endpoint; both replies append to the comments list and toggle the empty-state text. A
 * text tap remembers clickedPosition and hands the reply target to the host through
 * ReplyNameListener, and the host's posted reply comes back through addCommnet into that row.
 * Likes go through HitCommentViewModel, whose LiveData result flips the row's like state and is
 * also pushed to HotCommentListener.
 */
package com.lorlaza.footballmatch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.callback.CommentCallback;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.callback.EntityCallback;
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.ListCallback;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.PostedDetailsActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.VideoDetailActivity;
import com.lorlaza.footballmatch.adapter.PostedCommentAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.Adverts;
import com.lorlaza.footballmatch.bean.BaseEntity;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.ForumBean;
import com.lorlaza.footballmatch.bean.ForumDetailsData;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.presenter.CommentsPresenter;
import com.lorlaza.footballmatch.presenter.ForumDetailsPresenter2;
import com.lorlaza.footballmatch.presenter.HitCommentViewModel;
import com.lorlaza.footballmatch.utils.DeviceUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 帖子里面的评论
 */
public class PostedCommentFragment extends BaseFragment implements CommentCallback, CommentUserCallback,ListCallback<CommentsBean>, EntityCallback ,ErrorCallback{
    /**
     * Every page reply is appended here, and the adapter is built on this list in initData, so
     * each change below is followed by an adapter notify call; row indexes from the adapter
     * callbacks point into it.
     */
    public List<CommentsBean> comments= new ArrayList<>();
    private PostedCommentAdapter adapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.normal_null)
    TextView normalNull;
    @BindView(R.id.circle_fab)
    FloatingActionButton circle_fab;
    /**
     * One-based page for the next request: load-more raises it before requesting, and
     * NormaldataView steps it back when that page comes back empty; pageSize is sent as "limit".
     */
    public int page=1;
    public int pageSize=10;
    /**
     * Taken from the "listTag" argument. A value of 1 loads through loadForumDetails; any
     * other value loads through requestComments (comments endpoint).
     */
    private int listType;
    private int newsId;
    private int newsOwnerId;
    private  List<CommentsBean> pageComments;
    public Adverts adverts;
    private MyLinearLayoutManager layoutManager;
    private  HitCommentViewModel hitCommentPresenter;
    public ForumBean forumBean;
    /**
     * Set from the tapped comment in onTextClick, together with replyUsername, and passed to the
     * host inside the HuuserBean.
     */
    private int replyCommentId=0;
    private String replyUsername;
    /**
     * Row of comments that addCommnet appends a reply to; set by text and name taps and shifted by
     * insertComment when a comment is prepended.
     */
    private int clickedPosition;
    private  HotCommentListener hotCommentListener;
    private  ReplyNameListener replyNameListener;
    private ForumDetailsData forumDetails;
    /**
     * Counts forum detail replies with data; AdddataView resets it to 0 right after checking it,
     * so each such reply sees a value of 1.
     */
    private int loadCount=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posted, container, false);
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Implemented by the host to learn who is being replied to when a comment's text is tapped; it
     * must be set before then, as onTextClick calls it without a null check.
     */
    public interface ReplyNameListener{
        void Chanagenanme(HuuserBean userBean);
    }
    public void setReplyNameListener(ReplyNameListener listener){
        this.replyNameListener=listener;
    }
    /**
     * Turns the host's posted reply into a reply entry under the comment at clickedPosition,
     * redraws only that row and forwards the updated comment to hotCommentListener, which must
     * already be set. It relies on clickedPosition still pointing at the comment being answered.
     */
    @Override
    public void addCommnet(CommentUserBean bean) {
        String content=bean.getContent();
        int followerId=bean.getFollowerId();
        String followerName=bean.getFollowerName();
        String ownerName=bean.getOwnerName();
        int ownerId=bean.getOwnerId();
        CommentsBean.Bean bean1=new CommentsBean.Bean();
        bean1.setContent(content);
        bean1.setFollowerId(followerId);
        bean1.setOwnerId(ownerId);
        bean1.setOwnerName(ownerName);
        bean1.setFollowerName(followerName);
        //直接添加到评论回复列表
        comments.get(clickedPosition).getFollowCommentList().add(bean1);
        adapter.notifyItemChanged(clickedPosition);

        //通知精彩评论更新
        hotCommentListener.upHotComment( comments.get(clickedPosition));
    }
    /**
     * Receives each comment whose replies or like state changed in this list.
     */
    public interface HotCommentListener{
        void upHotComment(CommentsBean bean);
    }
    public void setHotCommentListener(HotCommentListener listener){
        this.hotCommentListener=listener;
    }
    @Override
    public void onCommentLoaded(CommentBean commentBean) {
    }

    @Override
    public void NormaldataView(BaseListEntity<CommentsBean> data) {
        // The dialog and any refresh or load-more animation are closed before the data is checked,
        // so they stop even when the page is empty.
        LoadingDialog.dismiss();

        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

        if(data!=null) {

            if (data != null && data.getData() != null && data.getData().size() > 0) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1 && comments != null && comments.size() > 0) {
                        comments.clear();
                    }
                    pageComments = data.getData();
                    comments.addAll(pageComments);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty page undoes the load-more increment: page 3 coming back empty sets page
                // to 2, so the next pull asks for page 3 again. An empty first page keeps the rows
                // already shown.
                if (page != 1) {
                    --page;
                }
            }
        }
        // Runs even when data is null, so the empty-state text always follows the list size.
        if (comments.size() > 0) {
            normalNull.setVisibility(View.GONE);
        } else {
            normalNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnErrorIntent(Throwable throwable) {
        // An error only stops the dialog and animations; page and the list keep their values.
        LoadingDialog.dismiss();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayoutApi) {
                // The page is advanced before the request goes out; listType picks the endpoint,
                // as on the first load.
                page++;
                if(listType==1){
                    loadForumDetails();
                }else {
                    requestComments();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayoutApi) {
                // Pull-to-refresh is switched off in initData; this listener only closes the
                // header and reloads nothing.
                refreshLayoutApi.finishRefresh();
            }
        });
        adapter.setActionListener(new PostedCommentAdapter.OnCommentActionListener() {
            // Captures the tapped comment as the reply target: its id, author name, user id and
            // row go to the host through replyNameListener, and the row is kept in clickedPosition
            // for addCommnet.
            @Override
            public void onTextClick(View view, int position) {
                //点击评论了
                replyCommentId=comments.get(position).getCommentId();
                replyUsername=comments.get(position) .getUsername() ;
                int userId = comments.get(position).getUserId();
                HuuserBean bean=new HuuserBean();
                bean.setUsername(replyUsername);
                bean.setCommentId(replyCommentId);
                bean.setPosition(position);
                bean.setUserid(userId);
                clickedPosition=position;
                replyNameListener.Chanagenanme(bean);
                PostedDetailsActivity.isHotComment=false;
            }

            @Override
            public void onNameClick(View view, int position) {
                // A name tap only records the row; no reply target is sent to the host.
                clickedPosition=position;
                PostedDetailsActivity.isHotComment=false;
            }

            @Override
            public void onAvatarClick(View view, int position) {
                //头像处理
                if(listType==1){
                    // Only lists loaded through forum details open the author's page; in other
                    // lists an avatar tap does nothing.
                    Intent intent=new Intent(getActivity(), TalentShowDetailsActivity.class);
                    intent.putExtra("ownerid" ,comments.get(position).getUserId());
                    startActivity(intent);
                }
            }

            @Override
            public void onSupportClick(View view, int position) {
                /**
                 * 点赞操作
                 */
                if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                    // An empty token counts as logged out and sends the user to login instead of
                    // voting.
                    openActivity(getActivity(), LoginActivity.class);
                } else {
                    // TreeMap keeps the keys sorted; sign is computed from the entries above it
                    // and added last, so it is not part of its own input.
                    Map<String, Object> map = new TreeMap<String, Object>();
                    map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
                    map.put("token", SessionManager.getInstance(getActivity()).getToken());
                    map.put("commentId", comments.get(position).getCommentId());
                    // opid follows the current state: a comment not yet liked (isHit 0) is voted
                    // with 1, a liked one with 0 to cancel.
                    if (comments.get(position).getIsHit() == 0) {
                        map.put("opid", 1);      //1顶 0取消
                    } else {
                        map.put("opid", 0);
                    }
                    map.put("time", getCurrentTime());
                    map.put("sign", SignUtils.getSign(map));

                    // The row index travels with the request and comes back as result.position,
                    // which onHitResult uses to find the comment.
                    hitCommentPresenter.hitComment(map, position);
                }
            }

        });
    }
    /**
     * Applies a successful like result (code "0") by flipping the row locally: isHit 0 with hitNum
     * 5 becomes isHit 1 with hitNum 6, and the reverse takes it back to 0 and 5. Nothing is
     * refetched; the updated comment also goes to hotCommentListener. A null result or any other
     * code changes nothing.
     */
    private void onHitResult(HitCommentResult result){
        //更新列表
        if(result!=null&&result.getCode().equals("0")){
            if (comments.get(result.position).getIsHit() == 0) {
                comments.get(result.position).setIsHit(1);
                comments.get(result.position).setHitNum(comments.get(result.position).getHitNum() + 1);
            } else {
                comments.get(result.position).setIsHit(0);
                comments.get(result.position).setHitNum(comments.get(result.position).getHitNum() - 1);
            }
            adapter.setComments(comments);
            adapter.notifyDataSetChanged();
            hotCommentListener.upHotComment( comments.get(result.position));
        }
    }

    @Override
    protected void initData() {
        // The first request goes out in loadFirstPage before the adapter exists. The handlers use
        // the adapter, so they rely on the response arriving after this method returns.
        EventBus.getDefault().unregister(this);
        refreshLayout.setEnableRefresh(false);
        circle_fab.setVisibility(View.GONE);
        LoadingDialog.show(getActivity(), "加载中...");
        forumDetails=new ForumDetailsData();
        forumBean = new ForumBean();
        // newsId comes from the host activity's intent, not from the fragment arguments, and is 0
        // when absent.
        newsId=getActivity().getIntent().getIntExtra("newsId", 0);
        // The host must be PostedDetailsActivity or VideoDetailActivity; any other activity fails
        // on the cast. Either one registers this fragment through addComment and addfisrtComment
        // and supplies the post owner's id used by requestComments.
        if(getActivity() instanceof PostedDetailsActivity){
            newsOwnerId= ((PostedDetailsActivity) getActivity()).getnewsuserId();
            ((PostedDetailsActivity) getActivity()).addComment(this);
            ((PostedDetailsActivity) getActivity()).addfisrtComment(this);

        }else {
            newsOwnerId= ((VideoDetailActivity) getActivity()).getnewsuserId();
            ((VideoDetailActivity) getActivity()).addComment(this);
          ((VideoDetailActivity) getActivity()).addfisrtComment(this);
        }
        loadFirstPage();

        adapter = new PostedCommentAdapter(getActivity(), comments);
        layoutManager = new MyLinearLayoutManager(getActivity());
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);

        // Keeps an existing view model and its one observer when initData runs again; observing
        // again would also replay the last result and toggle that row once more.
        if (hitCommentPresenter == null) {
            hitCommentPresenter = new HitCommentViewModel();
            hitCommentPresenter.getHitLiveData().observe(this, result -> onHitResult(result));
        }
    }

    /**
     * Requests one page of post details plus comments for newsId; the reply arrives in
     * AdddataView. loadUserInfo runs before userId is read, userId is sent only for a logged-in
     * user, and the sign covers every other entry.
     */
    public void loadForumDetails() {

        loadUserInfo();
        String curTime = getCurrentTime();
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("page", "" + page);
        map.put("limit", "" + pageSize);
        map.put("newsId", newsId);
        if (isLogin()) {
            map.put("userId", userId);
        }
        map.put("time", curTime);
        map.put("platform", DeviceUtils.getPlatform(getContext()));
        map.put("sign", SignUtils.getSign(map));
        new ForumDetailsPresenter2().loadForumDetails(map, this,this);

    }

    @Override
    protected boolean isLogin() {
        return (Boolean) PreferenceUtils.getPreference(getActivity(), "STATUS", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so they must not be used after this point.
        unbinder.unbind();
    }

    /**
     * Without arguments nothing is requested and listType stays 0, which sends later load-more
     * calls to requestComments.
     */
    private void loadFirstPage() {
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("listTag");          //listTag  列表标识
            if(listType==1){
               loadForumDetails();
            }else {
                requestComments();
            }
        }
    }
    /**
     * Shows a comment the user just posted. Forum detail lists get it prepended locally with an
     * empty reply list and scroll to the top; other lists are cleared and page 1 is fetched again.
     * normalNull is null-checked because it is bound only while the view exists.
     */
    public void insertComment(CommentBean commentBean){
        if(normalNull!=null)
            normalNull.setVisibility(View.GONE);
        if(listType==1) {
            CommentsBean bean1 = new CommentsBean();
            ArrayList<CommentsBean.Bean> beans = new ArrayList<>();
            bean1.setCommentId(commentBean.getCommentId());
            bean1.setContent(commentBean.getContent());
            bean1.setCreateTime(commentBean.getCreateTime());
            bean1.setFollowCommentList(beans);
            bean1.setUsername(commentBean.getUsername());
            bean1.setLevel(commentBean.getLevel());
            bean1.setHeaderPic(commentBean.getHeaderPic());

            comments.add(0, bean1);
            // The new comment at index 0 pushes every row down by one, so the remembered reply row
            // moves with it: a reply aimed at row 2 now targets row 3, the same comment.
            clickedPosition++;
            adapter.notifyItemInserted(0);
            recycle.scrollToPosition(0);
        }else {
            comments.clear();
            page=1;
           requestComments();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Requests one page of comments for newsId under newsOwnerId; the reply arrives in
     * NormaldataView. The presenter gets the signed values again as separate strings with sign and
     * curTime, so they must match the map.
     */
    private void requestComments() {
       //获取留言列表信息
        loadUserInfo();
        String curTime = getCurrentTime();
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("page", "" + page);
        map.put("limit", "" + pageSize);
        map.put("newsId", newsId);
        map.put("ownerId", newsOwnerId);
        map.put("time", curTime);
        String sign = SignUtils.getSign(map);
        new CommentsPresenter().loadComments(this, getActivity(), "" + pageSize, "" + newsId, "" + newsOwnerId, "" + page, sign,curTime, this);
    }

    @Override
    public void AdddataView(BaseEntity data) {
        LoadingDialog.dismiss();

        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if(data.getData()!=null) {
            loadCount++;
            if (data != null && data.getData() != null) {
                forumDetails=(ForumDetailsData) data.getData();

              if(forumDetails!=null&&forumDetails.getForumDetail()!=null){
                  forumBean=forumDetails.getForumDetail();
              }else{
                  // A reply without a post shows the server's message instead.
                  ToastUtils.showLongToast(getActivity(), data.getMsg());
              }

                if (forumDetails!=null&&forumDetails.getAdverts() != null && forumDetails.getAdverts().size() > 0) {
                       adverts = forumDetails.getAdverts().get(0);
                }

                if ( forumDetails!=null&&forumDetails.getCommentsList() != null&& forumDetails.getCommentsList().size() > 0) {

                    // Page 1 replaces the list; later pages append.
                    if (page == 1 && comments != null && comments.size() > 0) {
                        comments.clear();
                    }
                    pageComments = forumDetails.getCommentsList();
                    comments.addAll(pageComments);
                    if (comments.size() > 0) {
                        normalNull.setVisibility(View.GONE);
                    } else {
                        normalNull.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }

           }
            // loadCount was just raised from 0 and is reset below, so this holds for every reply
            // with data; the host header is refreshed only for page 1.
            if(loadCount==1){
                if(page==1) {
                    if (getActivity() instanceof PostedDetailsActivity) {
                        ((PostedDetailsActivity) getActivity()).updateView(forumBean,adverts,forumDetails.gethotCommentList());
                    }else{
                        ((VideoDetailActivity) getActivity()).updateView(forumBean,adverts,forumDetails.gethotCommentList());
                    }

                }
                loadCount=0;
            }
        }
        // Runs for every reply, including one without data.
        if (comments.size() > 0) {
            normalNull.setVisibility(View.GONE);
        } else {
            normalNull.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 设置RecyclerView是否启用嵌套滚动
     * @param nestedScrollingEnabled
     */
    public void setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
        // recycle is bound only between onCreateView and onDestroyView, so the call is dropped
        // outside that span.
        if (recycle != null) {
            recycle.setNestedScrollingEnabled(nestedScrollingEnabled);
        }
    }


    @Override
    public void onDestroy() {
        // Closes the dialog shown in initData in case no reply ever arrived.
        LoadingDialog.dismiss();
        super.onDestroy();
    }
}
