/*
 * Renders task-wall offers, one TaskWall per row, showing the app icon, task name, score reward
 * and a status message. Icons are loaded through the shared ImageLoader2 instance. ButterKnife
 * binds the row views in the ViewHolder, and bindViewHolder fills them from dataList.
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
import com.lorlaza.footballmatch.bean.TaskWall;
import com.lorlaza.footballmatch.imageloader.ImageLoadable;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

public class IntegralListAdapter extends BaseRecyclerAdapter<TaskWall> {
    private Context context;

    public IntegralListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_wall, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object po) {
        // Holders of any other type are left unchanged.
        if (holder instanceof ViewHolder) {
            TaskWall taskWall = dataList.get(position);
            // The loader is fetched on each bind; display receives the icon view and the
            // TaskWall's appIcon value.
            ImageLoadable imageLoader = ImageLoader2.getInstance();
            imageLoader.display(((ViewHolder) holder).appIcon, taskWall.appIcon);
            ((ViewHolder) holder).appName.setText(taskWall.taskName);
            ((ViewHolder) holder).addIntegral.setText("+" + taskWall.taskScore + "积分");
            // hasReceived values 0 and 1 share the time-and-steps message, so a taskTime of 3
            // gives "耗时3分钟，下载注册"; the value 2 shows the completed text; any other value leaves
            // appMsg as the recycled row last had it.
            if (taskWall.hasReceived == 0 || taskWall.hasReceived == 1) {
                ((ViewHolder) holder).appMsg.setText("耗时" + taskWall.taskTime + "分钟，下载注册");
            }
            if (taskWall.hasReceived == 2) {
                ((ViewHolder) holder).appMsg.setText("已完成");
            }
        }
    }

    class ViewHolder extends Holder {

        @BindView(R.id.iv_app_icon)
        ImageView appIcon;
        @BindView(R.id.tv_app_name)
        TextView appName;
        @BindView(R.id.tv_app_msg)
        TextView appMsg;
        @BindView(R.id.tv_add_integral)
        TextView addIntegral;
        @BindView(R.id.tv_last_time)
        TextView lastTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
