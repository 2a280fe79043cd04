/*
 * Draws a three-step progress tracker as RecyclerView rows, one Tasks entry per row. The field
 * step tells how far the user has got, and downloading tells whether the first step is running.
 * updateState changes both fields and rebinds every row, and onBindViewHolder then sets colours
 * and visibility by comparing the row position 0, 1 or 2 with step. While row 0 is bound at step 1
 * with downloading true, its ProgressBar is kept in a field so setProgress can move it without a
 * rebind.
 */
package com.lorlaza.footballmatch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.bean.Tasks;
import com.lorlaza.footballmatch.utils.DensityUtils;

public class TasksAdapter extends BaseRecyclerAdapter {


    private Context context;
    /**
     * Row n (counting from 0) counts as reached when step is at least n+1. Rows 0 and 1 also get
     * black text only while step equals n+1.
     */
    private int step = 0;
    /**
     * Only read while binding row 0 at step 1.
     */
    private boolean downloading = false;
    /**
     * The row 0 bar from the last bind at step 1 with downloading true. It is null until such a
     * bind, and later binds do not clear it.
     */
    private ProgressBar progressBar;

    public TasksAdapter(Context context, int step) {
        this.context = context;
        this.step = step;
    }

    /**
     * notifyDataSetChanged rebinds every row, which is needed because each row's look depends on
     * step rather than on its own data.
     */
    public void updateState(int step, boolean downloading) {
        this.step = step;
        this.downloading = downloading;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_tasks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i, Object payload) {
        if (holder instanceof ViewHolder) {
            // The cast throws if dataList holds anything other than Tasks at this position.
            Tasks homeEventBean = (Tasks) dataList.get(i);
            ((ViewHolder) holder).task.setText(homeEventBean.taskName);
            // Every bind resets the lower line to 2 dp by 15 dp, because row 0 stretches it to 25
            // dp while downloading. Without the reset, a reused holder would keep the taller line.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((ViewHolder) holder).line.getLayoutParams();
            lp.width = DensityUtils.dp2px(context, 2);
            lp.height = DensityUtils.dp2px(context, 15);
            ((ViewHolder) holder).line.setLayoutParams(lp);


            // Row 0 has nothing above it, so line0 is INVISIBLE and keeps its space. Rows after
            // position 2 match none of these branches and only get their text and line size.
            if (i == 0) {
                ((ViewHolder) holder).coin.setVisibility(View.GONE);
                ((ViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).line0.setVisibility(View.INVISIBLE);

                // Row 0 is the current step only at step 1, and its progress bar shows only then
                // and while downloading.
                if (step == 1) {
                    if (downloading) {
                        ((ViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) ((ViewHolder) holder).line.getLayoutParams();
                        // lp2 is the same params object as lp, so this overrides the 15 dp height
                        // set just above.
                        lp2.width = DensityUtils.dp2px(context, 2);
                        lp2.height = DensityUtils.dp2px(context, 25);
                        ((ViewHolder) holder).line.setLayoutParams(lp2);
                        // Kept so setProgress can update this bar directly while the download
                        // runs.
                        progressBar = ((ViewHolder) holder).progressBar;
                    } else {
                        ((ViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).task.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    ((ViewHolder) holder).progressBar.setVisibility(View.GONE);
                    ((ViewHolder) holder).task.setTextColor(context.getResources().getColor(R.color.text_DarkGray));
                }
                // At step 1 the circle turns orange but the line below stays gray. From step 2 the
                // line also turns orange, linking to the reached row 1.
                if (step >= 1) {
                    ((ViewHolder) holder).cicle.setBackgroundResource(R.drawable.circle_orange);
                    if (step > 1) {
                        ((ViewHolder) holder).line.setBackgroundColor(context.getResources().getColor(R.color.orange));
                    } else {
                        ((ViewHolder) holder).line.setBackgroundColor(context.getResources().getColor(R.color.gray));
                    }
                } else {
                    ((ViewHolder) holder).cicle.setBackgroundResource(R.drawable.circle_gray);
                    ((ViewHolder) holder).line.setBackgroundColor(context.getResources().getColor(R.color.gray));
                }

            }
            // Row 1 shows both lines and never shows the progress bar.
            if (i == 1) {
                ((ViewHolder) holder).coin.setVisibility(View.GONE);
                ((ViewHolder) holder).line.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).progressBar.setVisibility(View.GONE);
                ((ViewHolder) holder).line0.setVisibility(View.VISIBLE);

                if (step == 2) {
                    ((ViewHolder) holder).task.setTextColor(context.getResources().getColor(R.color.text_black));
                } else {
                    ((ViewHolder) holder).task.setTextColor(context.getResources().getColor(R.color.text_DarkGray));
                }
                // At step 2 the circle and upper line are orange, the lower line is gray and the
                // text is black. At step 3 the lower line also turns orange and the text goes back
                // to dark gray, since step is no longer 2.
                if (step >= 2) {
                    ((ViewHolder) holder).cicle.setBackgroundResource(R.drawable.circle_orange);
                    ((ViewHolder) holder).line0.setBackgroundColor(context.getResources().getColor(R.color.orange));
                    if (step > 2) {
                        ((ViewHolder) holder).line.setBackgroundColor(context.getResources().getColor(R.color.orange));
                    } else {
                        ((ViewHolder) holder).line.setBackgroundColor(context.getResources().getColor(R.color.gray));
                    }
                } else {
                    ((ViewHolder) holder).cicle.setBackgroundResource(R.drawable.circle_gray);
                    ((ViewHolder) holder).line.setBackgroundColor(context.getResources().getColor(R.color.gray));
                    ((ViewHolder) holder).line0.setBackgroundColor(context.getResources().getColor(R.color.gray));

                }
            }

            // Row 2 is last, so it has no line below and shows the coin image instead.
            if (i == 2) {
                ((ViewHolder) holder).coin.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).line.setVisibility(View.GONE);
                ((ViewHolder) holder).progressBar.setVisibility(View.GONE);
                ((ViewHolder) holder).line0.setVisibility(View.VISIBLE);

                // Row 2 has no separate current state: from step 3 up, its circle, text and upper
                // line all show as reached.
                if (step >= 3) {
                    ((ViewHolder) holder).cicle.setBackgroundResource(R.drawable.circle_orange);
                    ((ViewHolder) holder).task.setTextColor(context.getResources().getColor(R.color.text_black));
                    ((ViewHolder) holder).line0.setBackgroundColor(context.getResources().getColor(R.color.orange));
                } else {
                    ((ViewHolder) holder).cicle.setBackgroundResource(R.drawable.circle_gray);
                    ((ViewHolder) holder).task.setTextColor(context.getResources().getColor(R.color.text_DarkGray));
                    ((ViewHolder) holder).line0.setBackgroundColor(context.getResources().getColor(R.color.gray));

                }

            }
        }
    }

    /**
     * Does nothing until a bind has captured a bar. After that it always updates the most recently
     * captured bar.
     */
    public void setProgress(int percent) {
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }

    class ViewHolder extends Holder {
        @BindView(R.id.cicle_1)
        View cicle;
        @BindView(R.id.tv_task_1)
        TextView task;
        @BindView(R.id.pb_download_percent)
        ProgressBar progressBar;
        @BindView(R.id.line_0)
        View line0;
        @BindView(R.id.line_1)
        View line;
        @BindView(R.id.iv_gold_coin)
        ImageView coin;

        public ViewHolder(View view) {
            super(view);
            // Binds all six views once per holder, so onBindViewHolder only changes their state.
            ButterKnife.bind(this, view);
        }
    }
}
