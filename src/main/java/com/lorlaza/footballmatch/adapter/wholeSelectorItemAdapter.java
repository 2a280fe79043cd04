/*
 * Renders the cells of the three-column event grid. Each cell shows a short name and a count, and
 * its background and text colors depend on whether the bean reports itself as chosen. Items may be
 * either EventList.DataBean.EventsBean or EventList.DataBean, and both branches apply the same
 * styling and text. Taps on the cells are reported through the item click listener that
 * wholeSelectorAdapter registers.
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
import com.lorlaza.footballmatch.bean.EventList;

public class wholeSelectorItemAdapter extends BaseRecyclerAdapter {

    private Context context;

    public wholeSelectorItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ws_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        //赛事筛选item
        if (dataList.get(position) instanceof EventList.DataBean.EventsBean) {
            // The cast runs only after the instanceof check, so items of any other type fall
            // through without being drawn by this branch.
            EventList.DataBean.EventsBean bean = (EventList.DataBean.EventsBean) dataList.get(position);
            if (holder instanceof ViewHolder) {
                // Both branches set the background and both text colors, so a recycled holder
                // never keeps the previous cell's chosen or unchosen style.
                if (bean.getisChoosed()) {
                    ((ViewHolder) holder).rlBg.setBackgroundResource(R.drawable.rounded_rectangle_red_send);
                    ((ViewHolder) holder).tvMatchType.setTextColor(context.getResources().getColor(R.color.white));
                    ((ViewHolder) holder).tvMatchName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    ((ViewHolder) holder).rlBg.setBackgroundResource(R.drawable.rounded_rectangle_white_send);
                    ((ViewHolder) holder).tvMatchType.setTextColor(context.getResources().getColor(R.color.text_black));
                    ((ViewHolder) holder).tvMatchName.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                ((ViewHolder) holder).tvMatchName.setText(bean.getEventShortName());
                ((ViewHolder) holder).tvMatchType.setText(String.valueOf(bean.getEventNum()));
            }
        }

        // This is a separate check rather than an else, so a DataBean placed in the list is styled
        // the same way with its own name and count. String.valueOf turns the count into text
        // before setText, for example 12 becomes "12".
        if (dataList.get(position) instanceof EventList.DataBean) {
            EventList.DataBean bean = (EventList.DataBean) dataList.get(position);

            if (holder instanceof ViewHolder) {
                if (bean.getisChoosed()) {
                    ((ViewHolder) holder).rlBg.setBackgroundResource(R.drawable.rounded_rectangle_red_send);
                    ((ViewHolder) holder).tvMatchType.setTextColor(context.getResources().getColor(R.color.white));
                    ((ViewHolder) holder).tvMatchName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    ((ViewHolder) holder).rlBg.setBackgroundResource(R.drawable.rounded_rectangle_white_send);
                    ((ViewHolder) holder).tvMatchType.setTextColor(context.getResources().getColor(R.color.text_black));
                    ((ViewHolder) holder).tvMatchName.setTextColor(context.getResources().getColor(R.color.text_black));
                }
                ((ViewHolder) holder).tvMatchName.setText(bean.getEventShortName());
                ((ViewHolder) holder).tvMatchType.setText(String.valueOf(bean.getEventNum()));
            }
        }
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, so they are set once the
     * holder exists.
     */
    class ViewHolder extends Holder {

        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.tv_match_type)
        TextView tvMatchType;
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
