/*
 * Feeds a RecyclerView of match rows built from InstantMatch.Matches items held by
 * BaseRecyclerAdapter. getItemViewType refines the base type 1 into 4, 2 or 3, and onCreate
 * inflates the matching layout and holder for that type. onBindViewHolder picks its branch by
 * holder class and sets names, logos, scores, time text, labels and follow icons. A tap on a
 * follow icon is passed to the OnItemClickListener registered through setOnItemClickListener. A
 * tap on an advert opens WebViewActivity, or shows a toast when the advert has no target URL.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;
import com.lorlaza.footballmatch.utils.ToastUtils;

public class WcMatchAdapter extends BaseRecyclerAdapter {

    /**
     * Used to read colors and strings, to measure the screen width for adverts and to start
     * WebViewActivity from an advert click.
     */
    private Context context;

    public WcMatchAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Only base type 1 is changed, and it is judged from the item at position - 1. A non-empty
     * advertPic gives 4; otherwise a matchStatus from 2 to 8 inclusive gives 2, and any other
     * status gives 3. For example, a null advertPic with matchStatus 8 yields 2, while matchStatus
     * 1 or 9 yields 3. Other base types are returned unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        if (itemViewType == 1){
            // The advert test comes first, so an item with both an advertPic and a status in range
            // still gets type 4.
            if (((InstantMatch.Matches) items.get(position - 1)).advertPic!=null&& !((InstantMatch.Matches) items.get(position - 1)).advertPic.isEmpty()){
                itemViewType = 4;
            }else if (((InstantMatch.Matches) items.get(position - 1)).matchStatus > 1 && ((InstantMatch.Matches) items.get(position - 1)).matchStatus < 9) {
                itemViewType = 2;
            } else {
                itemViewType = 3;
            }
        }
        return itemViewType;
    }

    /**
     * Type 2 maps to the score row and 3 to the upcoming row. Every other type, including 4,
     * falls through to the advert layout; the header row is made by the base class.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imme_type1, parent, false);
            return new ViewHolder1(inflate);
        } else if (viewType == 3) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imme_type2, parent, false);
            return new ViewHolder2(inflate);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imme_type3, parent, false);
            return new ViewHolder3(inflate);
        }
    }

    class TitleViewHolder extends Holder {
        @BindView(R.id.tv_wcmatch_title)
        TextView tvWcmatchTitle;
        @BindView(R.id.tv_wcmatch_analysis)
        TextView tvWcmatchAnalysis;
        @BindView(R.id.rv_wcitems)
        RecyclerView rvWcitems;

        protected TitleViewHolder() {
            super(null);
        }
    }

    class ViewHolder1 extends Holder {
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

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder2 extends Holder {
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

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder3 extends Holder {
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        public ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class EmptyViewHolder extends Holder {
        protected EmptyViewHolder() {
            super(null);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, Object model) {
        // In this row, matchStatus 8 shows the start date in gray with black scores and an empty
        // flag label. Any other status shows a live label, colored scores and an elapsed timer.
        if (holder instanceof ViewHolder1) {
            // When items is null or empty, nothing is written to the holder.
            if (items != null && items.size() > 0) {
                final InstantMatch.Matches matches = (InstantMatch.Matches) items.get(position);

                if (matches.matchStatus == 8) {
                    //------------------------------完赛提示------------------------//
                    ((ViewHolder1) holder).tvFlashFlag.setText("");
                    ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.text_black));
                    ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.text_black));
                    ((ViewHolder1) holder).tvMatchTime.setTextColor(context.getResources().getColor(R.color.text_DarkGray));
                    // An empty startGameTime leaves tvMatchTime with the text it already had.
                    if (!TextUtils.isEmpty(matches.startGameTime)) {
                        ((ViewHolder1) holder).tvMatchTime.setText(DateUtils.formatMonthDayTime(matches.startGameTime));
                    }
                } else {
                    // A flashFlg of 1 selects the first label; any other value selects the second.
                    if (matches.flashFlg == 1) {
                        ((ViewHolder1) holder).tvFlashFlag.setText("文字、动画直播中");
                    } else {
                        ((ViewHolder1) holder).tvFlashFlag.setText("文字直播中");
                    }

                    ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.blue));
                    ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    ((ViewHolder1) holder).tvMatchTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    //------------------------------计时器------------------------//
                    if (!TextUtils.isEmpty(matches.startBallTime)) {
                        // startBallTime is read as seconds, and appending "000" turns it into
                        // milliseconds; for example, "90" becomes 90000. The difference from the
                        // current time is then formatted by TimeFormatUtils. A non-numeric value
                        // makes parseLong throw NumberFormatException. The timer text is set only
                        // when the row binds.
                        String currentTime = TimeFormatUtils
                                .formatDuration(System.currentTimeMillis() - Long
                                        .parseLong(matches.startBallTime + "000"));
                        ((ViewHolder1) holder).tvMatchTime.setText(currentTime);
                    }

                }
                ((ViewHolder1) holder).tvHostScore.setText(matches.homeTeamScore + "");
                ((ViewHolder1) holder).tvAwayScore.setText(matches.visitTeamScore + "");

                ((ViewHolder1) holder).tvHostName.setText(matches.homeTeamName);
                ((ViewHolder1) holder).tvAwayName.setText(matches.visitTeamName);
                ((ViewHolder1) holder).tvEventName.setText(matches.eventShortName);

                ImageLoader2.getInstance().loadImage(((ViewHolder1) holder).ivHostLogo, matches.homeTeamLogo, R.drawable.saishi_huilogo);
                ImageLoader2.getInstance().loadImage(((ViewHolder1) holder).ivAwayLogo, matches.visitTeamLogo, R.drawable.saishi_huilogo);

                // An isCollect of 1 picks saishi_shoucang and any other value picks
                // saishi_weishoucang; the type 3 row follows the same rule.
                if (matches.isCollect == 1) {
                    ((ViewHolder1) holder).ivMatchFollow.setImageResource(R.drawable.saishi_shoucang);
                } else {
                    ((ViewHolder1) holder).ivMatchFollow.setImageResource(R.drawable.saishi_weishoucang);
                }
                ((ViewHolder1) holder).ivMatchFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // setOnItemClickListener must have run before the icon is tapped. The
                        // position reported is the one captured when the row was bound.
                        listener.onItemClick3(view, position);
                    }
                });

            }
        } else if (holder instanceof ViewHolder2) {
            // The type 3 row fills names, logos, event name, start date, follow icon and a label
            // chosen by flashFlg; it has no score views.
            if (items != null && items.size() > 0) {
                final InstantMatch.Matches matches = (InstantMatch.Matches) items.get(position);
                ((ViewHolder2) holder).tvHostName1.setText(matches.homeTeamName);
                ((ViewHolder2) holder).tvAwayName1.setText(matches.visitTeamName);

                ImageLoader2.getInstance().loadImage(((ViewHolder2) holder).ivHostLogo1, matches.homeTeamLogo, R.drawable.saishi_huilogo);
                ImageLoader2.getInstance().loadImage(((ViewHolder2) holder).ivAwayLogo1, matches.visitTeamLogo, R.drawable.saishi_huilogo);

                ((ViewHolder2) holder).tvEventName1.setText(matches.eventShortName);
                // An empty startGameTime leaves tvMatchTime1 with the text it already had.
                if (!TextUtils.isEmpty(matches.startGameTime)) {
                    ((ViewHolder2) holder).tvMatchTime1.setText(DateUtils.formatMonthDayTime(matches.startGameTime));
                }
                if (matches.isCollect == 1) {
                    ((ViewHolder2) holder).ivMatchFollow.setImageResource(R.drawable.saishi_shoucang);
                } else {
                    ((ViewHolder2) holder).ivMatchFollow.setImageResource(R.drawable.saishi_weishoucang);
                }
                // A flashFlg of 1 selects the first label; any other value selects the second.
                if (matches.flashFlg == 1) {
                    ((ViewHolder2) holder).tvFlashFlag.setText("文字、动画即将开始");
                } else {
                    ((ViewHolder2) holder).tvFlashFlag.setText("文字直播即将开始");
                }
                ((ViewHolder2) holder).ivMatchFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the follow click with the bind-time position, the same way the
                        // score row does.
                        listener.onItemClick3(view, position);
                    }
                });
            }
        } else if (holder instanceof ViewHolder3) {
            // The advert row reads advertPic, targetUrl, interactFlg and advertId from the item at
            // position.
            if (items != null && items.size() > 0) {
                final InstantMatch.Matches matches = (InstantMatch.Matches) items.get(position);
                // The image spans the screen width, with its height wrapping the content and
                // capped at width * 5 / 32. On a screen 1080 px wide the cap is 168 px, because
                // 5400 / 32 = 168.75 and integer division truncates it.
                int width = ScreenUtils.getScreenWidth(context);
                ViewGroup.LayoutParams layoutParams = ((ViewHolder3) holder).ivAd.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((ViewHolder3) holder).ivAd.setLayoutParams(layoutParams);
                ((ViewHolder3) holder).ivAd.setMaxWidth(width);
                ((ViewHolder3) holder).ivAd.setMaxHeight(width * 5 / 32);
                ImageLoader2.getInstance().loadImage(((ViewHolder3) holder).ivAd, matches.advertPic, R.drawable.ad_default);

                ((ViewHolder3) holder).ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click opens WebViewActivity only when targetUrl is non-empty. The
                        // activity receives the URL together with interactFlg, advertId and the
                        // app name as title, each under the string keys shown.
                        if (!TextUtils.isEmpty(matches.targetUrl)) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("URL", matches.targetUrl);
                            intent.putExtra("interactFlg", matches.interactFlg);
                            intent.putExtra("advertId", matches.advertId);
                            intent.putExtra("title", context.getString(R.string.app_name));
                            context.startActivity(intent);
                        } else {
                            // When targetUrl is empty, a toast is shown instead, with 1 passed as
                            // its duration argument.
                            ToastUtils.showToastWithDuration(context, "路径异常，请稍后重试", 1);
                        }
                    }
                });

            }
        } else if (holder instanceof EmptyViewHolder) {

        }
    }

    /**
     * This stays null until setOnItemClickListener runs, and both follow-icon click handlers call
     * it directly.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only follow-icon taps are reported, with the tapped view and the row position from bind
     * time.
     */
    public interface OnItemClickListener {
        void onItemClick3(View view, int position);
    }

}
