/*
 * Lists forum posts from OfficialReleaseBean.ChannelForumListBean in a RecyclerView, with one
 * item_posted row per post. onBindViewHolder copies the view count, comment count, creation time,
 * title, summary and an optional picture into a PostViewHolder. A tap anywhere on the row layout
 * reports the position to the listener set with setOnItemClickListener. The OnSelectListener
 * stored by setOnSelectListener declares no methods and is not called in this class.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.OfficialReleaseBean;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CircletwoAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<OfficialReleaseBean.ChannelForumListBean> forumList = new ArrayList<>();
    List<PicImages>picList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnSelectListener selectListener;

    public CircletwoAdapter(Context context, List<OfficialReleaseBean.ChannelForumListBean> forumList) {
        this.context = context;
        this.forumList = forumList;
        inflater = LayoutInflater.from(context);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 0, so this always creates a PostViewHolder.
        switch (viewType){
            case 0:
                return new PostViewHolder(context, inflater.inflate(R.layout.item_posted, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 0:
                PostViewHolder postViewHolder= (PostViewHolder) holder;
                // A null entry skips the fill, so a recycled row keeps showing the post it last
                // held.
                if(forumList!=null&&forumList.size()>0&&forumList.get(position)!=null){
                    OfficialReleaseBean.ChannelForumListBean topic=new OfficialReleaseBean.ChannelForumListBean();
                    topic=forumList.get(position);
                    // The view count is shown in replyCountView and the comment count in
                    // scoreView.
                    int view=topic.getView();
                    int comments=topic.getComments();
                    String title=topic.getTitle();
                    String content=topic.getSubContent();
                    String createTime=topic.getCreateTime();
                    String picurl=topic.getImgUrl();
                    // Appending an empty string turns the int into text. setText with a bare int
                    // would instead be read as a string resource id.
                    postViewHolder.replyCountView.setText(view+"");
                    postViewHolder.scoreView.setText(comments+"");
                    postViewHolder.timeView.setText(createTime);
                    postViewHolder.titleView.setText(title);
                    postViewHolder.contentView.setText(content);
                    // A non-empty URL shows and loads the picture, while an empty one removes the
                    // picture with GONE so the text takes its space. The URL must not be null at
                    // this point.
                    if(!picurl.equals("")){
                        postViewHolder.picView.setVisibility(View.VISIBLE);
                        ImageLoader2.getInstance().displayImage(postViewHolder.picView,picurl);
                    }else {
                        postViewHolder.picView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return forumList.size();
    }
    /**
     * 点击回调(公共的接口)
     */

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Declares no methods; setOnSelectListener only stores an instance of it.
     */
    public interface OnSelectListener {
    }
    class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView picView;
        private TextView titleView;
        private TextView contentView;
        private TextView replyCountView;
        private TextView scoreView;
        private ImageView replyIcon;
        private ImageView scoreIcon;
        private TextView timeView;
        private RelativeLayout postedLayout;
        private final Context context;

        public PostViewHolder(Context context, View itemView) {
            super(itemView);
            this.context=context;
            postedLayout= (RelativeLayout) itemView.findViewById(R.id.posted_ll);
            // The whole row layout is the click target. The icon views looked up below are not
            // changed anywhere in this class.
            postedLayout.setOnClickListener(this);
            picView= (ImageView) itemView.findViewById(R.id.item_posted_ig);
            titleView= (TextView) itemView.findViewById(R.id.item_posted_title);
            contentView= (TextView) itemView.findViewById(R.id.item_posted_coutent);
            replyCountView= (TextView) itemView.findViewById(R.id.podted_zhannum);
            scoreView= (TextView) itemView.findViewById(R.id.posted_jifen);
            timeView= (TextView) itemView.findViewById(R.id.posted_time);
            scoreIcon= (ImageView) itemView.findViewById(R.id.posted_jifenig);
            replyIcon= (ImageView) itemView.findViewById(R.id.podted_zhannunig);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so it must be set before rows can be
            // tapped. The position passed is the row's current adapter position.
            itemClickListener.onItemClick(v,getAdapterPosition());
        }
    }
}
