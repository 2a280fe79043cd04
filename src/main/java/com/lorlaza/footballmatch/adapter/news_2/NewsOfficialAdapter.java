/*
 * Feeds a RecyclerView of news rows built from a list of NewsInfo, plus a header of tab buttons
 * when tabTitles is non-empty. getItemViewType picks one of four row kinds: news item (0), ad (1)
 * or video (2) from the item's informationStyle, or the header slot (3). onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills it and wires clicks that open the web,
 * video-detail or tab screens or call the two listeners. With a header, adapter position 0 is the
 * tab grid and every other position p maps to newsList index p-1; getItemCount and each bind
 * branch follow this mapping, so callbacks receive newsList indices.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.activity.new_2.NewsVideoDetailActivity;
import com.lorlaza.footballmatch.activity.new_2.TabActivity;
import com.lorlaza.footballmatch.bean.news_2.NewsInfo;
import com.lorlaza.footballmatch.bean.news_2.Tabtitle;
import com.lorlaza.footballmatch.imageloader.ImageLoadable;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;
import com.lorlaza.footballmatch.view.SampleCoverVideo;
import com.luck.picture.lib.tools.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class NewsOfficialAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list currently shown; setNewsList swaps in a new reference, and getItemCount and every
     * bind read it, so it must not be null.
     */
    private List<NewsInfo> newsList = new ArrayList<>();
    /**
     * One shared list handed to every NewsOfficialPictureAdapter this adapter creates; a row's
     * actual pictures are passed in afterwards through setPictures.
     */
    List<NewsInfo.NewsImage> imageList = new ArrayList<>();
    /**
     * Screen width read once at construction and used as the w_ value of the ad image resize
     * query; a later change in screen width is not picked up.
     */
    private int imageWidth;
    /**
     * Reassigned on each bind of a row that has images, so it refers only to the picture adapter
     * of the row bound last.
     */
    private NewsOfficialPictureAdapter pictureAdapter;
    private ItemClickListener itemClickListener;
    private ImagePositionClickListener imageClickListener;

    private NewsOfficialTabAdapter tabAdapter;
    private List<Tabtitle> tabTitles=new ArrayList<>();
    /**
     * tabIds and tabTitleList are filled in the same loop, so index i of each belongs to tabTitles
     * entry i; TabActivity receives both lists with the tapped index.
     */
    private ArrayList<Integer>tabIds=new ArrayList<>();
    private ArrayList<String>tabTitleList=new ArrayList<>();
    private String mainTitle;

    /**
     * tabTitles must be non-null because its size is read right away. An empty list means no
     * header row and no index shift.
     */
    public NewsOfficialAdapter(Context context, List<NewsInfo> newsList, List<Tabtitle> tabTitles, String title) {
        this.context = context;
        this.newsList = newsList;
        this.tabTitles=tabTitles;
        this.mainTitle=title;
        this.imageWidth=ScreenUtils.getScreenWidth(context);
        for(int i=0;i<this.tabTitles.size();++i){
            tabIds.add(this.tabTitles.get(i).getId());
            tabTitleList.add(this.tabTitles.get(i).getTitle());
        }
    }

    /**
     * Only the news list is replaced; the tab header and its id and title lists keep what the
     * constructor gave them. notifyDataSetChanged rebinds every row, which also renews the
     * positions captured in click listeners.
     */
    public void setNewsList(List<NewsInfo> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener l) {
        this.itemClickListener = l;
    }
    public void setImageClickListener(ImagePositionClickListener mL){
        this.imageClickListener=mL;
    }

    /**
     * Example with two tabs and newsList styles [1, 4, 3]: position 0 gives 3, position 1 reads
     * index 0 (style 1) and gives 0, position 2 reads style 4 and gives 2, position 3 reads style
     * 3 and gives 1. Any style other than 1, 2 or 4 becomes an ad row.
     */
    @Override
    public int getItemViewType(int position) {
        if (tabTitles!=null&&tabTitles.size()>0&&position==0){
            return 3 ;
        }
        NewsInfo info;
        if(tabTitles.size()>0){
            // The header occupies position 0, so the data index is one less than the adapter
            // position.
            info=newsList.get(position-1);
        }else {
            info=newsList.get(position);
        }
        if (info.getInformationStyle()==1||info.getInformationStyle()==2) {
            return 0;
        }else if (info.getInformationStyle() == 4) {

            return 2;

        }else {
            return 1;

        }
    }

    /**
     * Each of the four types from getItemViewType gets its own layout and holder class. The final
     * null return is not reached, because getItemViewType only yields 0 to 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new NewsItemViewHolder(context,
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_official_layout, parent, false));
        } else if (viewType == 1) {
            return new ADViewHolder(context,
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imme_type3, parent, false));
        } else if (viewType == 2) {
            return new VideoViewHolder(context,
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_official_video, parent, false));
        }else if(viewType==3){
            return new TabViewHolder(context,
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_official_tab,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof NewsItemViewHolder){
            // The guard applies only to news item rows. A null entry or empty list skips the whole
            // branch and leaves the recycled holder's views as they were.
            if (newsList != null && newsList.size() > 0 && (tabTitles.size()>0?newsList.get(position-1) != null:newsList.get(position) !=null)) {
                final NewsInfo newsItem;
                if(tabTitles.size()>0){
                    newsItem=newsList.get(position-1);
                }else {
                    newsItem=newsList.get(position);
                }
                if (!TextUtils.isEmpty(newsItem.getTitle())) {
                    ((NewsItemViewHolder) holder).titleText.setText(newsItem.getTitle());
                } else {
                    ((NewsItemViewHolder) holder).titleText.setText("");
                }
                // More than two images selects the multi-image layout with its own count and time
                // views. Zero, one or two images use the single layout.
                if (newsItem.getImgList() != null && newsItem.getImgList().size() > 2) {
                    // 多图
                    ((NewsItemViewHolder)holder).pictureRecycler.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder)holder).singlePictureImage.setVisibility(View.GONE);
                    ((NewsItemViewHolder)holder).singleLayout.setVisibility(View.GONE);
                    ((NewsItemViewHolder)holder).moreLayout.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder)holder).gifTextView.setVisibility(View.GONE);

                    //阅读数
                    if (newsItem.getViewNum() > 0){
                        ((NewsItemViewHolder)holder).viewNumText.setText(newsItem.getViewNum()+"");
                        ((NewsItemViewHolder)holder).viewNumIcon.setVisibility(View.VISIBLE);
                        ((NewsItemViewHolder)holder).viewNumText.setVisibility(View.VISIBLE);
                    } else {
                        ((NewsItemViewHolder)holder).viewNumIcon.setVisibility(View.GONE);
                        ((NewsItemViewHolder)holder).viewNumText.setVisibility(View.GONE);
                    }

                    //评论数
                    if (newsItem.getCommentNum()>0){
                        ((NewsItemViewHolder)holder).commentNumText.setText(newsItem.getCommentNum()+"");
                        ((NewsItemViewHolder)holder).commentNumIcon.setVisibility(View.VISIBLE);
                        ((NewsItemViewHolder)holder).commentNumText.setVisibility(View.VISIBLE);
                    }else {
                        ((NewsItemViewHolder)holder).commentNumIcon.setVisibility(View.GONE);
                        ((NewsItemViewHolder)holder).commentNumText.setVisibility(View.GONE);
                    }

                    //时间
                    if (newsItem.getCreateTime()!=null){
                        // Keeps characters 5 to 9 and turns dashes into slashes, so a value laid
                        // out as yyyy-MM-dd… shows as MM/dd.
                        String time = newsItem.getCreateTime().substring(5,10).replace("-","/");
                        ((NewsItemViewHolder)holder).timeText.setText(time);
                    } else {
                        ((NewsItemViewHolder)holder).timeText.setText("");
                    }

                } else{
                    //单图
                    ((NewsItemViewHolder)holder).pictureRecycler.setVisibility(View.GONE);
                    ((NewsItemViewHolder)holder).singleLayout.setVisibility(View.VISIBLE);
                    ((NewsItemViewHolder)holder).moreLayout.setVisibility(View.GONE);
                    // Style 2 shows text only. Style 1 shows a picture only when its list has
                    // exactly one image. With two images, or with any other style, both the
                    // picture and the GIF label stay hidden.
                    if (newsItem.getInformationStyle()==2){
                        ((NewsItemViewHolder)holder).singlePictureImage.setVisibility(View.GONE);
                        ((NewsItemViewHolder)holder).gifTextView.setVisibility(View.GONE);
                    } else if (newsItem.getInformationStyle()==1&&newsItem.getImgList()!=null&&newsItem.getImgList().size()==1){
                        ((NewsItemViewHolder)holder).singlePictureImage.setVisibility(View.VISIBLE);
                        // A URL containing ".gif" anywhere is loaded through Glide as an animated
                        // GIF and gets the GIF label. Both paths request the same fill resize to
                        // width 216 and height 144.
                        if (newsItem.getImgList().get(0).getImgUrl().contains(".gif")){
                            ((NewsItemViewHolder)holder).gifTextView.setVisibility(View.VISIBLE);
                            // Low priority and RESOURCE disk caching keep only the resized GIF,
                            // not the original download, in Glide's disk cache.
                            GlideUtils.withContext(context).asGif().load(newsItem.getImgList().get(0).getImgUrl()+"?x-oss-process=image/resize,m_fill,h_144,w_216").priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(((NewsItemViewHolder)holder).singlePictureImage);
                        }else {
                            ((NewsItemViewHolder)holder).gifTextView.setVisibility(View.GONE);
                            ImageLoader2.getInstance().displayResized(((NewsItemViewHolder)holder).singlePictureImage,newsItem.getImgList().get(0).getImgUrl()+"?x-oss-process=image/resize,m_fill,h_144,w_216", R.drawable.saishi_jiazai);
                        }
                    } else {
                        ((NewsItemViewHolder)holder).singlePictureImage.setVisibility(View.GONE);
                        ((NewsItemViewHolder)holder).gifTextView.setVisibility(View.GONE);
                    }

                    //阅读数
                    if (newsItem.getViewNum()>0){
                        ((NewsItemViewHolder)holder).singleViewNumText.setText(newsItem.getViewNum()+"");
                        ((NewsItemViewHolder)holder).singleViewNumIcon.setVisibility(View.VISIBLE);
                        ((NewsItemViewHolder)holder).singleViewNumText.setVisibility(View.VISIBLE);
                    }else {
                        ((NewsItemViewHolder)holder).singleViewNumIcon.setVisibility(View.GONE);
                        ((NewsItemViewHolder)holder).singleViewNumText.setVisibility(View.GONE);
                    }

                    //评论数
                    if (newsItem.getCommentNum()>0){
                        ((NewsItemViewHolder)holder).singleCommentNumText.setText(newsItem.getCommentNum()+"");
                        ((NewsItemViewHolder)holder).singleCommentNumIcon.setVisibility(View.VISIBLE);
                        ((NewsItemViewHolder)holder).singleCommentNumText.setVisibility(View.VISIBLE);
                    }else {
                        ((NewsItemViewHolder)holder).singleCommentNumIcon.setVisibility(View.GONE);
                        ((NewsItemViewHolder)holder).singleCommentNumText.setVisibility(View.GONE);
                    }

                    //时间
                    if (newsItem.getCreateTime()!=null){
                        String time = newsItem.getCreateTime().substring(5,10).replace("-","/");
                        ((NewsItemViewHolder)holder).singleTimeText.setText(time);
                    } else {
                        ((NewsItemViewHolder)holder).singleTimeText.setText("");
                    }

                }

                // Runs for any non-empty image list, including the single layout where the
                // recycler is hidden. Each bind builds a new horizontal manager and picture
                // adapter, so a recycled holder never keeps the previous row's pictures.
                if (newsItem.getImgList() != null && newsItem.getImgList().size() > 0) {
                    LinearLayoutManager manager = new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    pictureAdapter = new NewsOfficialPictureAdapter(context,imageList);
                    NewsItemViewHolder viewHolder=(NewsItemViewHolder)holder;
                    viewHolder.pictureRecycler.setLayoutManager(manager);
                    viewHolder.pictureRecycler.setAdapter(pictureAdapter);
                    // The row's images are copied into a new list, so the picture adapter is not
                    // handed the NewsInfo's own list.
                    List<NewsInfo.NewsImage>images=new ArrayList<>();
                    images.addAll(newsItem.getImgList());
                    pictureAdapter.setPictures(images);

                    // position is the adapter position captured at bind time. The callback gets it
                    // minus the header slot, plus the tapped picture index; for example, position
                    // 3 under a header with picture pos 1 calls onImageClick(2, 1).
                    pictureAdapter.setListener(new NewsOfficialPictureAdapter.PictureClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if(imageClickListener!=null){
                                if (tabTitles.size()>0){
                                    imageClickListener.onImageClick(position-1,pos);
                                }else {
                                    imageClickListener.onImageClick(position,pos);
                                }

                            }

                        }
                    });

                }


                ((NewsItemViewHolder)holder).rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // itemClickListener is called without a null check, so
                        // setItemClickListener must have been called before a news item row is
                        // tapped.
                        if(tabTitles.size()>0){
                            itemClickListener.onItemClick(view,position-1);
                        }else {
                            itemClickListener.onItemClick(view,position);
                        }

                    }
                });
            }
        } else if(holder instanceof ADViewHolder){
            // Ad rows take their image from getAdvertPic and, on tap, open WebViewActivity with
            // the item's target URL, interaction flag, title and advert id.
            final NewsInfo newsItem;
            if(tabTitles.size()>0){
                newsItem=newsList.get(position-1);
            }else {
                newsItem=newsList.get(position);
            }
            ImageLoadable loader = ImageLoader2.getInstance();
            // The width in the resize query is the screen width, taken when the adapter is made.
            loader.displayResized(((ADViewHolder)holder).ivAd, newsItem.getAdvertPic() + "?x-oss-process=image/resize,m_fill,h_112,w_" + imageWidth,
                    R.drawable.ad_default);
            ((ADViewHolder)holder).ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("URL", newsItem.getTargetUrl());
                    intent.putExtra("interactFlg", newsItem.getInteractFlg());
                    intent.putExtra("title", newsItem.getTitle());
                    intent.putExtra("advertId", newsItem.getAdvertId());
                    context.startActivity(intent);
                }
            });
        }else if(holder instanceof VideoViewHolder){
            NewsInfo newsItem;
            if(tabTitles.size()>0){
                newsItem=newsList.get(position-1);
            }else {
                newsItem=newsList.get(position);
            }
            // Only a null title hides the title view; an empty string keeps it visible with no
            // text.
            if(newsItem.getTitle()!=null){
                ((VideoViewHolder)holder).videotitle.setVisibility(View.VISIBLE);
                ((VideoViewHolder)holder).videotitle.setText(newsItem.getTitle());
            }else {
                ((VideoViewHolder)holder).videotitle.setVisibility(View.GONE);
            }
            // A count of zero or less hides both the number and its icon; the comment count below
            // follows the same rule.
            if(newsItem.getViewNum()>0){
                ((VideoViewHolder)holder).videoSupportNum.setText(String.valueOf(newsItem.getViewNum()));
                ((VideoViewHolder)holder).videoSupportNum.setVisibility(View.VISIBLE);
                ((VideoViewHolder)holder).podtedZhannunig.setVisibility(View.VISIBLE);
            }else {
                ((VideoViewHolder)holder).videoSupportNum.setVisibility(View.GONE);
                ((VideoViewHolder)holder).podtedZhannunig.setVisibility(View.GONE);
            }
            if(newsItem.getCommentNum()>0){
                ((VideoViewHolder)holder).videoCommentNum.setText(String.valueOf(newsItem.getCommentNum()));
                ((VideoViewHolder)holder).videoCommentNum.setVisibility(View.VISIBLE);
                ((VideoViewHolder)holder).postedJifenig.setVisibility(View.VISIBLE);
            }else {
                ((VideoViewHolder)holder).videoCommentNum.setVisibility(View.GONE);
                ((VideoViewHolder)holder).postedJifenig.setVisibility(View.GONE);
            }
            // Like the news branch, a null createTime is skipped; otherwise it needs at least 10
            // characters.
            if (newsItem.getCreateTime()!=null){
                String time=newsItem.getCreateTime().substring(5,10).replace("-","/");
                ((VideoViewHolder)holder).videotime.setText(time);
            }else {
                ((VideoViewHolder)holder).videotime.setText("");
            }
            // Every "https" in the URL becomes "http" for playback only. The play tag and the
            // detail screen's videoUrl extra still use getMainUrl unchanged.
            String videoUrl=newsItem.getMainUrl().replace("https","http");

            ((VideoViewHolder)holder).gsyVideoPlayer.setUpLazy(videoUrl, true, null, null, "这是title");

            ((VideoViewHolder)holder).gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            ((VideoViewHolder)holder).gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            ((VideoViewHolder)holder).gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((VideoViewHolder)holder).gsyVideoPlayer.startWindowFullscreen(context, false, true);
                }
            });

            ((VideoViewHolder)holder).gsyVideoPlayer.setPlayTag(newsItem.getMainUrl());
            // The main URL as play tag and this newsList index as play position are what the
            // player keeps to identify which list entry it belongs to.
            if (tabTitles.size()>0){
                ((VideoViewHolder)holder).gsyVideoPlayer.setPlayPosition(position-1);
            }else {
                ((VideoViewHolder)holder).gsyVideoPlayer.setPlayPosition(position);
            }

            ((VideoViewHolder)holder).gsyVideoPlayer.setAutoFullWithSize(true);
            ((VideoViewHolder)holder).gsyVideoPlayer.setReleaseWhenLossAudio(false);
            ((VideoViewHolder)holder).gsyVideoPlayer.setShowFullAnimation(false);
            ((VideoViewHolder)holder).gsyVideoPlayer.setIsTouchWiget(false);
            ((VideoViewHolder)holder).gsyVideoPlayer.setFlow(String.valueOf(newsItem.getSize()));

            // A final reference for the click listener below to capture.
            final NewsInfo finalNewsItem = newsItem;
            ((VideoViewHolder)holder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All players are released before the detail screen opens, so the list's
                    // inline video does not go on playing behind it.
                    GSYVideoManager.releaseAllVideos();
                    Intent intent = new Intent(context, NewsVideoDetailActivity.class);
                    intent.putExtra("newsId", finalNewsItem.getInformationId());
                    intent.putExtra("tagId", finalNewsItem.getTagId());
                    intent.putExtra("title", finalNewsItem.getTitle());
                    intent.putExtra("videoUrl", finalNewsItem.getMainUrl());
                    intent.putExtra("size",finalNewsItem.getSize());
                    intent.putExtra("image",finalNewsItem.getPoster());
                    context.startActivity(intent);
                }
            });

            ((VideoViewHolder)holder).gsyVideoPlayer.loadCover(newsItem.getPoster(),R.drawable.banner_default);
        }else if(holder instanceof TabViewHolder){
            // Five columns, with vertical scrolling turned off so the grid does not scroll on its
            // own inside the outer list.
            GridLayoutManager manager=new GridLayoutManager(context,5,GridLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // A new tab adapter is built on each header bind over the same tabTitles list, and the
            // field keeps only the latest one.
            tabAdapter=new NewsOfficialTabAdapter(context,tabTitles);
            ((TabViewHolder)holder).tabRv.setLayoutManager(manager);
            ((TabViewHolder)holder).tabRv.setAdapter(tabAdapter);
            // The tap passes the whole id and title lists, the main title and the tapped index, so
            // TabActivity receives every tab, not just the chosen one.
            tabAdapter.setListener(new NewsOfficialTabAdapter.TabClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    if(tabTitles.size()>0){
                        Intent intent=new Intent(context,TabActivity.class);
                        intent.putIntegerArrayListExtra("id",tabIds);
                        intent.putStringArrayListExtra("title",tabTitleList);
                        intent.putExtra("maintitle",mainTitle);
                        intent.putExtra("postion",pos);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * One extra slot is added for the header when there are tabs; for example, 10 news items and 3
     * tabs give 11 rows. With no tabs the count equals newsList.size().
     */
    @Override
    public int getItemCount() {
        if(tabTitles.size()>0){
            return newsList.size()+1;
        }
        return newsList.size();
    }

    /**
     * News item holder whose views are found with findViewById rather than ButterKnife. It carries
     * two sets of count and time views: the single* ones for the single layout and the others for
     * the multi-image layout.
     */
    class NewsItemViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        private ImageView singlePictureImage;
        private RecyclerView pictureRecycler;
        private RelativeLayout rootView;
        private final Context context;

        TextView singleViewNumText,singleCommentNumText,singleTimeText,viewNumText,commentNumText,timeText;
        private ImageView viewNumIcon,commentNumIcon,singleViewNumIcon,singleCommentNumIcon;
        private TextView gifTextView;
        LinearLayout singleLayout,moreLayout;

        public NewsItemViewHolder(Context context, View itemView) {
            super(itemView);
            this.context=context;
            gifTextView=itemView.findViewById(R.id.picture_gif_tv);
            singleLayout=itemView.findViewById(R.id.item_posted_single_ll);
            moreLayout=itemView.findViewById(R.id.item_posted_more_ll);

            singleViewNumText=itemView.findViewById(R.id.podted_zhannum_single);
            singleCommentNumText=itemView.findViewById(R.id.posted_jifen_single);
            singleTimeText=itemView.findViewById(R.id.posted_time_single);

            viewNumIcon=itemView.findViewById(R.id.podted_zhannunig);
            commentNumIcon=itemView.findViewById(R.id.posted_jifenig);
            singleViewNumIcon=itemView.findViewById(R.id.podted_zhannunig_single);
            singleCommentNumIcon=itemView.findViewById(R.id.posted_jifenig_single);

            viewNumText=itemView.findViewById(R.id.podted_zhannum);
            commentNumText=itemView.findViewById(R.id.posted_jifen);
            timeText=itemView.findViewById(R.id.posted_time);

            titleText = itemView.findViewById(R.id.news_title_tv);
            singlePictureImage = itemView.findViewById(R.id.single_picture_iv);

            // 图片显示视图
            pictureRecycler = itemView.findViewById(R.id.circle_item_rv);
            LinearLayoutManager manager = new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // rootView takes the whole-row tap that reports the newsList index to
            // itemClickListener.
            rootView = itemView.findViewById(R.id.home_item_root_view);
        }
    }

    /**
     * ButterKnife.bind fills ivAd through NewsOfficialAdapter$ADViewHolder_ViewBinding, which
     * throws if the layout lacks iv_ad.
     */
    class ADViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        public ADViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder{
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

        @BindView(R.id.podted_zhannunig)
        ImageView podtedZhannunig;
        @BindView(R.id.posted_jifenig)
        ImageView postedJifenig;

        public VideoViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Static, so it holds no reference to the outer adapter; its two fields are filled the same
     * way through its ViewBinding class.
     */
    static class TabViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tab_rv)
        RecyclerView tabRv;
        @BindView(R.id.home_item_root_view)
        LinearLayout homeItemRootView;

        public TabViewHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * position is a newsList index with the header slot excluded, not the adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * itemPositiom is the newsList index of the row, and imagePosition is the index of the tapped
     * picture within that row's image list.
     */
    public interface ImagePositionClickListener{
        void onImageClick(int itemPositiom,int imagePosition);
    }


}
