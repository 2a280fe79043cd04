/*
 * Supplies a list view with one text cell per channel bean, showing the bean's channel name. The
 * cell at selectedPosition is drawn with a highlighted background and text color, and every other
 * cell uses a plain style. Callers move the highlight through setSelectedPosition, which stores
 * the index and calls notifyDataSetChanged, so getView redraws each visible cell with the new
 * state.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.IssSaveForumBean;

import java.util.List;

public class ChannelAdapter extends BaseAdapter {
    private Context context;
    private List<IssSaveForumBean> channels;
    /**
     * Starts at 0, so the first cell is highlighted until setSelectedPosition is called; an index
     * outside the list highlights no cell.
     */
    private int selectedPosition;

    public ChannelAdapter(Context context, List<IssSaveForumBean> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels != null ? channels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return channels != null ? channels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // With a list present, the id is simply the position, for example 2 for the third cell.
        return channels != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, so each redraw after a selection change builds
        // new cells rather than restyling old ones.
        View view = View.inflate(context, R.layout.item_reward_integral, null);
        TextView tvScore = (TextView) view.findViewById(R.id.reward_tv);
        tvScore.setText(channels.get(position).getChannelName());
        if (selectedPosition == position) {
            tvScore.setBackgroundResource(R.drawable.green_bg);
            tvScore.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvScore.setBackgroundResource(R.drawable.bt_color);
            tvScore.setTextColor(Color.parseColor("#666666"));
        }

        return view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
