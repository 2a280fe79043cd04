/*
 * A Dialog produced through its nested Builder. The caller sets a title and a points string, then
 * calls create(), which inflates the dialog layout, writes the two strings into its text views and
 * makes the close area dismiss the dialog. The Builder only stores values until create runs, so
 * setters called after create have no effect on the returned dialog.
 */
package com.lorlaza.footballmatch.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;

public class ActivityPop extends Dialog {

    public ActivityPop(Context context, int theme) {
        super(context, theme);
    }

    public ActivityPop(Context context) {
        super(context);
    }
    /**
     * Holds the context and the two strings until create builds the dialog from them; a single
     * Builder can create several dialogs.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String points;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPoints(String points){
            this.points = points;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public ActivityPop create(){
            // The inflater comes from the Builder's context, so that context must be non-null.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ActivityPop dialog = new ActivityPop(context, R.style.Dialog);
            View update_view = inflater.inflate(R.layout.dialog_up_layout, null);
            dialog.addContentView(update_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView)update_view.findViewById(R.id.activity_title)).setText(title);
            ((TextView)update_view.findViewById(R.id.activity_jifen)).setText(points);
            ((RelativeLayout)update_view.findViewById(R.id.recycle)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(update_view);

            return dialog;
        }
    }

}
