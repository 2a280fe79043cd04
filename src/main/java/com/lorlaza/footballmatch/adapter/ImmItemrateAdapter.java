/*
 * Shows a list of plain strings, one per row in the item_rate_num layout, using
 * BaseRecyclerAdapter's dataList and its onCreate and onBind callbacks.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;

/**
 * 即时分的item适配器
 */

public class ImmItemrateAdapter extends BaseRecyclerAdapter {

    private Context context;

    public ImmItemrateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_num, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object itemData) {
        // Items are cast to String, so dataList must hold only strings; a null item leaves the
        // row's text empty.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).num.setText((String) dataList.get(position));
        }
    }

    /**
     * ButterKnife.bind fills num through ImmItemrateAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rate_num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
