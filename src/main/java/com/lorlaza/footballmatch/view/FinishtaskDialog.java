/*
 * Task-completion dialog that wraps a second Dialog. The layout is inflated and bound into this
 * object's fields but placed in innerDialog, and show and dismiss are overridden to act on
 * innerDialog rather than on this Dialog. Callers construct it with an Activity, may set the score
 * text, then call show. The close icon and the task-state text both hide it.
 */
package com.lorlaza.footballmatch.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.utils.DensityUtils;

public class FinishtaskDialog extends Dialog implements View.OnClickListener {

    private Dialog innerDialog;
    private Activity activity;
    @BindView(R.id.iv_dialog_close)
    ImageView close;
    @BindView(R.id.tv_task_state)
    TextView taskState;
    @BindView(R.id.ll_center)
    LinearLayout linearLayout;
    @BindView(R.id.tv_got_score)
    TextView score;

    public FinishtaskDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    private void initView(Context activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_finish_task, null);
        // Binding must come before the listener setup below, because close and taskState stay null
        // until bind fills them from the inflated view.
        ButterKnife.bind(this, view);
        innerDialog = new Dialog(activity, R.style.MyDialogStyle);
        innerDialog.setCancelable(true);
        // The back key cancels the dialog, but touches outside it do not.
        innerDialog.setCanceledOnTouchOutside(false);
        innerDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = innerDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is fixed at 300 dp converted to pixels for the device density, height fills the
        // screen, and the content is centred.
        params.width = DensityUtils.dp2px(activity, 300);
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (innerDialog != null && innerDialog.isShowing()) {
                    innerDialog.dismiss();
                }
            }
        });

        taskState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden dismiss, so this also hides innerDialog.
                dismiss();
            }
        });

    }

    /**
     * Shows the number as decimal text, e.g. 15 becomes "15"; the view is bound in the
     * constructor, so this works before show.
     */
    public void setScore(int score) {
        this.score.setText(String.valueOf(score));
    }

    @Override
    public void show() {
        // The guard makes repeated show calls do nothing while the dialog is already visible.
        if (innerDialog != null && !innerDialog.isShowing()) {
            innerDialog.show();
        }
    }

    @Override
    public void dismiss() {
        // Hides innerDialog only if it is showing, so extra dismiss calls are harmless.
        if (innerDialog != null && innerDialog.isShowing()) {
            innerDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_task_state:
                dismiss();
                break;
        }
    }
}
