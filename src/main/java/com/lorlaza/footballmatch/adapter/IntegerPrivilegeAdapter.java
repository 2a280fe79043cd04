/*
 * Shows a list of permission items, each row holding a title and an icon loaded through Glide.
 * onCreateHolder inflates item_integral_privilege for every view type. onBindViewHolder reads the
 * item at the position as a FindPermissionBean and writes its name and image URL into the holder's
 * bound views.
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
import com.lorlaza.footballmatch.bean.FindPermissionBean;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

public class IntegerPrivilegeAdapter extends BaseRecyclerAdapter {
    /**
     * Used as the Glide context for every image load in this adapter.
     */
    private Context context;

    public IntegerPrivilegeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_privilege, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object payload) {
        // Only this adapter's holder is filled, and the item at that position must be a
        // FindPermissionBean or the cast below throws.
        if (holder instanceof ViewHolder) {
            FindPermissionBean permissionBean = (FindPermissionBean) items.get(position);

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.integralPlTitle.setText(permissionBean.getPermissionName());
            // Shows the loding drawable while loading and on error. thumbnail(0.1f) first shows a
            // copy at a tenth of the full size until the full image arrives.
            GlideUtils.withContext(context).load(permissionBean.getImgUrl()).placeholder(R.drawable.loding).thumbnail(0.1f)
                    .error(R.drawable.loding)
                    .into(viewHolder.integralPlIg);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.integral_pl_ig)
        ImageView integralPlIg;
        @BindView(R.id.integral_pl_title)
        TextView integralPlTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
