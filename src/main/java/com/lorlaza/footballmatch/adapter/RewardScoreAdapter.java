/*
 * Shows reward entries as text cells that display each entry's score. The entry at
 * selectedPosition gets the selected background and text color, and the others get a second style.
 * setSelectedPosition stores the new index and calls notifyDataSetChanged, so each visible cell is
 * rebuilt through getView with the updated highlight.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.RewardInfoBean;

import java.util.List;

public class RewardScoreAdapter extends BaseAdapter {
    private Context context;
    private List<RewardInfoBean.RewardListBean> rewards;
    /**
     * Defaults to 0, so the first score is shown as selected before any call to
     * setSelectedPosition.
     */
    private int selectedPosition;

    public RewardScoreAdapter(Context context, List<RewardInfoBean.RewardListBean> rewards) {
        this.context = context;
        this.rewards = rewards;
    }

    @Override
    public int getCount() {
        return rewards != null ? rewards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return rewards != null ? rewards.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return rewards != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_reward_integral, null);
        TextView tvScore = (TextView) view.findViewById(R.id.reward_tv);
        // Concatenating with an empty string converts the score to its text form before display,
        // for example 50 becomes "50".
        tvScore.setText(rewards.get(position).getScore() + "");
        if (selectedPosition == position) {
            tvScore.setBackgroundResource(R.drawable.green_bg);
            tvScore.setTextColor(Color.parseColor("#ffffff"));
        } else {
            // Unselected cells use a different background drawable and text color from the
            // selected one.
            tvScore.setBackgroundResource(R.drawable.green_true_bg);
            tvScore.setTextColor(Color.parseColor("#16a635"));
        }

        return view;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
