/*
 * Shows the user's own published views as rows, reusing the parent adapter's holder type and
 * filling it in onBind. Each row shows the name, reason, "home   VS   away", support count,
 * avatar, a lock or result icon, and the hit rate. Later pages are appended with addData.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.myEventViewsBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.List;
import java.util.Locale;

/*
 *
 * 功能描述：我发表的情报（观点）列表，行布局和行视图与比赛观点列表（GameOpinionsAdapter）相同
 *
 */
public class PostewoAdapter extends GameOpinionsAdapter {

    public PostewoAdapter(Context context) {
        super(context);
    }

    /**
     * Appends a further page to the list the adapter holds.
     */
    public void addData(List<myEventViewsBean> list) {
        // The list must not be null, since addAll is called on it directly.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            myEventViewsBean bean = (myEventViewsBean) items.get(position);
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.opinionUserName.setText(bean.getUsername());
            // The author's own view, so the reason is always shown.
            mHolder.tvOpinionContent.setText(bean.getReason());
            mHolder.tvOpinionGameVs.setText(bean.getHomeNm() + "   VS   " + bean.getAwayNm());
            mHolder.tvOpinionHitnum.setText(String.valueOf(bean.getSupport()));
            ImageLoader2.getInstance().displayAvatar(mHolder.opinionUserHead, bean.getHeaderPic());

            // Unlocked views hide the lock with INVISIBLE, which keeps its space, while locked
            // views remove the result icon with GONE.
            if (bean.getIsUnlock() == 1) {     // 已解锁
                mHolder.ivOpinionResult.setVisibility(View.VISIBLE);
                mHolder.ivOpinionLock.setVisibility(View.INVISIBLE);
                if (bean.getHit() == 0) {
                    mHolder.ivOpinionResult.setImageResource(R.drawable.my_weizhong);
                } else if (bean.getHit() == 1) {
                    mHolder.ivOpinionResult.setImageResource(R.drawable.my_mingzhong);
                } else {
                    // A hit value other than 0 or 1 clears the image, so a recycled row does not
                    // keep the previous icon.
                    mHolder.ivOpinionResult.setImageDrawable(null);
                }
            } else {
                mHolder.ivOpinionLock.setVisibility(View.VISIBLE);
                mHolder.ivOpinionResult.setVisibility(View.GONE);
            }
            // hitRate is a fraction: 0.5 shows as "50.0%".
            mHolder.tvSupportRate.setText(String.format(Locale.US, "%.1f%%", bean.getHitRate() * 100.0));
        }
    }
}
