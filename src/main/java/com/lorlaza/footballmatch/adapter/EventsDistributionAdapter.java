/*
 * Lays out a match's events as a two-sided timeline, each row showing one event on the left or the
 * right of a central time. bindViewHolder reads the bean passed as the object argument. It hides
 * rows of type 0 or position 0. For position 1 it fills the left name and logo and blanks the
 * right side; for position 2 it does the reverse. setItemVisible collapses hidden rows by zeroing
 * their size as well as setting them GONE. Glide loads the event logos using the adapter's
 * context.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.ChatBean;

import java.util.ArrayList;
import java.util.List;

public class EventsDistributionAdapter extends BaseRecyclerAdapter {
    private Context context;
    private List<Object> eventList = new ArrayList<>();

    public EventsDistributionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event_distribution, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object object) {
        if (holder instanceof ViewHolder) {
            // Unlike EuropeIndexAdapter, this adapter takes the row from the object argument
            // rather than from items.
            ChatBean.MessageModelBean.MatchInfoListBean bean = (ChatBean.MessageModelBean.MatchInfoListBean) object;

            // A type of 0 hides the row whatever its position. The return skips the position
            // switch.
            if (bean.getType() == 0) {
                ((ViewHolder) holder).setItemVisible(false);
                return;
            }
            switch (bean.getPosition()) {
                case 0:
                    ((ViewHolder) holder).setItemVisible(false);

                    break;
                case 1:
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.setItemVisible(true);
                    viewHolder.time.setText(bean.getTime());
                    viewHolder.namel.setText(bean.getMinData());
                    Glide.with(context).load(bean.getEventLogo()).into(viewHolder.imgl);
                    // The opposite side is blanked because a recycled holder may still show a
                    // previous right-side event.
                    viewHolder.namer.setText("");
                    viewHolder.imgr.setImageDrawable(null);
                    break;
                case 2:
                    ViewHolder viewHolde = (ViewHolder) holder;
                    viewHolde.setItemVisible(true);
                    viewHolde.time.setText(bean.getTime());
                    viewHolde.namer.setText(bean.getMinData());
                    Glide.with(context).load(bean.getEventLogo()).into(viewHolde.imgr);
                    viewHolde.namel.setText("");
                    // Mirror of the left-side case: a reused holder's left name and logo are
                    // cleared.
                    viewHolde.imgl.setImageDrawable(null);
            }
        }
    }


    class ViewHolder extends Holder {
        @BindView(R.id.iv_event_imgl)
        ImageView imgl;
        @BindView(R.id.tv_event_namel)
        TextView namel;
        @BindView(R.id.tv_event_time)
        TextView time;
        @BindView(R.id.iv_event_imgr)
        ImageView imgr;
        @BindView(R.id.tv_event_namer)
        TextView namer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows or collapses the whole row. Setting it GONE also sets width and height to 0, so
         * the row takes no space in the list. setLayoutParams applies the changed size.
         */
        public void setItemVisible(boolean visible) {
            // The cast relies on the params having been created by RecyclerView for its child,
            // which holds after inflation with the RecyclerView as parent.
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            if (visible) {
                // The full size is restored explicitly because a recycled holder may have been
                // collapsed to 0 by an earlier row. This replaces whatever size the item layout
                // declared.
                p.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                p.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                p.height = 0;
                p.width = 0;
            }
            itemView.setLayoutParams(p);
        }
    }
}
