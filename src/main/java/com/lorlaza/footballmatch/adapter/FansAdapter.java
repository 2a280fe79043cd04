/*
 * Lists followed users (MyAttentionBean), each with an avatar, name, sign, level and a
 * follow-state button. Clicks are passed on to a FansItemClickListener. The constructor keeps the
 * caller's list object itself, so getItemCount follows later changes to it once the adapter is
 * notified. There is only one view type, 0, since getItemViewType returns 0 for every position.
 * Each ViewHolder listens for clicks on the row layout and the follow button and dispatches by
 * view id. It reads the listener at click time, so the listener can be set after holders exist.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.MyAttentionBean;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MyAttentionBean> items;
    /**
     * Stays null until setOnItemClickListener is called; clicks before then do nothing.
     */
    private FansItemClickListener listener;

    public FansAdapter(Context context, List<MyAttentionBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(FansItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(context, inflater.inflate(R.layout.item_fans, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ViewHolder viewHolder = (ViewHolder) holder;

                // The avatar first loads at a tenth of full size as a thumbnail, with message_ig
                // shown until an image arrives.
                GlideUtils.withContext(context)
                        .load(items.get(position).getHeaderPic())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.message_ig)
                        .into(viewHolder.headerImage);
                String brandname = items.get(position).getUsername();
                // The user sign is shown in countView and the level name in signView, whatever the
                // variable names suggest.
                String follow_count = items.get(position).getUserSign();
                items.get(position).getOwnerId();
                String item_describe = items.get(position).getLevelName();
                int item_attention = items.get(position).getIsAttention();
                viewHolder.nameView.setText(brandname);
                viewHolder.countView.setText(follow_count);
                viewHolder.signView.setText(item_describe);
                // isAttention 0 shows fans_gz, 1 shows fans_gz_close, and any other value, such as
                // 2, shows huguan. Every branch sets an image, so recycled holders never keep a
                // stale one.
                if (item_attention == 0) {
                    viewHolder.attentionButton.setImageResource(R.drawable.fans_gz);
                } else if (item_attention == 1) {
                    viewHolder.attentionButton.setImageResource(R.drawable.fans_gz_close);
                } else {
                    viewHolder.attentionButton.setImageResource(R.drawable.huguan);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Context context;
        private RelativeLayout layout;
        private ImageView headerImage;
        private TextView nameView;
        private TextView countView;
        private TextView signView;
        private ImageView attentionButton;

        public ViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            // Views are looked up once per holder, not on each bind. The casts require these exact
            // widget types in item_fans.
            layout = (RelativeLayout) view.findViewById(R.id.ll);
            headerImage = (ImageView) view.findViewById(R.id.fans_image);
            nameView = (TextView) view.findViewById(R.id.fans_name);
            countView = (TextView) view.findViewById(R.id.fans_couent);
            signView = (TextView) view.findViewById(R.id.fans_sign);
            attentionButton = (ImageView) view.findViewById(R.id.fans_attention);

            attentionButton.setOnClickListener(this);
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatch goes by the clicked view's id, since one listener serves both views.
            // getAdapterPosition gives the item's current position and can be
            // RecyclerView.NO_POSITION (-1) while a removal is pending.
            switch (v.getId()) {
                case R.id.ll:
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                    break;
                case R.id.fans_attention:
                    if (listener != null) {
                        listener.onAttentionClick(v, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * The position passed to both callbacks is the adapter position of the clicked row.
     */
    public interface FansItemClickListener {
        void onItemClick(View view, int position);

        void onAttentionClick(View view, int position);
    }
}
