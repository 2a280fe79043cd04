/*
 * Shows a single-choice list of report reasons. Each row is a description with a radio button
 * whose background marks the chosen row. The choice lives in selectedPosition. A tap on a row's
 * container stores its position, redraws the whole list so only that row gets the selected
 * drawable, and passes the entry's id to the registered ReportItemClickListener. Items arrive
 * through the constructor or setItems as NewBean objects, read for their description and id.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.NewBean;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * 功能描述：举报
 *
 */
public class ReportAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewBean> items = new ArrayList<>();

    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ReportHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the new rows appear
     * only on the next redraw.
     */
    public void setItems(List<NewBean> items) {
        this.items = items;
    }

    public ReportAdapter(Context ctx, List<NewBean> list) {
        this.context = ctx;
        this.items = list;
    }

    public ReportHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_repost_layout, parent, false);
        return new ReportHolder(view);
    }

    public void bindItem(ReportHolder holder, final int position) {
        // With a null or empty list, nothing is bound.
        if (items != null && items.size() > 0) {
            String content = items.get(position).getDescription();
            // An empty description clears whatever text the recycled view already held.
            if (!TextUtils.isEmpty(content)) {
                holder.contentTv.setText(content);
            } else {
                holder.contentTv.setText("");
            }
            // Both branches set a drawable, so a recycled holder never keeps the previous row's
            // highlight.
            if (selectedPosition == position) {
                holder.buttonRb.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_jubao_xuanzhong));
            } else {
                holder.buttonRb.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.my_jubao));
            }
            // position is captured at bind time; the notifyDataSetChanged after each tap rebinds
            // every row with fresh values.
            holder.reportRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelectedPosition(position);
                    if (items != null && items.size() > 0) {
                        // setListener must have been called before a row is tapped, since listener
                        // is used without a check.
                        int id = items.get(position).getId();
                        listener.onItemClick(id);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Redraws the whole list because both the old and the new selected rows change background.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Public, and also settable through setListener.
     */
    public ReportItemClickListener listener;

    public interface ReportItemClickListener {
        void onItemClick(int id);
    }

    public void setListener(ReportItemClickListener listener) {
        this.listener = listener;
    }

    public class ReportHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_rb)
        RadioButton buttonRb;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.report_rel)
        RelativeLayout reportRel;

        public ReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
