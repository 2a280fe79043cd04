/*
 * Renders a list of OddsCompany entries as item_odds_title rows, each a single text view showing
 * the company name. The entry's isChoosed flag picks the look. A chosen entry gets white text on
 * the red rounded background, and any other entry gets black text on the white one.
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
import com.lorlaza.footballmatch.bean.OddsCompany;

public class OddsCompanyAdapter extends BaseRecyclerAdapter{


    private Context context;
    public OddsCompanyAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int type) {
        // Inflation uses the parent's context, while the colours in onBindViewHolder come from the
        // context passed to the constructor.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_odds_title, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos, Object o) {
        final OddsCompany data = (OddsCompany) items.get(pos);

        if (viewHolder instanceof ViewHolder) {

            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvCompanyNm.setText(data.companyNm);
            // Both branches set the colour and the background, since a recycled holder would
            // otherwise keep the chosen styling of an earlier row.
            if (data.isChoosed) {
                holder.tvCompanyNm.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvCompanyNm.setBackgroundResource(R.drawable.rounded_rectangle_red_send);

            } else {
                holder.tvCompanyNm.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvCompanyNm.setBackgroundResource(R.drawable.rounded_rectangle_white_send);
            }
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.tv_companyNm)
        TextView tvCompanyNm;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills tvCompanyNm from the inflated layout before the holder is
            // ever bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
