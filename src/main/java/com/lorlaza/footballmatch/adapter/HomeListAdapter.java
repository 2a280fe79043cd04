/*
 * Feeds a list of top-match entries to a RecyclerView, using one row layout for matches whose
 * status counts as started and another for matches not yet started. getItemViewType turns the base
 * class's type 1 into 2 or 3 from each entry's match status. createItemViewHolder inflates the
 * layout for that type, and bindViewHolder fills the holder, branching on the holder class.
 * dataList and the item count come from BaseRecyclerAdapter, and the stored Context is used only
 * to read colors.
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
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;

public class HomeListAdapter extends BaseRecyclerAdapter {
    private Context context;

    public HomeListAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types other than 2 and 3 leave this null; only the two match types produced by
        // getItemViewType get a row here.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 2) {// 滚球
            // Inflating with the parent but without attaching gives the row its layout params from
            // the RecyclerView and leaves attaching to the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homenews_type1, parent,
                    false);
            viewHolder = new ViewHolder1(itemView);
        } else if (viewType == 3) {// 未开赛
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homenews_type2, parent,
                    false);
            viewHolder = new ViewHolder2(itemView);
        }
        return viewHolder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object data) {
        // The cast requires every item to be a TopMatchsListBean; any other object throws
        // ClassCastException.
        HomeIndex.TopMatchsListBean topMatchsListBean = (HomeIndex.TopMatchsListBean) data;

        // Both branches of the status test set the score colors, the status image and the time
        // text, because a recycled holder keeps whatever its previous row wrote. For status 8 the
        // scores are black and the time is blank. Otherwise the time since kickoff is shown: the
        // start time is parsed as seconds and scaled to milliseconds, so a start 90 seconds ago
        // passes 90,000 to formatDuration. A start time that is not a plain integer makes
        // Long.parseLong throw.
        if (holder instanceof ViewHolder1) {
            // 1.赛事状态
            if (topMatchsListBean.getMatchStatus() == 8) {// 已结束
                ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.text_black));
                ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.text_black));
                ((ViewHolder1) holder).ivMatchStatus0.setImageResource(R.drawable.saishi_biaoqian_yijieshu);
                ((ViewHolder1) holder).tvMatchTime0.setText("");
            } else {
                ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.blue));
                // 从开赛时间到现在的时间
                String time= TimeFormatUtils
                        .formatDuration((System.currentTimeMillis()-(Long.parseLong((topMatchsListBean.getMatchStartTime()))*1000L)));
                ((ViewHolder1) holder).tvMatchTime0.setText(time);
                ((ViewHolder1) holder).ivMatchStatus0.setImageResource(R.drawable.saishi_biaoqian_yikaishi);
            }
            // 赛事名
            ((ViewHolder1) holder).ivHostName0.setText(topMatchsListBean.getHomeNm());
            ((ViewHolder1) holder).tvAwayName0.setText(topMatchsListBean.getAwayNm());
            ((ViewHolder1) holder).tvEventName0.setText(topMatchsListBean.getEventNm());
            // 比分
            ((ViewHolder1) holder).tvHostScore.setText(String.valueOf(topMatchsListBean.getHomeScore()));
            ((ViewHolder1) holder).tvAwayScore.setText(String.valueOf(topMatchsListBean.getAwayScore()));
            // 加载logo
            ImageLoader2.getInstance().loadImage(((ViewHolder1) holder).ivHostLogo0, topMatchsListBean.getHomeLogo(), R.drawable.saishi_huilogo);
            ImageLoader2.getInstance().loadImage(((ViewHolder1) holder).ivAwayLogo0, topMatchsListBean.getAwayLogo(), R.drawable.saishi_huilogo);
        }
        // Not-started rows always get the same status image, and no scores are written because
        // this holder has no score views. The start time goes to DateUtils as the raw string.
        if (holder instanceof ViewHolder2) {
            // 1.赛事状态
            ((ViewHolder2) holder).ivMatchStatus0.setImageResource(R.drawable.saishi_biaoqian_weikaishi);
            // 比赛时间
            ((ViewHolder2) holder).tvMatchTime1.setText(DateUtils.formatMonthDayTime(topMatchsListBean.getMatchStartTime()));
            // 赛事名
            ((ViewHolder2) holder).tvHostName1.setText(topMatchsListBean.getHomeNm());
            ((ViewHolder2) holder).tvAwayName1.setText(topMatchsListBean.getAwayNm());
            ((ViewHolder2) holder).tvEventName1.setText(topMatchsListBean.getEventNm());
            // 加载logo
            ImageLoader2.getInstance().loadImage(((ViewHolder2) holder).ivHostLogo1, topMatchsListBean.getHomeLogo(), R.drawable.saishi_huilogo);
            ImageLoader2.getInstance().loadImage(((ViewHolder2) holder).ivAwayLogo1, topMatchsListBean.getAwayLogo(), R.drawable.saishi_huilogo);
        }
    }

    /**
     * Splits base type 1 into 2 or 3; other types pass through unchanged. With a header set, the
     * item for an adapter position sits one slot behind it in dataList.
     */
    @Override
    public int getItemViewType(int position) {
        int  viewType = super.getItemViewType(position);
        if (viewType == 1) {// 判断是赛事类型是滚球还是未开赛
            // The offset is the item count minus the data size. For example, with getItemCount()
            // at 11 and dataList holding 10, position 4 reads dataList.get(3); with no extra rows,
            // index equals position.
            int index = position - (getItemCount() - dataList.size());// 去掉头部后的数据下标
            // Statuses 2 through 8 count as started, including 8, which bindViewHolder renders as
            // ended. Status 1, status 9 and anything outside that range fall to type 3.
            if (((HomeIndex.TopMatchsListBean) dataList.get(index)).getMatchStatus()>1
                    &&((HomeIndex.TopMatchsListBean) dataList.get(index)).getMatchStatus()<9) {// 滚球
                viewType = 2;
            }else{// 未开赛viewType =3
                viewType = 3;
            }
        }
        return viewType;
    }

    /**
     * Row holder for type 2, inflated from item_homenews_type1. Its annotated fields are filled by
     * the ViewBinding class that ButterKnife.bind looks up for it.
     */
    class ViewHolder1 extends Holder {

        @BindView(R.id.iv_host_logo0)
        ImageView ivHostLogo0;
        @BindView(R.id.iv_host_name0)
        TextView ivHostName0;
        @BindView(R.id.tv_event_name0)
        TextView tvEventName0;
        @BindView(R.id.tv_match_time0)
        TextView tvMatchTime0;
        @BindView(R.id.tv_host_score)
        TextView tvHostScore;
        @BindView(R.id.tv_away_score)
        TextView tvAwayScore;
        @BindView(R.id.iv_match_status0)
        ImageView ivMatchStatus0;
        @BindView(R.id.iv_away_logo0)
        ImageView ivAwayLogo0;
        @BindView(R.id.tv_away_name0)
        TextView tvAwayName0;

        public ViewHolder1(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before bindViewHolder first runs for
            // this holder.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Row holder for type 3, inflated from item_homenews_type2.
     */
    class ViewHolder2 extends Holder {

        @BindView(R.id.tv_recommend_1)
        TextView tvRecommend1;
        @BindView(R.id.iv_host_logo1)
        ImageView ivHostLogo1;
        @BindView(R.id.tv_host_name1)
        TextView tvHostName1;
        @BindView(R.id.tv_event_name1)
        TextView tvEventName1;
        @BindView(R.id.tv_match_time1)
        TextView tvMatchTime1;
        /**
         * Uses the same id name as ViewHolder1's status image. The lookup searches only this row's
         * own view tree, so the two holders never share a view.
         */
        @BindView(R.id.iv_match_status0)
        ImageView ivMatchStatus0;
        @BindView(R.id.iv_away_logo1)
        ImageView ivAwayLogo1;
        @BindView(R.id.tv_away_name1)
        TextView tvAwayName1;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
