/*
 * Shows a ranked list of users with an avatar, name and hit rate, taken from a list of FameBean.
 * The list can be passed to the constructor or replaced later with setBeans. RankViewHolder looks
 * up its views once; onBindViewHolder fills them and derives the displayed rank from the position.
 * Taps on a row's layout go to the listener set with setOnItemClickListener.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.FameBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HallofframeAdapter extends RecyclerView.Adapter {
       private Context context;
       private HallofframeItemClickListener listener;
       private LayoutInflater inflater;
       /**
        * This empty list is replaced immediately by the constructor's argument, so that argument
        * decides what is shown.
        */
       private List<FameBean> beans=new ArrayList<>();
       public HallofframeAdapter(Context context,List<FameBean> beans) {
           this.context=context;
           this.beans=beans;
           this.inflater = LayoutInflater.from(context);
       }
       /**
        * Only swaps the reference; the caller must notify the adapter, for example with
        * notifyDataSetChanged, before the RecyclerView shows the new list.
        */
       public void setBeans(List<FameBean> beans){
             this.beans=beans;
       }
       public void setOnItemClickListener(HallofframeItemClickListener listener) {
           this.listener=listener;
       }
       @Override
       public int getItemViewType(int position) {
           return 0;
       }

       @Override
       public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           if (viewType==0) {
               return new RankViewHolder(context,inflater.inflate(R.layout.item_hallof_ranking, parent, false));
           }
           return null;
       }

       @Override
       public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
           int type = getItemViewType(position);
           if (type==0){
               RankViewHolder bindHolder=(RankViewHolder)holder;
               // Skips filling the row when the list is null or empty.
               if (beans!=null&&beans.size()>0){
                   FameBean bean=beans.get(position);
                   ImageLoader2.getInstance().displayAvatar(bindHolder.headImage,bean.getHeaderPic());
                   bindHolder.userName.setText(bean.getUsername());
                   // Going through String.valueOf and BigDecimal shifts the decimal digits
                   // exactly, and intValue then drops the fraction: 0.675 becomes "0.675", then
                   // 67.5, then 67.
                   int hitRatePercent=new BigDecimal(String.valueOf(bean.getHitRate())).movePointRight(2).intValue();
                   bindHolder.hitRate.setText("命中率"+hitRatePercent+"%");
                   // The additions are done as int arithmetic before the string is joined, so
                   // position 0 shows "4", position 1 shows "5", and so on.
                   bindHolder.ranking.setText(position+3+1+"");
               }
           }
       }

       @Override
       public int getItemCount() {
           return beans.size();
       }

       class RankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
           private final Context context;
           private LinearLayout layout;
           RoundedImageView headImage;
           TextView userName;
           TextView hitRate;
           TextView ranking;
           public RankViewHolder(Context context,View itemView) {
               super(itemView);
               this.context=context;
               layout=(LinearLayout)itemView.findViewById(R.id.hallof_ll);
               layout.setOnClickListener(this);
               headImage=(RoundedImageView)itemView.findViewById(R.id.posted_ig);
               userName=(TextView)itemView.findViewById(R.id.user_name_tv);
               hitRate=(TextView)itemView.findViewById(R.id.hit_rate_tv);
               ranking=(TextView)itemView.findViewById(R.id.ranking_tv);
           }

           @Override
           public void onClick(View v) {
               // The listener must be set before any row is tapped. getAdapterPosition can return
               // RecyclerView.NO_POSITION (-1) while the holder is detached.
               listener.onItemClick(v,getAdapterPosition());
           }
       }

       public interface HallofframeItemClickListener {
           void onItemClick(View view, int position);
       }
   }
