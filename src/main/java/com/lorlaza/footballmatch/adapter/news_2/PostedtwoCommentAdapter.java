/*
 * Binds a post's comments to rows that show the text, time, avatar, author name, level, like state
 * and a nested list of follow-up replies. Taps on a row's own views go to an OnCommentItemListener
 * with the adapter position. Each bind builds a new Posted_userCommentAdapter for the replies. Its
 * reply and owner taps become EventBus Tagged events, and a follower tap opens
 * TalentShowDetailsActivity. The nested click handlers read the shared comments list again at
 * click time, not only at bind time.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.utils.event.Tagged;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 帖子评论的适配器
 */

public class PostedtwoCommentAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CommentsBean> comments;
    private OnCommentItemListener listener;
    /**
     * Leaves context, inflater and comments null. onCreateViewHolder and getItemCount therefore
     * need the two-argument constructor to have been used.
     */
    public PostedtwoCommentAdapter() {
    }

    public PostedtwoCommentAdapter(Context context, List<CommentsBean> comments) {
        this.context = context;
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }


    public void setListener(OnCommentItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup viewGroup, final int i) {
        // Type 0 is the only value getItemViewType returns, so the null default is never reached.
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case 0:
                holder = new CommentViewHolder(context, inflater.inflate(R.layout.item_posted_comment,
                        viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        switch (getItemViewType(i)) {
            case 0:
                CommentViewHolder holder = (CommentViewHolder) viewHolder;
                String content = comments.get(i).getContent();
                holder.contentView.setText(content);
                String createTime = comments.get(i).getCreateTime();
                holder.timeView.setText(createTime);
                // Fallback avatar address, used only when the comment's header picture is empty.
                // The placeholder drawable shows while either address loads.
                String imgUrl="http://imgsrc.baidu.com/forum/w=580/sign=6ade238c064f78f0800b9afb49300a83/6cbb60d0f703918f31df8012543d269758eec47c.jpg";
                if (!TextUtils.isEmpty(comments.get(i).getHeaderPic())){
                    imgUrl= comments.get(i).getHeaderPic();
                }
                // dontAnimate drops Glide's transition, so a recycled avatar view switches
                // straight from the placeholder to the loaded image.
                GlideUtils.withContext(context).load(imgUrl).dontAnimate().placeholder(R.drawable.mine_head)
                        .into(holder.headerView);
                String username = comments.get(i).getUsername();
                holder.nameView.setText(username);
                // The level gets an "lv" prefix, e.g. level 3 shows "lv3".
                String levelText = "lv" + comments.get(i).getLevel();
                holder.levelView.setText(levelText);

                // Copying into a fresh list turns a null follow list into an empty one, and gives
                // the nested adapter its own list.
                List<CommentsBean.Bean> beanlist = new ArrayList();
                if (comments.get(i).getFollowCommentList() != null) {
                    beanlist.addAll(comments.get(i).getFollowCommentList());
                }
                // A new nested adapter and listener are created on every bind. The listener
                // captures this row's bind position i.
                Posted_userCommentAdapter adapter = new Posted_userCommentAdapter(context, beanlist);
                adapter.setListener(new Posted_userCommentAdapter.OnReplyActionListener() {
                    @Override
                    public void onReplyClick(View view, int position) {
                        // Looks the follower up in the comment's follow list at click time, using
                        // the position i captured at bind, not in the beanlist copy.
                        String followerName = comments.get(i).getFollowCommentList().get(position).getFollowerName();
                        int followerId = comments.get(i).getFollowCommentList().get(position).getFollowerId();
                        int commentId = comments.get(i).getCommentId();

                        // Uses listener without a null check, so setListener must be called before
                        // any reply can be tapped.
                        listener.onReplyClick(view,i);
                        // The Spec fields carry the reply data: level holds the follower id, title
                        // the follower name, count the comment id and width the comment's row
                        // position. The event is posted under the "videohu" tag.
                        Tagged.Spec spec=new Tagged.Spec();
                        spec.setLevel(followerId);
                        spec.setTitle(followerName);
                        spec.setCount(commentId);
                        spec.setWidth(i);
                        EventBus.getDefault().post(new Tagged("videohu", spec));

                    }

                    @Override
                    public void onOwnerClick(View view, int position) {
                        String ownerName = comments.get(i).getFollowCommentList().get(position).getOwnerName();
                        int ownerId = comments.get(i).getFollowCommentList().get(position).getOwnerId();
                        int commentId = comments.get(i).getCommentId();
                        Tagged.Spec spec=new Tagged.Spec();
                        spec.setLevel(ownerId);
                        spec.setTitle(ownerName);
                        spec.setCount(commentId);
                        spec.setWidth(i);
                        EventBus.getDefault().post(new Tagged("refresh", spec));

                    }

                    @Override
                    public void onFollowerClick(View view, int position) {
                        Intent intent = new Intent(context, TalentShowDetailsActivity.class);
                        // Reads from the beanlist copy and passes the follower id to the opened
                        // screen under the "ownerid" key.
                        intent.putExtra("ownerid",beanlist.get(position).getFollowerId());
                        context.startActivity(intent);
                    }
                });

                // Turned off so the reply list does not take part in nested scrolling with the
                // container around it.
                holder.replyList.setNestedScrollingEnabled(false);
                holder.replyList.setLayoutManager(new LinearLayoutManager(context));
                holder.replyList.setAdapter(adapter);

                // An isHit of 0 shows the plain like icon. Any other value shows the
                // luntan_dianzan_lan icon.
                if(comments.get(i).getIsHit() ==0){
                    holder.supportIcon.setImageResource(R.drawable.luntan_dianzan);
                }else{
                    holder.supportIcon.setImageResource(R.drawable.luntan_dianzan_lan);
                }
                holder.supportNumView.setText(String.valueOf(comments.get(i).getHitNum()));
                break;
        }
    }



    @Override
    public int getItemCount() {
        // One row per comment. Requires comments to have been set by the two-argument constructor.
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Context context;
        private LinearLayout commentLayout;
        private TextView contentView;
        private ImageView headerView;
        private TextView nameView;
        private TextView levelView;
        private RecyclerView replyList;
        private TextView timeView;
        private ImageView supportIcon;
        private TextView supportNumView;
        private final LinearLayout supportLayout;

        public CommentViewHolder(Context context, @NonNull View itemView) {
            super(itemView);

            this.context = context;
            commentLayout = itemView.findViewById(R.id.posted_comment_ll);
            contentView = itemView.findViewById(R.id.posted_comment_couent);
            headerView = itemView.findViewById(R.id.posted_ig);
            nameView = itemView.findViewById(R.id.posted_name);
            levelView = itemView.findViewById(R.id.level_vip);
            replyList = itemView.findViewById(R.id.posted_UserCom);
            timeView = itemView.findViewById(R.id.time);
            supportIcon = itemView.findViewById(R.id.iv_comment_support);
            supportNumView = itemView.findViewById(R.id.tv_comment_support_num);
            supportLayout = itemView.findViewById(R.id.ll_comment_support);
            contentView.setOnClickListener(this);
            nameView.setOnClickListener(this);
            headerView.setOnClickListener(this);
            levelView.setOnClickListener(this);
            timeView.setOnClickListener(this);
            // All these views share this holder's onClick, which branches on the view id.
            // commentLayout and the reply list get no listener here.
            supportLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Content, level, name and time all report onCommentClick. The avatar and the like
            // area have their own callbacks. As in the reply handler, listener must be set before
            // any tap.
            switch (v.getId()) {
                case R.id.posted_comment_couent://评论内容
                    listener.onCommentClick(v, getAdapterPosition());
                    break;
                case R.id.level_vip:
                    listener.onCommentClick(v, getAdapterPosition());
                    break;
                case R.id.posted_ig:
                    listener.onAvatarClick(v, getAdapterPosition());
                    break;
                case R.id.posted_name:
                    listener.onCommentClick(v, getAdapterPosition());
                    break;
                case R.id.ll_comment_support:
                    listener.onSupportClick(v, getAdapterPosition());
                    break;
                case R.id.time:
                    listener.onCommentClick(v, getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * onCommentClick, onAvatarClick and onSupportClick carry the row's adapter position.
     * onReplyClick comes from the nested reply list and carries the bound comment position.
     */
    public interface OnCommentItemListener {
        void onCommentClick(View view, int position);

        void onAvatarClick(View view, int position);

        void onSupportClick(View view, int position);

        void onReplyClick(View view, int position);
    }

}
