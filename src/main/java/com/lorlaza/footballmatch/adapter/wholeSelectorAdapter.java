/*
 * Displays grouped selection data. Each row of the outer list shows one EventList.DataBean's
 * letter heading above a three-column grid of that group's events, drawn by a nested
 * wholeSelectorItemAdapter. A tap in the grid is forwarded to the OnSelectListener with both the
 * outer row index and the inner item index, so the caller can locate the chosen event as group i,
 * entry j.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.EventList;

public class wholeSelectorAdapter extends BaseRecyclerAdapter {

    private Context context;

    public wholeSelectorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_whole_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, final int position, Object item) {
        // The row bean is read from dataList by position, and the item parameter is not consulted.
        final EventList.DataBean bean = (EventList.DataBean) dataList.get(position);
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).tvWsSelector.setText(bean.getLetter());
            // A new inner adapter and grid layout manager are created on every bind, so a recycled
            // row never keeps the previous group's events or click handler.
            wholeSelectorItemAdapter adapter = new wholeSelectorItemAdapter(context);
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            ((ViewHolder) holder).rvWsMatches.setLayoutManager(manager);
            ((ViewHolder) holder).rvWsMatches.setAdapter(adapter);
            adapter.setData(bean.getEvents());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position1, Object item) {
                    // listener must be set before any grid item is tapped. For example, tapping
                    // the second event in the fourth group reports (3, 1, item).
                    listener.onSelect(position, position1, item);

                }
            });
        }
    }

    public interface OnSelectListener<T> {
        void onSelect(int i, int j, T item);
    }

    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }


    class ViewHolder extends Holder {
        @BindView(R.id.tv_ws_selector)
        TextView tvWsSelector;
        @BindView(R.id.rv_ws_matches)
        RecyclerView rvWsMatches;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
