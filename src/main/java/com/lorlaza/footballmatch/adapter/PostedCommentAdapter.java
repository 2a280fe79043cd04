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
    public void setActionListener(OnCommentActionListener actionListener) {
        setListener(actionListener);
    }

    public interface OnCommentActionListener extends NewPostedCommentAdapter.OnCommentActionListener {
        void onTextClick(View view, int position);

        void onNameClick(View view, int position);

        @Override
        default void onCommentClick(View view, int position) {
            onTextClick(view, position);
        }

        @Override
        default void onFollowClick(View view, int position) {
            onNameClick(view, position);
        }
    }
}
