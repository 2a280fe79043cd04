/*
 * Lists fans (MyFansBean) in the same item_fans row used by FansAdapter: avatar, name, sign, level
 * and a follow-state button. Clicks are reported through a FansTwoItemClickListener. The
 * constructor keeps the caller's list object itself, so its size is the item count. Every position
 * has view type 0. Each ViewHolder registers itself on the row layout and the follow button and
 * forwards clicks by view id, reading the listener when a click happens.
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
import com.lorlaza.footballmatch.bean.MyFansBean;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

import java.util.List;

public class FansTwoAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MyFansBean> items;
    /**
     * May be null; clicks are ignored until a listener is set.
     */
    private FansTwoItemClickListener listener;

    public FansTwoAdapter(Context context, List<MyFansBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(FansTwoItemClickListener listener) {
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

                // Loads the avatar, starting with a thumbnail at one tenth of full size and
                // showing message_ig until the image loads.
                GlideUtils.withContext(context)
                        .load(items.get(position).getHeaderPic())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.message_ig)
                        .into(viewHolder.headerImage);
                String brandname = items.get(position).getUsername();
                // The user sign goes into countView and the level name into signView.
                String follow_count = items.get(position).getUserSign();
                String item_describe = items.get(position).getLevelName();
                viewHolder.nameView.setText(brandname);
                viewHolder.countView.setText(follow_count);
                viewHolder.signView.setText(item_describe);
                int item_attention = items.get(position).getIsAttention();
                // isAttention 0 selects fans_gz, 1 selects fans_gz_close, and any other value,
                // such as 2, selects huguan. An image is set in all cases, so a reused holder
                // shows the current row's state.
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
            // Lookups happen once when the holder is built. Each cast assumes item_fans declares
            // that exact widget type for the id.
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
            // One listener handles both views, so the click is routed by id. getAdapterPosition
            // reports the row's current position, or NO_POSITION (-1) if the row is being removed.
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
     * Both callbacks receive the clicked view and its row's adapter position.
     */
    public interface FansTwoItemClickListener {
        void onItemClick(View view, int position);

        void onAttentionClick(View view, int position);
    }
}
