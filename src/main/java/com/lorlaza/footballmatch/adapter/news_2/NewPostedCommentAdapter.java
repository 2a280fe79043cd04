/*
 * Shows the comments under a post, one row per CommentsBean, with content, time, avatar, name,
 * level, a like icon and count, and a nested list of follow comments. Clicks on parts of a row go
 * to the OnCommentActionListener with the row position. Reply or owner clicks inside the nested
 * list first call onFollowClick. They then post a Tagged "refresh" event whose ReplyInfo carries
 * the target user id and name, the comment id and the row position. Follower clicks open
 * TalentShowDetailsActivity. The context, comments and listener must all be set before the adapter
 * is used.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.adapter.Posted_userCommentAdapter;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.fragment.new_2.NewsCommentFragment;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.utils.event.Tagged;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the raw adapter type, so onBindViewHolder casts the holder to CommentViewHolder.
 */
public class NewPostedCommentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CommentsBean> comments;
    private LayoutInflater inflater;
    private NewsCommentFragment.NameChangeListener fragmentListener;

    private OnCommentActionListener listener;

    /**
     * Leaves context, inflater and comments null. setActivity and setComments must both run before
     * the adapter is attached, because onCreateViewHolder uses inflater and getItemCount reads
     * comments.
     */
    public NewPostedCommentAdapter() {
    }

    /**
     * Keeps the caller's list, so the caller changes it in place and then notifies the adapter.
     */
    public NewPostedCommentAdapter(Context context, List<CommentsBean> comments) {
        setActivity(context);
        this.comments = comments;
    }

    /**
     * The inflater is derived from the given context, so the two are always set together.
     */
    public void setActivity(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify; the caller must refresh the adapter after swapping the list.
     */
    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    public void setFragmentListener(NewsCommentFragment.NameChangeListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * getItemViewType always returns 0, so this always builds a CommentViewHolder; any other type
     * would return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType == 0) {
            View view = inflater.inflate(R.layout.item_posted_comment, parent, false);
            holder = new CommentViewHolder(context, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position) == 0) {
            CommentViewHolder cHolder = (CommentViewHolder) holder;
            String content = comments.get(position).getContent();
            cHolder.contentText.setText(content);
            String time = comments.get(position).getCreateTime();
            cHolder.timeText.setText(time);
            String url = "";
            // A null or empty header picture falls back to a fixed default URL. mine_head shows
            // while the image loads.
            if(!TextUtils.isEmpty(comments.get(position).getHeaderPic())) {
                url = comments.get(position).getHeaderPic();
            } else {
                url = "http://imgsrc.baidu.com/forum/w=580/sign=6ade238c064f78f0800b9afb49300a83/6cbb60d0f703918f31df8012543d269758eec47c.jpg";
            }
            //设置头像，使用Glide加载网络图片
            GlideUtils.withContext(context).load(url).dontAnimate().placeholder(R.drawable.mine_head).into(cHolder.avatarImage);
            String name = comments.get(position).getUsername();
            cHolder.nameText.setText(name);
            // For example, level 3 displays as "lv3".
            String level = "lv" + comments.get(position).getLevel();
            cHolder.levelText.setText(level);

            // Copying into a new list turns a null follow list into an empty nested list. A new
            // nested adapter is built on every bind.
            final List<CommentsBean.Bean> followComments = new ArrayList<>();
            if(comments.get(position).getFollowCommentList() != null) {
                followComments.addAll(comments.get(position).getFollowCommentList());
            }
            Posted_userCommentAdapter fAdapter = new Posted_userCommentAdapter(context, followComments);
            //评论点击监听
            fAdapter.setListener(new Posted_userCommentAdapter.OnReplyActionListener() {
                @Override
                public void onReplyClick(View view, int position2) {
                    // This reads the bean's own follow list, while onFollowerClick reads the copy;
                    // both hold the same entries as of bind time.
                    String followName = comments.get(position).getFollowCommentList().get(position2).getFollowerName();
                    int followId = comments.get(position).getFollowCommentList().get(position2).getFollowerId();
                    int commentId = comments.get(position).getCommentId();
                    // Reply and owner clicks both notify the listener before posting, so the
                    // screen records the row the reply goes under.
                    listener.onFollowClick(view, position);
                    Tagged.ReplyInfo replyInfo = new Tagged.ReplyInfo();
                    replyInfo.setUserId(followId);
                    replyInfo.setUserName(followName);
                    replyInfo.setCommentId(commentId);
                    replyInfo.setPosition(position);
                    EventBus.getDefault().post(new Tagged("refresh", replyInfo));
                }

                @Override
                public void onOwnerClick(View view, int position2) {
                    String ownerName = comments.get(position).getFollowCommentList().get(position2).getOwnerName();
                    int ownerId = comments.get(position).getFollowCommentList().get(position2).getOwnerId();
                    int commentId = comments.get(position).getCommentId();
                    listener.onFollowClick(view, position);
                    Tagged.ReplyInfo replyInfo = new Tagged.ReplyInfo();
                    replyInfo.setUserId(ownerId);
                    replyInfo.setUserName(ownerName);
                    replyInfo.setCommentId(commentId);
                    replyInfo.setPosition(position);
                    EventBus.getDefault().post(new Tagged("refresh", replyInfo));
                }

                @Override
                public void onFollowerClick(View view, int position2) {
                    Intent intent = new Intent(context,TalentShowDetailsActivity.class);
                    // The follower's id is passed as the "ownerid" extra.
                    intent.putExtra("ownerid",followComments.get(position2).getFollowerId());
                    context.startActivity(intent);
                }
            });
            //跟帖列表
            cHolder.followList.setNestedScrollingEnabled(false);
            cHolder.followList.setLayoutManager(new LinearLayoutManager(context));
            cHolder.followList.setAdapter(fAdapter);
            // An isHit of 0 shows luntan_dianzan; any other value shows luntan_dianzan_lan.
            if(comments.get(position).getIsHit() == 0) {
                cHolder.supportIcon.setImageResource(R.drawable.luntan_dianzan);
            } else {
                cHolder.supportIcon.setImageResource(R.drawable.luntan_dianzan_lan);
            }
            // String.valueOf is needed because setText with an int would treat the count as a
            // string resource id.
            cHolder.supportNumText.setText(String.valueOf(comments.get(position).getHitNum()));
        }
    }
    @Override
    public int getItemCount() {
        return comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        private LinearLayout commentLayout;
        private TextView contentText;
        private ImageView avatarImage;
        private TextView nameText;
        private TextView levelText;
        private RecyclerView followList;
        private TextView timeText;
        private ImageView supportIcon;
        private TextView supportNumText;
        private final LinearLayout supportLayout;

        public CommentViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            commentLayout = (LinearLayout) itemView.findViewById(R.id.posted_comment_ll);
            contentText = (TextView) itemView.findViewById(R.id.posted_comment_couent);
            avatarImage = (ImageView) itemView.findViewById(R.id.posted_ig);
            nameText = (TextView) itemView.findViewById(R.id.posted_name);
            levelText = (TextView) itemView.findViewById(R.id.level_vip);
            followList = (RecyclerView) itemView.findViewById(R.id.posted_UserCom);
            timeText = (TextView) itemView.findViewById(R.id.time);
            supportIcon = (ImageView) itemView.findViewById(R.id.iv_comment_support);
            supportNumText = (TextView) itemView.findViewById(R.id.tv_comment_support_num);
            supportLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment_support);
            // commentLayout and followList get no listener here; taps in followList are handled by
            // the nested adapter.
            contentText.setOnClickListener(this);
            nameText.setOnClickListener(this);
            avatarImage.setOnClickListener(this);
            levelText.setOnClickListener(this);
            timeText.setOnClickListener(this);
            supportLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Content, name, level and time all go to onCommentClick, the avatar goes to
            // onAvatarClick, and the support area goes to onSupportClick. getAdapterPosition
            // returns RecyclerView.NO_POSITION (-1) while a row is being removed, and that value
            // is passed on as is.
            switch(v.getId()) {
                case R.id.posted_comment_couent:
                    listener.onCommentClick(v, getAdapterPosition());
                    break;
                case R.id.posted_name:
                    listener.onCommentClick(v, getAdapterPosition());
                    break;
                case R.id.level_vip:
                    listener.onCommentClick(v, getAdapterPosition());

                    break;
                case R.id.posted_ig:
                    listener.onAvatarClick(v, getAdapterPosition());
                    break;
                case R.id.time:
                    listener.onCommentClick(v, getAdapterPosition());
                    break;
                case R.id.ll_comment_support:
                    listener.onSupportClick(v, getAdapterPosition());
                    break;
                default:
                    break;
            }
        }

    }
    @Override
    public int getItemViewType(int position) {
        // Every row uses the single layout item_posted_comment.
        return 0;
    }
    /**
     * Each method receives the clicked view and the adapter position of the comment row it belongs
     * to.
     */
    public interface OnCommentActionListener {
        void onCommentClick(View view, int position);
        void onFollowClick(View view, int position);
        void onAvatarClick(View view, int position);
        void onSupportClick(View view, int position);
    }
}
