/*
 * Shows a list of InstantMatch.Matches entries as either match-group rows or advert banners.
 * getItemViewType maps the base class's type 1 to 4 for entries with an advert picture and to 2
 * otherwise. onCreate builds a group holder for type 2 and an advert holder for every other type.
 * A group row hosts a non-scrolling nested OtherItemAdapter whose two click callbacks are
 * forwarded, together with the group's position, to separately set listeners. An advert row loads
 * the picture at screen width and, when a target URL exists, opens WebViewActivity on tap.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.bean.InstantMatch;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.ToastUtils;

public class OtherAdapter extends BaseRecyclerAdapter {

    /**
     * Copied into each nested adapter through setEventNameVisible when a group row is bound, so
     * changing it affects only rows bound afterwards.
     */
    private boolean showTimeTag = false;            //是否显示时间标志
    private Context context;
    private OnMatchItemClickListener matchItemClickListener;
    public OnItemClickListener itemClickListener;


    public interface OnMatchItemClickListener {
        void onMatchItemClick(View view, int itemPosition, int groupPosition);
    }

    public OtherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // An entry with a non-empty advertPic becomes type 4 and gets an advert row. One whose
        // advertPic is null or empty becomes type 2 and gets a group row. Types other than 1 pass
        // through unchanged.
        if (type == 1) {
            InstantMatch.Matches data = (InstantMatch.Matches) items.get(position);
            if (data.advertPic != null && !data.advertPic.isEmpty()) {
                type = 4;
            } else {
                type = 2;
            }
        }


        return type;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int type) {

        if (2 == type) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_other_match_layout, viewGroup, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_imme_type3, viewGroup, false);
            return new ViewHolder3(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position, Object o) {


        if (viewHolder instanceof ViewHolder) {

            if (items == null || items.size() <= 0) {
                return;
            }

            final InstantMatch.Matches data = (InstantMatch.Matches) items.get(position);

            ViewHolder holder = (ViewHolder) viewHolder;
            holder.timeTagTv.setText(data.groupType);
            // A new nested adapter and layout manager are created on every bind, so a recycled
            // holder never keeps the previous group's matches or listeners.
            OtherItemAdapter adapter = new OtherItemAdapter(context);
            adapter.setEventNameVisible(showTimeTag);

            //内嵌recyclerview
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    // Turning off vertical scrolling leaves vertical drags to the outer list.
                    return false;
                }
            };
            holder.matchItemRecycler.setLayoutManager(layoutManager);
            holder.matchItemRecycler.setAdapter(adapter);

            adapter.setItems(data.match);
            // Two listeners are registered through overloaded setters. This one reports the item
            // and the captured group position to itemClickListener. The next one also reports the
            // clicked view, to matchItemClickListener. Both fields are read only when a click
            // happens.
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int itemPosition, Object object) {
                    itemClickListener.onItemClick2(itemPosition, position);
                }
            });

            adapter.setOnItemClickListener(new OtherItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {

                    matchItemClickListener.onMatchItemClick(view, itemPosition, position);
                }
            });


        } else if (viewHolder instanceof ViewHolder3) {

            if ((items != null && items.size() > 0)) {
                final InstantMatch.Matches data = (InstantMatch.Matches) items.get(position);


                int screenWidth = ScreenUtils.getScreenWidth(context);//获取手机屏幕的宽度


                ViewHolder3 holder3 = (ViewHolder3) viewHolder;

                //设置布局宽高
                ViewGroup.LayoutParams params = holder3.ivAd.getLayoutParams();

                // The image view is stretched to the screen width, with its height left to its
                // content, then bounded by the maximum sizes below.
                params.width = screenWidth;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder3.ivAd.setLayoutParams(params);

                holder3.ivAd.setMaxWidth(screenWidth);
                // The banner is capped at a 32:5 width-to-height ratio. On a 1080-pixel-wide
                // screen the height limit is 1080 * 5 / 32 = 168 after integer division.
                holder3.ivAd.setMaxHeight(screenWidth * 5 / 32);


                ImageLoader2.getInstance().loadImage(holder3.ivAd, data.advertPic, R.drawable.ad_default);


                holder3.ivAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a target URL nothing is opened and a toast is shown instead.
                        // Otherwise the URL, the interaction flag, the advert id and the app name
                        // as title are passed to WebViewActivity.
                        if (!TextUtils.isEmpty(data.targetUrl)) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("URL", data.targetUrl);
                            intent.putExtra("interactFlg", data.interactFlg);
                            intent.putExtra("advertId", data.advertId);
                            intent.putExtra("title", context.getString(R.string.app_name));
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showToastWithDuration(context, "路径异常，请稍后重试", 1);

                        }

                    }
                });
            }

        }
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick2(int itemPosition, int groupPosition);
    }

    public void setMatchItemClickListener(OnMatchItemClickListener matchItemClickListener) {
        this.matchItemClickListener = matchItemClickListener;
    }

    public void setShowTimeTag(boolean showTimeTag) {
        this.showTimeTag = showTimeTag;
    }


    /**
     * Group row holder, with a label for the entry's groupType and the nested list of matches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_tag_tv)
        TextView timeTagTv;
        @BindView(R.id.match_item_recycler)
        RecyclerView matchItemRecycler;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder3 extends Holder {
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        public ViewHolder3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
