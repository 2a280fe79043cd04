/*
 * Lists forum channels in a RecyclerView, with one card per channel showing its name, post count
 * and image. onCreateViewHolder and onBindViewHolder pass straight through to the public
 * createHolder and bindHolder. A tap on a card goes to the listener set through setListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.ChannelBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CircleSingleAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor replaces this list, and the list must not be null because getItemCount reads
     * its size.
     */
    private List<ChannelBean> channels = new ArrayList<>();
    public CircleSingleClickListener listener;

    public CircleSingleAdapter(Context context, List<ChannelBean> channels) {
        this.context = context;
        this.channels = channels;
    }

    /**
     * Swaps the list reference without any notify call, so the RecyclerView uses the new list only
     * after the caller sends one.
     */
    public void setChannels(List<ChannelBean> channels) {
        this.channels = channels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleHolder holder = null;
        holder = createHolder(parent, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SingleHolder) holder, position);
    }

    public SingleHolder createHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType says.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_single_layout, parent, false);
        SingleHolder singleHolder = new SingleHolder(view);
        return singleHolder;
    }

    public void bindHolder(SingleHolder holder, final int position) {

        // With a null or empty list, the holder is left untouched.
        if (channels != null && channels.size() > 0) {

            if (!TextUtils.isEmpty(channels.get(position).getChannelName())) {
                holder.cicleSingleTitle.setText(channels.get(position).getChannelName());
            }
            // The count follows the label, so a total of 12 is shown as 总帖数 12.
            holder.cicleDescTv.setText("总帖数 " + channels.get(position).gettotalNum());

            if (!TextUtils.isEmpty(channels.get(position).getImgUrl())) {
                // The placeholder shows until the image arrives; with no image URL, nothing is
                // loaded.
                ImageLoader2.getInstance().displayImageWithPlaceholder(holder.circleSingleRoundiv, channels.get(position).getImgUrl(),
                        R.drawable.saishi_jiazai);
            }

            holder.circleSingleRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, not one read at click time.
                    listener.onSingleClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Its views are filled by ButterKnife.bind through the generated
     * CircleSingleAdapter$SingleHolder_ViewBinding.
     */
    public class SingleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_single_roundiv)
        RoundedImageView circleSingleRoundiv;
        @BindView(R.id.cicle_single_title)
        TextView cicleSingleTitle;
        @BindView(R.id.cicle_desc_tv)
        TextView cicleDescTv;
        @BindView(R.id.circle_single_rel)
        RelativeLayout circleSingleRel;

        public SingleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface CircleSingleClickListener {
        void onSingleClick(int position);
    }

    public void setListener(CircleSingleClickListener listener) {
        this.listener = listener;
    }
}
