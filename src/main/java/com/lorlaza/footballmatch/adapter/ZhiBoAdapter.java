/*
 * Shows a list of ChatBean.MessageModelBean.MatchInfoListBean entries, each in an item_outs_zhibo
 * row with a time, a text, an event logo and a background. onCreateViewHolder always creates a
 * ZhiBoViewHolder, which looks up its five views once. onBindViewHolder then fills those views
 * from the model object passed in by BaseRecyclerAdapter.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.ChatBean;

public class ZhiBoAdapter extends BaseRecyclerAdapter {
    private Context context;
    private int type;

    public ZhiBoAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outs_zhibo, parent, false);
        return new ZhiBoViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object model) {
        // The cast runs before the holder check, so any model that is not a MatchInfoListBean
        // throws ClassCastException.
        ChatBean.MessageModelBean.MatchInfoListBean matchInfoListBean = (ChatBean.MessageModelBean.MatchInfoListBean) model;
        if (holder instanceof ZhiBoViewHolder) {
            ((ZhiBoViewHolder) holder).timeView.setText(matchInfoListBean.getTime());
            ((ZhiBoViewHolder) holder).contentView.setText(matchInfoListBean.getData());

            // A null or empty event logo makes Glide load the saishi_benzi drawable; otherwise the
            // logo string is passed to Glide as it is.
            if (TextUtils.isEmpty(matchInfoListBean.getEventLogo())) {
                Glide.with(context)
                        .load(context.getResources().getDrawable(R.drawable.saishi_benzi))
                        .into(((ZhiBoViewHolder) holder).imageView);
            } else {
                Glide.with(context).load(matchInfoListBean.getEventLogo())
                        .into(((ZhiBoViewHolder) holder).imageView);
            }

            // A row is highlighted when its position field is 0 or its type is 1; for example,
            // position 3 with type 1 is highlighted, while position 3 with type 2 is not. Both
            // branches set both backgrounds, so a recycled row never keeps the other state.
            if (matchInfoListBean.getPosition() == 0 || matchInfoListBean.getType() == 1) {
                ((ZhiBoViewHolder) holder).itemLayout.setBackgroundColor(context.getResources().getColor(R.color.zhibowenzidise));
                ((ZhiBoViewHolder) holder).backgroundImage.setBackgroundColor(context.getResources().getColor(R.color.zhibowenziliang));
            } else {
                ((ZhiBoViewHolder) holder).itemLayout.setBackgroundColor(context.getResources().getColor(R.color.nulcolor));
                ((ZhiBoViewHolder) holder).backgroundImage.setBackgroundColor(context.getResources().getColor(R.color.zhibowenzian));
            }
        }
    }

    class ZhiBoViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView contentView;
        ImageView imageView;
        RelativeLayout itemLayout;
        RoundedImageView backgroundImage;

        /**
         * findViewById returns null for an id that is missing from the layout, which would surface
         * later as a NullPointerException in onBindViewHolder.
         */
        public ZhiBoViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_outs_zhibo_time);
            contentView =  itemView.findViewById(R.id.tv_outs_zhibo_content);
            imageView = itemView.findViewById(R.id.iv_outs_zhibo_image);
            itemLayout = itemView.findViewById(R.id.rl_outs_zhibo_relative);
            backgroundImage =  itemView.findViewById(R.id.riv_zhibo_beijing);
        }
    }
}
