/*
 * Supplies RecyclerView rows that each inflate item_win_rate into a WinRateViewHolder.
 * onBindViewHolder writes nothing to them, so every row shows only what its layout defines.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;

public class WinRateAdapter extends BaseRecyclerAdapter {
    private Context context;

    public WinRateAdapter(Context context) {
        this.context = context;
    }

    /**
     * viewType is ignored, so every position gets the same layout and holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_win_rate, parent, false);
        return new WinRateViewHolder(inflate);
    }

    class WinRateViewHolder extends Holder {

        public WinRateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object model) {
        if (holder instanceof WinRateViewHolder) {

        }
    }
}
