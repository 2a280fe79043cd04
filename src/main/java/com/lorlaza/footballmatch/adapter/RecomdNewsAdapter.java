/*
 * Fills a list of news entries, each shown as a row with a title, two counts, a short date and a
 * video player whose cover image is loaded when the row is bound. onCreate inflates
 * item_video_list and returns a VideoViewHolder whose views ButterKnife binds. bindViewHolder then
 * reads the NewBean at the position from the inherited items list and sets up the row. Tapping the
 * row's layout or its extra view opens VideoDetailActivity with the news id, video address, title
 * and size as extras, and the player's fullscreen button opens a fullscreen window.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.VideoDetailActivity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.view.SampleCoverVideo;

/*
 *
 * 功能描述：新闻推荐列表
 *
 */
public class RecomdNewsAdapter extends BaseRecyclerAdapter {

    /**
     * Used to start the detail activity and to open the player fullscreen; the inflater uses the
     * parent's context instead.
     */
    private Context context;

    public RecomdNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {
        // Rows of any other holder type are left untouched.
        if (holder instanceof VideoViewHolder) {
            // Every entry in items must be a NewBean or this cast fails.
            NewBean bean = (NewBean) items.get(position);
            String nesTitle = bean.title;
            // Both branches set visibility, so a recycled row never keeps the previous row's
            // hidden or shown title.
            if (nesTitle != null) {
                ((VideoViewHolder) holder).videotitle.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).videotitle.setText(nesTitle);
            } else {
                ((VideoViewHolder) holder).videotitle.setVisibility(View.GONE);
            }
            ((VideoViewHolder) holder).videoCommentNum.setText(String.valueOf(bean.comments));
            ((VideoViewHolder) holder).videoSupportNum.setText(String.valueOf(bean.view));
            // createTime must have at least ten characters. For a value shaped yyyy-MM-dd...,
            // characters 5 to 9 give MM-dd, shown as MM/dd.
            String dta = bean.createTime.substring(5,10).replace("-", "/");
            ((VideoViewHolder) holder).videotime.setText(dta);

            // imgUrl is used as the video address passed to the player, the play tag, the cover
            // image source and the videoUrl extra.
            String url = bean.imgUrl.replace("https", "http");
            ((VideoViewHolder) holder).gsyVideoPlayer.setUpLazy(url, true, null, null, bean.title);
            //隐藏title
            ((VideoViewHolder) holder).gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            //设置返回键
            ((VideoViewHolder) holder).gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            ((VideoViewHolder) holder).gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                // Opens the fullscreen window with the adapter's context rather than the row
                // view's.
                @Override
                public void onClick(View v) {
                    //直接横屏
                    ((VideoViewHolder) holder).gsyVideoPlayer.startWindowFullscreen(context, false, true);
                }
            });
            //传入标记信息
            ((VideoViewHolder) holder).gsyVideoPlayer.setPlayTag(bean.imgUrl);
            ((VideoViewHolder) holder).gsyVideoPlayer.setPlayPosition(position + 1);
            //根据视频尺寸，自动进入全屏
            ((VideoViewHolder) holder).gsyVideoPlayer.setAutoFullWithSize(true);
            //失去音频焦点时不释放
            ((VideoViewHolder) holder).gsyVideoPlayer.setReleaseWhenLossAudio(false);
            //全屏动画
            ((VideoViewHolder) holder).gsyVideoPlayer.setShowFullAnimation(false);
            //小屏时不触摸滑动
            ((VideoViewHolder) holder).gsyVideoPlayer.setIsTouchWiget(false);
            ((VideoViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same four extras as the listener on view below, so both tap targets open the
                    // same detail page.
                    Intent intent = new Intent(context,VideoDetailActivity.class);
                    intent.putExtra("newsId",bean.newsId);
                    intent.putExtra("videoUrl",bean.imgUrl);
                    intent.putExtra("title",bean.title);
                    intent.putExtra("size",bean.size);
                    context.startActivity(intent);

                }
            });
            ((VideoViewHolder) holder).gsyVideoPlayer.loadCover(bean.imgUrl, R.drawable.banner_default);
            ((VideoViewHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,VideoDetailActivity.class);
                    intent.putExtra("newsId",bean.newsId);
                    intent.putExtra("videoUrl",bean.imgUrl);
                    intent.putExtra("title",bean.title);
                    intent.putExtra("size",bean.size);
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * Holds the row's views. ButterKnife fills the fields in the constructor, and bindViewHolder
     * reads them directly.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_title_tv)
        TextView videotitle;

        @BindView(R.id.list_player)
        SampleCoverVideo gsyVideoPlayer;


        /**
         * Shows bean.view, while videoCommentNum shows bean.comments.
         */
        @BindView(R.id.podted_zhannum)
        TextView videoSupportNum;

        @BindView(R.id.posted_jifen)
        TextView videoCommentNum;

        @BindView(R.id.posted_time)
        TextView videotime;
        @BindView(R.id.ll_video)
        LinearLayout linearLayout;
        /**
         * Second tap target that opens the detail page.
         */
        @BindView(R.id.video_view)
        View view;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
