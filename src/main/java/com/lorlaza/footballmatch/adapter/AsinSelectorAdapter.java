/*
 * Shows a selectable list of OddList entries, each as a rounded tile with a fract label and a
 * count. onCreate inflates item_ws_match into a ViewHolder bound by ButterKnife. onBind styles the
 * tile from the item's isChoosed flag and then sets both texts. Selection state lives on the items
 * themselves, so a change to isChoosed appears once the row is bound again.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.OddList;

public class AsinSelectorAdapter extends BaseRecyclerAdapter<OddList> {

    private Context context;

    public AsinSelectorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ws_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object payload) {
        // The item is read before the holder type check, so position must be a valid index even
        // for other holder types.
        OddList item = items.get(position);
        if (holder instanceof ViewHolder) {
            // Chosen tiles get the red background with white text; other tiles get the white
            // background with text_black. Both branches set all three views, so a recycled tile
            // keeps no earlier styling.
            if (item.isChoosed) {
                ((ViewHolder) holder).rlBg.setBackgroundResource(R.drawable.rounded_rectangle_red_send);
                ((ViewHolder) holder).tvMatchType.setTextColor(context.getResources().getColor(R.color.white));
                ((ViewHolder) holder).tvMatchName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((ViewHolder) holder).rlBg.setBackgroundResource(R.drawable.rounded_rectangle_white_send);
                ((ViewHolder) holder).tvMatchType.setTextColor(context.getResources().getColor(R.color.text_black));
                ((ViewHolder) holder).tvMatchName.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            ((ViewHolder) holder).tvMatchName.setText(item.fract);
            ((ViewHolder) holder).tvMatchType.setText(item.countNum + "");
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.tv_match_type)
        TextView tvMatchType;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
