/*
 * Routes a click on the rv_imm_odds view under source to the adapter's onViewClicked through
 * ButterKnife's DebouncingOnClickListener. unbind removes that listener, and a second call throws.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class Collect_ImmMatchAdapter_ViewBinding implements Unbinder {
   private Collect_ImmMatchAdapter target;
   private View clickView;

   @UiThread
   public Collect_ImmMatchAdapter_ViewBinding(final Collect_ImmMatchAdapter target, View source) {
      this.target = target;
      // The quoted text names the bound method in the error thrown when the id is absent.
      this.clickView = Utils.findRequiredView(source, R.id.rv_imm_odds, "method \'onViewClicked\'");
      // The debouncing listener ignores further clicks that arrive before the current one has been
      // handled.
      this.clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onViewClicked();
         }
      });
   }

   @CallSuper
   @Override
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Removing the listener stops the view from holding a path back to the adapter.
         this.clickView.setOnClickListener(null);
         this.clickView = null;
      }
   }
}
