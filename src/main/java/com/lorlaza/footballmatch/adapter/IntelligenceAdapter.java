/*
 * Lists pre-match intelligence notes as a numbered list, one InfoMsg per row. Each row holds a
 * single TextView that ButterKnife binds in the ViewHolder. bindViewHolder sets that text from
 * dataList at the row's position.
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
import com.lorlaza.footballmatch.bean.Intelligence;

public class IntelligenceAdapter extends BaseRecyclerAdapter<Intelligence.TeamMsg.TeamInfo.InfoMsg> {
    private Context context;

    public IntelligenceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the parent's layout
        // params while RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_intelligence, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object po) {
        if (holder instanceof ViewHolder) {
            // The number is the position plus one, so row 0 reads "1、" followed by msg.info, and
            // the numbers follow dataList order.
            Intelligence.TeamMsg.TeamInfo.InfoMsg msg = dataList.get(position);
            ((ViewHolder) holder).content.setText((position + 1) + "、" + msg.info);
        }
    }

    class ViewHolder extends Holder {

        @BindView(R.id.tv_intelligence_content)
        TextView content;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
