/*
 * Feeds the official-news RecyclerView with three row kinds chosen from each NewBean's newsStyle:
 * text or picture posts, full-width ad banners and inline video rows. getItemViewType maps the
 * style to a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it from newsList, which the caller also holds. Post rows with images nest
 * a HomeOfficialPictureAdapter, whose tile clicks are reported upward through
 * OnPictureClickListener together with the row position. Whole post-row clicks go to
 * OnItemClickListener, while ad and video rows start WebViewActivity or VideoDetailActivity
 * themselves.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.VideoDetailActivity;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.view.SampleCoverVideo;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方讯
 */
public class HomeOfficialAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NewBean> newsList = new ArrayList<>();
    /**
     * Full screen width in pixels, read once in the constructor and used as the requested width of
     * ad banners.
     */
    private int imageWidth;
    private OnItemClickListener onItemClickListener;
    private OnPictureClickListener pictureClickListener;
    /**
     * Replaced by a new adapter each time a post row with images is bound, so it only refers to
     * the most recently bound row's picture strip.
     */
    private HomeOfficialPictureAdapter pictureAdapter;
    private LayoutInflater inflater;
    /**
     * Empty list handed to each new picture adapter at construction; the row's real images arrive
     * through setPictures right after.
     */
    List<PicImages> pictures = new ArrayList<>();

    /**
     * Keeps the caller's list reference itself, so the caller must notify this adapter after
     * changing it; the inflater and screen width are fetched once here.
     */
    public HomeOfficialAdapter(Context context, List<NewBean> newsList) {
        this.context = context;
        this.newsList = newsList;
        this.inflater = LayoutInflater.from(context);
        this.imageWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Optional; picture tile clicks are dropped while this listener is null.
     */
    public void setPictureClickListener(OnPictureClickListener listener) {
        pictureClickListener = listener;
    }

    /**
     * Maps newsStyle to a view type: 1 or 2 gives 0 (post row), 4 gives 2 (video row), and every
     * other value gives 1 (ad row). For example, a bean with newsStyle 4 is inflated with
     * item_home_official_video.
     */
    @Override
    public int getItemViewType(int position) {
        NewBean bean = newsList.get(position);
        if (bean.newsStyle == 1 || bean.newsStyle == 2) {
            return 0;
        } else if (bean.newsStyle == 4) {
            return 2;
        }
        return 1;
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself; the three branches
     * match the three values getItemViewType can return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PostedViewHolder(context, inflater.inflate(R.layout.item_home_official_layout, parent, false));
        } else if (viewType == 1) {
            return new ADViewHolder(context, inflater.inflate(R.layout.item_imme_type3, parent, false));
        } else if (viewType == 2) {
            return new VideoViewHolder(context, inflater.inflate(R.layout.item_home_official_video, parent, false));

        } else return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class rather than on the view type. The final position is
        // captured by the click listeners below, so they report the position as it was at bind
        // time.
        if (holder instanceof PostedViewHolder) {
            if (newsList != null && newsList.size() > 0) {
                if (newsList.get(position) != null) {
                    final NewBean bean = newsList.get(position);
                    if (!TextUtils.isEmpty(bean.getTitle())) {
                        ((PostedViewHolder) holder).newsTitle.setText(bean.getTitle());
                    }
                    // A null list or up to two images uses the single-picture layout, and three or
                    // more switch to the horizontal picture strip. For example, a post with two
                    // forum images still shows one cover, taken from imgUrl and not from
                    // forumImgs.
                    if (bean.forumImgs == null || bean.forumImgs.size() <= 2) {
                        ((PostedViewHolder) holder).pictureList.setVisibility(View.GONE);
                        ((PostedViewHolder) holder).singleLayout.setVisibility(View.VISIBLE);
                        ((PostedViewHolder) holder).moreLayout.setVisibility(View.GONE);
                        // Style 2 is a text-only post, so the cover and the GIF badge are both
                        // hidden.
                        if (bean.newsStyle == 2) {
                            ((PostedViewHolder) holder).singlePicture.setVisibility(View.GONE);
                            ((PostedViewHolder) holder).gifTag.setVisibility(View.GONE);
                        } else {
                            ((PostedViewHolder) holder).singlePicture.setVisibility(View.VISIBLE);
                            // A URL containing .gif is loaded as an animated GIF through Glide and
                            // gets the badge; any other URL goes through ImageLoader2 with a
                            // placeholder. Both paths append the same resize query (h_144, w_216).
                            if (bean.getImgUrl().contains(".gif")) {
                                ((PostedViewHolder) holder).gifTag.setVisibility(View.VISIBLE);
                                GlideUtils.withContext(context).asGif().load(bean.getImgUrl() + "?x-oss-process=image/resize,m_fill,h_144,w_216").priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(((PostedViewHolder) holder).singlePicture);
                            } else {
                                ((PostedViewHolder) holder).gifTag.setVisibility(View.GONE);
                                ImageLoader2.getInstance().displayResized(((PostedViewHolder) holder).singlePicture, bean.getImgUrl() + "?x-oss-process=image/resize,m_fill,h_144,w_216", R.drawable.saishi_jiazai);
                            }
                        }
                        ((PostedViewHolder) holder).singleSupportNum.setText(bean.view + "");
                        ((PostedViewHolder) holder).singleCommentNum.setText(bean.comments + "");
                        // Keeps characters 5 through 9 and turns dashes into slashes, so a value
                        // shaped like yyyy-MM-dd HH:mm displays as MM/dd. createTime must
                        // therefore be at least 10 characters long.
                        if (bean.createTime != null) {
                            String replaceStr = bean.createTime.substring(5, 10);
                            String createTime = replaceStr.replace("-", "/");
                            ((PostedViewHolder) holder).singleTime.setText(createTime);
                        }

                    } else {
                        ((PostedViewHolder) holder).pictureList.setVisibility(View.VISIBLE);
                        ((PostedViewHolder) holder).singlePicture.setVisibility(View.GONE);
                        ((PostedViewHolder) holder).singleLayout.setVisibility(View.GONE);
                        ((PostedViewHolder) holder).moreLayout.setVisibility(View.VISIBLE);
                        ((PostedViewHolder) holder).gifTag.setVisibility(View.GONE);
                        ((PostedViewHolder) holder).supportNum.setText(bean.view + "");
                        ((PostedViewHolder) holder).commentNum.setText(bean.comments + "");
                        // The same MM/dd trimming, written to the multi-image layout's own time
                        // view.
                        if (bean.createTime != null) {
                            String replaceStr = bean.createTime.substring(5, 10);
                            String createTime = replaceStr.replace("-", "/");
                            ((PostedViewHolder) holder).time.setText(createTime);
                        }
                    }
                    // The strip is set up whenever there is at least one image, even when the
                    // single layout keeps it hidden. Vertical scrolling is turned off so the
                    // nested list does not compete with the outer feed.
                    if (bean.getForumImgs() != null && bean.getForumImgs().size() > 0) {
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        // A fresh adapter on every bind, so a recycled row never shows the
                        // previous bean's tiles.
                        pictureAdapter = new HomeOfficialPictureAdapter(context, pictures);
                        ((PostedViewHolder) holder).pictureList.setLayoutManager(manager);
                        ((PostedViewHolder) holder).pictureList.setAdapter(pictureAdapter);
                        // Copies forumImgs into a new list before marking it. The PicImages
                        // objects themselves are shared, so setPictureCount also changes the
                        // bean's own third image.
                        List<PicImages> list = new ArrayList<>();
                        list.addAll(bean.getForumImgs());
                        // With more than three images, the third image carries the total count.
                        // For example, five images leave three tiles, and the third one is marked
                        // with 5.
                        if (bean.getForumImgs() != null && bean.getForumImgs().size() > 3) {
                            list.get(2).setPictureCount(bean.getForumImgs().size());
                        }
                        pictureAdapter.setPictures(list);
                        // Tile clicks are forwarded with both this row's position and the tile
                        // index; for example, the third tile of row 7 gives (7, 2).
                        pictureAdapter.setItemClickListener(new HomeOfficialPictureAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int index) {
                                if (pictureClickListener != null) {
                                    pictureClickListener.onPictureClick(position, index);
                                }
                            }
                        });
                    }
                    ((PostedViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Called without a null check, so setItemClickListener must run before
                            // post rows can be clicked.
                            onItemClickListener.onItemClick(view, position);
                        }
                    });
                }
            }
        } else if (holder instanceof ADViewHolder) {
            // Ad rows request a banner 112 pixels high and as wide as the screen, for example
            // w_1080 on a 1080-pixel-wide device, with ad_default as the placeholder.
            final NewBean bean = newsList.get(position);
            ImageLoader2.getInstance().displayResized(((ADViewHolder) holder).ivAd, bean.getAdvertPic() + "?x-oss-process=image/resize,m_fill,h_112,w_" + imageWidth, R.drawable.ad_default);
            ((ADViewHolder) holder).ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens WebViewActivity with the target URL, interaction flag, title and
                    // advert id as extras, all taken from the bean captured at bind time.
                    Intent detail = new Intent(context, WebViewActivity.class);
                    detail.putExtra("URL", bean.targetUrl);
                    detail.putExtra("interactFlg", bean.interactFlg);
                    detail.putExtra("title", bean.title);
                    detail.putExtra("advertId", bean.advertId);
                    context.startActivity(detail);
                }
            });
        } else if (holder instanceof VideoViewHolder) {
            final NewBean bean = newsList.get(position);
            // A null title hides the title view; an empty title still leaves it visible.
            if (bean.title != null) {
                ((VideoViewHolder) holder).videotitle.setVisibility(View.VISIBLE);
                ((VideoViewHolder) holder).videotitle.setText(bean.title);
            } else {
                ((VideoViewHolder) holder).videotitle.setVisibility(View.GONE);
            }

            ((VideoViewHolder) holder).videoCommentNum.setText(String.valueOf(bean.comments));
            ((VideoViewHolder) holder).videoSupportNum.setText(String.valueOf(bean.view));
            // Unlike post rows, video rows read createTime without a null check, so video beans
            // must carry a createTime of at least 10 characters.
            String replaceStr = bean.createTime.substring(5, 10);
            String createTime = replaceStr.replace("-", "/");
            ((VideoViewHolder) holder).videotime.setText(createTime);
            // For video rows, imgUrl holds the video address. Every https occurrence in it is
            // rewritten to http before the URL is passed to setUpLazy.
            String playUrl = bean.imgUrl.replace("https", "http");
            ((VideoViewHolder) holder).gsyVideoPlayer.setUpLazy(playUrl, true, null, null, "这是title");
            ((VideoViewHolder) holder).gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            ((VideoViewHolder) holder).gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            ((VideoViewHolder) holder).gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((VideoViewHolder) holder).gsyVideoPlayer.startWindowFullscreen(context, false, true);
                }
            });
            ((VideoViewHolder) holder).gsyVideoPlayer.setPlayTag(bean.imgUrl);
            ((VideoViewHolder) holder).gsyVideoPlayer.setPlayPosition(position);
            ((VideoViewHolder) holder).gsyVideoPlayer.setAutoFullWithSize(true);
            ((VideoViewHolder) holder).gsyVideoPlayer.setReleaseWhenLossAudio(false);
            ((VideoViewHolder) holder).gsyVideoPlayer.setShowFullAnimation(false);
            ((VideoViewHolder) holder).gsyVideoPlayer.setIsTouchWiget(false);
            ((VideoViewHolder) holder).gsyVideoPlayer.setFlow(bean.size);
            ((VideoViewHolder) holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detail = new Intent(context, VideoDetailActivity.class);
                    detail.putExtra("newsId", bean.newsId);
                    detail.putExtra("title", bean.title);
                    detail.putExtra("videoUrl", bean.imgUrl);
                    detail.putExtra("size", bean.size);
                    context.startActivity(detail);
                }
            });
            ((VideoViewHolder) holder).gsyVideoPlayer.loadCover(bean.imgUrl, R.drawable.banner_default);
        }
    }

    /**
     * Counts every bean, since post, ad and video rows all come from the same list.
     */
    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Holds both layouts of a post row, the single-image block and the multi-image strip, so
     * binding only switches their visibility. Its views are found by id rather than through
     * ButterKnife.
     */
    class PostedViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        LinearLayout singleLayout;
        LinearLayout moreLayout;
        private RecyclerView pictureList;
        TextView singleSupportNum;
        TextView singleCommentNum;
        TextView singleTime;
        TextView supportNum;
        TextView commentNum;
        TextView time;
        TextView newsTitle;
        private ImageView singlePicture;
        private RelativeLayout rootView;
        private TextView gifTag;

        public PostedViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            gifTag = (TextView) itemView.findViewById(R.id.picture_gif_tv);
            singleLayout = itemView.findViewById(R.id.item_posted_single_ll);
            moreLayout = itemView.findViewById(R.id.item_posted_more_ll);
            singleSupportNum = itemView.findViewById(R.id.podted_zhannum_single);
            singleCommentNum = itemView.findViewById(R.id.posted_jifen_single);
            singleTime = itemView.findViewById(R.id.posted_time_single);
            supportNum = itemView.findViewById(R.id.podted_zhannum);
            commentNum = itemView.findViewById(R.id.posted_jifen);
            time = itemView.findViewById(R.id.posted_time);
            newsTitle = itemView.findViewById(R.id.news_title_tv);
            singlePicture = itemView.findViewById(R.id.single_picture_iv);
            pictureList = itemView.findViewById(R.id.circle_item_rv);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rootView = itemView.findViewById(R.id.home_item_root_view);
        }
    }

    /**
     * ButterKnife.bind fills ivAd through HomeOfficialAdapter$ADViewHolder_ViewBinding; the
     * context argument is not stored.
     */
    class ADViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        public ADViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 视频
    class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_video)
        LinearLayout linearLayout;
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

        /**
         * ButterKnife.bind fills the six annotated fields through
         * HomeOfficialAdapter$VideoViewHolder_ViewBinding.
         */
        public VideoViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a clicked post row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * parentPosition is the feed row, and position is the tile index within that row's strip, from
     * 0 to 2.
     */
    public interface OnPictureClickListener {
        void onPictureClick(int parentPosition, int position);
    }
}
