/*
 * Shows a row of supporter avatars. BaseRecyclerAdapter keeps the items list and calls onCreate
 * and onBind. Each item must be an EventViewDetail.Supoter.User, and its headerPic is loaded into
 * the row's ImageView through ImageLoader2.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.EventViewDetail;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

public class HeadsAdapter extends BaseRecyclerAdapter {

    private Context context;

    public HeadsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opinion_heads, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object userData) {
        if (holder instanceof ViewHolder) {
            // onBind casts the item without checking its type, so any other item type throws
            // ClassCastException here.
            EventViewDetail.Supoter.User user = (EventViewDetail.Supoter.User) items.get(position);
            // Only the avatar is bound; the layout has no other field for this adapter to fill.
            ImageLoader2.getInstance().displayAvatar(((ViewHolder) holder).head, user.headerPic);
        }
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {
        @BindView(R.id.iv_opinion_head)
        ImageView head;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the annotated head view once per holder, through
            // HeadsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
