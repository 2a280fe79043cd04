/*
 * Connects each view field of CollectPostAdapter.ViewHolder to its view inside an inflated row,
 * and clears those fields again. The constructor looks up seven views by id under source, checks
 * each one's class and stores it on the holder. unbind nulls the same fields and only works once
 * per binding.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class CollectPostAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder whose fields are filled here. It is set to null by unbind, and that null is how a
    * second unbind is detected.
    */
   private CollectPostAdapter.ViewHolder target;

   @UiThread
   public CollectPostAdapter$ViewHolder_ViewBinding(CollectPostAdapter.ViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing under source or the view has another
      // class. The quoted text names the field in that error message.
      target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
      target.itemPostedIg = Utils.findRequiredViewAsType(source, R.id.item_posted_ig, "field 'itemPostedIg'", ImageView.class);
      target.itemPostedTitle = Utils.findRequiredViewAsType(source, R.id.item_posted_title, "field 'itemPostedTitle'", TextView.class);
      target.itemPostedCoutent = Utils.findRequiredViewAsType(source, R.id.item_posted_coutent, "field 'itemPostedCoutent'", TextView.class);
      target.itemPostedTime = Utils.findRequiredViewAsType(source, R.id.item_posted_time, "field 'itemPostedTime'", TextView.class);
      target.itemPostedLl = Utils.findRequiredViewAsType(source, R.id.item_posted_ll, "field 'itemPostedLl'", LinearLayout.class);
      target.collectLl = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'collectLl'", RelativeLayout.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      CollectPostAdapter.ViewHolder target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.checkBox = null;
         target.itemPostedIg = null;
         target.itemPostedTitle = null;
         target.itemPostedCoutent = null;
         target.itemPostedTime = null;
         target.itemPostedLl = null;
         target.collectLl = null;
      }
   }
}
