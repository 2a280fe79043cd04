/*
 * Feeds a RecyclerView of forum posts mixed with ad banners. getItemViewType marks a row as a
 * banner when its bean has an ad picture and a target URL, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder either fills a post card, including a horizontal nested list
 * of the post's pictures, or loads the banner and opens a web page when it is tapped. The adapter
 * works on the caller's own list, which addItem and removeItem edit in place with per-row
 * notifications. Taps are reported through two listener interfaces that the caller sets.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.activity.WebViewActivity;
import com.lorlaza.footballmatch.bean.NewBean;
import com.lorlaza.footballmatch.bean.PicImages;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, so edits made here and edits made by
     * the caller change the same list.
     */
    private List<NewBean> items = new ArrayList<>();
    private CircleItemClickListener itemClickListener;
    private CircleInnerClickListener innerClickListener;
    /**
     * Width in pixels put into the banner resize request; it starts as the screen width.
     */
    private int imageWidth;


    public CircleAdapter(Context context, List<NewBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
        this.imageWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Only imageWidth is kept; length is not used.
     */
    public void setImageWidth(int imageWidth, int length) {
        this.imageWidth = imageWidth;
    }


    /**
     * Inserts at the given index and notifies just that slot, so the rows after it shift without a
     * full rebind.
     */
    public void addItem(int indext, NewBean item) {
        items.add(indext, item);
        notifyItemInserted(indext);
    }

    /**
     * Removes the row and notifies only that slot; the index must be in range or List.remove
     * throws.
     */
    public void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }


    public void setOnItemClickListener(CircleItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setOnInnerClickListener(CircleInnerClickListener clickListener) {
        this.innerClickListener = clickListener;
    }

    /**
     * Reassigned on every post bind, so it refers to the adapter made for the most recently bound
     * post.
     */
    private CircleimageAdapter imageAdapter;
    /**
     * Passed to each new CircleimageAdapter before setData gives it the row's own pictures.
     */
    List<PicImages> picList = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // A row is a banner (type 1) only when it has both an ad picture and a non-empty target
        // URL; anything else is a post (type 0).
        if (items != null && items.get(position).getAdvertPic() != null && !TextUtils.isEmpty(items.get(position).getTargetUrl())) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CircleHolder(context, inflater.inflate(R.layout.item_circle, parent, false));
        } else if (viewType == 1) {
            return new ViewHolder3(context, inflater.inflate( R.layout.item_imme_type3,parent,false));
        }
        // Not reached for the two types that getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the item so that the holder cast below matches what
        // onCreateViewHolder built.
        if (getItemViewType(position) == 0) {
            final CircleHolder circleHolder = (CircleHolder) holder;
            if (items == null || items.size() <= 0) {
                return;
            }

            if (items.get(position) == null) {
                return;
            }
            NewBean bean = items.get(position);
            if (!TextUtils.isEmpty(bean.getHeaderPic())) {
                // The OSS processing suffix asks for a 100 by 100 fill crop of the head picture;
                // with no picture, the default head drawable is shown.
                ImageLoader2.getInstance().displayImage(circleHolder.headImage,
                        bean.getHeaderPic() + "?x-oss-process=image/resize,m_fill,h_100,w_100");
            } else {
                circleHolder.headImage.setImageResource(R.drawable.mine_head);
            }


            if (!TextUtils.isEmpty(bean.getUsername())) {
                circleHolder.username.setText(bean.getUsername());
            } else {
                circleHolder.username.setText("");
            }


            String time = bean.getCreateTime();
            long nowTime = System.currentTimeMillis();
            // Cleared first so a reused row shows no leftover time when createTime is empty or
            // fails to parse.
            circleHolder.time.setText("");
            if (!TextUtils.isEmpty(time)) {
                long longDay = 0;
                try {
                    longDay = Long.valueOf(TimeFormatUtils.toMillisDateTime(time));
                    // Three days is 259,200,000 ms, so a post created 2 days ago gets a relative
                    // time and one created 4 days ago gets a day format. The L suffix makes the
                    // last multiplication long.
                    if (nowTime - longDay < 1000 * 60 * 60 * 24 * 3L) {
                        //说明刚刚三天之内
                        circleHolder.time.setText(""+ TimeFormatUtils.formatRelativeTime(longDay));
                    } else {
                        // formatDay is given seconds, which is why the millisecond value is
                        // divided by 1000.
                        circleHolder.time.setText("" + TimeFormatUtils.formatDay(longDay / 1000));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            circleHolder.levelText.setText("lv" + bean.getLevel());

            // An isCollect of 1 picks the collected icon; any other value shows the plain like
            // icon.
            if (bean.getIsCollect() == 1) {
                circleHolder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.posted_shoucang));
            } else {
                circleHolder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.chat_like));
            }
            circleHolder.likeNum.setText("" + bean.getCollects());

            circleHolder.commentNum.setText("" + bean.getComments());
            if (!TextUtils.isEmpty(bean.getTitle())) {
                circleHolder.newsTitle.setVisibility(View.VISIBLE);
                circleHolder.newsTitle.setText(bean.getTitle());
            } else {
                // GONE rather than INVISIBLE, so an empty title takes up no space in the card; the
                // content view below follows the same rule.
                circleHolder.newsTitle.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.getSubContent())) {
                circleHolder.newsContent.setVisibility(View.VISIBLE);
                circleHolder.newsContent.setText(bean.getSubContent());
            } else {
                circleHolder.newsContent.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(bean.getComeFrom())) {
                circleHolder.comeFrom.setText(bean.getComeFrom());
            } else {
                // Falls back to the channel name when no source is given.
                circleHolder.comeFrom.setText(bean.getChannelName());
            }

            circleHolder.readCount.setText("" + bean.getView());



            // The nested picture list runs horizontally and refuses vertical scrolling, which
            // leaves vertical drags to the outer list.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // A new nested adapter and layout manager are set on every bind, so a reused row does
            // not keep the previous post's pictures.
            imageAdapter = new CircleimageAdapter(context, picList);
            circleHolder.recyclerView.setLayoutManager(manager);

            circleHolder.recyclerView.setAdapter(imageAdapter);
            List<PicImages> temp = new ArrayList<>();
            // The list is a copy, but the PicImages objects in it are the bean's own, so
            // setPictureCount below changes them as well.
            temp.addAll(bean.getForumImgs());

            // When there are more than three pictures, the one at index 2 gets the total count;
            // with 5 pictures, it is told 5.
            if (bean.getForumImgs().size() > 3) {
                temp.get(2).setPictureCount(bean.getForumImgs().size());
            }

            imageAdapter.setData(temp);
            imageAdapter.setOnItemClickListener(new CircleimageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {

                    // Reports the outer row's current adapter position together with the
                    // tapped picture's index.
                    int rowPosition = circleHolder.getAdapterPosition();
                    // NO_POSITION means the row is no longer in the adapter, for example while it
                    // is being removed, so nothing is reported.
                    if (innerClickListener != null && rowPosition != RecyclerView.NO_POSITION) {
                        innerClickListener.onInnerClick(rowPosition, itemPosition);
                    }

                }
            });
            circleHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current position is read at click time instead of using the bound
                    // position, so inserts and removals above the row do not give a stale index.
                    int rowPosition = circleHolder.getAdapterPosition();
                    if (rowPosition != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(v, rowPosition);
                    }
                }
            });
        } else {

            // Kept for the click listener, which reads the ad's fields when the banner is tapped.
            final NewBean newsAd = items.get(position);
            ViewHolder3 holder3 = (ViewHolder3) holder;
            // The banner is requested 112 high and imageWidth wide: the screen width, unless
            // setImageWidth gave another.
            ImageLoader2.getInstance().displayImageWithPlaceholder(holder3.ivAd, newsAd.getAdvertPic() + "?x-oss-process=image/resize,m_fill,h_112,w_" + imageWidth,R.drawable.ad_default);
            holder3.ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The web page screen receives the ad's target URL, interact flag, title and
                    // ad id as extras.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("URL", newsAd.targetUrl);
                    intent.putExtra("interactFlg", newsAd.interactFlg);
                    intent.putExtra("title", newsAd.title);
                    intent.putExtra("advertId", newsAd.advertId);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holder for a post card; its views are found once here and refilled on each bind.
     */
    class CircleHolder extends RecyclerView.ViewHolder {
        RoundedImageView headImage;
        TextView username;
        TextView likeNum;
        TextView commentNum;
        TextView time;
        TextView levelText;
        private RecyclerView recyclerView;
        private Context context;
        ImageView likeIcon;
        private LinearLayout rootView;
        TextView newsTitle;//帖子标题
        TextView newsContent;//帖子内容
        TextView readCount;//阅读数
        TextView comeFrom;

        public CircleHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            headImage = (RoundedImageView) itemView.findViewById(R.id.circle_head);
            username = (TextView) itemView.findViewById(R.id.circle_title);
            time = (TextView) itemView.findViewById(R.id.circle_time);
            levelText = (TextView) itemView.findViewById(R.id.level_editor_tv);
            likeNum = (TextView) itemView.findViewById(R.id.circle_like_num_tv);
            likeIcon = (ImageView) itemView.findViewById(R.id.like_picture_iv);
            commentNum = (TextView) itemView.findViewById(R.id.circle_commentnum_tv);
            newsContent = (TextView) itemView.findViewById(R.id.news_content_tv);
            comeFrom = (TextView) itemView.findViewById(R.id.come_from_tv);
            readCount = (TextView) itemView.findViewById(R.id.read_count_tv);
            newsTitle = (TextView) itemView.findViewById(R.id.news_title_tv);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.circle_item_rv);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            rootView = (LinearLayout) itemView.findViewById(R.id.home_item_root_view);
        }
    }

    /**
     * Receives the tapped row view and its current adapter position.
     */
    public interface CircleItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Receives the row position and the index of the tapped picture within that post.
     */
    public interface CircleInnerClickListener {
        void onInnerClick(int itemPosition, int innerItemPositon);
    }


    /**
     * Holder for a banner; ButterKnife.bind fills ivAd through the generated
     * CircleAdapter$ViewHolder3_ViewBinding.
     */
    class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad)
        ImageView ivAd;

        public ViewHolder3(Context context, View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
