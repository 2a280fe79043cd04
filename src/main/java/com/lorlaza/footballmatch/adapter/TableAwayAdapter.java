/*
 * Shows one cell per Goal entry in the inherited dataList, with the away-side goal count on one
 * line and its rate as a whole percentage below it. The cell view comes from table_away_content,
 * and its TextView is bound through ButterKnife when the holder is created.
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
import com.lorlaza.footballmatch.bean.Goal;

import java.util.ArrayList;
import java.util.List;

public class TableAwayAdapter extends BaseRecyclerAdapter {

    private List<Object> items=new ArrayList<>();
    private Context context;

    public TableAwayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_away_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, Object payload) {
        if (holder instanceof ViewHolder) {
            // The cast throws if dataList holds anything other than Goal at this position.
            Goal homeEventBean = (Goal) dataList.get(i);
            // Keeps only the characters before the first dot, so count "3.0" becomes "3" and rate
            // "42.86" becomes "42". The value is cut, not rounded. Both strings must contain a
            // dot, because indexOf returns -1 without one and substring then throws.
            String awayGoal = homeEventBean.count.substring(0, homeEventBean.count.indexOf("."));
            String rate = homeEventBean.rate.substring(0, homeEventBean.rate.indexOf("."));

            ((ViewHolder) holder).tvAwayGoal.setText(awayGoal + "\n" + rate + "%");
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.tv_away_goal)
        TextView tvAwayGoal;

        public ViewHolder(View view) {
            super(view);
            // Binds tvAwayGoal once per holder, so onBindViewHolder only sets its text.
            ButterKnife.bind(this, view);
        }
    }
}
