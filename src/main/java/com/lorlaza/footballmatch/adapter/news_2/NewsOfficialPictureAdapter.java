/*
 * Shows at most three thumbnails from a news item's picture list and reports taps on a thumbnail
 * to an optional PictureClickListener. Every cell uses the one picture layout, because
 * getItemViewType always returns 0. For each cell, onBindViewHolder takes one of three paths. URLs
 * containing ".gif" load as animations through GlideUtils, and other URLs load through
 * ImageLoader2 with a placeholder. A null entry or an empty URL resets the cell. When the list
 * holds more than three pictures, the third cell's label shows the total count.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.news_2.NewsInfo;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.List;

public class NewsOfficialPictureAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and read by both getItemCount and onBindViewHolder, so it must not be null
     * once the adapter is attached.
     */
    private List<NewsInfo.NewsImage> pictures;
    private PictureClickListener listener;

    public NewsOfficialPictureAdapter(Context context,  List<NewsInfo.NewsImage> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(PictureClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the list reference. The caller must call a notify method afterwards for the
     * RecyclerView to rebind.
     */
    public void setPictures( List<NewsInfo.NewsImage> pictures) {
        this.pictures = pictures;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 is the only value getItemViewType returns, so the null default is never reached.
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case 0:
                holder = new PictureViewHolder(context, inflater.inflate(R.layout.item_official_picture_layout,
                        viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                PictureViewHolder holder = (PictureViewHolder) viewHolder;
                // A null entry or an empty URL resets the cell, so a recycled holder does not keep
                // the previous item's picture or label.
                if (pictures != null && pictures.size() > 0 && pictures.get(i) != null) {
                    holder.imageView.setTag(R.id.pic_news_iv, pictures.get(i).getImgUrl());

                    if(!TextUtils.isEmpty(pictures.get(i).getImgUrl())) {
                        // Any URL containing ".gif" anywhere counts as animated. When there are
                        // more than three pictures, the third cell shows the total instead, e.g.
                        // six pictures give "6图" on cell 2. Otherwise the label reads "GIF图".
                        if(pictures.get(i).getImgUrl().contains(".gif")){
                            if(pictures.size() >3 && i ==2){
                                holder.countView.setVisibility(View.VISIBLE);
                                holder.countView.setText(pictures.size()+"图");
                            }else{
                                holder.countView.setVisibility(View.VISIBLE);
                                holder.countView.setText("GIF图");
                            }
                            // Appends a resize query asking for a 216 by 144 fill crop, loads at
                            // low priority and caches the decoded resource on disk. The early
                            // return skips the still-image path below.
                            GlideUtils.withContext(context).asGif().load(pictures.get(i).getImgUrl() +
                                    "?x-oss-process=image/resize,m_fill,h_144,w_216").priority(Priority.LOW)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.imageView);
                            return;
                        }
                        // Still images hide the label, except on the third cell of a list longer
                        // than three, which shows the total, e.g. four pictures give "4图".
                        if(pictures.size() >3 && i ==2){
                            holder.countView.setVisibility(View.VISIBLE);
                            holder.countView.setText(pictures.size()+"图");
                        }else{
                            holder.countView.setVisibility(View.GONE);
                        }
                        ImageLoader2.getInstance().loadImage(holder.imageView, pictures.get(i).getImgUrl() +
                                "?x-oss-process=image/resize,m_fill,h_144,w_216", R.drawable.saishi_jiazai);
                    } else {
                        resetCell(holder);
                    }
                } else {
                    resetCell(holder);
                }
                break;
        }
    }

    /**
     * Clearing the Glide request first stops a load started for an earlier item from landing on
     * this recycled view after the placeholder is set.
     */
    private void resetCell(PictureViewHolder holder) {
        Glide.with(context).clear(holder.imageView);
        holder.imageView.setImageResource(R.drawable.saishi_jiazai);
        holder.countView.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // Caps the strip at three cells: two pictures give 2, five give 3.
        return pictures.size() <= 3 ? pictures.size() : 3;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private final Context context;
        private TextView countView;

        public PictureViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            imageView = itemView.findViewById(R.id.pic_official_iv);
            countView = itemView.findViewById(R.id.picture_official_count_tv);
            // Only the image takes clicks; the count label does not.
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //图片
            if (listener != null) {
                // Passes the holder's current adapter position, which is RecyclerView.NO_POSITION
                // while the holder has no position. Without a listener the tap is ignored.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface PictureClickListener {
        void onItemClick(View view, int position);
    }
}
