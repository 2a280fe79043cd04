/*
 * Shows saved article entries (ClipArticleBean) in a RecyclerView. Each row has an optional image,
 * a title, a summary, a time, and a check icon while check mode is on. setItems replaces or
 * extends the list and redraws every row, and setCheckMode shows or hides the check icons on all
 * rows. RecyclerView's create and bind calls are handed to createItemHolder and bindItem. A tap on
 * a row reports its current position and the adapter's whole list to the registered listener.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.ClipArticleBean;
import com.lorlaza.footballmatch.imageloader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class CollectPostAdapter extends RecyclerView.Adapter{
    private List<ClipArticleBean> items;
    private OnItemClickListener onItemClickListener;
    /**
     * 0 hides the check icons; any other value shows them, checked or unchecked according to each
     * item's isSelect.
     */
    int checkMode = 0;
    private Context context;
    private int spareFlag = 0;
    private String placeholder = "";

    /**
     * Receives the tapped row's adapter position and the adapter's own list object, not a copy.
     */
    public interface OnItemClickListener {
        void onItemClick( int position, List<ClipArticleBean> items);
    }

    /**
     * Fields are filled by ButterKnife.bind through CollectPostAdapter$ViewHolder_ViewBinding,
     * which assigns them directly, so they cannot be private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only ever returns this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CollectPostAdapter(Context context) {

        this.context = context;
    }

    /**
     * With isDrop false, the given list reference is stored as the adapter's list. With isDrop
     * true, its items are appended to the current list, which must already exist. Either way every
     * row is redrawn.
     */
    public void setItems(List<ClipArticleBean> items, boolean isDrop) {
        if (!isDrop) {
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use so callers never get null, and that list then backs
     * getItemCount and bindItem.
     */
    public List<ClipArticleBean> getItems() {
        if (this.items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must be non-null here, so setItems or getItems has to run before the list is laid
        // out.
        return items.size();
    }

    public void bindItem(final ViewHolder holder, int position) {

        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        final ClipArticleBean imgBean = items.get(holder.getAdapterPosition());
        if (items.size() > 0) {
            // A null or empty URL hides the image so the row collapses. Both branches set
            // visibility because holders are reused, and a recycled row that showed an image must
            // be hidden again.
            if (!TextUtils.isEmpty(imgBean.getImgUrl())) {
               final String pic_url = imgBean.getImgUrl();
                final ImageLoader2 imageLoader2 = ImageLoader2.getInstance();
                imageLoader2.displayImage(holder.itemPostedIg,pic_url);
                holder.itemPostedIg.setVisibility(View.VISIBLE);
            }else {
                holder.itemPostedIg.setVisibility(View.GONE);
            }

            String createdTime = imgBean.getCreateTime();
            String subContent = imgBean.getSubContent();
            String title = imgBean.getTitle();
            holder.itemPostedTime.setText(createdTime);
            holder.itemPostedCoutent.setText(subContent);
            holder.itemPostedTitle.setText(title);
        }

        // Both branches set the icon's state so a reused holder never keeps the previous row's
        // icon.
        if (checkMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (imgBean.isSelect()) {
                holder.checkBox.setImageResource(R.drawable.ic_checked);
            } else {
                holder.checkBox.setImageResource(R.drawable.ic_uncheck);
            }
        }

        // A new listener replaces the previous one on each bind. The position is read at tap time,
        // so it follows later moves. onItemClickListener must be set before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), items);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Redraws all rows so the check icons appear or disappear at once.
     */
    public void setCheckMode(int checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

}
