/*
 * Shows a list of NewBean opinions in a RecyclerView, with one row layout per item.
 * onCreateViewHolder inflates item_game_opinion into a OneViewHolder whose views are bound through
 * ButterKnife. onBindViewHolder fills that row from the opinion at the position: avatar, name,
 * match line, content, lock state, result icon and formatted rate. Callers replace the list with
 * setData and register a listener with setOnItemClickListener, and a row tap reports the view and
 * position to that listener.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Circle_viewpointAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * The constructor and setData each replace this list wholesale, and getItemCount reads its
     * size directly.
     */
    private List<NewBean> opinions = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public Circle_viewpointAdapter(Context context, List<NewBean> opinions) {
        this.context = context;
        this.opinions = opinions;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Swaps only the list reference and makes no notify call, so the RecyclerView redraws only
     * after the caller notifies it.
     */
    public void setData(List<NewBean> opinions){
        this.opinions=opinions;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 0, so this case is the only one reached; any other type
        // would return null.
        switch (viewType){
            case 0:
                return new OneViewHolder(context, inflater.inflate(R.layout.item_game_opinion, parent, false)); }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 0:
                OneViewHolder oneViewHolder= (OneViewHolder) holder;
                if(opinions!=null&&opinions.size()>0){
                    NewBean opinion=opinions.get(position);
                    // The listener is dereferenced without a null check, so setOnItemClickListener
                    // must run before a row can be tapped. The position reported is the one
                    // captured at bind time.
                    oneViewHolder.gameItemRel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(v,position);
                        }
                    });
                    // Rows are recycled, so an empty URL clears the avatar instead of leaving the
                    // previous row's image in place.
                    if(!TextUtils.isEmpty(opinions.get(position).headerPic)){
                        ImageLoader2.getInstance().displayAvatar(oneViewHolder.opinionUserHead, opinions.get(position).getHeaderPic());
                    }else {
                        oneViewHolder.opinionUserHead.setImageDrawable(null);
                    }
                    oneViewHolder.opinionUserName.setText(opinions.get(position).getUsername());
                    oneViewHolder.tvOpinionContent.setText(opinions.get(position).getReason());
                    // Builds the match line with two spaces on each side of vs, for example "A  vs
                    // B".
                    oneViewHolder.tvOpinionGameVs.setText(opinions.get(position).getHomeNm()+"  vs  "+opinions.get(position).getAwayNm());
                    // Both hit views are hidden on every bind, whichever lock branch follows.
                    oneViewHolder.ivOpinionHit.setVisibility(View.INVISIBLE);
                    oneViewHolder.tvOpinionHitnum.setVisibility(View.INVISIBLE);
                    // Only the value 1 counts as unlocked; in that case the result icon replaces
                    // the lock icon. getHit picks the drawable: 0 and 1 each have their own, and
                    // any other value gives my_fengpan.
                    if(opinions.get(position).getIsNotLock()==1){
                         oneViewHolder.ivOpinionLock.setVisibility(View.INVISIBLE);
                         oneViewHolder.ivOpinionResult.setVisibility(View.VISIBLE);
                         if(opinions.get(position).getHit()==0){
                             oneViewHolder.ivOpinionResult.setImageResource(R.drawable.my_weizhong);
                         }else if(opinions.get(position).getHit()==1){
                             oneViewHolder.ivOpinionResult.setImageResource(R.drawable.my_mingzhong);
                         }else {
                             oneViewHolder.ivOpinionResult.setImageResource(R.drawable.my_fengpan);
                         }
                     }else{
                        // For a locked item, the stored Userid preference (0 when unset) is
                        // compared with the author's id. The author sees their own content, while
                        // anyone else sees a fixed unlock prompt written over it.
                        int userId = (int) PreferenceUtils.getPreference(context, "Userid", 0);
                        if(opinions.get(position).getUserId()==userId){
                            oneViewHolder.tvOpinionContent.setVisibility(View.VISIBLE);
                        }else {
                            oneViewHolder.tvOpinionContent.setText("请解锁查看观点");
                        }
                         // GONE frees the result icon's space, whereas the unlocked branch hides
                         // the lock with INVISIBLE and so keeps its space.
                         oneViewHolder.ivOpinionLock.setVisibility(View.VISIBLE);
                        oneViewHolder.ivOpinionResult.setVisibility(View.GONE);
                      }
                    if(!TextUtils.isEmpty(opinions.get(position).getHitRate())){
                        // The rate string is parsed as a fraction, and a non-numeric value makes
                        // Double.valueOf throw NumberFormatException.
                        double res = Double.valueOf(opinions.get(position).getHitRate());
                        // The percent pattern multiplies by 100 and keeps two decimals, so 0.6543
                        // gives 65.43% and 1 gives 100.00%.
                        String stringDouble = new DecimalFormat("0.00%").format(res);
                        oneViewHolder.tvSupportRate.setText(stringDouble);
                    }else {
                        // Cleared so that a recycled row does not keep the previous item's rate.
                        oneViewHolder.tvSupportRate.setText("");
                    }
                }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return opinions.size();
    }
    /**
     * 点击回调(公共的接口)
     */

    public interface OnItemClickListener {
        /**
         * Receives the tapped view and the row position that was captured when the row was bound.
         */
        void onItemClick(View view, int position);
    }

    /**
     * 观点一
     */
    class OneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.game_item_rel)
        RelativeLayout gameItemRel;
        @BindView(R.id.opinion_user_head)
        RoundedImageView opinionUserHead;
        @BindView(R.id.opinion_user_name)
        TextView opinionUserName;
        @BindView(R.id.line_gray)
        TextView lineGray;
        @BindView(R.id.tv_opinion_content)
        TextView tvOpinionContent;
        @BindView(R.id.tv_opinion_game_vs)
        TextView tvOpinionGameVs;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_opinion_lock)
        ImageView ivOpinionLock;
        @BindView(R.id.iv_opinion_hit)
        ImageView ivOpinionHit;
        @BindView(R.id.tv_opinion_hitnum)
        TextView tvOpinionHitnum;
        @BindView(R.id.tv_support_rate)
        TextView tvSupportRate;
        @BindView(R.id.iv_opinion_result)
        ImageView ivOpinionResult;
        public OneViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
