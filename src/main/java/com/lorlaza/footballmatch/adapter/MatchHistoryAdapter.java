/*
 * Shows a team's past matches, one BasicPanel.Battle per row, with date, competition, home team,
 * score, away team and a colored win/draw/loss badge. createHolder inflates the history row, whose
 * ViewHolder is bound by ButterKnife. bindViewHolder fills the row from the base class's dataList
 * and uses the context only to read the badge colors.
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
import com.lorlaza.footballmatch.bean.BasicPanel;
import com.lorlaza.footballmatch.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchHistoryAdapter extends BaseRecyclerAdapter<BasicPanel.Battle> {
    private List<Object> items = new ArrayList<>();
    private Context context;

    /**
     * The context must be able to resolve the color resources, because binding reads the badge
     * colors through it.
     */
    public MatchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_his_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object po) {
        if (holder instanceof ViewHolder) {
            // The date comes from DateUtils.formatDate on matchStartTime, and the score joins both
            // sides with a dash, so 2 and 1 give "2-1".
            BasicPanel.Battle battle = dataList.get(position);
            ((ViewHolder)holder).date.setText(DateUtils.formatDate(battle.matchStartTime));
            ((ViewHolder)holder).eventName.setText(battle.eventNm);
            ((ViewHolder)holder).hostName.setText(battle.homeNm);
            ((ViewHolder)holder).score.setText(battle.homeScore + "-" + battle.awayScore);
            ((ViewHolder)holder).awayName.setText(battle.awayNm);
            // matchRst values -1, 0 and 1 pick blue, green and red backgrounds with the loss, draw
            // and win labels; any other value sets nothing, so a recycled row keeps the last badge
            // it showed.
            switch (battle.matchRst) {
                case -1://负
                    ((ViewHolder)holder).result.setBackgroundColor(context.getResources().getColor(R.color.blue));
                    ((ViewHolder)holder).result.setText("负");
                    break;
                case 0://平
                    ((ViewHolder)holder).result.setBackgroundColor(context.getResources().getColor(R.color.green));
                    ((ViewHolder)holder).result.setText("平");
                    break;
                case 1://胜
                    ((ViewHolder)holder).result.setBackgroundColor(context.getResources().getColor(R.color.red));
                    ((ViewHolder)holder).result.setText("胜");
                    break;
            }
        }
    }

    class ViewHolder extends Holder {

        @BindView(R.id.tv_item_date)
        TextView date;
        @BindView(R.id.tv_item_lm)
        TextView eventName;
        @BindView(R.id.tv_item_match_l)
        TextView hostName;
        @BindView(R.id.tv_item_match_m)
        TextView score;
        @BindView(R.id.tv_item_match_r)
        TextView awayName;
        @BindView(R.id.tv_item_result)
        TextView result;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
