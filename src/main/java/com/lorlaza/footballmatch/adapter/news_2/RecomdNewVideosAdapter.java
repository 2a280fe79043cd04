/*
 * Binds recommended news videos from BaseRecyclerAdapter's dataList into rows. Each row holds an
 * inline video player with its cover, plus the title, view count, comment count and date. Each
 * bind sets up the player lazily on the video URL, tags it with the original URL and a position,
 * and hides its title and back button. Its fullscreen button opens a window fullscreen. Tapping
 * the row or the cover view stops all playing videos and opens NewsVideoDetailActivity with the
 * item's id, tag, URL, title, size and poster.
 */
package com.lorlaza.footballmatch.adapter.news_2;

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
import com.lorlaza.footballmatch.activity.new_2.NewsVideoDetailActivity;
import com.lorlaza.footballmatch.adapter.BaseRecyclerAdapter;
import com.lorlaza.footballmatch.bean.news_2.TuiJianVideoBean;
import com.lorlaza.footballmatch.view.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Every element in dataList must be a TuiJianVideoBean.InformationListBean, because onBind casts
 * without checking.
 */
public class RecomdNewVideosAdapter extends BaseRecyclerAdapter {
    private Context context;

    public RecomdNewVideosAdapter(Context context){
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row takes its layout params from
        // the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object payload) {
        // Only VideoViewHolder rows are bound; any other holder is left as it is.
        if (holder instanceof VideoViewHolder) {
            // Declared final so the click listeners below can read this item when they fire.
            final TuiJianVideoBean.InformationListBean bean = (TuiJianVideoBean.InformationListBean) dataList.get(position);
            if(bean.getTitle() != null){
                ((VideoViewHolder)holder).videotitle.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).videotitle.setText(bean.getTitle());
            }else{
                ((VideoViewHolder)holder).videotitle.setVisibility(View.GONE);
            }
            ((VideoViewHolder) holder).videoCommentNum.setText(String.valueOf(bean.getCommentNum()));
            ((VideoViewHolder) holder).videoSupportNum.setText(String.valueOf(bean.getViewNum()));
            // A null createTime clears the date; otherwise it must be at least 10 characters long.
            // Characters 5 to 9 of "yyyy-MM-dd..." give "MM-dd", which is shown as "MM/dd".
            if (bean.getCreateTime() != null) {
                String createTime = bean.getCreateTime().substring(5, 10).replace("-", "/");
                ((VideoViewHolder) holder).videotime.setText(createTime);
            } else {
                ((VideoViewHolder) holder).videotime.setText("");
            }
            String videoUrl = bean.getMainUrl().replace("https", "http");
            //https开头的地址换成http
            ((VideoViewHolder) holder).gsyVideoPlayer.setUpLazy(videoUrl, true, null, null, bean.getTitle());
            ((VideoViewHolder) holder).gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            ((VideoViewHolder) holder).gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            ((VideoViewHolder) holder).gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((VideoViewHolder) holder).gsyVideoPlayer.startWindowFullscreen(context, false, true);
                }
            });
            //设置播放标记
            ((VideoViewHolder) holder).gsyVideoPlayer.setPlayTag(bean.getMainUrl());
            //设置播放位置
            ((VideoViewHolder) holder).gsyVideoPlayer.setPlayPosition(position+1);

            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
            ((VideoViewHolder) holder).gsyVideoPlayer.setAutoFullWithSize(true);

            //音频焦点冲突时是否释放
            ((VideoViewHolder) holder).gsyVideoPlayer.setReleaseWhenLossAudio(false);

            //全屏动画
            ((VideoViewHolder) holder).gsyVideoPlayer.setShowFullAnimation(false);

            //小屏时不触摸滑动
            ((VideoViewHolder) holder).gsyVideoPlayer.setIsTouchWiget(false);
            ((VideoViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                // Row tap. The detail screen gets the original main URL, not the rewritten one
                // used for inline play.
                @Override
                public void onClick(View v) {
                    // Runs before opening the detail screen. The cover-view click below does the
                    // same.
                    GSYVideoManager.releaseAllVideos();
                    // The extras use the keys "newsId", "tagId", "videoUrl", "title", "size" and
                    // "image". The cover-view click below sends the same set, so a key change must
                    // be made in both places.
                    Intent intent = new Intent(context, NewsVideoDetailActivity.class);
                    intent.putExtra("newsId", bean.getInformationId());
                    intent.putExtra("tagId", bean.getTagId());
                    intent.putExtra("videoUrl", bean.getMainUrl());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("size", bean.getSize());
                    intent.putExtra("image", bean.getPoster());
                    context.startActivity(intent);
                }
            });

            ((VideoViewHolder) holder).gsyVideoPlayer.loadCover(bean.getPoster(), R.drawable.banner_default);

            ((VideoViewHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                // The cover view repeats the row's action, so taps on it behave like taps on the
                // row.
                @Override
                public void onClick(View view) {
                    GSYVideoManager.releaseAllVideos();
                    Intent intent = new Intent(context, NewsVideoDetailActivity.class);
                    intent.putExtra("newsId", bean.getInformationId());
                    intent.putExtra("tagId", bean.getTagId());
                    intent.putExtra("videoUrl", bean.getMainUrl());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("size", bean.getSize());
                    intent.putExtra("image", bean.getPoster());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * The ids on these fields are matched by the binding class that ButterKnife.bind looks up for
     * this holder.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title_tv)
        TextView videotitle;
        @BindView(R.id.list_player)
        SampleCoverVideo gsyVideoPlayer;
        @BindView(R.id.podted_zhannum)
        TextView videoSupportNum;
        @BindView(R.id.posted_jifen)
        TextView videoCommentNum;
        @BindView(R.id.posted_time)
        TextView videotime;
        @BindView(R.id.ll_video)
        LinearLayout linearLayout;

        @BindView(R.id.video_view)
        View view;

        public VideoViewHolder(View view) {
            super(view);
            // Runs in the constructor, so every field is set before onBind reads it.
            ButterKnife.bind(this, view);

        }


    }
}
