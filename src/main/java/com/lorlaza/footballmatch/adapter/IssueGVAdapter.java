/*
 * Grid adapter that shows each channel name from a list of IssSaveForumBean and highlights one
 * selected position. changeState stores that position and triggers a redraw, so getView restyles
 * every cell against it.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.IssSaveForumBean;

import java.util.List;

public class IssueGVAdapter extends BaseAdapter {
    private Context mContext;
    private List<IssSaveForumBean> mList;
    /**
     * Starts at 0, so the first item is drawn as selected until changeState is called.
     */
    private int selectorPosition;//标记位置

    public IssueGVAdapter(Context mContext, List<IssSaveForumBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list gives a count of 0, so getView is never asked for a cell.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not used, so no cell view is
        // reused.
        View view = View.inflate(mContext, R.layout.item_reward_integral, null);
        TextView tv = (TextView) view.findViewById(R.id.reward_tv);
        tv.setText(mList.get(position).getChannelName());//数据

        //判断是否被选中
        if (selectorPosition == position) {
            tv.setBackgroundResource(R.drawable.green_bg);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv.setBackgroundResource(R.drawable.bt_color);
            tv.setTextColor(Color.parseColor("#666666"));
        }
        return view;
    }

    /**
     * 刷新
     */
    public void changeState(int pos) {
        selectorPosition = pos;
        notifyDataSetChanged();
    }
}
