/*
 * Shows Value cells from BaseRecyclerAdapter's items, each a TextView inflated from item_value.
 * onCreate builds the cell and onBind sets its text. The chosen value gets the red background with
 * white text, and every other value gets the white background with text_black.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.Value;

/*
 *
 * 功能描述：观点积分/下注值的单选格子，选中的格子高亮
 *
 */
public class ValuesAdapter extends BaseRecyclerAdapter<Value> {

    /**
     * Used only to resolve colours in onBind.
     */
    private Context context;

    public ValuesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value, parent, false);
        return new ValueHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object data) {
        if (holder instanceof ValueHolder) {
            // position is already a data index, because BaseRecyclerAdapter subtracts the header
            // before calling onBind.
            Value value = items.get(position);
            ((ValueHolder) holder).valueText.setText(value.value);
            // The chosen flag lives on the Value itself; the caller flips it and refreshes the list.
            if (value.isChoosed) {
                ((ValueHolder) holder).valueText.setBackgroundResource(R.drawable.rounded_rectangle_red_send);
                ((ValueHolder) holder).valueText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((ValueHolder) holder).valueText.setBackgroundResource(R.drawable.rounded_rectangle_white_send);
                ((ValueHolder) holder).valueText.setTextColor(context.getResources().getColor(R.color.text_black));
            }
        }
    }

    /**
     * Extends Holder so it fits the base adapter's holder type; onBind checks for this class
     * before casting.
     */
    class ValueHolder extends Holder {
        TextView valueText;

        public ValueHolder(View itemView) {
            super(itemView);
            valueText = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
