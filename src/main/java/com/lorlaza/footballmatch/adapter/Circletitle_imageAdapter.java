/*
 * Shows channel images in a RecyclerView, with one item_circle_titleimage row per ChannelBean.
 * onBindViewHolder loads the channel's image URL through Glide with a low-resolution thumbnail and
 * a placeholder, or shows the placeholder drawable alone when there is no URL. Tapping an image
 * reports its current adapter position to the listener set with setOnItemClickListener, if one is
 * set.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.ChannelBean;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class Circletitle_imageAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor's list replaces this initial one, and getItemCount reads its size.
     */
    private List<ChannelBean> channels = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public Circletitle_imageAdapter(Context context, List<ChannelBean> channels) {
        this.context = context;
        this.channels = channels;
        inflater = LayoutInflater.from(context);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType produces only type 0, so the null return below is never reached.
        switch (viewType) {
            case 0:
                return new ImageViewHolder(context, inflater.inflate(R.layout.item_circle_titleimage, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ImageViewHolder oneViewHolder = (ImageViewHolder) holder;
                // Only a null URL falls back to the static drawable; an empty string is still
                // handed to Glide.
                if(channels!=null&&channels.get(position)!=null&&channels.get(position).getImgUrl()!=null){
                    // thumbnail(0.1f) first shows the same image at a tenth of its size while the
                    // full image loads. message_ig fills the view until either version arrives.
                    GlideUtils.withContext(context).load(channels.get(position).getImgUrl()).thumbnail(0.1f).placeholder(R.drawable.message_ig).into(oneViewHolder.imageView);
                } else {
                    oneViewHolder.imageView.setImageResource(R.drawable.message_ig);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * 点击回调(公共的接口)
     */

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        private ImageView imageView;

        public ImageViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            imageView = (ImageView) itemView.findViewById(R.id.image_iv);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) when the row is not tied to current
            // adapter data, and that value is passed on unchanged.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
