/*
 * Lists squad players in a RecyclerView, one row per entry of the inherited dataList, which must
 * hold Squad.SoccerPlayer objects. onCreateViewHolder inflates item_suare and wraps it in a
 * ViewHolder whose constructor binds the name and shirt-number TextViews. onBindViewHolder then
 * fills those views for each position and hides any field that has no text.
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
import com.lorlaza.footballmatch.bean.Squad;

public class SquareAdapter extends BaseRecyclerAdapter {

    private Context context;

    public SquareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row get layout params from the
        // RecyclerView, while the RecyclerView itself adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suare, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i, Object payload) {
        if (holder instanceof ViewHolder) {
            // The cast throws ClassCastException if dataList holds any other type at this
            // position.
            Squad.SoccerPlayer data = (Squad.SoccerPlayer) dataList.get(i);
            // Holders are reused for other rows, so the else branch must set VISIBLE again.
            // Otherwise a name view hidden for a player with no name would stay hidden for the
            // next player shown in that holder.
            if(data.name==null||data.name.isEmpty()){
                ((ViewHolder) holder).tvPlayerName.setVisibility(View.GONE);
            }else{
                ((ViewHolder) holder).tvPlayerName.setText(data.name);
                ((ViewHolder) holder).tvPlayerName.setVisibility(View.VISIBLE);
            }

            // Same rule for the shirt number: a null number hides the view, and a number such as
            // "10" is shown as 10.
            if(data.shirtNumber==null||data.shirtNumber.isEmpty()){
                ((ViewHolder) holder).tvPlayerShirtNum.setVisibility(View.GONE);
            }else{
                ((ViewHolder) holder).tvPlayerShirtNum.setText(data.shirtNumber);
                ((ViewHolder) holder).tvPlayerShirtNum.setVisibility(View.VISIBLE);
            }

        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.tv_player_shirtNum)
        TextView tvPlayerShirtNum;
        @BindView(R.id.tv_player_name)
        TextView tvPlayerName;

        public ViewHolder(View view) {
            super(view);
            // Binding once in the constructor means the views are looked up once per holder, not
            // on every bind.
            ButterKnife.bind(this, view);
        }
    }
}
