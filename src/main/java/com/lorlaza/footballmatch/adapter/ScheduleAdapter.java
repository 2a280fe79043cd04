/*
 * Shows schedule groups as rows, each with a header title and a nested vertical list of that
 * group's matches. replaceItems swaps the contents and redraws. onBindViewHolder casts each entry
 * to RaceCourse.Matches, sets its groupType as the title, and gives the nested RecyclerView a
 * fresh ScheduleListAdapter filled from the group's match list. Taps in the nested list come back
 * as the child row position. They are forwarded, with the group position, to the
 * ScheduleClickListener.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.RaceCourse;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * 功能描述：赛程列表父布局
 *
 */
public class ScheduleAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * T is not checked; onBindViewHolder casts every element to RaceCourse.Matches.
     */
    protected ArrayList<T> items = new ArrayList<>();

    public ScheduleAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Copies the entries into the owned list, so later changes to the caller's list do not show
     * until the next call; a null list makes addAll throw.
     */
    public void replaceItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wcmatch_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RaceCourse.Matches bean = (RaceCourse.Matches) items.get(position);
        TitleViewHolder mholder = (TitleViewHolder) holder;
        mholder.tvWcmatchTitle.setText(bean.groupType);


        //give each child the data needed

        ScheduleListAdapter itemAdapter = new ScheduleListAdapter(context);
        // A new layout manager and adapter are made on every bind, so a recycled row never shows
        // the previous group's matches.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((TitleViewHolder) holder).rvWcitems.setLayoutManager(layoutManager);
        ((TitleViewHolder) holder).rvWcitems.setAdapter(itemAdapter);
        itemAdapter.replaceItems(bean.match);
        itemAdapter.setListener(new ScheduleListAdapter.ScheduleListItemListener() {
            @Override
            public void onItemClick(int item_id) {
                // item_id receives the nested row's position within the group. For the third match
                // of the second group this calls onClick(1, 2).
                listener.onClick(position,item_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public interface  ScheduleClickListener {
        void onClick(int position,int item_id);
    }

    /**
     * Used without a null check, so it must be set before any nested row is tapped.
     */
    ScheduleClickListener listener;
    public void setListener(ScheduleClickListener listener) {
        this.listener = listener;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wcmatch_title)
        TextView tvWcmatchTitle;
        @BindView(R.id.tv_wcmatch_analysis)
        TextView tvWcmatchAnalysis;
        @BindView(R.id.rv_wcitems)
        RecyclerView rvWcitems;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
