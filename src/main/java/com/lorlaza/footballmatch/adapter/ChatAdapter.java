/*
 * Shows chat messages in a RecyclerView, giving the signed-in user's own messages one layout and
 * everyone else's another. getItemViewType splits the base class's type 1 by comparing each
 * message's user id with the id kept in preferences. createItemHolder inflates the layout that
 * matches type 1 or 2, and bindItem fills either holder from the same message fields. The messages
 * come from the inherited items field.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.ChatBean;
import com.lorlaza.footballmatch.utils.PreferenceUtils;

public class ChatAdapter extends BaseRecyclerAdapter {

    /**
     * Used both to read the stored user id and as the context for Glide loads.
     */
    private Context context;

    public ChatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_chat_myself,
                parent, false);
            holder = new ChatMyselfHolder(view);
        } else if (viewType == 2) {
            View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_chat, parent, false);
            holder = new ChatOtherHolder(view);
        }
        return holder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, Object item) {
        ChatBean.MessageModelBean.ChatInfoListBean chatInfo =
            (ChatBean.MessageModelBean.ChatInfoListBean) item;
        // Both holder kinds show the same four fields and differ only in their layout views; a
        // level of 5 is shown as lv5.
        if (holder instanceof ChatMyselfHolder) {
            ChatMyselfHolder chatHolder = (ChatMyselfHolder) holder;
            chatHolder.userName.setText(chatInfo.getUsername());
            chatHolder.content.setText(chatInfo.getChatMsg());
            chatHolder.level.setText("lv" + chatInfo.getLevel());
            Glide.with(context).load(chatInfo.getHeaderPic()).into(chatHolder.headPic);
        } else {
            ChatOtherHolder chatHolder = (ChatOtherHolder) holder;
            chatHolder.userName.setText(chatInfo.getUsername());
            chatHolder.content.setText(chatInfo.getChatMsg());
            chatHolder.level.setText("lv" + chatInfo.getLevel());
            Glide.with(context).load(chatInfo.getHeaderPic()).into(chatHolder.headPic);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 from the base class is split by sender; any other type is returned
        // unchanged.
        int type = super.getItemViewType(position);
        if (type == 1) {
            // The stored id defaults to 0 and becomes a string so it can be compared with the
            // message's string user id. With a stored id of 42, a message whose user id is "42"
            // gets type 1 and any other message gets type 2.
            String currentUserId = "" + PreferenceUtils.getPreference(context, "Userid", 0);
            final ChatBean.MessageModelBean.ChatInfoListBean chatInfo =
                (ChatBean.MessageModelBean.ChatInfoListBean) items.get(position);
            if (chatInfo.getUserId().equals(currentUserId)) {
                type = 1;
            } else {
                type = 2;
            }
        }
        return type;
    }

    /**
     * Holder for the user's own messages, with its views taken from the item_game_chat_myself
     * layout.
     */
    class ChatMyselfHolder extends Holder {
        RoundedImageView headPic;
        TextView userName;
        TextView level;
        TextView content;

        public ChatMyselfHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.tv_game_chatmyself_username);
            content = itemView.findViewById(R.id.tv_game_chatmyself_content);
            headPic = itemView.findViewById(R.id.iv_game_chatmyself_headpic);
            level = itemView.findViewById(R.id.tv_game_chatmyself_level);
        }
    }

    /**
     * Holder for other users' messages, with its views taken from the item_game_chat layout.
     */
    class ChatOtherHolder extends Holder {
        RoundedImageView headPic;
        TextView userName;
        TextView level;
        TextView content;

        public ChatOtherHolder(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.tv_game_chat_username);
            content = itemView.findViewById(R.id.tv_game_chat_content);
            headPic = itemView.findViewById(R.id.iv_game_chat_headpic);
            level = itemView.findViewById(R.id.tv_game_chat_level);
        }
    }

}
