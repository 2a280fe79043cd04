/*
 * Shows the matches of one schedule group as rows with kickoff time, team names and team logos,
 * and reports taps by row position. ScheduleAdapter creates one per bound group, fills it through
 * replaceItems and sets a ScheduleListItemListener that forwards the position together with the
 * group position. Each entry is cast to RaceCourse.Matches.Match. Logos load through ImageLoader2,
 * with saishi_huilogo passed as the drawable argument.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.RaceCourse;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * 功能描述：赛程子列表
 *
 */
public class ScheduleListAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    protected ArrayList<T> items = new ArrayList<>();

    public ScheduleListAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Replaces the contents, not the list reference, then redraws; a null list throws at addAll.
     */
    public void replaceItems(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wcmatch_content, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RaceCourse.Matches.Match bean = (RaceCourse.Matches.Match) items.get(position);
        TitleViewHolder mholder = (TitleViewHolder) holder;
        // An empty time clears the recycled view's previous text.
        if(!TextUtils.isEmpty(bean.matchTime)) {
              // Dashes become slashes before characters 5 to 15 are cut. So yyyy-MM-dd HH:mm:ss
              // becomes yyyy/MM/dd HH:mm:ss and shows as MM/dd HH:mm. A non-empty value shorter
              // than 16 characters throws.
              String times = bean.matchTime.replace("-","/").substring(5,16);
            mholder.tvWcmatchTime.setText(times);
        } else {
            mholder.tvWcmatchTime.setText("");
        }
        mholder.tvHostName.setText(bean.homeTeam);
        mholder.tvAwayName.setText(bean.awayTeam);
        ImageLoader2.getInstance().loadImage(mholder.ivHostLogo,bean.homeLogo,R.drawable.saishi_huilogo);
        ImageLoader2.getInstance().loadImage(mholder.ivAwayLogo,bean.awayLogo,R.drawable.saishi_huilogo);

        // position is fixed when the row is bound; replaceItems redraws the whole list, which
        // rebinds it.
        mholder.bootRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ScheduleAdapter sets the listener in the same bind that creates this adapter,
                // before any tap can arrive.
                listener.onItemClick(position);
            }
        });
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Package-private and used without a null check.
     */
    ScheduleListItemListener listener;
    public void setListener(ScheduleListItemListener listener) {
         this.listener = listener;
          }

    public interface  ScheduleListItemListener {
        void  onItemClick(int position);
          }

    /**
     * Views of one match row, filled by ButterKnife in the constructor.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wcmatch_time)
        TextView tvWcmatchTime;
        @BindView(R.id.text_vs)
        TextView textVs;
        @BindView(R.id.iv_host_logo)
        ImageView ivHostLogo;
        @BindView(R.id.tv_host_name)
        TextView tvHostName;
        @BindView(R.id.iv_away_logo)
        ImageView ivAwayLogo;
        @BindView(R.id.tv_away_name)
        TextView tvAwayName;
        @BindView(R.id.boot_rel)
            RelativeLayout  bootRel;


        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
