/*
 * Shows a post's pictures in a RecyclerView, one image per row. Each image is loaded through Glide
 * with a low-resolution thumbnail first and a default banner as both placeholder and error image.
 * A tap on an image reports the view and its bound position to the listener, if one has been set.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.List;

public class Circle_detail_imageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PicImages> pics;
    private LayoutInflater inflater;
    private DetailImageClickListener listener;

    public Circle_detail_imageAdapter(Context context, List<PicImages> pics) {
        this.context = context;
        this.pics = pics;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(DetailImageClickListener itemClickListener) {
        this.listener = itemClickListener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_circle_detail_ig, parent, false);
        return new DetailImageHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DetailImageHolder imageHolder = (DetailImageHolder) holder;
        com.loopj.android.http.AsyncHttpClient.log.d("2222",">>>>>>>>>>>>>>>"+ pics.size()+" " + position + " " + pics.get(position).getImgUrl());
        if (pics == null || pics.size() <= 0) {
            return;
        }
        // dontTransform keeps the picture uncropped, and thumbnail(0.1f) first shows a copy at a
        // tenth of the size while the full image loads.
        GlideUtils.withContext(context)
                .load(pics.get(position).getImgUrl())
                .dontTransform()
                .thumbnail(0.1f)
                .error(R.drawable.banner_default)
                .placeholder(R.drawable.banner_default)
                .into(imageHolder.image);
        // The click reports the position captured at bind time, and nothing happens until a
        // listener is set.
        imageHolder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(view,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return pics.size();
    }


    /**
     * There is a single view type, so every row uses item_circle_detail_ig.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Holds the image view, which is found once from detail_ig.
     */
    class DetailImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Context context;
        private ImageView image;

        public DetailImageHolder(Context context, View view) {
            super(view);
            this.context = context;
            image = (ImageView) view.findViewById(R.id.detail_ig);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    /**
     * Receives the tapped image view and its row position.
     */
    public interface DetailImageClickListener {
        void onItemClick(View view, int position);
    }


}
