/*
 * Builds a themed dialog showing a title, a text and an optional image. Callers set values on
 * Builder and then call create, which inflates the layout, fills it and returns the dialog without
 * showing it.
 */
package com.lorlaza.footballmatch.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.imageloader.glide.GlideUtils;

public class IntegralPop extends Dialog {

    public IntegralPop(Context context) {
        super(context);
    }

    public IntegralPop(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder{

        private String imageUrl;
        private Context context;
        private String content;
        private String title ;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setImageUrl(String url){
            this.imageUrl = url;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Reads title, content and imageUrl once, so the setters must be called first; later
         * setter calls do not change a dialog that was already created.
         */
        public IntegralPop create(){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            IntegralPop dialog = new IntegralPop(context , R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_integral_layout , null);
            dialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView textView = (TextView) layout.findViewById(R.id.integral_title);
            textView.setText(title);
           // A null content shows a fixed placeholder text instead of leaving the view empty; an
           // empty string is shown as is.
           if(null!=content)
           {
               ((TextView) layout.findViewById(R.id.integral_pop_couent)).setText(content);
           }
           else{
               ((TextView) layout.findViewById(R.id.integral_pop_couent)).setText("没有内容");
           }
           // With no imageUrl the image view keeps what the layout gives it; otherwise the request
           // shows the placeholder drawable, then a tenth-size preview, then the full image
           // centre-cropped.
           if(null!=imageUrl) {
               ImageView big_head = (ImageView) layout.findViewById(R.id.integral_pop_ig);
               GlideUtils.withContext(context).load(imageUrl).thumbnail(0.1f).centerCrop().placeholder(R.drawable.integral_eight).into(big_head);
           }
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
