/*
 * Shows access entries as rows with a picture and a Chinese name. onCreate inflates item_home_view
 * into a ViewHolder, whose constructor binds the views. onBind then fills that holder from the
 * item at the same position in the inherited items list.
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

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.HomeIndex;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

public class AccessListAdapter extends BaseRecyclerAdapter<HomeIndex.AccessListBean> {

    private Context context;

    public AccessListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object payload) {
        if (holder instanceof ViewHolder) {
            // Holders of any other type are left untouched. The title gets getNameZh, and the
            // image is loaded from getImgUrl through the shared ImageLoader2 instance, with the
            // home_cheng drawable also passed to the loader.
            HomeIndex.AccessListBean item = items.get(position);
            ((ViewHolder) holder).title.setText(item.getNameZh());
            ImageLoader2.getInstance().loadImage(((ViewHolder) holder).img, item.getImgUrl(), R.drawable.home_cheng);
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.iv_homeitem_img)
        ImageView img;
        @BindView(R.id.tv_homeitem_title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class by name and runs its constructor, so img
            // and title are set before onBind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
