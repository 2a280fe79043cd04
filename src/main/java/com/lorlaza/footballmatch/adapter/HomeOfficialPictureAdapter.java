/*
 * Shows up to three image tiles for one official post inside the feed's horizontal strip. The
 * parent adapter creates it, hands in the bean's images through setPictures, and receives tile
 * clicks with the tile index through OnItemClickListener. GIF URLs load through Glide as
 * animations and other URLs through ImageLoader2. On a post with more than three images, the third
 * tile shows the total count in place of its usual badge.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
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
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.List;

/**
 * 官方讯列表图片
 */
public class HomeOfficialPictureAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must not be null, because getItemCount reads its size without a check.
     */
    private List<PicImages> pictures;
    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public HomeOfficialPictureAdapter(Context context, List<PicImages> pictures) {
        this.context = context;
        this.pictures = pictures;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only swaps the reference and sends no change notification, so it must be called before the
     * list is laid out or be followed by a notify call.
     */
    public void setPictures(List<PicImages> pictures) {
        this.pictures = pictures;
    }

    /**
     * Single view type; onCreateViewHolder and onBindViewHolder only handle type 0.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PictureViewHolder(context, inflater.inflate(R.layout.item_official_picture_layout, parent, false));
        } else return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            if (pictures != null && pictures.size() > 0) {
                if (pictures.get(position) != null) {
                    ((PictureViewHolder) holder).pictureView.setTag(R.id.pic_news_iv, pictures.get(position).getImgUrl());
                    if (!TextUtils.isEmpty(pictures.get(position).getImgUrl())) {
                        if (pictures.get(position).getImgUrl().contains(".gif")) {
                            // On the third tile (index 2) of a post with more than three images,
                            // the badge shows the total; for example, five images show 5图. Every
                            // other GIF tile shows GIF图.
                            if (pictures.size() > 3 && position == 2) {
                                ((PictureViewHolder) holder).countView.setVisibility(View.VISIBLE);
                                ((PictureViewHolder) holder).countView.setText(pictures.size() + "图");
                            } else {
                                ((PictureViewHolder) holder).countView.setVisibility(View.VISIBLE);
                                ((PictureViewHolder) holder).countView.setText("GIF图");
                            }
                            GlideUtils.withContext(context).asGif().load(pictures.get(position).getImgUrl() + "?x-oss-process=image/resize,m_fill,h_144,w_216").priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(((PictureViewHolder) holder).pictureView);
                        } else {
                            // Non-GIF tiles show only the overflow count and otherwise hide the
                            // badge.
                            if (pictures.size() > 3 && position == 2) {
                                ((PictureViewHolder) holder).countView.setVisibility(View.VISIBLE);
                                ((PictureViewHolder) holder).countView.setText(pictures.size() + "图");
                            } else {
                                ((PictureViewHolder) holder).countView.setVisibility(View.GONE);
                            }
                            ImageLoader2.getInstance().displayResized(((PictureViewHolder) holder).pictureView, pictures.get(position).getImgUrl() + "?x-oss-process=image/resize,m_fill,h_144,w_216", R.drawable.saishi_jiazai);
                        }
                    } else {
                        // An empty URL resets the tile so that a recycled view does not keep the
                        // previous image or badge.
                        resetTile((PictureViewHolder) holder);
                    }
                } else {
                    resetTile((PictureViewHolder) holder);
                }
            }
        }
    }

    /**
     * Cancels any Glide request still aimed at the view before setting the placeholder, so a late
     * load cannot overwrite it; it also hides the badge.
     */
    private void resetTile(PictureViewHolder holder) {
        Glide.with(context).clear(holder.pictureView);
        holder.pictureView.setImageResource(R.drawable.saishi_jiazai);
        holder.countView.setVisibility(View.GONE);
    }

    /**
     * Caps the tile count at three; for example, five pictures still produce three tiles.
     */
    @Override
    public int getItemCount() {
        return pictures.size() > 3 ? 3 : pictures.size();
    }

    /**
     * The click listener sits on the image view and reports getAdapterPosition, which is the
     * tile's index at click time.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        private ImageView pictureView;
        private TextView countView;

        public PictureViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            pictureView = itemView.findViewById(R.id.pic_official_iv);
            countView = itemView.findViewById(R.id.picture_official_count_tv);
            pictureView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored until a listener has been set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
