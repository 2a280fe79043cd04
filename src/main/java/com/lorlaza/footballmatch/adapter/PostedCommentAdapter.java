package com.lorlaza.footballmatch.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.TalentShowDetailsActivity;
import com.lorlaza.footballmatch.bean.CommentsBean;
import com.lorlaza.footballmatch.utils.event.Tagged;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * 功能描述：帖子评论列表，每条评论下带跟帖回复列表
 *
 */
public class PostedCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CommentsBean> comments = new ArrayList<>();
    private OnCommentActionListener actionListener;

    public PostedCommentAdapter() {
    }

    /**
     * Keeps the caller's list, so the caller changes it in place and then notifies the adapter.
     */
    public PostedCommentAdapter(Context context, List<CommentsBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    public void setActivity(Activity activity) {
        this.context = activity;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public void setActionListener(OnCommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posted_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentViewHolder cHolder = (CommentViewHolder) holder;
        final CommentsBean comment = comments.get(position);
        cHolder.contentText.setText(comment.getContent());
        cHolder.timeText.setText(comment.getCreateTime());
        cHolder.nameText.setText(comment.getUsername());
        // For example, level 3 is shown as "lv3".
        cHolder.levelText.setText("lv" + comment.getLevel());
        Glide.with(context).load(comment.getHeaderPic())
                .apply(RequestOptions.placeholderOf(R.drawable.mine_head))
                .into(cHolder.avatarImage);

        // isHit 0 shows luntan_dianzan, any other value luntan_dianzan_lan.
        if (comment.getIsHit() == 0) {
            cHolder.supportIcon.setImageResource(R.drawable.luntan_dianzan);
        } else {
            cHolder.supportIcon.setImageResource(R.drawable.luntan_dianzan_lan);
        }
        cHolder.supportNumText.setText(String.valueOf(comment.getHitNum()));

        // 跟帖列表: a null reply list shows as empty.
        final List<CommentsBean.Bean> followComments = new ArrayList<>();
        if (comment.getFollowCommentList() != null) {
            followComments.addAll(comment.getFollowCommentList());
        }
        Posted_userCommentAdapter followAdapter = new Posted_userCommentAdapter(context, followComments);
        followAdapter.setListener(new Posted_userCommentAdapter.OnReplyActionListener() {
            @Override
            public void onReplyClick(View view, int position2) {
                CommentsBean.Bean reply = followComments.get(position2);
                replyTo(view, position, reply.getFollowerId(), reply.getFollowerName(), comment.getCommentId());
            }

            @Override
            public void onOwnerClick(View view, int position2) {
                CommentsBean.Bean reply = followComments.get(position2);
                replyTo(view, position, reply.getOwnerId(), reply.getOwnerName(), comment.getCommentId());
            }

            @Override
            public void onFollowerClick(View view, int position2) {
                Intent intent = new Intent(context, TalentShowDetailsActivity.class);
                intent.putExtra("ownerid", followComments.get(position2).getFollowerId());
                context.startActivity(intent);
            }
        });
        cHolder.followList.setNestedScrollingEnabled(false);
        cHolder.followList.setLayoutManager(new LinearLayoutManager(context));
        cHolder.followList.setAdapter(followAdapter);
    }

    /**
     * A tap inside the reply list first reports the comment row through onNameClick, then asks
     * the screen (by the "refresh" event) to reply to that user under this comment.
     */
    private void replyTo(View view, int position, int userId, String userName, int commentId) {
        if (actionListener != null) {
            actionListener.onNameClick(view, position);
        }
        Tagged.ReplyInfo spec = new Tagged.ReplyInfo();
        spec.setUserId(userId);
        spec.setUserName(userName);
        spec.setCommentId(commentId);
        spec.setPosition(position);
        EventBus.getDefault().post(new Tagged("refresh", spec));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView contentText;
        private ImageView avatarImage;
        private TextView nameText;
        private TextView levelText;
        private RecyclerView followList;
        private TextView timeText;
        private ImageView supportIcon;
        private TextView supportNumText;
        private LinearLayout supportLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.posted_comment_couent);
            avatarImage = (ImageView) itemView.findViewById(R.id.posted_ig);
            nameText = (TextView) itemView.findViewById(R.id.posted_name);
            levelText = (TextView) itemView.findViewById(R.id.level_vip);
            followList = (RecyclerView) itemView.findViewById(R.id.posted_UserCom);
            timeText = (TextView) itemView.findViewById(R.id.time);
            supportIcon = (ImageView) itemView.findViewById(R.id.iv_comment_support);
            supportNumText = (TextView) itemView.findViewById(R.id.tv_comment_support_num);
            supportLayout = (LinearLayout) itemView.findViewById(R.id.ll_comment_support);
            contentText.setOnClickListener(this);
            timeText.setOnClickListener(this);
            nameText.setOnClickListener(this);
            levelText.setOnClickListener(this);
            avatarImage.setOnClickListener(this);
            supportLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Positions are read at tap time; NO_POSITION while the list is changing is ignored.
            int position = getAdapterPosition();
            if (actionListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.posted_comment_couent:
                case R.id.time:
                    actionListener.onTextClick(v, position);
                    break;
                case R.id.posted_name:
                case R.id.level_vip:
                    actionListener.onNameClick(v, position);
                    break;
                case R.id.posted_ig:
                    actionListener.onAvatarClick(v, position);
                    break;
                case R.id.ll_comment_support:
                    actionListener.onSupportClick(v, position);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnCommentActionListener {
        void onTextClick(View view, int position);

        void onNameClick(View view, int position);

        void onAvatarClick(View view, int position);

        void onSupportClick(View view, int position);
    }
}
