/*
 * Shows the paged comments of one news item, lets the user like a comment, and passes taps on a
 * comment to the host activity so it can post a reply. initData reads the news and tag ids from
 * the host intent, sets up the recycler view and view models, and registers this fragment with
 * NewsDetailsActivity or NewsVideoDetailActivity. initListeners then wires load-more and the row
 * actions. It uses the adapter that initData creates, so initData has to run first. Loaded pages
 * and new comments go into the shared comments list that the adapter displays, and likes and
 * replies change rows in place and are passed on to hotCommentListener.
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
import com.lorlaza.footballmatch.activity.LoginActivity;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsDetailsActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsVideoDetailActivity;
import com.lorlaza.footballmatch.adapter.PostedCommentAdapter;
import com.lorlaza.footballmatch.bean.BaseListEntity;
import com.lorlaza.footballmatch.bean.CommentBean;
import com.lorlaza.footballmatch.bean.CommentUserBean;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.bean.HitCommentResult;
import com.lorlaza.footballmatch.bean.HuuserBean;
import com.lorlaza.footballmatch.callback.CommentCallback;
import com.lorlaza.footballmatch.callback.CommentUserCallback;
import com.lorlaza.footballmatch.customview.LoadingDialog;
import com.lorlaza.footballmatch.customview.MyLinearLayoutManager;
import com.lorlaza.footballmatch.fragment.BaseFragment;
import com.lorlaza.footballmatch.presenter2.HitCommentViewModel;
import com.lorlaza.footballmatch.presenter2.NewsDetailViewModel;
import com.lorlaza.footballmatch.network.SessionManager;
import com.lorlaza.footballmatch.utils.PreferenceUtils;
import com.lorlaza.footballmatch.utils.SignUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewsCommentFragment extends BaseFragment implements CommentCallback, CommentUserCallback {


    //热门评论的回调接口
    public interface HotCommentListener {
        /**
         * Called with a comment after its like state or its reply list changes here, so another
         * view can show the same row.
         */
        void upHotComment(CommentsBean bean);
    }

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.normal_null)
    TextView normalNull;
    Unbinder unbinder;
    @BindView(R.id.circle_fab)
    FloatingActionButton circle_fab;


    private PostedCommentAdapter adapter;
    private MyLinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter. A page-1 result replaces its contents, later pages
     * append, and prependComment inserts at index 0.
     */
    public List<CommentsBean> comments = new ArrayList<>();
    /**
     * Page number sent with the next comment request. It starts at 1 and is never lowered here.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Read from the host intent extra newsId, default 0, and sent as informationId.
     */
    private int newsId;
    private int commentId = 0;
    private String commentUsername;
    private int newsUserId;
    /**
     * Index of the row last tapped in onTextClick or onNameClick. addCommnet reads it when the
     * reply result arrives, and prependComment shifts it with the row.
     */
    private int selectedPosition;
    private NameChangeListener nameChangeListener;
    private NewsDetailViewModel commentPresenter;
    private HitCommentViewModel hitPresenter;
    public HotCommentListener hotCommentListener;
    private int tagId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_posted, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request so requestComments asks for the next page.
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
        //设置评论内容的监听
        adapter.setActionListener(new PostedCommentAdapter.OnCommentActionListener() {

            @Override
            public void onTextClick(View view, int position) {
                // Copies the tapped row's comment id, author name and user id into a HuuserBean
                // together with the position, and hands it to nameChangeListener, which must be
                // set through setNameChangeListener first.
                commentId = comments.get(position).getCommentId();
                commentUsername = comments.get(position).getUsername();
                int userId = comments.get(position).getUserId();

                HuuserBean bean_namechange = new HuuserBean();
                bean_namechange.setUsername(commentUsername);
                bean_namechange.setCommentId(commentId);
                bean_namechange.setPosition(position);
                bean_namechange.setUserid(userId);
                selectedPosition = position;
                nameChangeListener.Chanagenanme(bean_namechange);
                NewsDetailsActivity.isHotComment = false;
            }

            @Override
            public void onNameClick(View view, int position) {
                selectedPosition = position;
                NewsDetailsActivity.isHotComment = false;
            }

            //设置头像的点击事件
            @Override
            public void onAvatarClick(View view, int position) {
                Intent intent = new Intent(getActivity(), TalentShowDetailsActivity.class);
                // TalentShowDetailsActivity gets the comment author's user id under the key
                // ownerid.
                intent.putExtra("ownerid", comments.get(position).getUserId());
                startActivity(intent);
            }

            @Override
            public void onSupportClick(View view, int position) {
                // Without a session token the user is sent to login and no like request is made.
                if (SessionManager.getInstance(getActivity()).getToken().isEmpty()) {
                    openActivity(getActivity(), LoginActivity.class);
                    return;
                }
                Map<String, Object> map = new TreeMap<>();
                map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
                map.put("token", SessionManager.getInstance(getActivity()).getToken());
                map.put("commentId", comments.get(position).getCommentId());
                // opid asks for the opposite of the current state: 1 when the row is not yet liked
                // (isHit 0), 0 when it already is.
                if (comments.get(position).getIsHit() == 0) {
                    map.put("opid", 1);
                } else {
                    map.put("opid", 0);
                }
                map.put("time", getCurrentTime());
                // sign is computed over the map before it is added, so it covers the other keys
                // but not itself; TreeMap keeps those keys in sorted order.
                map.put("sign", SignUtils.getSign(map));
                // The tapped position goes along with the request; onHitResult indexes comments
                // with the result's position.
                hitPresenter.loadHitComment(map, position);
            }
        });
    }

    public void setNameChangeListener(NameChangeListener listener) {
        nameChangeListener = listener;
    }

    /**
     * 用户发布评论后, 在评论列表最前面插入一条评论
     *
     * @param comment
     */
    public void prependComment(CommentBean comment) {
        if (normalNull != null)
            normalNull.setVisibility(View.GONE);
        // The new row starts with an empty reply list so that addCommnet can append to it.
        CommentsBean newComment = new CommentsBean();
        ArrayList<CommentsBean.Bean> list = new ArrayList<>();
        newComment.setCommentId(comment.getCommentId());
        newComment.setContent(comment.getContent());
        newComment.setCreateTime(comment.getCreateTime());
        newComment.setFollowCommentList(list);
        newComment.setUsername(comment.getUsername());
        newComment.setLevel(comment.getLevel());
        newComment.setHeaderPic(comment.getHeaderPic());
        comments.add(0, newComment);
        // Keeps selectedPosition on the same comment: with 5 rows and selectedPosition 2, the
        // insert makes 6 rows and it becomes 3. When the list was empty it stays at 0, which is
        // now the new row.
        if (comments.size() > 1) {
            selectedPosition++;
        }
        adapter.notifyItemInserted(0);
        recycle.scrollToPosition(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().unregister(this);
        // Pull-to-refresh is switched off, so only load-more fetches further pages.
        refreshLayout.setEnableRefresh(false);
        circle_fab.setVisibility(View.GONE);
        //启动Dialog
        LoadingDialog.show(getActivity(), "加载中...");
        //获取新闻id
        newsId = getActivity().getIntent().getIntExtra("newsId", 0);
        tagId = getActivity().getIntent().getIntExtra("tagId", 0);
        commentPresenter = new NewsDetailViewModel();
        hitPresenter = new HitCommentViewModel();
        requestComments();
        // Both view models report through LiveData observed with this fragment as owner: comment
        // pages go to showComments and like results go to onHitResult.
        commentPresenter.getCommentsData().observe(NewsCommentFragment.this,
                entity -> showComments(entity));
        hitPresenter.getResultData().observe(NewsCommentFragment.this,
                result -> onHitResult(result));
        // The adapter is given the same comments list object, so changes to comments show after a
        // notify call.
        adapter = new PostedCommentAdapter(getActivity(), comments);
        layoutManager = new MyLinearLayoutManager(getActivity());
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        //注册回调
        if (getActivity() instanceof NewsDetailsActivity) {
            // Either host supplies the news author's user id and is handed this fragment through
            // addComment and addfisrtComment.
            newsUserId = ((NewsDetailsActivity) getActivity()).getnewsuserId();
            ((NewsDetailsActivity) getActivity()).addComment(NewsCommentFragment.this);
            ((NewsDetailsActivity) getActivity()).addfisrtComment(NewsCommentFragment.this);
        } else {
            // Any host that is not a NewsDetailsActivity is cast to NewsVideoDetailActivity, so
            // this fragment runs only inside one of the two.
            newsUserId = ((NewsVideoDetailActivity) getActivity()).getnewsuserId();
            ((NewsVideoDetailActivity) getActivity()).addComment(NewsCommentFragment.this);
            ((NewsVideoDetailActivity) getActivity()).addfisrtComment(NewsCommentFragment.this);
        }

    }

    /**
     * A null result or a code other than "0" leaves the rows unchanged. On success the row's like
     * flag flips and its count moves with it: isHit 0 with hitNum 5 becomes isHit 1 with hitNum 6,
     * and goes back on the next success. The changed row is then passed to hotCommentListener,
     * which must be set.
     */
    private void onHitResult(HitCommentResult commentResult) {
        if (commentResult != null) {
            if (commentResult.getCode().equals("0")) {
                if (comments.get(commentResult.position).getIsHit() == 0) {
                    comments.get(commentResult.position).setIsHit(1);
                    comments.get(commentResult.position).setHitNum(comments.get(commentResult.position).getHitNum() + 1);
                } else {
                    comments.get(commentResult.position).setIsHit(0);
                    comments.get(commentResult.position).setHitNum(comments.get(commentResult.position).getHitNum() - 1);
                }
                adapter.setComments(comments);
                adapter.notifyDataSetChanged();
                hotCommentListener.upHotComment(comments.get(commentResult.position));
            }
        }
    }

    /**
     * A null entity changes nothing and leaves the loading dialog up. A non-empty page is added to
     * comments, replacing the list only when page is 1. An empty page leaves the list as it is, so
     * the empty text shows only if no rows were loaded before.
     */
    private void showComments(BaseListEntity<CommentsBean> commentsBaseEntity) {
        if (commentsBaseEntity != null) {
            LoadingDialog.dismiss();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
            if (commentsBaseEntity != null && commentsBaseEntity.getData().size() > 0) {
                if (page == 1 && comments != null && comments.size() > 0) {
                    comments.clear();
                }
                //添加数据
                comments.addAll(commentsBaseEntity.getData());
                if (comments.size() > 0) {
                    normalNull.setVisibility(View.GONE);
                } else {
                    normalNull.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            } else {
                if (comments.size() > 0) {
                    normalNull.setVisibility(View.GONE);
                } else {
                    normalNull.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds the signed request for the current page of this news item. userId is sent only when
     * the session has one, and sign is added last so it is computed over the other keys.
     */
    private void requestComments() {
        //传递给接口
        Map<String, Object> map = new TreeMap<>();
        map.put("informationId", newsId);
        map.put("tagId", tagId);
        if (!SessionManager.getInstance(getActivity()).getUserId().isEmpty()) {
            map.put("userId", SessionManager.getInstance(getActivity()).getUserId());
        }
        map.put("page", page);
        map.put("time", getCurrentTime());
        map.put("sign", SignUtils.getSign(map));
        commentPresenter.loadComments(map);
    }

    @Override
    protected boolean isLogin() {
        // Login state is the stored STATUS preference, false when unset.
        return (boolean) PreferenceUtils.getPreference(getActivity(), "STATUS", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The dialog shown in initData is dismissed here as well, for when no result arrived to
        // dismiss it.
        LoadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onCommentLoaded(CommentBean bean) {

    }

    public interface NameChangeListener {
        /**
         * Receives the tapped comment's id, author, user id and row position from onTextClick.
         */
        void Chanagenanme(HuuserBean bean);
    }

    @Override
    public void addCommnet(CommentUserBean comment) {
        String content = comment.getContent();
        int followerId = comment.getFollowerId();
        String followerName = comment.getFollowerName();
        String ownerName = comment.getOwnerName();
        int ownerId = comment.getOwnerId();
        CommentsBean.Bean users = new CommentsBean.Bean();
        users.setContent(content);
        users.setFollowerId(followerId);
        users.setOwnerId(ownerId);
        users.setOwnerName(ownerName);
        users.setFollowerName(followerName);
        comments.get(selectedPosition).getFollowCommentList().add(users);
        adapter.notifyItemChanged(selectedPosition);
        hotCommentListener.upHotComment(comments.get(selectedPosition));
    }

    public void setHotCommentListener(HotCommentListener listener) {
        hotCommentListener = listener;
    }
}
