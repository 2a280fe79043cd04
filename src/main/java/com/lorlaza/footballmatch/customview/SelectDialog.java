/*
 * A bottom-anchored dialog that lists strings above a cancel button. The constructor stores the
 * activity, the list and the item listener. onCreate inflates the layout, stretches the window to
 * full width, places it at the bottom, then setupViews wires the list and the button. Picking an
 * item calls the listener with its position and then dismisses; cancel calls the optional cancel
 * listener and then dismisses. Each row gets a background by its place in the list, so the first,
 * middle and last rows are drawn differently.
 */
package com.lorlaza.footballmatch.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;

import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private OnCancelListener cancelListener;
    private OnItemSelectListener itemListener;

    private Button cancelButton;

    private Activity activity;
    private List<String> items;
    private TextView titleView;
    private String title;
    private int  topTextColor;
    private int  bodyTextColor;
    private boolean colorSet = false;

    public SelectDialog(Activity activity, int theme,
                        OnItemSelectListener itemListener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.itemListener = itemListener;
        this.items = items;
        // Tapping outside the dialog closes it without calling either listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_dialog_select, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(view, layoutParams);

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        // 改得的dialog的坐标
        wl.x = 0;
        // Offsets the window by the full display height; the window manager keeps it on screen, so
        // it settles against the bottom edge.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();

        // 改变宽高
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Pushes the edited attributes to the window so the new position and size are used.
        this.onWindowAttributesChanged(wl);

        // Must run after setContentView, because it looks up the list, button and title views
        // inside the inflated layout.
        setupViews();
    }

    private void setupViews() {
        ItemAdapter adapter = new ItemAdapter(items);
        ListView listView = (ListView) findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel listener is optional; the dialog is dismissed either way.
                if(cancelListener!=null){cancelListener.onCancel(view);}
                dismiss();
            }
        });


        // An empty or null title hides the title view, so no blank header space is left.
        if(TextUtils.isEmpty(this.title)||titleView==null){
            titleView.setVisibility(View.GONE);
        }else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(this.title);
        }
    }

    /**
     * Dismisses on any click delivered to this listener; the cancel button uses its own listener
     * above.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // itemListener is called without a null check, so the constructor must receive a non-null
        // listener. position and id carry the same value, since getItemId returns the position.
        itemListener.onItemSelected(parent, view, position, id);
        dismiss();
    }

    /**
     * Draws each string in its own row, reusing recycled row views through the holder stored as
     * each view's tag.
     */
    private class ItemAdapter extends BaseAdapter {

        private List<String> items;
        private LayoutInflater inflater;
        private ItemViewHolder holder;

        public ItemAdapter(List<String> list) {
            items = list;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // saved in the tag supplies the TextView without another lookup.
            if (null == convertView) {
                holder = new ItemViewHolder();
                convertView = inflater.inflate(
                        R.layout.view_dialog_item, null);
                holder.text = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.text.setText(items.get(position));
            // colorSet starts false, so unless it is changed both colors are loaded from the same
            // color resource on every row.
            if(!colorSet) {
                topTextColor = activity.getResources().getColor(R.color.wordfushe);
                bodyTextColor = activity.getResources().getColor(R.color.wordfushe);
            }

            // One item gets pop_bg. Otherwise the first row gets the top shape, the last row the
            // bottom shape and the rest the centre shape. For three items, rows 0, 1 and 2 get
            // top, centre and bottom; for two items, top and bottom.
            if(1 ==items.size()){
                holder.text.setTextColor(topTextColor);
                holder.text.setBackgroundResource(R.drawable.pop_bg);
            }
            else if(position == 0)
            {
                holder.text.setTextColor(topTextColor);
                holder.text.setBackgroundResource(R.drawable.select_dialog_item_bg_top);

            }

            else if(position == items.size()-1) {
                holder.text.setTextColor(bodyTextColor);
                holder.text.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);

            }
            else{
                holder.text.setTextColor(bodyTextColor);
                holder.text.setBackgroundResource(R.drawable.select_dialog_item_bg_center);

            }

            return convertView;
        }

    }

    public static class ItemViewHolder {
        public TextView text;
    }

    public interface OnCancelListener {
        public void onCancel(View v);
    }

    public interface OnItemSelectListener {
        public void onItemSelected(AdapterView<?> adapter, View view,
                                   int position, long id);
    }
}
