/*
 * Lists score history entries, one IntegralDetailsData per row, showing remarks, remaining score,
 * time and a signed change. The adapter inflates its rows itself and tags each row view with the
 * position it was bound to. On a click, it passes that tag to the ItemClickListener set through
 * setListener. Data arrives through the constructor or setData, and getItemCount and binding read
 * it directly.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.IntegralDetailsData;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context  context;
    // 数据
    private List<IntegralDetailsData> data = new ArrayList<>();
    private LayoutInflater inflater;

    // 构造方法
    public IntegralDetailsAdapter(Context context, List<IntegralDetailsData> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must call a notify
     * method afterwards for the rows to refresh.
     */
    public void setData(List<IntegralDetailsData> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailsHolder(parent, viewType);
    }

    public DetailsViewHolder createDetailsHolder(ViewGroup parent, int viewType) {

        // 布局
        View view = inflater.inflate(R.layout.item_integral_details_layout, parent, false);
        // 设置点击事件
        view.setOnClickListener(this);

        return new DetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定viewholder
        bindViewHolder((DetailsViewHolder) holder, position);
    }

    public void bindViewHolder(final DetailsViewHolder holder, int position) {

        // 绑定标签
        holder.itemView.setTag(position);

        // 设置数据
        if (data != null && data.size() > 0) {

            holder.title.setText(data.get(position).getRemarks());
            // 设置积分
            holder.coinCount.setText("积分:" + data.get(position).getRestScore() + "");
            holder.time.setText(data.get(position).getCreateTime());
            // 设置数量
            if (data.get(position).getScoreStatus() == 0) {
                holder.mathCount.setText(data.get(position).getScoreValue() + "");
            } else {
                if (data.get(position).getScoreStatus() == 1) {
                    if (data.get(position).getScoreValue() == 0) {
                        holder.mathCount.setText(data.get(position).getScoreValue() + "");
                    } else {
                        holder.mathCount.setText("+" + data.get(position).getScoreValue() + "");
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer position stored by bindViewHolder.
        listener.onItemClick((Integer) view.getTag());
    }

    // 创建viewholder
    class DetailsViewHolder extends RecyclerView.ViewHolder {

        // 控件
        TextView title, coinCount, time, mathCount;

        public DetailsViewHolder(View itemView) {
            super(itemView);

            // 初始化控件
            title = (TextView) itemView.findViewById(R.id.integral_title_tv);
            coinCount = (TextView) itemView.findViewById(R.id.integral_coin_count_tv);
            time = (TextView) itemView.findViewById(R.id.integral_time_tv);
            mathCount = (TextView) itemView.findViewById(R.id.integral_math_count_tv);

        }
    }

    // 定义一个回调方法
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    // 初始化回调方法
    public void setListener(ItemClickListener listener) {
        // Must be set before any row is clicked, because onClick calls the listener without a
        // check.
        this.listener = listener;
    }

}
