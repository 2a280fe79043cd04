/*
 * Inflates item_hadicap rows for a list kept by BaseRecyclerAdapter. onBind checks and casts the
 * holder but sets no data, so each row shows only its layout's static content.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;

public class HadicapAdapter extends BaseRecyclerAdapter {
    private Context context;

    public HadicapAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hadicap, parent, false);
        return new HadicapViewHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object userData) {
        // Holders that are not HadicapViewHolder are skipped, and the cast holder is not used
        // after this.
        if (holder instanceof HadicapViewHolder) {

            HadicapViewHolder mHolder = (HadicapViewHolder) holder;
        }
    }

    class HadicapViewHolder extends Holder {

        public HadicapViewHolder(View itemView) {
            super(itemView);
            // The holder declares no @BindView fields, so this call has no views to attach.
            ButterKnife.bind(this, itemView);
        }
    }

}
