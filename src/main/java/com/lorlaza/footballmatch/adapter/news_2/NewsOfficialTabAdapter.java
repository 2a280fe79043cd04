/*
 * Shows a list of tab titles, one TextView per Tabtitle, and reports taps on a title, with its
 * adapter position, to an optional TabClickListener. Every row uses the same layout, because the
 * view type is always 0.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.news_2.Tabtitle;

import java.util.List;

public class NewsOfficialTabAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference. getItemCount reads its size directly, so it must be set before the
     * adapter is attached.
     */
    private List<Tabtitle> tabs;
    private NewsOfficialTabAdapter.TabClickListener listener;

    public NewsOfficialTabAdapter(Context context, List<Tabtitle> tabs) {
        this.context = context;
        this.tabs = tabs;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(NewsOfficialTabAdapter.TabClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case 0:
                holder = new TabViewHolder(context, inflater.inflate(R.layout.item_official_tab_tv,
                        viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                TabViewHolder holder = (TabViewHolder) viewHolder;
                if (tabs != null && tabs.size() > 0 && tabs.get(i) != null) {
                    // Stores the title as the view's tag under the pic_news_iv id key, the same
                    // key the picture adapter uses for its URL.
                    holder.titleView.setTag(R.id.pic_news_iv, tabs.get(i).getTitle());
                    holder.titleView.setText(tabs.get(i).getTitle());
                }
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // One row per tab, with no cap, unlike the picture adapter's limit of three.
        return tabs.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Context context;
        private TextView titleView;

        public TabViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            titleView = itemView.findViewById(R.id.tb_title);
            // The click is attached to the title view, not the whole row, so only taps on the text
            // reach the listener.
            titleView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes the holder's current adapter position. Without a listener the tap is
                // ignored.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface TabClickListener {
        void onItemClick(View view, int position);
    }
}
