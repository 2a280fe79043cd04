/*
 * Shows a list of MessageCenterBean entries in a RecyclerView, one item_message_two row each,
 * filling a time, type, title and content text per row. onBindViewHolder turns the creation time
 * into a relative label for messages under three days old and a month-day date otherwise. It
 * clears any field whose value is empty. Clicks on a row's container are forwarded, with the
 * adapter position, to the OnItemClickListener given through setOnItemClickListener.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.MessageCenterBean;
import com.lorlaza.footballmatch.utils.TimeFormatUtils;

import java.text.ParseException;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;

    private List<MessageCenterBean> messages;

    private OnItemClickListener itemClickListener;

    /**
     * Replaces the backing list without notifying the RecyclerView, so the caller has to trigger a
     * refresh for the change to show.
     */
    public void setMessages(List<MessageCenterBean> messages) {
        this.messages = messages;
    }

    public MessageAdapter(Context context, List<MessageCenterBean> messages) {
        this.messages = messages;
        this.context = context;
        // The inflater is created once here from the same context and reused by every
        // onCreateViewHolder call.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. attachToRoot is false so that the
        // RecyclerView adds the view itself.
        return new MessageViewHolder(context, inflater.inflate(R.layout.item_message_two, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (messages != null && messages.size() > 0) {
            MessageCenterBean message = messages.get(position);

            // Each branch below sets text even when the value is empty, because a recycled holder
            // still carries the previous row's text.
            if (!TextUtils.isEmpty(message.getCreateTime())) {

                String time = message.getCreateTime();

                long now = System.currentTimeMillis();

                try {
                    long beginTime = Long.valueOf(
                            TimeFormatUtils.toMillisDateTime(time)
                    );

                    // 259200000 ms is 3 × 24 × 3600 × 1000. A message created 2 days ago gets the
                    // relative format, and one from 4 days ago gets a month-day date.
                    if ((now - beginTime) < 259200000) {     // less than three days ago

                        ((MessageViewHolder) holder).timeView.setText("" + TimeFormatUtils.formatRelativeTime(beginTime));

                    } else {

                        // The millisecond timestamp is divided by 1000, so formatMonthDay receives
                        // seconds.
                        String date = TimeFormatUtils.formatMonthDay(beginTime / 1000);
                        ((MessageViewHolder) holder).timeView.setText(date + "");

                    }

                } catch (ParseException e) {
                    // If the time cannot be parsed, the time view is cleared.
                    e.printStackTrace();
                    ((MessageViewHolder) holder).timeView.setText("");
                }

            } else {
                ((MessageViewHolder) holder).timeView.setText("");
            }

            if (!TextUtils.isEmpty(message.getMsgType())) {
                ((MessageViewHolder) holder).typeView.setText(message.getMsgType());
            } else {
                ((MessageViewHolder) holder).typeView.setText("");
            }

            if (!TextUtils.isEmpty(message.getTitle())) {
                ((MessageViewHolder) holder).titleView.setText(message.getTitle());
            } else {
                ((MessageViewHolder) holder).titleView.setText("");
            }

            if (!TextUtils.isEmpty(message.getContent())) {
                ((MessageViewHolder) holder).contentView.setText(message.getContent());
            } else {
                ((MessageViewHolder) holder).contentView.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Holds the four text views and the clickable container of one row. It is an inner class so
     * that onClick can reach the adapter's itemClickListener.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Context context;

        private TextView timeView;
        private TextView typeView;
        private TextView titleView;
        private TextView contentView;

        private RelativeLayout container;

        public MessageViewHolder(Context context, View itemView) {
            super(itemView);

            this.context = context;

            timeView = (TextView) itemView.findViewById(R.id.message_time);
            typeView = (TextView) itemView.findViewById(R.id.message_title);
            titleView = (TextView) itemView.findViewById(R.id.message_count);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);

            container = (RelativeLayout) itemView.findViewById(R.id.message_rl);

            // Only the container listens for taps. A tap is reported with the holder's current
            // adapter position, not the position it was bound at.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
