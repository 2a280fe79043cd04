/*
 * Supplies rows inflated from item_plates to a BaseRecyclerAdapter list, using that one layout
 * whatever the view type. Binding writes nothing into the row, so every row looks as the layout
 * defines it.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;

public class PlatesAdapter extends BaseRecyclerAdapter {
    private Context context;

    public PlatesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_plates, parent, false);
        return new PlatesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        boolean is = holder instanceof PlatesViewHolder;
    }

    /**
     * Holder with no bound fields; ButterKnife.bind is still called on it.
     */
    class PlatesViewHolder extends BaseRecyclerAdapter.Holder {

        public PlatesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
