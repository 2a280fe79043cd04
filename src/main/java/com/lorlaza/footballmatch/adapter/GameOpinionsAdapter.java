/*
 * Shows users' match opinions, each with an avatar, name, teams, support count and hit-rate
 * percentage. BaseRecyclerAdapter keeps the items list and calls onCreate and onBind. This adapter
 * inflates item_game_opinion and casts each item to EventViews.EventView. Unlocked opinions show a
 * hit or miss icon. Locked ones show a lock, and the opinion text appears only when the opinion
 * belongs to the user whose ID is stored in preferences.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.EventViews;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

/**
 * Items must be EventViews.EventView instances, because onBind casts them without checking.
 */
public class GameOpinionsAdapter extends BaseRecyclerAdapter {

    private Context context;

    public GameOpinionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_opinion, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object userData) {
        if (holder instanceof ViewHolder) {
            // A row holding any other type throws ClassCastException here.
            EventViews.EventView eventView = (EventViews.EventView) items.get(position);
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.opinionUserName.setText(eventView.username);
            mHolder.tvOpinionContent.setText(eventView.reason);
            // Both team names are joined with spaced "VS", for example "Home   VS   Away".
            mHolder.tvOpinionGameVs.setText(eventView.homeNm + "   VS   " + eventView.awayNm);
            mHolder.tvOpinionHitnum.setText(String.valueOf(eventView.suportCount));
            ImageLoader2.getInstance().displayAvatar(mHolder.opinionUserHead,eventView.headerPic);

            // The result icon is set for hit values 0 and 1. Any other value clears the image
            // so a recycled view does not keep a previous row's result.
            if (eventView.isNotLock == 1) {     // 已解锁
                // Unlocked rows show the result icon and hide the lock. INVISIBLE keeps the lock's
                // layout space, so the row does not shift.
                mHolder.ivOpinionResult.setVisibility(View.VISIBLE);
                mHolder.ivOpinionLock.setVisibility(View.INVISIBLE);

                if (eventView.hit == 0) {
                    mHolder.ivOpinionResult.setImageResource(R.drawable.my_weizhong);
                } else if (eventView.hit == 1) {
                    mHolder.ivOpinionResult.setImageResource(R.drawable.my_mingzhong);
                } else {
                    mHolder.ivOpinionResult.setImageDrawable(null);
                }
            } else {
                // The stored user ID defaults to 0 when none has been saved. It is turned into a
                // string (for example 42 becomes "42") so it can be compared with the string
                // userId on the opinion.
                int userId = (Integer) PreferenceUtils.getPreference(context, "Userid", 0);
                if (eventView.userId.equals("" + userId)) {
                    // The author sees their own locked opinion. Any other user sees the
                    // placeholder text from the next branch in place of the reason.
                    mHolder.tvOpinionContent.setVisibility(View.VISIBLE);
                } else {
                    mHolder.tvOpinionContent.setText("请解锁查看观点");
                }
                mHolder.ivOpinionLock.setVisibility(View.VISIBLE);
                // GONE removes the result icon's space entirely, while the lock takes its place.
                mHolder.ivOpinionResult.setVisibility(View.GONE);
            }
            // Rounds to one decimal place: a hitRate of 0.8567 gives 856.7, which rounds to 857
            // and divides to 85.7, shown as "85.7%".
            mHolder.tvSupportRate.setText(Math.round(eventView.hitRate * 1000.0) / 10.0 + "%");

        }
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {
        @BindView(R.id.opinion_user_head)
        RoundedImageView opinionUserHead;
        @BindView(R.id.opinion_user_name)
        TextView opinionUserName;
        @BindView(R.id.tv_support_rate)
        TextView tvSupportRate;
        @BindView(R.id.tv_opinion_content)
        TextView tvOpinionContent;
        @BindView(R.id.tv_opinion_game_vs)
        TextView tvOpinionGameVs;
        @BindView(R.id.iv_opinion_lock)
        ImageView ivOpinionLock;
        @BindView(R.id.iv_opinion_hit)
        ImageView ivOpinionHit;
        @BindView(R.id.tv_opinion_hitnum)
        TextView tvOpinionHitnum;
        @BindView(R.id.iv_opinion_result)
        ImageView ivOpinionResult;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its annotated views once,
            // through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
