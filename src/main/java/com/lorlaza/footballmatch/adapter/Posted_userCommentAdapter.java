/*
 * Holds the caller's reply list without copying it and inflates item_posted_user_comment for every
 * row. Each ReplyViewHolder looks up its four text views once and registers itself as the click
 * handler on three of them; the reply label gets no handler. Taps are resolved from the holder's
 * current adapter position and the listener field at tap time, so a listener set after rows were
 * bound still receives them.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.CommentsBean;

import java.util.List;

/**
 * Replies under one comment, one row per reply: "follower 回复 owner：content". The follower's name
 * reports onFollowerClick, the owner's name onOwnerClick and the content onReplyClick, each with
 * the reply's position in the list.
 */
public class Posted_userCommentAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<CommentsBean.Bean> replies;
    private OnReplyActionListener listener;

    public Posted_userCommentAdapter(Context context, List<CommentsBean.Bean> replies) {
        this.context = context;
        this.replies = replies;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnReplyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ReplyViewHolder(inflater.inflate(R.layout.item_posted_user_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplyViewHolder replyHolder = (ReplyViewHolder) holder;
        CommentsBean.Bean reply = replies.get(position);
        replyHolder.followerNameView.setText(reply.getFollowerName());
        // A reply without an owner name is shown as "follower：content".
        if (TextUtils.isEmpty(reply.getOwnerName())) {
            replyHolder.replyLabelView.setVisibility(View.GONE);
            replyHolder.ownerNameView.setVisibility(View.GONE);
        } else {
            // Both views are made visible again because a recycled row may come from a reply that
            // had them hidden.
            replyHolder.replyLabelView.setVisibility(View.VISIBLE);
            replyHolder.ownerNameView.setVisibility(View.VISIBLE);
            replyHolder.ownerNameView.setText(reply.getOwnerName());
        }
        // The content always gets a full-width colon in front, whether or not the owner part is
        // shown.
        replyHolder.contentView.setText("：" + reply.getContent());
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView followerNameView;
        private TextView replyLabelView;
        private TextView ownerNameView;
        private TextView contentView;

        /**
         * The lookups happen once per holder, not on every bind, so onBindViewHolder only sets
         * text and visibility.
         */
        public ReplyViewHolder(View itemView) {
            super(itemView);
            followerNameView = (TextView) itemView.findViewById(R.id.tv_follower_name);
            replyLabelView = (TextView) itemView.findViewById(R.id.tv_reply_label);
            ownerNameView = (TextView) itemView.findViewById(R.id.tv_owner_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_reply_content);
            followerNameView.setOnClickListener(this);
            ownerNameView.setOnClickListener(this);
            contentView.setOnClickListener(this);
        }

        /**
         * Taps are ignored while no listener is set or the row has no adapter position.
         */
        @Override
        public void onClick(View v) {
            // The position is read at tap time instead of being captured at bind time, so it stays
            // correct after items shift.
            int position = getAdapterPosition();
            if (listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // Views other than the three registered ones fall to default and do nothing.
            switch (v.getId()) {
                case R.id.tv_follower_name:
                    listener.onFollowerClick(v, position);
                    break;
                case R.id.tv_owner_name:
                    listener.onOwnerClick(v, position);
                    break;
                case R.id.tv_reply_content:
                    listener.onReplyClick(v, position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each callback passes the tapped view and the reply's index in the list given to the
     * constructor.
     */
    public interface OnReplyActionListener {
        void onReplyClick(View view, int position);

        void onOwnerClick(View view, int position);

        void onFollowerClick(View view, int position);
    }
}
