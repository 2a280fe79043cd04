/*
 * Shows the user's collected news in a RecyclerView, one row per CollectNews, each with an
 * optional image, title, summary, time and a check icon. updateData replaces or extends the list
 * and redraws every row. setSelectMode switches all rows between hiding the check icon and showing
 * it checked or unchecked from each item's isSelect flag. A row click passes the clicked position
 * and the adapter's live list to the OnItemClickListener, which must be set before any row is
 * clicked.
 */
package com.lorlaza.footballmatch.adapter.news_2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.news_2.CollectNews;
import com.lorlaza.footballmatch.bean.news_2.NewsInfo;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏新闻适配器
 */
public class CollectNewsAdapter extends RecyclerView.Adapter<CollectNewsAdapter.ViewHolder>
{

    /**
     * Only stored here; rows are inflated with the parent's context instead.
     */
    private Context context;
    private List<CollectNews> items;

    /**
     * 0 hides the check icon on every row; any other value shows it.
     */
    int selectMode=0;//选择模式

    private int pageIndex=0;

    private OnItemClickListener itemClickListener;

    private String emptyText="";


    /**
     * With isLoadMore false, the caller's list object itself becomes the adapter's list. With
     * true, the new items are appended to the current list, so a list must already be held. For
     * example, 10 items followed by a load-more of 10 gives 20 rows. Both paths rebind every row.
     */
    public void updateData(List<CollectNews> items,boolean isLoadMore){
        if (!isLoadMore){//如果不是加载更多数据
            this.items = items;
        }
        else{
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use, so callers get a non-null list they can change; changes
     * show after the next notify.
     */
    public List<CollectNews> getData(){
        if (items==null){
            items = new ArrayList<>();
        }
        return items;
    }

    /**
     * items stays null until updateData or getData runs, and getItemCount calls items.size(), so
     * one of them must run before the list is shown.
     */
    public CollectNewsAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position)
    {
        return createItemHolder(viewGroup, position);
    }

    /**
     * The second argument receives the view type that RecyclerView passes to onCreateViewHolder
     * and is ignored; every row uses item_collect_title.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int position)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_title, parent, false);
        return new ViewHolder(convertView);
    }



    @Override
    public int getItemCount()
    {
        return items.size();
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        bindItemHolder(holder, position);
    }


    public void bindItemHolder(final ViewHolder holder, int position)
    {
        CollectNews collectNews = items.get(position);

        //设置图片
        if (collectNews.getInfoStyle()==4){
            ImageLoader2.getInstance().loadImage(holder.itemPostedIg,collectNews.getMainUrl());
            holder.itemPostedIg.setVisibility(View.VISIBLE);
        }else if (collectNews.getImgList().size()>0){
            ImageLoader2.getInstance().loadImage(holder.itemPostedIg,
                    ((NewsInfo.NewsImage) collectNews.getImgList().get(0)).getImgUrl().replace("https", "http"));
            holder.itemPostedIg.setVisibility(View.VISIBLE);
        }else {
            holder.itemPostedIg.setVisibility(View.GONE);
        }

        String created_time= collectNews.getCreateTime();
        String subcontent=collectNews.getSubContent();
        String title=collectNews.getTitle();

        holder.itemPostedTime.setText(created_time);
        holder.itemPostedCoutent.setText(subcontent);
        holder.itemPostedTitle.setText(title);

        //设置选中模式
        if (selectMode==0){
            holder.checkBox.setVisibility(View.GONE);
        }else {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (collectNews.isSelect()){
                holder.checkBox.setImageResource(R.drawable.ic_checked);
            }else {
                holder.checkBox.setImageResource(R.drawable.ic_uncheck);
            }
        }

        // A fresh listener is attached on each bind. It reads getAdapterPosition at click time, so
        // the position stays current after rows shift.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                itemClickListener.onItemClick(holder.getAdapterPosition(),items);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Rebinding all rows makes every check icon follow the new mode at once.
     */
    public void setSelectMode(int selectMode)
    {
        this.selectMode=selectMode;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.check_box)
        ImageView checkBox;

        @BindView(R.id.item_posted_ig)
        ImageView itemPostedIg;

        @BindView(R.id.item_posted_title)
        TextView itemPostedTitle;

        @BindView(R.id.item_posted_coutent)
        TextView itemPostedCoutent;

        @BindView(R.id.item_posted_time)
        TextView itemPostedTime;

        @BindView(R.id.item_posted_ll)
        LinearLayout itemPostedLl;

        @BindView(R.id.collect_ll)
        RelativeLayout collectLl;

        ViewHolder(View itemView)
        {
            super(itemView);
            // Butter Knife fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener
    {
        /**
         * The list is the adapter's own list, so changes made to it, such as isSelect flags, show
         * on the next notify.
         */
        void onItemClick(int position, List<CollectNews> collectNewses);
    }

}
