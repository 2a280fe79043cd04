/*
 * Fills a RecyclerView of football matches with two row layouts: a score layout with a running
 * clock, and a layout showing the scheduled kick-off time. getItemViewType turns the base class's
 * type 1 into 2 or 3 from the item's matchStatus, and onCreate picks the holder from that type.
 * onBindViewHolder then fills whichever holder arrives from the MatchItemBean at that position.
 * Both layouts report follow-icon taps through OnItemClickListener, and eventNameVisible, set from
 * outside, decides whether rows of the second layout show the event name.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.MatchItemBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;

public class OtherItemAdapter extends BaseRecyclerAdapter {
    /**
     * Must be set through setOnItemClickListener before any follow icon is tapped, because both
     * click handlers call it directly.
     */
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Read only when a ViewHolder2 row is bound. Changing it through setEventNameVisible affects
     * rows as they are next bound, not rows already on screen.
     */
    private boolean eventNameVisible = false;

    public OtherItemAdapter(Context context) {
        this.context = context;
    }

    // Items with a status between 1 and 9 (exclusive) are in progress or finished; the rest have not started
    @Override
    public int getItemViewType(int position) {
        // Only base type 1 is refined. For example, matchStatus 5 gives 2, while matchStatus 1 or
        // 9 gives 3. Any other base type is returned unchanged.
        int viewType = super.getItemViewType(position);
        if (viewType == 1) {
            if (((MatchItemBean) items.get(position)).matchStatus > 1
                    && ((MatchItemBean) items.get(position)).matchStatus < 9) {
                viewType = 2;
            } else {
                viewType = 3;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Type 2 gets the score layout. Type 3, and any other type passed through from the base
        // class, gets the second layout with ViewHolder2.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_imme_type1, parent, false);
            return new ViewHolder1(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_imme_type2, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Object item) {
        // Nothing is bound when the list is null or empty; otherwise position must lie within
        // items.
        if (null != items && items.size() > 0) {
            MatchItemBean matchItemBean = (MatchItemBean) items.get(position);
            if (holder instanceof ViewHolder1) {
                if (null != matchItemBean) {
                    // Status 8 shows the row in neutral colours with the scheduled start time and
                    // an empty live label. Every other status in this layout gets coloured scores,
                    // a live label and an elapsed clock.
                    if (matchItemBean.matchStatus == 8) {
                        ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.text_black));
                        ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.text_black));
                        ((ViewHolder1) holder).tvMatchTime.setTextColor(context.getResources().getColor(R.color.text_DarkGray));
                        ((ViewHolder1) holder).tvFlashFlag.setText("");
                        // With no startGameTime, the time text is left untouched.
                        if (matchItemBean.startGameTime != null) {
                            ((ViewHolder1) holder).tvMatchTime.setText(DateUtils.formatMonthDayTime(matchItemBean.startGameTime));
                        }
                    } else {
                        // The live label text depends only on whether flashFlg equals 1.
                        if (matchItemBean.flashFlg == 1) {
                            ((ViewHolder1) holder).tvFlashFlag.setText("文字、动画直播中");
                        } else {
                            ((ViewHolder1) holder).tvFlashFlag.setText("文字直播中");
                        }
                        ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.blue));
                        ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        ((ViewHolder1) holder).tvMatchTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        // startBallTime is treated as seconds: appending three zeros to its text
                        // turns it into milliseconds, so 90 becomes 90000. The difference from now
                        // is then formatted as a duration. parseLong throws if the combined text
                        // is not a number.
                        String timeStr = TimeFormatUtils.formatDuration(System.currentTimeMillis() - Long.parseLong(matchItemBean.startBallTime + "000"));
                        ((ViewHolder1) holder).tvMatchTime.setText(timeStr);
                    }

                    ((ViewHolder1) holder).tvHostScore.setText("" + matchItemBean.homeTeamScore);
                    ((ViewHolder1) holder).tvAwayScore.setText("" + matchItemBean.visitTeamScore);
                    ((ViewHolder1) holder).tvHostName.setText(matchItemBean.homeTeamName);
                    ((ViewHolder1) holder).tvAwayName.setText(matchItemBean.visitTeamName);
                    ((ViewHolder1) holder).tvEventName.setText(matchItemBean.eventShortName);

                    // Both team logos pass saishi_huilogo as the placeholder drawable to
                    // ImageLoader2.
                    ImageLoader2.getInstance().display(((ViewHolder1) holder).ivHostLogo, matchItemBean.homeTeamLogo,
                            R.drawable.saishi_huilogo);
                    ImageLoader2.getInstance().display(((ViewHolder1) holder).ivAwayLogo, matchItemBean.visitTeamLogo,
                            R.drawable.saishi_huilogo);
                    // isCollect equal to 1 selects saishi_shoucang; any other value selects
                    // saishi_weishoucang.
                    if (matchItemBean.isCollect == 1) {
                        ((ViewHolder1) holder).ivMatchFollow.setImageResource(R.drawable.saishi_shoucang);
                    } else {
                        ((ViewHolder1) holder).ivMatchFollow.setImageResource(R.drawable.saishi_weishoucang);
                    }

                    ((ViewHolder1) holder).ivMatchFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the position captured at bind time, not the holder's current
                            // adapter position.
                            onItemClickListener.onItemClick(v, position);
                        }
                    });
                }

            } else if (holder instanceof ViewHolder2) {
                ((ViewHolder2) holder).tvHostName1.setText(matchItemBean.homeTeamName);
                ((ViewHolder2) holder).tvAwayName1.setText(matchItemBean.visitTeamName);
                ImageLoader2.getInstance().display(((ViewHolder2) holder).ivHostLogo1, matchItemBean.homeTeamLogo,
                        R.drawable.saishi_huilogo);
                ImageLoader2.getInstance().display(((ViewHolder2) holder).ivAwayLogo1, matchItemBean.visitTeamLogo,
                        R.drawable.saishi_huilogo);

                // GONE rather than INVISIBLE, so the hidden event name takes no space in the row.
                if (eventNameVisible) {
                    ((ViewHolder2) holder).tvEventName1.setText(matchItemBean.eventShortName);
                    ((ViewHolder2) holder).tvEventName1.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder2) holder).tvEventName1.setVisibility(View.GONE);
                }

                ((ViewHolder2) holder).tvMatchTime1.setText(DateUtils.formatMonthDayTime(matchItemBean.startGameTime));
                if (matchItemBean.isCollect == 1) {
                    ((ViewHolder2) holder).ivMatchFollow.setImageResource(R.drawable.saishi_shoucang);
                } else {
                    ((ViewHolder2) holder).ivMatchFollow.setImageResource(R.drawable.saishi_weishoucang);
                }
                ((ViewHolder2) holder).ivMatchFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(v, position);
                    }
                });

                // As in the score layout, the label depends only on whether flashFlg equals 1.
                if (matchItemBean.flashFlg == 1) {
                    ((ViewHolder2) holder).tvFlashFlag.setText("文字、动画即将开始");
                } else {
                    ((ViewHolder2) holder).tvFlashFlag.setText("文字直播即将开始");
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEventNameVisible(boolean eventNameVisible) {
        this.eventNameVisible = eventNameVisible;
    }

    /**
     * Receives the tapped follow icon view and the position the row was bound for.
     */
    public interface OnItemClickListener {
        void onItemClick(View item, int pos);
    }


    /**
     * Holder for the score layout. ButterKnife.bind in the constructor fills the annotated fields
     * from their ids, and unbind on the binding nulls them again.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_host_logo)
        ImageView ivHostLogo;
        @BindView(R.id.tv_host_name)
        TextView tvHostName;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.tv_event_name)
        TextView tvEventName;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.tv_host_score)
        TextView tvHostScore;
        @BindView(R.id.tv_away_score)
        TextView tvAwayScore;
        @BindView(R.id.iv_match_follow)
        ImageView ivMatchFollow;
        @BindView(R.id.iv_away_logo)
        ImageView ivAwayLogo;
        @BindView(R.id.tv_away_name)
        TextView tvAwayName;
        @BindView(R.id.tv_flash_flag)
        TextView tvFlashFlag;
        @BindView(R.id.ll_right)
        LinearLayout llRight;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the second layout. Its follow icon shares the id iv_match_follow with the score
     * layout, while its other ids end in 1.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_host_logo1)
        ImageView ivHostLogo1;
        @BindView(R.id.tv_host_name1)
        TextView tvHostName1;
        @BindView(R.id.tv_event_name1)
        TextView tvEventName1;
        @BindView(R.id.tv_match_time1)
        TextView tvMatchTime1;
        @BindView(R.id.iv_match_follow)
        ImageView ivMatchFollow;
        @BindView(R.id.iv_away_logo1)
        ImageView ivAwayLogo1;
        @BindView(R.id.tv_away_name1)
        TextView tvAwayName1;
        @BindView(R.id.tv_flash_flag1)
        TextView tvFlashFlag;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
