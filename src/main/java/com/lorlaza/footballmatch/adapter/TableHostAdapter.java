/*
 * Shows one cell per Goal entry in the inherited dataList, with the home-side goal count above its
 * rate as a whole percentage. Cells are inflated from table_host_content, and each holder binds
 * its TextView once through ButterKnife.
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

public class TableHostAdapter extends BaseRecyclerAdapter {

    private Context context;

    public TableHostAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_host_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, Object payload) {
        if (holder instanceof ViewHolder) {
            // The cast throws if the entry at this position is not a Goal.
            Goal homeEventBean = (Goal) dataList.get(i);
            // Truncates at the first dot: count "2.0" with rate "66.67" is shown as "2", then a
            // newline, then "66%". Both strings need a dot, or indexOf gives -1 and substring
            // throws.
            String homeGoal = homeEventBean.count.substring(0, homeEventBean.count.indexOf("."));
            String rate = homeEventBean.rate.substring(0, homeEventBean.rate.indexOf("."));
            ((ViewHolder) holder).tvHostGoals.setText(homeGoal+"\n"+rate+"%");
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.tv_host_goals)
        TextView tvHostGoals;

        public ViewHolder(View view) {
            super(view);
            // Binding once per holder keeps view lookups out of the bind path.
            ButterKnife.bind(this, view);
        }
    }
}
