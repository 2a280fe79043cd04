/*
 * Lists matches and ads in one RecyclerView, choosing one of three row layouts per item.
 * getItemViewType turns the base adapter's type 1 into 2, 3 or 4 based on each
 * InstantMatch.Matches item. onCreateHolder inflates the matching layout and holder, and
 * onBindViewHolder fills whichever holder it receives from the same item. Taps on a follow icon
 * go, with the row position, to the listener stored by setFollowClickListener, which is read only
 * at click time. Ad taps open WebViewActivity with the ad's target URL.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.DateUtils;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class ImmMatchAdapter extends BaseRecyclerAdapter {

    private List<String> titles = new ArrayList<>();
    /**
     * Source of colors, strings and screen width, and the context that starts WebViewActivity when
     * an ad is tapped.
     */
    private Context context;

    public ImmMatchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 from the base adapter is refined below. Any other type is returned
        // unchanged.
        int type = super.getItemViewType(position);
        // 4: advert, 2: match with status 2..8 (scores shown), 3: any other match
        if (type == 1) {
            // The advert test comes first, so an item with a non-empty advertPic becomes type 4
            // whatever its matchStatus is. For example, advertPic "" with matchStatus 5 falls
            // through and gives 2, while matchStatus 9 gives 3.
            if (((InstantMatch.Matches) items.get(position)).advertPic != null && !((InstantMatch.Matches) items.get(position)).advertPic.isEmpty()) {
                type = 4;
            } else  if (((InstantMatch.Matches) items.get(position)).matchStatus>1&&((InstantMatch.Matches) items.get(position)).matchStatus<9){
                type = 2;
            } else {
                type = 3;
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType 2 pairs item_imme_type1 with ViewHolder1, 3 pairs item_imme_type2 with
        // ViewHolder2, and 4 pairs item_imme_type3 with ViewHolder3. The view type numbers are
        // offset by one from the layout names.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imme_type1, parent, false);
            holder = new ViewHolder1(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imme_type2, parent, false);
            holder = new ViewHolder2(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imme_type3, parent, false);
            holder = new ViewHolder3(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object payload) {
        // The item is cast before the holder type is checked, so every item that reaches this
        // method must be an InstantMatch.Matches.
        final InstantMatch.Matches matche = (InstantMatch.Matches) items.get(position);
        if (holder instanceof ViewHolder1) {
            // Status 8 shows black scores, a dark grey time and the formatted start time, and
            // hides the flash flag. The other statuses routed to this holder, 2 to 7, show colored
            // scores, a visible flash flag text and the time elapsed since startBallTime.
            if (matche.matchStatus == 8){
                ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.text_black));
                ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.text_black));
                ((ViewHolder1) holder).tvMatchTime.setTextColor(context.getResources().getColor(R.color.text_DarkGray));
                if (matche.startGameTime != null) {
                    ((ViewHolder1) holder).tvMatchTime.setText(DateUtils.formatMonthDayTime(matche.startGameTime));
                }
                ((ViewHolder1) holder).tvFlashFlag.setVisibility(View.GONE);
            }else {
                ((ViewHolder1) holder).tvFlashFlag.setVisibility(View.VISIBLE);
                // flashFlg 1 selects the first of the two texts. Any other value selects the
                // second.
                if (matche.flashFlg==1){
                    ((ViewHolder1) holder).tvFlashFlag.setText("文字、动画直播中");
                }else {
                    ((ViewHolder1) holder).tvFlashFlag.setText("文字直播中");
                }
                ((ViewHolder1) holder).tvAwayScore.setTextColor(context.getResources().getColor(R.color.blue));
                ((ViewHolder1) holder).tvHostScore.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ((ViewHolder1) holder).tvMatchTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                // Appending "000" multiplies startBallTime by 1000 so it can be subtracted from
                // currentTimeMillis. For example, 1500000000 becomes 1500000000000.
                String time = TimeFormatUtils.formatDuration(System.currentTimeMillis() - Long.parseLong(matche.startBallTime + "000"));
                ((ViewHolder1) holder).tvMatchTime.setText(time);
            }
            ((ViewHolder1) holder).tvHostScore.setText("" + matche.homeTeamScore);
            ((ViewHolder1) holder).tvAwayScore.setText("" + matche.visitTeamScore);
            ((ViewHolder1) holder).tvHostName.setText(matche.homeTeamName);
            ((ViewHolder1) holder).tvAwayName.setText(matche.visitTeamName);
            ((ViewHolder1) holder).tvEventName.setText(matche.eventShortName);

            ImageLoader2.getInstance().loadImage(((ViewHolder1) holder).ivHostLogo, matche.homeTeamLogo, R.drawable.saishi_huilogo);
            ImageLoader2.getInstance().loadImage(((ViewHolder1) holder).ivAwayLogo, matche.visitTeamLogo, R.drawable.saishi_huilogo);
            // isCollect 1 shows saishi_shoucang and any other value shows saishi_weishoucang. Both
            // branches set the icon because holders are reused across rows.
            if (matche.isCollect == 1) {
                ((ViewHolder1) holder).ivMatchFollow.setImageResource(R.drawable.saishi_shoucang);
            } else {
                ((ViewHolder1) holder).ivMatchFollow.setImageResource(R.drawable.saishi_weishoucang);
            }
            ((ViewHolder1) holder).ivMatchFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position this row was bound at, captured when the listener was
                    // created.
                    followClickListener.onFollowClick(v, position);
                }
            });
        }
        if (holder instanceof ViewHolder2) {
            ((ViewHolder2) holder).tvHostName1.setText(matche.homeTeamName);
            ((ViewHolder2) holder).tvAwayName1.setText(matche.visitTeamName);
            ImageLoader2.getInstance().loadImage(((ViewHolder2) holder).ivHostLogo1, matche.homeTeamLogo, R.drawable.saishi_huilogo);
            ImageLoader2.getInstance().loadImage(((ViewHolder2) holder).ivAwayLogo1, matche.visitTeamLogo, R.drawable.saishi_huilogo);
            ((ViewHolder2) holder).tvEventName1.setText(matche.eventShortName);
            ((ViewHolder2) holder).tvMatchTime1.setText(DateUtils.formatMonthDayTime(matche.startGameTime));
            if (matche.isCollect == 1) {
                ((ViewHolder2) holder).ivMatchFollow.setImageResource(R.drawable.saishi_shoucang);
            } else {
                ((ViewHolder2) holder).ivMatchFollow.setImageResource(R.drawable.saishi_weishoucang);
            }
            ((ViewHolder2) holder).ivMatchFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    followClickListener.onFollowClick(view, position);
                }
            });
            // Same split as the other match row, flashFlg 1 against any other value, choosing
            // between this row's two texts.
            if (matche.flashFlg==1){
                ((ViewHolder2) holder).tvFlashFlag.setText("文字、动画即将开始");
            }else {
                ((ViewHolder2) holder).tvFlashFlag.setText("文字直播即将开始");
            }
        }
        if (holder instanceof ViewHolder3) {
            // The ad spans the full screen width, and its height is capped at 5/32 of that width.
            // On a 1080 px wide screen the cap is 1080 * 5 / 32 = 168 px after integer division.
            int screenW = ScreenUtils.getScreenWidth(context);
            ViewGroup.LayoutParams layoutParams = ((ViewHolder3) holder).ivAd.getLayoutParams();
            layoutParams.width = screenW;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((ViewHolder3) holder).ivAd.setLayoutParams(layoutParams);
            ((ViewHolder3) holder).ivAd.setMaxWidth(screenW);
            ((ViewHolder3) holder).ivAd.setMaxHeight(screenW * 5 / 32);
            ImageLoader2.getInstance().loadImage(((ViewHolder3) holder).ivAd, matche.advertPic, R.drawable.ad_default);
            ((ViewHolder3) holder).ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras pass the ad's targetUrl, interactFlg and advertId to
                    // WebViewActivity, with the app name as the title.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("URL", matche.targetUrl);
                    intent.putExtra("interactFlg", matche.interactFlg);
                    intent.putExtra("title", context.getString(R.string.app_name));
                    intent.putExtra("advertId",matche.advertId);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for match rows of view type 2. Its fields are filled by
     * ImmMatchAdapter$ViewHolder1_ViewBinding when the constructor calls ButterKnife.bind.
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

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 3 rows. It has no score views, only names, logos, event, start time,
     * follow icon and flash text.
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

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Holder for advert rows of view type 4, holding only the ad image.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        public ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Read at click time by both kinds of match row. Set it through setFollowClickListener.
     */
    OnFollowClickListener followClickListener;

    public void setFollowClickListener(OnFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public interface OnFollowClickListener {
        /**
         * Receives the tapped follow icon and the adapter position the row was bound at.
         */
        void onFollowClick(View view, int positoin);
    }

    /**
     * Hooked up through ImmMatchAdapter_ViewBinding, as in Collect_ImmMatchAdapter. The body is
     * empty, so such clicks have no effect.
     */
    @OnClick(R.id.rv_imm_odds)
    public void onViewClicked() {
    }
}
