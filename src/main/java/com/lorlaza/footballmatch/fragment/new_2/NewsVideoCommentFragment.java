/*
 * Shows the paged comment list of a news item inside NewsVideoDetailActivity and keeps it in step
 * with likes, replies and new comments. The item's informationId and tagId come from the host
 * activity's intent. requestComments sends a signed request per page, and handleCommentList adds
 * each result to commentList, which the adapter shows directly. Tapping a comment or its reply
 * button records it in commentPosition and posts a "videohu" event through EventBus; replies
 * handed back later through addCommnet or addReply are attached to the comment at that position.
 * Likes go through HitCommentPresenter and change the list only when the server call returns.
 */
package com.lorlaza.footballmatch.fragment.new_2;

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
import com.lorlaza.footballmatch.callback.ErrorCallback;
import com.lorlaza.footballmatch.callback.GenericCallback;
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsVideoDetailActivity;
import com.lorlaza.footballmatch.adapter.news_2.PostedtwoCommentAdapter;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.CommentsBean.Bean;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.presenter2.HitCommentPresenter;
import com.lorlaza.footballmatch.presenter2.NewsDetailViewModel;
import com.lorlaza.footballmatch.fragment.BaseFragment;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;
import com.lorlaza.footballmatch.utils.event.Tagged;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewsVideoCommentFragment extends BaseFragment implements CommentCallback, CommentUserCallback {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.normal_null)
    TextView normalNull;
    @BindView(R.id.circle_fab)
    FloatingActionButton circle_fab;

    /**
     * Shared with the adapter; rows are added, cleared and edited in place, each change followed
     * by an adapter notify.
     */
    public List<CommentsBean> commentList = new ArrayList<>();

    /**
     * The page to request: it starts at 1 and is raised by load-more before the request, and page
     * 1 results replace the list.
     */
    public int page = 1;
    public int pageSize = 10;

    private NewsDetailViewModel presenter;
    private PostedtwoCommentAdapter adapter;
    private MyLinearLayoutManager layoutManager;

    private int newsId;
    private int tagId;
    private CommentListener commentListener;
    private HitCommentPresenter commentPresenter;
    private int commentId = 0;  //评论的id
    private String commentUsername;

    private int newsUserId;
    Unbinder unbinder;
    /**
     * Index in commentList of the comment last tapped. Replies are added to this row, and
     * addNewComment shifts it by one when a row is inserted above it.
     */
    private int commentPosition;
    private boolean isFirstLoad = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posted, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().unregister(this);
        // Pull-to-refresh is turned off, so only load-more is used; its refresh listener just ends
        // any refresh at once.
        refreshLayout.setEnableRefresh(false);
        circle_fab.setVisibility(View.GONE);
        // The loading dialog stays up until the first non-null comment result, or until onDestroy.
        LoadingDialog.show(getActivity(),"加载中...");

        // Both ids default to 0 when the intent lacks them.
        newsId = getActivity().getIntent().getIntExtra("newsId", 0);
        tagId = getActivity().getIntent().getIntExtra("tagId", 0);
        presenter = new NewsDetailViewModel();
        // The request is sent before the observer is attached; LiveData still hands its latest
        // value to the observer once it becomes active.
        requestComments();
        presenter.getCommentsData().observe(this, entity -> {
            handleCommentList(entity);
        });

        adapter = new PostedtwoCommentAdapter(getActivity(), commentList);
        layoutManager = new MyLinearLayoutManager(getActivity());
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        commentPresenter = new HitCommentPresenter();

        // The host must be NewsVideoDetailActivity or these casts throw ClassCastException; the
        // activity is also given this fragment for both of its comment callbacks.
        newsUserId = ((NewsVideoDetailActivity) getActivity()).getnewsuserId();

        ((NewsVideoDetailActivity) getActivity()).addComment(this);
        ((NewsVideoDetailActivity) getActivity()).addfisrtComment(this);

    }

    /**
     * Lets the host turn off the list's own nested scrolling; calls made before the view is bound
     * do nothing.
     */
    public void setNestedScrollingEnabled(boolean enabled) {
        if(recycle!=null){
            recycle.setNestedScrollingEnabled(enabled);
        }
    }

    /**
     * Each non-null result dismisses the dialog and stops whichever spinner is running.
     */
    private void handleCommentList(BaseListEntity<CommentsBean> entity) {
        if (entity != null) {
            LoadingDialog.dismiss();

            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            if (entity != null && entity.getData().size()>0){
                // Page 1 replaces the held comments and later pages are appended. Example: with 10
                // comments held, a page-1 result of 8 leaves 8, and a following page-2 result of 8
                // leaves 16.
                if (page==1 && commentList!=null && commentList.size()>0){
                    commentList.clear();
                }
                commentList.addAll(entity.getData());
                if (commentList.size()>0){
                    normalNull.setVisibility(View.GONE);
                }else {
                    normalNull.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }else {
                if (commentList.size() > 0){
                    normalNull.setVisibility(View.GONE);
                }else {
                    normalNull.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    private void requestComments() {
        // Sends the comment request for the current page. A TreeMap keeps the keys sorted for
        // signing.
        Map<String, Object> map = new TreeMap<>();
        map.put("informationId", newsId);
        map.put("tagId", tagId);
        // userId is included only when the session has a non-empty one.
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("page", page);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        presenter.loadComments(map);
    }

    @Override
    public void onCommentLoaded(CommentBean bean) {}

    @Override
    protected void initListeners() {
        // A new NewsVideoFragment is created here and given this fragment as its comment callback;
        // the reply tap below sets isPlaying on this same instance.
        NewsVideoFragment videoFragment = new NewsVideoFragment();
        videoFragment.setCommentCallback(this);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before requesting, so with page 1 shown, the load asks for
                // page 2.
                page++;

                requestComments();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        adapter.setListener(new PostedtwoCommentAdapter.OnCommentItemListener() {
            @Override
            public void onReplyClick(View view, int position) {
                commentId = commentList.get(position).getCommentId();
                commentUsername = commentList.get(position).getUsername();

                int userId = commentList.get(position).getUserId();

                // The reply target travels in a Tagged.Spec under reused field names: level holds
                // the commenter's userId, title the username, count the commentId and width the
                // list position.
                Tagged.Spec spec = new Tagged.Spec();
                spec.setLevel(userId);
                spec.setTitle(commentUsername);
                spec.setCount(commentId);
                spec.setWidth(position);
                commentPosition = position;
                // Listeners for the "videohu" tag on the default EventBus receive the reply
                // target.
                EventBus.getDefault().post(new Tagged("videohu", spec));

                videoFragment.isPlaying = false;

            }
            @Override
            public void onCommentClick(View view, int position) {
                // Same as onReplyClick, but it leaves isPlaying untouched.
                commentId = commentList.get(position).getCommentId();
                commentUsername = commentList.get(position).getUsername();

                int userId = commentList.get(position).getUserId();

                Tagged.Spec spec = new Tagged.Spec();
                spec.setLevel(userId);
                spec.setTitle(commentUsername);
                spec.setCount(commentId);
                spec.setWidth(position);
                commentPosition = position;

                EventBus.getDefault().post(new Tagged("videohu", spec));

            }
            @Override
            public void onAvatarClick(View view, int position) {
                Intent intent = new Intent(getActivity(), TalentShowDetailsActivity.class);
                intent.putExtra("ownerid", commentList.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onSupportClick(View view, int position) {
                // Without a token the user is sent to log in, and no like request is made.
                if (SessionManager.getInstance(getActivity()).getToken().isEmpty()){
                    openActivity(getActivity(), LoginActivity.class);
                }else {
                    Map<String, Object> map = new TreeMap<>();
                    map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
                    map.put("token", SessionManager.getInstance(getActivity()).getToken());
                    map.put("commentId", commentList.get(position).getCommentId());
                    // opid 1 asks to like a comment not yet liked, and 0 asks to remove an
                    // existing like.
                    if (commentList.get(position).getIsHit() == 0) {
                        map.put("opid", 1);
                    } else {
                        map.put("opid", 0);
                    }
                    map.put("time", getCurrentTime());
                    map.put("sign", SignUtils.getSign(map));
                    // The position passed here comes back in HitCommentResult and picks the row to
                    // update.
                    commentPresenter.loadHitComment(map, position, new GenericCallback() {
                        @Override
                        public void AdddataView(Object data) {
                            updateHitState((HitCommentResult) data);
                        }
                        public void updateHitState(HitCommentResult result){
                            if (result != null){
                                // The row changes only after the server call succeeds: isHit flips
                                // between 0 and 1 and hitNum moves with it. Example: isHit 0 with
                                // hitNum 4 becomes isHit 1 with hitNum 5; any other isHit value is
                                // left alone.
                                if (commentList.get(result.getPosition()).getIsHit() == 0){
                                    commentList.get(result.getPosition()).setIsHit(1);
                                    commentList.get(result.getPosition()).setHitNum(commentList.get(result.getPosition()).getHitNum()+1);
                                }else if (commentList.get(result.getPosition()).getIsHit() == 1){
                                    commentList.get(result.getPosition()).setIsHit(0);
                                    commentList.get(result.getPosition()).setHitNum(commentList.get(result.getPosition()).getHitNum()-1);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new ErrorCallback() {
                        @Override
                        public void OnErrorIntent(Throwable e) {
                            // A failed call leaves the row as it was and only shows a toast.
                            ToastUtils.showLongToast(getActivity(),"操作未成功");
                        }
                    });
                }
            }

        });
    }

    @Override
    protected boolean isLogin() {
        return (boolean) PreferenceUtils.getPreference(getActivity(), "STATUS", false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView.
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        // Dismisses a loading dialog that may still be showing if the fragment goes away before
        // any result.
        LoadingDialog.dismiss();
        super.onDestroy();
        if (commentPresenter != null) {
            commentPresenter = null;
        }
    }

    @Override
    public void addCommnet(CommentUserBean commentUserBean) {
        String content = commentUserBean.getContent();
        int followerId = commentUserBean.getFollowerId();

        String followerName = commentUserBean.getFollowerName();
        String ownerName = commentUserBean.getOwnerName();
        int ownerId = commentUserBean.getOwnerId();
        Bean bean = new Bean();
        bean.setContent(content);
        bean.setFollowerId(followerId);
        bean.setOwnerId(ownerId);
        bean.setOwnerName(ownerName);
        bean.setFollowerName(followerName);
        commentList.get(commentPosition).getFollowCommentList().add(bean);
        adapter.notifyItemChanged(commentPosition);
        commentUpdateListener.onCommentUpdated(commentList.get(commentPosition));
    }
    /**
     * Marker type with no methods; setCommentListener only stores the given instance.
     */
    public interface CommentListener {
    }
    /**
     * Receives the comment after addCommnet adds a reply to it.
     */
    public CommentUpdateListener commentUpdateListener;
    // 定义接口
    public interface CommentUpdateListener {
        void onCommentUpdated(CommentsBean updatedComment);

    }
    // Setter方法
    public void setCommentUpdateListener(CommentUpdateListener listener) {
        this.commentUpdateListener = listener;
    }
    public void setCommentListener(CommentListener v) {
        this.commentListener = v;
    }


    /**
     * Same as addCommnet, but it does not notify commentUpdateListener and it tolerates a null
     * adapter.
     */
    public void addReply(CommentUserBean commentUserBean) {


        String content = commentUserBean.getContent();
        int followerId = commentUserBean.getFollowerId();

        String followerName = commentUserBean.getFollowerName();
        String ownerName = commentUserBean.getOwnerName();
        int ownerId = commentUserBean.getOwnerId();
        Bean bean = new Bean();
        bean.setContent(content);
        bean.setFollowerId(followerId);
        bean.setOwnerId(ownerId);
        bean.setOwnerName(ownerName);
        bean.setFollowerName(followerName);
        if (commentList != null){
            commentList.get(commentPosition).getFollowCommentList().add(bean);
        }
        if (adapter != null){
            adapter.notifyItemChanged(commentPosition);
        }
    }



    /**
     * Puts a newly posted comment at the top with an empty reply list; only the fields copied here
     * are set on it.
     */
    public void addNewComment(CommentBean commentBean) {
        if (normalNull!=null){
            normalNull.setVisibility(View.GONE);
        }

        CommentsBean bean = new CommentsBean();
        ArrayList<Bean> list = new ArrayList<>();

        bean.setCommentId(commentBean.getCommentId());
        bean.setContent(commentBean.getContent());
        bean.setCreateTime(commentBean.getCreateTime());
        bean.setFollowCommentList(list);
        bean.setUsername(commentBean.getUsername());
        bean.setLevel(commentBean.getLevel());
        bean.setHeaderPic(commentBean.getHeaderPic());

        commentList.add(0,bean);
        // commentPosition is raised with the insert so it keeps pointing at the same comment.
        // Example: a reply target at index 2 moves to 3 when a comment is added at 0.
        commentPosition++;
        adapter.notifyItemInserted(0);
        // Scrolls to the top so the new comment is visible; the full refresh after it redraws the
        // rows whose positions shifted.
        recycle.scrollToPosition(0);
        adapter.notifyDataSetChanged();

    }
}
