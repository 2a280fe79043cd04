/*
 * Generic list adapter that serves items from a List and leaves row binding to subclasses. getView
 * inflates layoutId only when the ListView offers no recycled row. It stores a new ViewHolder on
 * that row under the R.id.viewHolderTag key and reads it back when the row is reused, then passes
 * row and holder to the abstract four-argument getView. The holder caches child views by id, so
 * each id is normally looked up once per row.
 */
package com.tordarel.waterbottle.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordarel.waterbottle.R;

import java.util.List;

/**
 * BaseAdapter基类, 封装ViewHolder, 简化实现
 */
public abstract class BaseAdapter<E> extends android.widget.BaseAdapter {
    protected Context context;
    protected List<E> dataList;
    protected int layoutId;

    public BaseAdapter(List dataList, Context context, int layoutId) {
        this.dataList = dataList;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public E getItem(int position) {
        return this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever dataList changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the root element's XML layout attributes are not
            // turned into layout params.
            view = LayoutInflater.from(this.context).inflate(this.layoutId, null);
            holder = new ViewHolder();
            view.setTag(R.id.viewHolderTag, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.viewHolderTag);
        }
        return this.getView(position, view, parent, holder);
    }

    public abstract View getView(int position, View view, ViewGroup parent, ViewHolder holder);

    /**
     * ViewHolder基类, 便于封装findViewById
     */
    public class ViewHolder {
        public SparseArray<View> views;

        public ViewHolder() {
            this.views = new SparseArray<>();
        }

        public <T extends View> T obtainView(View convertView, int id) {
            View view = views.get(id);
            // A null cache entry, including one from an id missing in the row, triggers a fresh
            // findViewById on the next call.
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type fails with ClassCastException in the
            // caller.
            return (T) view;
        }
    }
}
