/*
 * Shows one scoring task per row, with icon, rule name, points text and a done marker, filled from
 * a FindTaskAndLevelBean in the base class's dataList. createHolder inflates the row, and the
 * ViewHolder binds its views through ButterKnife. bindViewHolder fills those views, and for a
 * finished task it also opens an ActivityPop with the task's points and title when showPopup is
 * set.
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
import com.lorlaza.footballmatch.bean.FindTaskAndLevelBean;
import com.lorlaza.footballmatch.customview.ActivityPop;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

public class IntegralAdapter extends BaseRecyclerAdapter<FindTaskAndLevelBean> {
    private Context context;
    /**
     * Read on every bind of a finished row; the constructor unboxes the Boolean argument, so
     * passing null throws.
     */
    private boolean showPopup;

    public IntegralAdapter(Context context, Boolean showPopup) {
        this.context = context;
        this.showPopup = showPopup;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object po) {
        if (holder instanceof ViewHolder) {
            // po is not used; all data comes from dataList at this position.
            FindTaskAndLevelBean bean = dataList.get(position);
            String scoreRuleContent = bean.getScoreRuleContent();
            int isFinished = bean.getIsFinished();
            int scoreValue = bean.getScoreValue();
            // isFinished 0 shows the text marker and hides the icon. Any other value sets the icon
            // image, shows the icon and hides the text marker.
            if (isFinished == 0) {
                ((ViewHolder) holder).itemIntegralDuitv.setVisibility(View.VISIBLE); //未完成
                ((ViewHolder) holder).itemIntegralDui.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).itemIntegralDui.setImageResource(R.drawable.integral_true);
                ((ViewHolder) holder).itemIntegralDui.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).itemIntegralDuitv.setVisibility(View.GONE);
            }
            // Both texts are built up front; for scoreValue 10 and an upper value of 50, str is
            // "积分 +10" and str2 is "积分 +10  每日积分上限50".
            String str = "积分 +" + bean.getScoreValue();
            String str2 = "积分 +" + bean.getScoreValue() + "  每日积分上限" + bean.getScoreUpperValue();
            // Only these two rules show the plain points without the daily cap; scoreRuleContent
            // must not be null, since equals is called on it.
            if (scoreRuleContent.equals("注册") || scoreRuleContent.equals("绑定社交账号")) {
                ((ViewHolder) holder).itemIntegralCounet.setText(str);
            } else {
                ((ViewHolder) holder).itemIntegralCounet.setText(str2);
            }
            ((ViewHolder) holder).itemIntegralTitle.setText(scoreRuleContent);
            // Loads the task image into the icon, showing a one-tenth-size thumbnail first, with
            // the same drawable used as placeholder and on error.
            GlideUtils.withContext(context)
                    .load(bean.getImgUrl())
                    .placeholder(R.drawable.loding)
                    .thumbnail(0.1f)
                    .error(R.drawable.loding)
                    .into(((ViewHolder) holder).itemIntegralIg);
            // The popup needs the exact value 1, while the marker above treats every non-zero
            // value as done; because the popup is built inside binding, it opens each time such a
            // row is bound while showPopup is true.
            if (isFinished == 1) {
                if (showPopup) {
                    new ActivityPop.Builder(context)
                            .setPoints(scoreValue + "")
                            .setTitle(scoreRuleContent)
                            .create().show();
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_integral_ig)
        ImageView itemIntegralIg;
        @BindView(R.id.item_integral_title)
        TextView itemIntegralTitle;
        @BindView(R.id.item_integral_counet)
        TextView itemIntegralCounet;
        @BindView(R.id.item_integral_dui)
        ImageView itemIntegralDui;
        @BindView(R.id.item_integral_duitv)
        TextView itemIntegralDuitv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
