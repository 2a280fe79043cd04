/*
 * Shows league standings, one BasicPanel.Score per row, with rank, team name, win/draw/loss
 * record, goals for and against, and points. createHolder inflates the ranking row, whose
 * ViewHolder is bound by ButterKnife. bindViewHolder turns each numeric field into text on those
 * views.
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

public class MatchRankAdapter extends BaseRecyclerAdapter<BasicPanel.Score> {
    private Context context;

    public MatchRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_rank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object po) {
        if (holder instanceof ViewHolder) {
            // Record and goals are joined with slashes, so 5 won, 2 drawn and 1 lost give "5/2/1",
            // and 10 scored with 4 against gives "10/4"; String.valueOf wraps the single values so
            // that setText never treats a number as a resource id.
            BasicPanel.Score score = dataList.get(position);
            ((ViewHolder)holder).rank.setText(String.valueOf(score.rank));
            ((ViewHolder)holder).teamName.setText(String.valueOf(score.teamNm));
            ((ViewHolder)holder).result.setText(score.won + "/" + score.drawn + "/" + score.lost);
            ((ViewHolder)holder).inlose.setText(score.goals + "/" + score.against);
            ((ViewHolder)holder).accumulate.setText(String.valueOf(score.pts));
        }
    }

    class ViewHolder extends Holder {

        @BindView(R.id.tv_item_ranking)
        TextView rank;
        @BindView(R.id.tv_item_team)
        TextView teamName;
        @BindView(R.id.tv_item_result)
        TextView result;
        @BindView(R.id.tv_item_inlose)
        TextView inlose;
        @BindView(R.id.tv_item_accumulate)
        TextView accumulate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
