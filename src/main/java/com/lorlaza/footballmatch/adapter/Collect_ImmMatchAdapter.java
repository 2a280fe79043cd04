/*
 * Adapter for the saved live-match list. Each row shows the event name and start time, the home
 * and away names and scores, a progress label, and a check icon while check mode is on. The
 * progress label uses a status text from OddsStatus for status codes above 7. For other codes it
 * compares the current time in seconds with the start time and shows a not-started text or the
 * minutes elapsed. setItems and setCheckMode redraw every row. A row tap reports the current
 * adapter position and the whole list to the listener.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.CollectMatchBean;
import com.lorlaza.footballmatch.network.OddsStatus;
import com.lorlaza.footballmatch.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/*
**收藏页面-即时足球
 */

public class Collect_ImmMatchAdapter extends RecyclerView.Adapter{
    /**
     * Held as the list reference passed to setItems, or a fresh list created by getItems.
     */
    private List<CollectMatchBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * 0 hides the check icons; any other value shows them, checked or unchecked by each item's
     * isSelect.
     */
    int checkMode = 0;
    private Context context;
    private int spareFlag = 0;
    private String placeholder = "";

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public Collect_ImmMatchAdapter(Context context) {

        this.context = context;
    }

    /**
     * With isDrop false, the given list reference is stored. With isDrop true, items are appended
     * to the current list, which must already exist.
     */
    public void setItems(List<CollectMatchBean> items, boolean isDrop) {
        if (!isDrop) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use so callers never receive null.
     */
    public List<CollectMatchBean> getItems() {
        if (this.items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public Collect_ImmMatchAdapter.ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_imm, parent, false);
        return new Collect_ImmMatchAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must be non-null, so setItems or getItems has to be called before layout.
        return items.size();
    }
    public void bindItem(final ViewHolder holder, int position) {

        // Uses the position argument to pick the item.
        final CollectMatchBean imgBean = items.get(position);
        //1.赛事阶段等:matchStatus>7，则比赛阶段显示赛事状态文本
        if (imgBean.getMatchStatus() > 7) {
            // The status code is the lookup key in OddsStatus.getStatusLabels(), and the result is
            // cast to String.
            String process = (String) OddsStatus.getStatusLabels().get(imgBean.getMatchStatus());
            holder.tvImmProcess.setText(process);
        //2.matchStatus<=7:
        } else {
            //当前时间戳(秒)-比赛起始时间
            if (DateUtils.currentTimeSeconds() < Integer.parseInt(imgBean.getMatchStartTime())) {
                holder.tvImmProcess.setText("未");
            } else {
                // Elapsed seconds since kickoff, for example a start of 1000 and a current time of
                // 1750 gives 750. matchStartTime must be a decimal string that fits in an int, or
                // Integer.parseInt throws NumberFormatException.
                Long minute = DateUtils.currentTimeSeconds() - Integer.parseInt(imgBean.getMatchStartTime());
                // Long division floors to whole minutes, so 750 seconds becomes 12 and the label
                // reads 12'.
                minute /= 60;
                holder.tvImmProcess.setText(minute + "'");
            }
        }
        // The same start time is parsed again as a long for DateUtils.formatTime.
        holder.tvImmStage.setText(imgBean.getEventNm() + " " + DateUtils.formatTime(Long.parseLong(imgBean.getMatchStartTime())));
        holder.tvImmTeama.setText(imgBean.getHomeNm());
        holder.tvImmTeamb.setText(imgBean.getAwayNm());
        // Appending "" builds a String, so the text overload of setText is used.
        holder.tvImmScorea.setText(imgBean.getHomeScore() + "");
        holder.tvImmScoreb.setText(imgBean.getAwayScore() + "");
        // Both team number views are hidden on every bind, including reused holders.
        holder.tvImmTeamaNum.setVisibility(View.GONE);
        holder.tvImmTeambNum.setVisibility(View.GONE);

        // Both branches set the icon's state so a reused holder never shows the previous row's
        // check.
        if (checkMode == 0) {
            holder.collectCk.setVisibility(View.GONE);
        } else {
            holder.collectCk.setVisibility(View.VISIBLE);
            if (imgBean.isSelect()) {
                holder.collectCk.setImageResource(R.drawable.ic_checked);
            } else {
                holder.collectCk.setImageResource(R.drawable.ic_uncheck);
            }
        }

        // Replaces the row's listener on each bind, and the position is read at tap time.
        // onItemClickListener must be set before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), items);
            }
        });
    }
    /**
     * Fields are assigned by ButterKnife.bind through
     * Collect_ImmMatchAdapter$ViewHolder_ViewBinding, so they stay package-visible.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collect_ck)
        ImageView collectCk;
        @BindView(R.id.tv_imm_stage)
        TextView tvImmStage;
        @BindView(R.id.tv_imm_process)
        TextView tvImmProcess;
        @BindView(R.id.tv_imm_teama)
        TextView tvImmTeama;
        @BindView(R.id.tv_imm_scorea)
        TextView tvImmScorea;
        @BindView(R.id.tv_imm_teama_num)
        TextView tvImmTeamaNum;
        @BindView(R.id.tv_imm_teamb)
        TextView tvImmTeamb;
        @BindView(R.id.tv_imm_scoreb)
        TextView tvImmScoreb;
        @BindView(R.id.tv_imm_teamb_num)
        TextView tvImmTeambNum;
        @BindView(R.id.iv_imm_follow)
        ImageView ivImmFollow;
        @BindView(R.id.tv_imm_analysis)
        TextView tvImmAnalysis;
        @BindView(R.id.rv_imm_odds)
        RecyclerView rvImmOdds;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.line)
        View line;

        ViewHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the tapped row's adapter position and the adapter's own list object.
     */
    public interface OnItemClickListener {
        void onItemClick( int position, List<CollectMatchBean> items);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Redraws all rows so the check icons appear or disappear together.
     */
    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    /**
     * Called by Collect_ImmMatchAdapter_ViewBinding when the rv_imm_odds view under its source is
     * clicked.
     */
    @OnClick(R.id.rv_imm_odds)
    public void onViewClicked() {
    }
}
