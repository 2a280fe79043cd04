/*
 * Lists odds per company; each row pairs an initial set with an immediate set of home odds,
 * handicap, away odds and return rate. onCreate inflates item_asian_index into a ViewHolder bound
 * through ButterKnife. onBind fills that holder from the item at the given position and colours
 * how the immediate values differ from the initial ones. The context from the constructor is used
 * only to read colour resources.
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

public class AsianIndexAdapter extends BaseRecyclerAdapter<OddsPanel.Odds> {

    private Context context;

    public AsianIndexAdapter(Context context) {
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
            // Both item.initalOdds and item.immedOdds are dereferenced below without checks, so
            // each item must carry both or onBind throws NullPointerException.
            OddsPanel.Odds item = items.get(position);
            ((ViewHolder) holder).tvCompanyNm.setText(item.companyNm);
            ((ViewHolder) holder).tvInitalHomeodds.setText(item.initalOdds.homeOdds + "");
            ((ViewHolder) holder).tvImmeHomeodds.setText(item.immedOdds.homeOdds + "");
            ((ViewHolder) holder).tvInitalGiveball.setText(item.initalOdds.giveBall + "");
            ((ViewHolder) holder).tvImmeGiveball.setText(item.immedOdds.giveBall + "");
            ((ViewHolder) holder).tvInitalAwayodds.setText(item.initalOdds.awayOdds + "");
            ((ViewHolder) holder).tvImmeAwayodds.setText(item.immedOdds.awayOdds + "");

            // The rate becomes a percentage through decimal strings rather than double
            // multiplication. For example, rtnRt 0.935 becomes BigDecimal "0.935" times "100.0",
            // giving 93.5000, which "%.2f" rounds half-up and prints as "93.50%". A NaN or
            // infinite rate makes the BigDecimal constructor throw NumberFormatException, and the
            // default locale decides the decimal separator.
            BigDecimal b11 = new BigDecimal(Double.toString(item.initalOdds.rtnRt));
            BigDecimal b22 = new BigDecimal(Double.toString(100));
            ((ViewHolder) holder).tvInitalRtnRt.setText(String.format("%.2f",b11.multiply(b22)) + "%");

            // The immediate rate uses the same conversion; 0.9 prints as "90.00%".
            BigDecimal bb11 = new BigDecimal(Double.toString(item.immedOdds.rtnRt));
            BigDecimal bb22 = new BigDecimal(Double.toString(100));
            ((ViewHolder) holder).tvImmeRtnRt.setText(String.format("%.2f",bb11.multiply(bb22)) + "%");

            // hadpFluct -1 shows 降 in green and 1 shows 升 in red. Any other value clears the label
            // so a recycled row does not keep an old marker.
            if (item.initalOdds.hadpFluct == -1) {
                ((ViewHolder) holder).tvInitalGiveballStatus.setText("降");
                ((ViewHolder) holder).tvInitalGiveballStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else if (item.initalOdds.hadpFluct == 1){
                ((ViewHolder) holder).tvInitalGiveballStatus.setText("升");
                ((ViewHolder) holder).tvInitalGiveballStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ((ViewHolder) holder).tvInitalGiveballStatus.setText("");
            }

            // The immediate handicap gets the same three-way marker from its own hadpFluct.
            if (item.immedOdds.hadpFluct == -1) {
                ((ViewHolder) holder).tvImmeGiveballStatus.setText("降");
                ((ViewHolder) holder).tvImmeGiveballStatus.setTextColor(context.getResources().getColor(R.color.green));
            }  else if (item.immedOdds.hadpFluct == 1){
                ((ViewHolder) holder).tvImmeGiveballStatus.setText("升");
                ((ViewHolder) holder).tvImmeGiveballStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                ((ViewHolder) holder).tvImmeGiveballStatus.setText("");
            }

            // Immediate home odds are coloured against the initial ones: with an initial 0.90, an
            // immediate 0.95 is red, 0.85 is green, and an equal value falls back to text_black,
            // which also resets a colour left on a recycled row.
            if (item.immedOdds.homeOdds > item.initalOdds.homeOdds) {
                ((ViewHolder) holder).tvImmeHomeodds.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.immedOdds.homeOdds < item.initalOdds.homeOdds){
                ((ViewHolder) holder).tvImmeHomeodds.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                ((ViewHolder) holder).tvImmeHomeodds.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            // The away odds follow the same rule, comparing immedOdds.awayOdds with
            // initalOdds.awayOdds.
            if (item.immedOdds.awayOdds > item.initalOdds.awayOdds) {
                ((ViewHolder) holder).tvImmeAwayodds.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.immedOdds.awayOdds < item.initalOdds.awayOdds){
                ((ViewHolder) holder).tvImmeAwayodds.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                ((ViewHolder) holder).tvImmeAwayodds.setTextColor(context.getResources().getColor(R.color.text_black));
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching binding class,
     * so every id must exist in item_asian_index.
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
