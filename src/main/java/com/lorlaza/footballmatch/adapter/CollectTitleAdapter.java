/*
 * RecyclerView adapter over ClipArticleBean items using the same row layout as the saved-article
 * list, with a single view type. onCreateViewHolder builds a holder that finds the image, title,
 * content, time and container views by id. Taps on the container are forwarded, with the view and
 * the adapter position, to an optional listener.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.ClipArticleBean;

import java.util.List;

public class CollectTitleAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private Context context;
    private List<ClipArticleBean> items;
    private OnItemClickListener onItemClickListener;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The inflater and context come from the first parent seen and are reused for every later
        // holder.
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        // getItemViewType always returns 0, so this case always runs and holder is not returned as
        // null.
        switch (viewType) {
            case 0:
                holder = new ViewHolder(context,inflater.inflate(R.layout.item_collect_title,parent,false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ViewHolder viewHolder = (ViewHolder)holder;
                int size = items.size();


                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 0, the only case handled in onCreateViewHolder and onBindViewHolder.
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }
  /**
   * An inner, non-static class, so onClick can read the adapter's onItemClickListener.
   */
  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView imageView;
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
        private RelativeLayout layoutContainer;
        private final Context context;
      public ViewHolder(Context context,View view) {
          super(view);
          this.context = context;
          imageView = view.findViewById(R.id.item_posted_ig);
          titleView = view.findViewById(R.id.item_posted_title);
          contentView = view.findViewById(R.id.item_posted_coutent);
          timeView = view.findViewById(R.id.item_posted_time);
          layoutContainer = view.findViewById(R.id.collect_ll);
          // Only the collect_ll container listens for taps, so the view passed to the listener is
          // that container.
          layoutContainer.setOnClickListener(this);

      }

      @Override
      public void onClick(View view) {
          // The listener is optional; taps are ignored until one is set.
          if (onItemClickListener != null){
              onItemClickListener.onItemClick(view,getAdapterPosition());

          }

      }
  }
}
