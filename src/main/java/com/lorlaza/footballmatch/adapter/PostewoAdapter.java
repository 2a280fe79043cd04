package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.myEventViewsBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.List;

/*
 *
 * 功能描述：我发表的情报（观点）列表，行布局与比赛观点列表相同
 *
 */
public class PostewoAdapter extends BaseRecyclerAdapter<myEventViewsBean> {

    private Context context;

    public PostewoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a further page to the list the adapter holds.
     */
    public void addData(List<myEventViewsBean> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_opinion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        if (holder instanceof ViewHolder) {
            myEventViewsBean bean = items.get(position);
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.userName.setText(bean.getUsername());
            // The author's own view, so the reason is always shown.
            mHolder.content.setText(bean.getReason());
            mHolder.gameVs.setText(bean.getHomeNm() + "   VS   " + bean.getAwayNm());
            mHolder.hitNum.setText(String.valueOf(bean.getSupport()));
            ImageLoader2.getInstance().displayAvatar(mHolder.userHead, bean.getHeaderPic());

            if (bean.getIsUnlock() == 1) {     // 已解锁
                mHolder.result.setVisibility(View.VISIBLE);
                mHolder.lock.setVisibility(View.INVISIBLE);
                if (bean.getHit() == 0) {
                    mHolder.result.setImageResource(R.drawable.my_weizhong);
                } else if (bean.getHit() == 1) {
                    mHolder.result.setImageResource(R.drawable.my_mingzhong);
                }
            } else {
                mHolder.lock.setVisibility(View.VISIBLE);
                mHolder.result.setVisibility(View.GONE);
            }
            // hitRate is a fraction: 0.5 shows as "50.0%".
            mHolder.supportRate.setText(bean.getHitRate() * 100.0 + "%");
        }
    }

    class ViewHolder extends Holder {
        RoundedImageView userHead;
        TextView userName;
        TextView supportRate;
        TextView content;
        TextView gameVs;
        ImageView lock;
        TextView hitNum;
        ImageView result;

        public ViewHolder(View itemView) {
            super(itemView);
            userHead = (RoundedImageView) itemView.findViewById(R.id.opinion_user_head);
            userName = (TextView) itemView.findViewById(R.id.opinion_user_name);
            supportRate = (TextView) itemView.findViewById(R.id.tv_support_rate);
            content = (TextView) itemView.findViewById(R.id.tv_opinion_content);
            gameVs = (TextView) itemView.findViewById(R.id.tv_opinion_game_vs);
            lock = (ImageView) itemView.findViewById(R.id.iv_opinion_lock);
            hitNum = (TextView) itemView.findViewById(R.id.tv_opinion_hitnum);
            result = (ImageView) itemView.findViewById(R.id.iv_opinion_result);
        }
    }
}
