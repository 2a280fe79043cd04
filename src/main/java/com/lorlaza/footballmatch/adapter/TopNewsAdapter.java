/*
 * Lists top news items in a RecyclerView, one row per HomeIndex.TopNewsListBean in the inherited
 * dataList. Each row is inflated from item_home_topnews, its holder binds the image and text views
 * once, and onBindViewHolder sets the title text and hands the image URL to ImageLoader2 for that
 * row's ImageView.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.HomeIndex;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

public class TopNewsAdapter extends BaseRecyclerAdapter {

    private Context context;

    public TopNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_topnews, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i, Object payload) {
        if (holder instanceof ViewHolder) {
            // The cast throws if the entry at this position is not a TopNewsListBean.
            HomeIndex.TopNewsListBean soccerNews = (HomeIndex.TopNewsListBean) dataList.get(i);
            ((ViewHolder) holder).tvTopnewsTitle.setText(soccerNews.getTitle());
            // The image is loaded through the shared ImageLoader2 instance, with the row's
            // ImageView, the item's URL and the banner_default drawable as arguments.
            ImageLoader2.getInstance().display(((ViewHolder) holder).ivTopnewsImg, soccerNews.getImgUrl(), R.drawable.banner_default);
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.iv_topnews_img)
        ImageView ivTopnewsImg;
        @BindView(R.id.tv_topnews_imgtitle)
        TextView tvTopnewsImgtitle;
        @BindView(R.id.tv_topnews_title)
        TextView tvTopnewsTitle;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor does the view lookups once per holder.
            ButterKnife.bind(this, view);
        }
    }
}
