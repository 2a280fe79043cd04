package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.view.View;

import com.lorlaza.footballmatch.adapter.news_2.NewPostedCommentAdapter;
import com.lorlaza.footballmatch.bean.CommentsBean;

import java.util.List;

/*
 *
 * 功能描述：帖子评论列表（NewPostedCommentAdapter 的评论行），回调按本类的 OnCommentActionListener 命名
 *
 */
public class PostedCommentAdapter extends NewPostedCommentAdapter {

    public PostedCommentAdapter() {
    }

    public PostedCommentAdapter(Context context, List<CommentsBean> comments) {
        super(context, comments);
    }

    /**
     * A tap on the comment reaches onTextClick; a reply tapped in its follow list reaches
     * onNameClick before the "refresh" event asks the screen to reply to that user.
     */
    public void setActionListener(final OnCommentActionListener actionListener) {
        setListener(new NewPostedCommentAdapter.OnCommentActionListener() {
            @Override
            public void onCommentClick(View view, int position) {
                actionListener.onTextClick(view, position);
            }

            @Override
            public void onFollowClick(View view, int position) {
                actionListener.onNameClick(view, position);
            }

            @Override
            public void onAvatarClick(View view, int position) {
                actionListener.onAvatarClick(view, position);
            }

            @Override
            public void onSupportClick(View view, int position) {
                actionListener.onSupportClick(view, position);
            }
        });
    }

    public interface OnCommentActionListener {
        void onTextClick(View view, int position);

        void onNameClick(View view, int position);

        void onAvatarClick(View view, int position);

        void onSupportClick(View view, int position);
    }
}
