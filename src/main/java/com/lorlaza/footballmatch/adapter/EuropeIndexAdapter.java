/*
 * Shows one row per bookmaker odds record (OddsPanel.Odds) in a RecyclerView. onCreateHolder
 * inflates item_europe_index into a ViewHolder whose ButterKnife binding fills its TextViews.
 * bindViewHolder then writes the initial and immediate win, draw and loss odds, the matching Kaili
 * values and both return rates. It colours the immediate odds by comparing them with the initial
 * ones, red for a rise, green for a fall and black if equal, and colours Kaili values red only
 * when they are above 1. Row data comes from the inherited items list by position, not from the
 * object argument.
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
import com.lorlaza.footballmatch.bean.OddsPanel;
import com.lorlaza.footballmatch.utils.DecimalUtil;

import java.math.BigDecimal;

/**
 * 欧赔指数
 *
 */

public class EuropeIndexAdapter extends BaseRecyclerAdapter {

    /**
     * Used here only to resolve colour resources. Inflation uses the parent's context instead.
     */
    private Context context;
    public EuropeIndexAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout's root size attributes produce proper layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_europe_index, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object object) {
        // Holders of any other type are left untouched.
        if (holder instanceof EuropeIndexAdapter.ViewHolder) {
            // The row is read from items by position and cast. A list entry of another type would
            // throw ClassCastException here.
            OddsPanel.Odds odds = (OddsPanel.Odds) items.get(position);
            EuropeIndexAdapter.ViewHolder viewHolder = (EuropeIndexAdapter.ViewHolder) holder;
            viewHolder.tvCompanyNm.setText(odds.companyNm);

            // Appending "" makes the argument a String whatever DecimalUtil.formatDecimal returns, so
            // setText always gets text.
            viewHolder.tvInitalWon.setText(DecimalUtil.formatDecimal(odds.initalOdds.won) + "");
            viewHolder.tvInitalDrawn.setText(DecimalUtil.formatDecimal(odds.initalOdds.drawn) + "");
            viewHolder.tvInitalLost.setText(DecimalUtil.formatDecimal(odds.initalOdds.lost) + "");

            viewHolder.tvImmeWon.setText(DecimalUtil.formatDecimal(odds.immedOdds.won) + "");
            viewHolder.tvImmeDrawn.setText(DecimalUtil.formatDecimal(odds.immedOdds.drawn) + "");
            viewHolder.tvImmeLost.setText(DecimalUtil.formatDecimal(odds.immedOdds.lost) + "");

            viewHolder.tvKailiInitalWon.setText(DecimalUtil.formatDecimal(odds.initalOdds.wonKaiLi) + "");
            viewHolder.tvKailiInitalDrawn.setText(DecimalUtil.formatDecimal(odds.initalOdds.drawnKaiLi) + "");
            viewHolder.tvKailiInitalLost.setText(DecimalUtil.formatDecimal(odds.initalOdds.lostKaiLi) + "");

            viewHolder.tvKailiImmeWon.setText(DecimalUtil.formatDecimal(odds.immedOdds.wonKaiLi) + "");
            viewHolder.tvKailiImmeDrawn.setText(DecimalUtil.formatDecimal(odds.immedOdds.drawnKaiLi) + "");
            viewHolder.tvKailiImmeLost.setText(DecimalUtil.formatDecimal(odds.immedOdds.lostKaiLi) + "");

            // Converting the rate through Double.toString gives BigDecimal the decimal as printed
            // rather than the double's binary expansion. The rate is then scaled by 100 and
            // rounded to two places. For example, rtnRt 0.9357 becomes 93.5700 and is shown as
            // "93.57%". String.format uses the default locale, so the decimal separator can be a
            // comma.
            viewHolder.tvImmeRtnRt.setText(String.format("%.2f", new BigDecimal(Double.toString(odds.immedOdds.rtnRt)).multiply(new BigDecimal(Double.toString(100)))) + "%");
            viewHolder.tvInitalRtnRt.setText(String.format("%.2f", new BigDecimal(Double.toString(odds.initalOdds.rtnRt)).multiply(new BigDecimal(Double.toString(100)))) + "%");

            // Every branch sets a colour because holders are recycled; otherwise a colour left
            // from an earlier row would stay. For example, initial won 2.10 and immediate 2.25
            // shows red, while 2.00 shows green.
            if (odds.immedOdds.won > odds.initalOdds.won) {
                viewHolder.tvImmeWon.setTextColor(context.getResources().getColor(R.color.red));
            } else if (odds.immedOdds.won < odds.initalOdds.won) {
                viewHolder.tvImmeWon.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                viewHolder.tvImmeWon.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            // Same rise/fall/equal rule as the win odds, applied to the draw odds.
            if (odds.immedOdds.drawn > odds.initalOdds.drawn) {
                viewHolder.tvImmeDrawn.setTextColor(context.getResources().getColor(R.color.red));
            } else if (odds.immedOdds.drawn < odds.initalOdds.drawn) {
                viewHolder.tvImmeDrawn.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                viewHolder.tvImmeDrawn.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            // Same rule applied to the loss odds.
            if (odds.immedOdds.lost > odds.initalOdds.lost) {
                viewHolder.tvImmeLost.setTextColor(context.getResources().getColor(R.color.red));
            } else if (odds.immedOdds.lost < odds.initalOdds.lost) {
                viewHolder.tvImmeLost.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                viewHolder.tvImmeLost.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            // Kaili values are compared with the fixed threshold 1, not with their initial
            // counterparts. For example, 1.02 turns red, while exactly 1.00 or 0.95 stays black.
            if (odds.initalOdds.wonKaiLi > 1) {
                viewHolder.tvKailiInitalWon.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvKailiInitalWon.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            if (odds.initalOdds.drawnKaiLi > 1) {
                viewHolder.tvKailiInitalDrawn.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvKailiInitalDrawn.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            if (odds.initalOdds.lostKaiLi > 1) {
                viewHolder.tvKailiInitalLost.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvKailiInitalLost.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            // The immediate Kaili values follow the same rule above 1 as the initial ones.
            if (odds.immedOdds.wonKaiLi > 1) {
                viewHolder.tvKailiImmeWon.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvKailiImmeWon.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            if (odds.immedOdds.drawnKaiLi > 1) {
                viewHolder.tvKailiImmeDrawn.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvKailiImmeDrawn.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            if (odds.immedOdds.lostKaiLi > 1) {
                viewHolder.tvKailiImmeLost.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvKailiImmeLost.setTextColor(context.getResources().getColor(R.color.text_black));
            }


        }

    }

    /**
     * Holds one odds row's TextViews. The fields are package-private so the separate binding class
     * can assign and clear them.
     */
    class ViewHolder extends Holder {
        @BindView(R.id.tv_companyNm)
        TextView tvCompanyNm;
        @BindView(R.id.tv_inital_won)
        TextView tvInitalWon;
        @BindView(R.id.tv_inital_drawn)
        TextView tvInitalDrawn;
        @BindView(R.id.tv_inital_lost)
        TextView tvInitalLost;
        @BindView(R.id.tv_imme_won)
        TextView tvImmeWon;
        @BindView(R.id.tv_imme_drawn)
        TextView tvImmeDrawn;
        @BindView(R.id.tv_imme_lost)
        TextView tvImmeLost;
        @BindView(R.id.tv_kaili_inital_won)
        TextView tvKailiInitalWon;
        @BindView(R.id.tv_kaili_inital_drawn)
        TextView tvKailiInitalDrawn;
        @BindView(R.id.tv_kaili_inital_lost)
        TextView tvKailiInitalLost;
        @BindView(R.id.tv_kaili_imme_won)
        TextView tvKailiImmeWon;
        @BindView(R.id.tv_kaili_imme_drawn)
        TextView tvKailiImmeDrawn;
        @BindView(R.id.tv_kaili_imme_lost)
        TextView tvKailiImmeLost;
        @BindView(R.id.tv_inital_rtnRt)
        TextView tvInitalRtnRt;
        @BindView(R.id.tv_imme_rtnRt)
        TextView tvImmeRtnRt;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so every field is set before bindViewHolder first
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
