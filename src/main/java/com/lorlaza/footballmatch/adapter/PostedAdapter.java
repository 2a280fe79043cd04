/*
 * Lists forum posts in a RecyclerView from a list of FindMyPostingBean, with one row layout for
 * every item. onBindViewHolder copies the title, excerpt, time, counts and an optional first
 * picture into the row. Taps on the row's container go to a PostedItemClickListener with the row's
 * adapter position at tap time.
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
import com.lorlaza.footballmatch.bean.FindMyPostingBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.List;

public class PostedAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy. getItemCount and binding read it directly, so
     * changes to it show only after a notify call.
     */
    private List<FindMyPostingBean> items;
    private PostedItemClickListener onItemClickListener;
    private Context context;
    private LayoutInflater inflater;

    public PostedAdapter(Context context, List<FindMyPostingBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(PostedItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for every position, so every row is built in this branch.
        if (viewType == 0) {
            return new PostedViewHolder(context, inflater.inflate(R.layout.item_posted, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            PostedViewHolder mHolder = (PostedViewHolder) holder;
            // A post with images shows its first picture. With none, the image view is GONE, so
            // the text takes its space. getForumImgs is expected to return a list, not null.
            if (items.get(position).getForumImgs().size() != 0) {
                mHolder.image.setVisibility(View.VISIBLE);
                String url = items.get(position).getForumImgs().get(0).getImgUrl();
                ImageLoader2.getInstance().display(mHolder.image, url);

            } else {
                mHolder.image.setVisibility(View.GONE);

            }
            String content = items.get(position).getSubContent();
            String time = items.get(position).getCreateTime();
            int id = items.get(position).getNewsId();
            int comment = items.get(position).getComments();
            String title = items.get(position).getTitle();
            int look = items.get(position).getView();
            mHolder.contentView.setText(content);
            mHolder.timeView.setText(time);
            // Counts are turned into strings first, because TextView.setText with an int treats
            // the number as a string resource id.
            mHolder.viewCountView.setText(look + "");
            mHolder.titleView.setText(title);
            mHolder.commentCountView.setText(comment + "");

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PostedViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private final Context context;
        private RelativeLayout layout;
        private TextView titleView;
        private TextView contentView;
        private TextView commentCountView;
        private TextView viewCountView;
        private ImageView image;
        private TextView timeView;

        public PostedViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            layout = (RelativeLayout) itemView.findViewById(R.id.posted_ll);
            image = (ImageView) itemView.findViewById(R.id.item_posted_ig);
            titleView = (TextView) itemView.findViewById(R.id.item_posted_title);
            contentView = (TextView) itemView.findViewById(R.id.item_posted_coutent);
            viewCountView = (TextView) itemView.findViewById(R.id.podted_zhannum);
            commentCountView = (TextView) itemView.findViewById(R.id.posted_jifen);
            timeView = (TextView) itemView.findViewById(R.id.posted_time);
            // Taps are taken on the posted_ll container, not on the item view itself.
            layout.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            if (null != onItemClickListener) {
                // getAdapterPosition gives the row's position at tap time, which is
                // RecyclerView.NO_POSITION while the row is being removed. Nothing happens when no
                // listener is set.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Receives the tapped container view and its adapter position.
     */
    public interface PostedItemClickListener {
        void onItemClick(View v, int pos);
    }
}
