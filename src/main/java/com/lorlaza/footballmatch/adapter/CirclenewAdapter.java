/*
 * Renders forum topics as rows holding a title and a pinned marker, built on BaseRecyclerAdapter,
 * whose dataList supplies the items. onCreate inflates item_circle_new into a TopicViewHolder for
 * every view type. onBind casts the item at the position to TopForumBean and sets the pinned
 * marker and the title.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.TopForumBean;

import java.util.ArrayList;
import java.util.List;

public class CirclenewAdapter extends BaseRecyclerAdapter{
    /**
     * Holds the most recently bound item and is overwritten on each onBind.
     */
    private TopForumBean topForum;
    private Context context;
    private List<Object> items = new ArrayList<>();

    public CirclenewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
                View one = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_new, parent, false);
                return new TopicViewHolder(one);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        if (holder instanceof TopicViewHolder) {
            // The data parameter is not read; the item comes from dataList by position. Any
            // element that is not a TopForumBean makes this cast throw ClassCastException.
            topForum = (TopForumBean) dataList.get(position);
            // Only an isTop value of 1 shows the marker. INVISIBLE for any other value keeps the
            // marker's layout space, and setting visibility in both branches resets recycled rows.
            if(topForum.getIsTop()==1){
                ((TopicViewHolder) holder).isTopView.setVisibility(View.VISIBLE);
            }else {
                ((TopicViewHolder) holder).isTopView.setVisibility(View.INVISIBLE);
            }
            // The title is written when it is non-empty. An empty title clears the text the view
            // already held.
            if(!TextUtils.isEmpty(topForum.getTitle())){
                ((TopicViewHolder) holder).titleView.setText(topForum.getTitle());
            }else {
                ((TopicViewHolder) holder).titleView.setText("");
            }
         }

    }

    class TopicViewHolder extends Holder {
        TextView titleView;
        TextView isTopView;
        RelativeLayout postedLayout;

        public TopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            postedLayout= (RelativeLayout) itemView.findViewById(R.id.posted_ll);
            isTopView= (TextView) itemView.findViewById(R.id.is_top_tv);
            titleView= (TextView) itemView.findViewById(R.id.title_tv);
        }
    }

}
