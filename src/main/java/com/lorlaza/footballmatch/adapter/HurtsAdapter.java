/*
 * Lists a squad's injured players, one row per Squad.InjuredPlayer, on top of BaseRecyclerAdapter,
 * whose dataList supplies the items and which calls onCreate and onBind. Each row shows the
 * player's name, position and injury reason, plus the formatted endTime.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.Squad;
import com.lorlaza.footballmatch.utils.DateUtils;

/**
 * 伤病适配器
 */

public class HurtsAdapter extends BaseRecyclerAdapter {

    private Context context;

    public HurtsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Rows use the item_game_lineup layout, which must contain the four injury view ids or
        // binding fails.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_lineup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object itemData) {
        // Every dataList item must be a Squad.InjuredPlayer, or the cast throws
        // ClassCastException. An endTime that is null, empty or "0" shows a dash; any other value
        // is formatted by DateUtils.formatDate.
        if (holder instanceof ViewHolder) {
            //数据
            Squad.InjuredPlayer data = (Squad.InjuredPlayer) dataList.get(position);
            //姓名
            ((ViewHolder) holder).tvInjuredName.setText(data.name);
            //球员位置
            ((ViewHolder) holder).tvInjuredPosition.setText(data.position);
            //伤病原因
            ((ViewHolder) holder).tvInjuredReason.setText(data.reason);
            //预计缺战场次
            if (TextUtils.isEmpty(data.endTime) || data.endTime.isEmpty() || data.endTime.equals("0")) {
                ((ViewHolder) holder).tvInjuredMatches.setText("-");
            } else {
                ((ViewHolder) holder).tvInjuredMatches.setText(DateUtils.formatDate(data.endTime));
            }
        }
    }

    /**
     * Extends the base adapter's Holder; ButterKnife.bind fills the four fields through
     * HurtsAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        @BindView(R.id.tv_injured_name)
        TextView tvInjuredName;
        @BindView(R.id.tv_injured_position)
        TextView tvInjuredPosition;
        @BindView(R.id.tv_injured_reason)
        TextView tvInjuredReason;
        @BindView(R.id.tv_injured_matches)
        TextView tvInjuredMatches;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
