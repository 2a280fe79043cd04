/*
 * Wraps an AlertDialog behind a small builder. Each Builder setter forwards to AlertDialog.Builder
 * and returns itself for chaining, create builds the dialog, and show displays it. The Popview
 * constructor is private, so instances come only from Builder.create.
 */
package com.lorlaza.footballmatch.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 提示框：标题、内容和确认/取消两个按钮
 */
public class Popview {

    private final AlertDialog dialog;

    private Popview(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /**
         * Each call builds a new AlertDialog from the current settings, so calling it twice gives
         * two separate dialogs.
         */
        public Popview create() {
            return new Popview(builder.create());
        }
    }
}
