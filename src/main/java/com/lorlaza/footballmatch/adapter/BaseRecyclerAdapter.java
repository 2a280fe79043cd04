/*
 * Keeps one data list, an optional single header row at adapter position 0, and an item click
 * listener. It turns adapter positions into data indexes before calling subclass hooks. Creation
 * tries five interchangeable create hooks in turn, and binding calls five bind hooks one after
 * another; all of them are empty by default. Each mutator calls notifyDataSetChanged, so any
 * change rebinds the visible rows.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据列表、可选的头部视图和条目点击。
 * 子类在 onCreate / onBind（或同义的其他钩子）里创建和绑定条目；position 是数据下标，不含头部。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    protected List<T> items = new ArrayList<>();
    /**
     * dataList is the same list object as items, not a copy; setData reassigns both so the alias
     * survives.
     */
    protected List<T> dataList = items;
    private View headerView;
    private OnItemClickListener listener;

    public void setData(List<T> data) {
        // The caller's list itself is kept, so later changes to it show up at the next refresh;
        // null becomes a new empty list.
        items = data == null ? new ArrayList<T>() : data;
        dataList = items;
        notifyDataSetChanged();
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    public void addData(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        setHeaderView(header);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // With a header and 3 items this returns 4: row 0 is the header and rows 1 to 3 are items
        // 0 to 2.
        return items.size() + (headerView == null ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new Holder(headerView);
        }
        // The first hook that returns a non-null holder wins, and the hooks after it are not
        // called.
        RecyclerView.ViewHolder holder = onCreate(parent, viewType);
        if (holder == null) {
            holder = onCreateHolder(parent, viewType);
        }
        if (holder == null) {
            holder = createHolder(parent, viewType);
        }
        if (holder == null) {
            holder = createItemHolder(parent, viewType);
        }
        if (holder == null) {
            holder = createItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (headerView != null && position == 0) {
            return;
        }
        // Adapter position 3 with a header becomes data index 2; the hooks and the click listener
        // get this index.
        final int pos = headerView == null ? position : position - 1;
        final T data = items.get(pos);
        // All five bind hooks run in this order with the same index and item, so a subclass that
        // overrides more than one has each of them called.
        onBind(holder, pos, data);
        onBindHolder(holder, pos, data);
        bindViewHolder(holder, pos, data);
        bindItem(holder, pos, data);
        // The cast selects the Object overload below, not RecyclerView's payload-list overload.
        onBindViewHolder(holder, pos, (Object) data);
        // The click handler is attached at bind time, so a listener set later reaches only rows
        // bound after that; pos and data are captured at this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos, data);
                }
            });
        }
    }

    // 创建条目：子类实现其中一个
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return null;
    }

    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    // 绑定条目：子类实现其中一个
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
    }

    public void onBindHolder(RecyclerView.ViewHolder holder, int position, Object data) {
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, Object data) {
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }
}
