/*
 * Shows a list of the user's forum posts as cards in a RecyclerView, reading each card's title,
 * excerpt, time, view count and first image from a FindMycommentsBean. The caller passes the list
 * to the constructor and the adapter keeps that same list, so changes made to it later appear once
 * the RecyclerView rebinds. PostedViewHolder finds its views once when it is created, and
 * onBindViewHolder fills them for each position. A tap on a card's root layout is sent to the
 * listener given in setOnItemClickListener, along with the adapter position.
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
import com.lorlaza.footballmatch.bean.FindMycommentsBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.List;

public class FindMycommentAdapter extends RecyclerView.Adapter {
       private Context context;
       private FindMycommentItemClickListener listener;
       private LayoutInflater inflater;
    private List<FindMycommentsBean> items;
    /**
     * Holds only the URL of the row bound most recently; it is overwritten on every bind that has
     * an image and is not read anywhere else.
     */
    private String imgUrl;

    public FindMycommentAdapter(Context context, List<FindMycommentsBean> mealItems) {
           this.context=context;
           this.items = mealItems;
           this.inflater = LayoutInflater.from(context);
       }
       public void setOnItemClickListener(FindMycommentItemClickListener listener) {
           this.listener=listener;
       }
    @Override
    public int getItemViewType(int position) {
            // Every row uses view type 0, so onCreateViewHolder always takes the PostedViewHolder
            // branch.
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==0) {
            return new PostedViewHolder(context,inflater.inflate(R.layout.item_posted, parent, false));
        }
        // Reached only for a view type other than 0, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type==0){
            PostedViewHolder Holder=(PostedViewHolder)holder;
            // Only the first forum image is shown. The image view is set to GONE when the list is
            // empty, so a recycled card does not keep the previous row's picture.
            if (items.get(position).getForumImgs().size()!=0){
                Holder.image.setVisibility(View.VISIBLE);
                imgUrl=items.get(position).getForumImgs().get(0).getImgUrl();
                ImageLoader2.getInstance().displayImage(Holder.image,imgUrl);
            }else {
                Holder.image.setVisibility(View.GONE);
            }
            // getView supplies the text for the view-count field (zhanText).
            String zhan=items.get(position).getView();
            Holder.zhanText.setText(zhan);
            String subContent=items.get(position).getSubContent();
            String title=items.get(position).getTitle();
            String time=items.get(position).getCreateTime();
            Holder.content.setText(subContent);
            Holder.title.setText(title);
            Holder.time.setText(time);
            // The points icon and text are hidden on every row, so posts in this list never show
            // them.
            Holder.jifenIcon.setVisibility(View.GONE);
            Holder.jifenText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up its child views once, when it is created, and sends clicks on its root layout back
     * to the adapter's listener.
     */
    class PostedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final Context context;
        private ImageView image;
        private TextView title;
        private TextView content;
        private RelativeLayout root;
        private TextView zhanText;
        private TextView jifenText;
        private TextView time;
        private ImageView jifenIcon;
        private ImageView zhanIcon;
        public PostedViewHolder(Context context, View itemView) {
            super(itemView);
            this.context=context;
            root=(RelativeLayout)itemView.findViewById(R.id.posted_ll);
            // Only the root layout listens for clicks, so a tap anywhere on the card reports that
            // same root view.
            root.setOnClickListener(this);
            image=(ImageView)itemView.findViewById(R.id.item_posted_ig);
            title=(TextView)itemView.findViewById(R.id.item_posted_title);
            content=(TextView)itemView.findViewById(R.id.item_posted_coutent);
            zhanText=(TextView)itemView.findViewById(R.id.podted_zhannum);
            jifenText=(TextView)itemView.findViewById(R.id.posted_jifen);
            time=(TextView)itemView.findViewById(R.id.posted_time);
            jifenIcon=(ImageView)itemView.findViewById(R.id.posted_jifenig);
            zhanIcon=(ImageView)itemView.findViewById(R.id.podted_zhannunig);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before any card is tapped. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while the holder is detached from the adapter or
            // waiting for a layout pass.
            listener.onItemClick(v,getAdapterPosition());
        }
    }

    public interface FindMycommentItemClickListener {
           void onItemClick(View view, int position);
       }
}
