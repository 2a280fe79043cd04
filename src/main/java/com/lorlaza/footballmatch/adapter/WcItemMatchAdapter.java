/*
 * Binds World Cup match entries into rows showing the match time, the home and away team names,
 * and both team logos. onCreate inflates item_wcmatch_content into a ContentViewHolder whose views
 * ButterKnife fills. onBind reads the WorldCup.DataBean at the given position from items and
 * writes its fields into those views.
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
import com.lorlaza.footballmatch.bean.WorldCup;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

/**
 *世界杯赛程查询
 */

public class WcItemMatchAdapter extends BaseRecyclerAdapter {
    private Context context;

    public WcItemMatchAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wcmatch_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object obj) {
        // The cast runs before the holder check, so every entry in items must be a
        // WorldCup.DataBean, or binding throws ClassCastException.
        WorldCup.DataBean item = (WorldCup.DataBean) items.get(position);
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder viewHolder = (ContentViewHolder) holder;
            String matchTime = item.getMatchTime();
            // For a time shaped like yyyy-MM-dd HH:mm:ss, the dashes become slashes and characters
            // 5 through 15 are kept, giving MM/dd HH:mm. A string shorter than 16 characters
            // throws StringIndexOutOfBoundsException, and a null time throws NullPointerException.
            matchTime = matchTime.replace("-", "/");
            matchTime=matchTime.substring(5, 16);
            viewHolder.tvWcmatchTime.setText(matchTime);
            viewHolder.tvHostName.setText(item.getHomeTeam());
            viewHolder.tvAwayName.setText(item.getAwayTeam());
            // Both logos use saishi_huilogo as their placeholder image.
            ImageLoader2.getInstance().loadImageWithPlaceholder(viewHolder.ivHostLogo,item.getHomeLogo(), R.drawable.saishi_huilogo);
            ImageLoader2.getInstance().loadImageWithPlaceholder(viewHolder.ivAwayLogo,item.getAwayLogo(),R.drawable.saishi_huilogo);
        }

    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wcmatch_time)
        TextView tvWcmatchTime;
        @BindView(R.id.tv_host_name)
        TextView tvHostName;
        @BindView(R.id.iv_host_logo)
        ImageView ivHostLogo;
        @BindView(R.id.iv_away_logo)
        ImageView ivAwayLogo;
        @BindView(R.id.tv_away_name)
        TextView tvAwayName;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
