/*
 * Shows up to three picture thumbnails from a PicImages list in a RecyclerView. onCreateViewHolder
 * inflates item_circle_image into a PictureViewHolder, and onBindViewHolder loads the image for
 * the position and sets a count label. getItemCount caps the list at three cells, so when more
 * than three pictures exist the third cell carries the total count. Taps on an image go to the
 * listener registered with setOnItemClickListener.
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

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.List;

public class CircleimageAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PicImages>  pictures;
    private OnItemClickListener itemClickListener;

    public CircleimageAdapter(Context context,List<PicImages> pictures) {
        this.context=context;
        this.pictures=pictures;
        inflater=LayoutInflater.from(context);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * Replaces the list reference without notifying the RecyclerView.
     */
    public void setData(List<PicImages>  pictures){
        this.pictures=pictures;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 exists, because getItemViewType always returns it.
        switch (viewType){
            case 0:
                return new PictureViewHolder(context,inflater.inflate(R.layout.item_circle_image, parent, false));
        }
            return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 0:
                PictureViewHolder pictureViewHolder= (PictureViewHolder) holder;
                if(pictures!=null&&pictures.size()>0&&pictures.get(position)!=null){
                    // The URL is stored as a tag keyed by the image view's id, so code holding the
                    // view can read which URL it was bound to.
                    pictureViewHolder.imageView.setTag(R.id.pic_news_iv,pictures.get(position).getImgUrl());
                    if(!TextUtils.isEmpty(pictures.get(position).getImgUrl())){
                        // Any URL containing .gif is loaded as an animated GIF through Glide, and
                        // other URLs go to ImageLoader2 with a placeholder.
                        if (pictures.get(position).getImgUrl().contains(".gif")){
                            // With more than three pictures only three cells exist, so the third
                            // cell (position 2) shows the total; 5 pictures give "5图" on that
                            // cell. Any other GIF cell shows the GIF label instead.
                            if(pictures.size()>3&&position==2){
                                pictureViewHolder.countView.setVisibility(View.VISIBLE);
                                pictureViewHolder.countView.setText(pictures.size()+"图");
                            }else{
                                pictureViewHolder.countView.setVisibility(View.VISIBLE);
                                pictureViewHolder.countView.setText("GIF图");
                            }
                            // The appended query asks the image server for a 170x170 thumbnail
                            // filled to size rather than the full image.
                            GlideUtils.withContext(context).asGif().load(pictures.get(position).getImgUrl() + "?x-oss-process=image/resize,m_fill,h_170,w_170").into(pictureViewHolder.imageView);
                        }else{
                            if(pictures.size()>3&&position==2){
                                pictureViewHolder.countView.setVisibility(View.VISIBLE);
                                pictureViewHolder.countView.setText(pictures.size()+"图");
                            }else{
                                // A non-GIF cell that is not the third one hides the label, which
                                // clears any label left on the recycled view.
                                pictureViewHolder.countView.setVisibility(View.GONE);
                            }
                            ImageLoader2.getInstance().displayImageWithPlaceholder(pictureViewHolder.imageView, pictures.get(position).getImgUrl() + "?x-oss-process=image/resize,m_fill,h_170,w_170", R.drawable.saishi_jiazai);
                         }
                    }else{
                        // An empty URL still keeps the total-count label on the third cell and
                        // shows the loading drawable as the image.
                        pictureViewHolder.countView.setVisibility(pictures.size()>3&&position==2?View.VISIBLE:View.GONE);
                        pictureViewHolder.countView.setText(pictures.size()+"图");
                        pictureViewHolder.imageView.setImageResource(R.drawable.saishi_jiazai);
                    };
                }
                break;
        }

    }

    /**
     * Reads the list's size directly, so 2 pictures give 2 cells and 7 pictures give 3.
     */
    @Override
    public int getItemCount() {
        // 最多显示三张图片
        return pictures.size()<=3?pictures.size():3;
    }

    /**
     * 点击回调(公共的接口)
     */

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        private ImageView imageView;
        private TextView countView;

        public PictureViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            countView = (TextView) itemView.findViewById(R.id.picture_count_tv);
            imageView = (ImageView) itemView.findViewById(R.id.pic_news_iv);
            // Only the image view is clickable. The click reports getAdapterPosition, which is the
            // row's current position rather than the one at bind time, and nothing is reported
            // when no listener is set.
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
