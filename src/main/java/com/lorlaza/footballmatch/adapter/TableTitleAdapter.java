/*
 * Labels each column of a goal table with its minute range, one cell per Goal entry in the
 * inherited dataList. Cells are inflated from table_title_content, and onBindViewHolder builds the
 * label from the entry's startMin and endMin strings.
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
import com.lorlaza.footballmatch.bean.Goal;

import java.util.ArrayList;
import java.util.List;

public class TableTitleAdapter extends BaseRecyclerAdapter{

    private List<Object> items=new ArrayList<>();
    private Context context;

    public TableTitleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_title_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i, Object payload) {
        if (holder instanceof ViewHolder) {
            // The cast throws if the entry at this position is not a Goal.
            Goal homeEventBean = (Goal) dataList.get(i);
               // startMin and endMin must each contain a dot. The part before it must parse as an
               // integer, or substring or Integer.valueOf throws.
               String startMin= homeEventBean.startMin.substring(0,homeEventBean.startMin.indexOf("."));
                // The label shows startMin minus one. Because the subtraction runs before the
                // string is joined, startMin "46.0" with endMin "60.0" gives 45'-60'.
                String endMin = homeEventBean.endMin.substring(0, homeEventBean.endMin.indexOf("."));
                ((ViewHolder) holder).tvTableTitle.setText(Integer.valueOf(startMin) - 1+"'-"+ endMin +"'");
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.tv_table_title)
        TextView tvTableTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
