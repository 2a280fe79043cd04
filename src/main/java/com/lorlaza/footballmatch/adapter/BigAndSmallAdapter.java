/*
 * Lists over/under odds per company in the item_asian_index row layout: the home-odds column holds
 * bigOdds, the away-odds column smallOdds and the handicap column the ball line. onBind fills each
 * holder from the item at its position, pairing initial with immediate values. It formats return
 * rates as percentages and colours how the immediate values moved from the initial ones. The
 * constructor's context serves only to resolve colour resources.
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

import java.math.BigDecimal;

public class BigAndSmallAdapter extends BaseRecyclerAdapter<OddsPanel.Odds> {

    private Context context;

    public BigAndSmallAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asian_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object payload) {
        if (holder instanceof ViewHolder) {
            // Both initalOdds and immedOdds must be non-null, since each is dereferenced directly
            // below.
            OddsPanel.Odds item = items.get(position);
            ((ViewHolder) holder).tvCompanyNm.setText(item.companyNm);
            ((ViewHolder) holder).tvInitalHomeodds.setText(item.initalOdds.bigOdds + "");
            ((ViewHolder) holder).tvImmeHomeodds.setText(item.immedOdds.bigOdds + "");
            // The ball line is shown only when it is non-null and non-empty, with 球 appended;
            // for example, "2.5" becomes "2.5球".
            if (item.initalOdds.ball != null && !item.initalOdds.ball.isEmpty()) {
                ((ViewHolder) holder).tvInitalGiveball.setText(item.initalOdds.ball + "球");
            } else {
                ((ViewHolder) holder).tvInitalGiveball.setText("");
            }
            // The same rule applies to the immediate ball line; clearing to "" in the else branch
            // keeps a recycled row from showing the previous item's value.
            if (item.immedOdds.ball != null && !item.immedOdds.ball.isEmpty()) {
                ((ViewHolder) holder).tvImmeGiveball.setText(item.immedOdds.ball + "球");
            } else {
                ((ViewHolder) holder).tvImmeGiveball.setText("");
            }
            ((ViewHolder) holder).tvInitalAwayodds.setText(item.initalOdds.smallOdds + "");
            ((ViewHolder) holder).tvImmeAwayodds.setText(item.immedOdds.smallOdds + "");

            // Percentages go through decimal strings: rtnRt 0.92 becomes BigDecimal "0.92" times
            // "100.0" = 92.000, printed by "%.2f" as "92.00%". A value like 0.92345 gives
            // 92.345000, which rounds half-up to "92.35%". A NaN or infinite rtnRt makes the
            // BigDecimal constructor throw NumberFormatException.
            BigDecimal b11 = new BigDecimal(Double.toString(item.initalOdds.rtnRt));
            BigDecimal b22 = new BigDecimal(Double.toString(100));
            ((ViewHolder) holder).tvInitalRtnRt.setText(String.format("%.2f", b11.multiply(b22)) + "%");

            // The immediate rate uses the same conversion and format.
            BigDecimal bb11 = new BigDecimal(Double.toString(item.immedOdds.rtnRt));
            BigDecimal bb22 = new BigDecimal(Double.toString(100));
            ((ViewHolder) holder).tvImmeRtnRt.setText(String.format("%.2f", bb11.multiply(bb22)) + "%");

            // Big odds rising from initial to immediate turn the immediate value red, falling
            // turns it green, and no change resets it to text_black; for example, 1.85 then 1.92
            // shows red.
            if (item.immedOdds.bigOdds > item.initalOdds.bigOdds) {
                ((ViewHolder) holder).tvImmeHomeodds.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.immedOdds.bigOdds < item.initalOdds.bigOdds) {
                ((ViewHolder) holder).tvImmeHomeodds.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                ((ViewHolder) holder).tvImmeHomeodds.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            // Small odds are coloured by the same comparison of immedOdds.smallOdds against
            // initalOdds.smallOdds.
            if (item.immedOdds.smallOdds > item.initalOdds.smallOdds) {
                ((ViewHolder) holder).tvImmeAwayodds.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.immedOdds.smallOdds < item.initalOdds.smallOdds) {
                ((ViewHolder) holder).tvImmeAwayodds.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                ((ViewHolder) holder).tvImmeAwayodds.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            // hadpFluct -1 shows 降 in green and 1 shows 升 in red beside the initial ball line; any
            // other value clears the text.
            if (item.initalOdds.hadpFluct == -1) {
                ((ViewHolder) holder).tvInitalGiveballStatus.setText("降");
                ((ViewHolder) holder).tvInitalGiveballStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else if (item.initalOdds.hadpFluct == 1){
                ((ViewHolder) holder).tvInitalGiveballStatus.setText("升");
                ((ViewHolder) holder).tvInitalGiveballStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ((ViewHolder) holder).tvInitalGiveballStatus.setText("");
            }

            // The immediate ball line gets its marker from immedOdds.hadpFluct by the same three
            // cases.
            if (item.immedOdds.hadpFluct == -1) {
                ((ViewHolder) holder).tvImmeGiveballStatus.setText("降");
                ((ViewHolder) holder).tvImmeGiveballStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else if (item.immedOdds.hadpFluct == 1){
                ((ViewHolder) holder).tvImmeGiveballStatus.setText("升");
                ((ViewHolder) holder).tvImmeGiveballStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ((ViewHolder) holder).tvImmeGiveballStatus.setText("");
            }
        }
    }

    /**
     * Field names follow the shared layout's ids rather than the over/under data. ButterKnife.bind
     * in the constructor fills them through the matching binding class before onBind runs.
     */
    class ViewHolder extends Holder {
        @BindView(R.id.tv_companyNm)
        TextView tvCompanyNm;
        @BindView(R.id.tv_inital_homeodds)
        TextView tvInitalHomeodds;
        @BindView(R.id.tv_imme_homeodds)
        TextView tvImmeHomeodds;
        @BindView(R.id.tv_inital_giveball)
        TextView tvInitalGiveball;
        @BindView(R.id.tv_inital_giveball_status)
        TextView tvInitalGiveballStatus;
        @BindView(R.id.tv_imme_giveball)
        TextView tvImmeGiveball;
        @BindView(R.id.tv_imme_giveball_status)
        TextView tvImmeGiveballStatus;
        @BindView(R.id.tv_inital_awayodds)
        TextView tvInitalAwayodds;
        @BindView(R.id.tv_imme_awayodds)
        TextView tvImmeAwayodds;
        @BindView(R.id.tv_inital_rtnRt)
        TextView tvInitalRtnRt;
        @BindView(R.id.tv_imme_rtnRt)
        TextView tvImmeRtnRt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
