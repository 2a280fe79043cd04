/*
 * Drives a list of football match rows in which every position reports view type 0 and inflates
 * the match item layout. Each MatchViewHolder registers itself as the click listener of its row.
 * It forwards each click, with the adapter position, to the outer adapter's ItemClickListener,
 * while binding only casts the holder.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlaza.footballmatch.R;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemClickListener listener;
    private Context context;
    private List<String> items;
    private LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets a holder; getItemViewType returns 0 for every position, so this
        // adapter's own types never reach the null return.
        if (viewType == 0) {
            return new MatchViewHolder(context, inflater.inflate(R.layout.item_football_match, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            MatchViewHolder h = (MatchViewHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Context context;
        public MatchViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no listener is set; getAdapterPosition can return
            // NO_POSITION (-1) if the row was removed before the click is handled.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
