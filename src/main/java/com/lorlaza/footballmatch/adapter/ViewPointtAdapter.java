/*
 * Shows a list of matches as rows with both team logos and names, the competition name, a
 * viewpoint count, either the start time or a status, and the latest viewpoint time.
 * onCreateViewHolder builds a OneViewHolder whose views ButterKnife fills. onBindViewHolder then
 * copies the MatchesBean at that position into those views. Taps on a row's posted area reach the
 * listener given to setOnItemClickListener, along with the position at tap time.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.eventViewHallbean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.DateUtils;

import java.util.List;

public class ViewPointtAdapter  extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is used as passed in, not copied. It must not be null, because getItemCount reads
     * its size.
     */
    private List<eventViewHallbean.MatchesBean> matches;

    public void setOnItemClickListener(ViewPointtAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Optional. While it is null, taps on a row are ignored.
     */
    private ViewPointtAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 显示样式
     * 1: 显示比赛时间
     * 其他: 显示比赛状态
     */
    private int displayMode = 1;

    /**
     * mode replaces the default of 1, so any other value makes rows show the status name instead
     * of the start time.
     */
    public ViewPointtAdapter(Context context, List<eventViewHallbean.MatchesBean> matches,int mode) {
        this.context = context;
        this.matches = matches;
        this.displayMode = mode;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a holder, and any other type would return null. getItemViewType
        // always reports 0, so every row is covered.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_viewpoint, parent, false);
            holder = new OneViewHolder(context, view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            OneViewHolder viewHolder = (OneViewHolder) holder;
            // Each getter re-reads the same MatchesBean at this position. Logos are requested from
            // ImageLoader2 on every bind, including when a row is recycled.
            final String homeTeamLogo = matches.get(position).getHomeTeamLogo();
            ImageLoader2.getInstance().loadImage(viewHolder.itemZhuimg,  homeTeamLogo);
            String visitTeamLogo = matches.get(position).getVisitTeamLogo();
            ImageLoader2.getInstance().loadImage(viewHolder.itemKeimg,  visitTeamLogo);
            String eventShortName = matches.get(position).getEventShortName();
            String homeTeamName = matches.get(position).getHomeTeamName();
            String visitTeamName = matches.get(position).getVisitTeamName();
            final int startGameTime = matches.get(position).getStartGameTime();
            final int  viewNum = matches.get(position).getViewNum();
            viewHolder.itemBishai.setText(eventShortName);
            viewHolder.itemZhuname.setText(homeTeamName);
            viewHolder.itemKename.setText(visitTeamName);
            String statusName = matches.get(position).getStatusName();
            // For a viewNum of 5 this builds 共5个观点.
            String numberPoint ="共"+viewNum+"个观点";
            viewHolder.itemNum.setText(numberPoint);

            viewHolder.itemNum.setText(numberPoint);
            if (displayMode == 1) {   //time
                // The int start time is concatenated with an empty string so it can be passed as
                // text to DateUtils.formatMonthDayTime.
                viewHolder.itemMatchtime.setText(DateUtils.formatMonthDayTime(startGameTime + ""));

            } else {
                viewHolder.itemMatchtime.setText(statusName);

            }
            String lastestTime = matches.get(position).getLastestTime();  //最近观点发表时间
            String title;
            // A null latest time shows 无 after the label. An empty string is not caught, so the
            // label is shown with nothing after it.
            if(lastestTime!=null){
                title =  "最近观点：" + lastestTime;
            }else{
                title =  "最近观点：" + "无";
            }
            viewHolder.itemTitleTime.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is type 0, so onCreateViewHolder always inflates item_viewpoint.
        return 0;
    }


    /**
     * The class is non-static, so onClick reads the adapter's current onItemClickListener at tap
     * time rather than when the holder was created.
     */
    class OneViewHolder extends RecyclerView.ViewHolder  implements  View.OnClickListener{


        @BindView(R.id.item_title_time)
        TextView itemTitleTime;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.item_zhuimg)
        ImageView itemZhuimg;
        @BindView(R.id.item_zhuname)
        TextView itemZhuname;
        @BindView(R.id.item_bishai)
        TextView itemBishai;
        @BindView(R.id.item_matchtime)
        TextView itemMatchtime;
        @BindView(R.id.item_keimg)
        ImageView itemKeimg;
        @BindView(R.id.item_kename)
        TextView itemKename;
        @BindView(R.id.posted_ll)
        LinearLayout postedLl;


        private final Context context;

        public OneViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // Binding must come before the click listener is set, because postedLl stays null
            // until ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            postedLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at tap time. It can be RecyclerView.NO_POSITION if
                // the row is being removed or the data changed without a new layout pass.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
