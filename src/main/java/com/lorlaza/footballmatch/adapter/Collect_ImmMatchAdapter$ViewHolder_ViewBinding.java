/*
 * Connects the fourteen view fields of Collect_ImmMatchAdapter.ViewHolder to their views in an
 * inflated match row, and clears them again. The constructor looks up each view by id under
 * source, checks its class where the field has a specific type, and assigns it to the holder.
 * unbind nulls the same fields and throws if the binding was already cleared.
 */
package com.lorlaza.footballmatch.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class Collect_ImmMatchAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being filled. It is set to null by unbind, which marks the binding as used up.
    */
   private Collect_ImmMatchAdapter.ViewHolder target;

   @UiThread
   public Collect_ImmMatchAdapter$ViewHolder_ViewBinding(Collect_ImmMatchAdapter.ViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is absent under source or the view is not the
      // given class. The quoted text names the field in that message.
      target.tvImmStage = Utils.findRequiredViewAsType(source, R.id.tv_imm_stage, "field 'tvImmStage'", TextView.class);
      target.tvImmAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_imm_analysis, "field 'tvImmAnalysis'", TextView.class);
      target.collectCk = Utils.findRequiredViewAsType(source, R.id.collect_ck, "field 'collectCk'", ImageView.class);
      target.tvImmProcess = Utils.findRequiredViewAsType(source, R.id.tv_imm_process, "field 'tvImmProcess'", TextView.class);
      // findRequiredView skips the class check because the line field is a plain View.
      target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
      target.tvImmScorea = Utils.findRequiredViewAsType(source, R.id.tv_imm_scorea, "field 'tvImmScorea'", TextView.class);
      target.tvImmScoreb = Utils.findRequiredViewAsType(source, R.id.tv_imm_scoreb, "field 'tvImmScoreb'", TextView.class);
      target.tvImmTeama = Utils.findRequiredViewAsType(source, R.id.tv_imm_teama, "field 'tvImmTeama'", TextView.class);
      target.tvImmTeamb = Utils.findRequiredViewAsType(source, R.id.tv_imm_teamb, "field 'tvImmTeamb'", TextView.class);
      target.tvImmTeamaNum = Utils.findRequiredViewAsType(source, R.id.tv_imm_teama_num, "field 'tvImmTeamaNum'", TextView.class);
      target.tvImmTeambNum = Utils.findRequiredViewAsType(source, R.id.tv_imm_teamb_num, "field 'tvImmTeambNum'", TextView.class);
      target.ivImmFollow = Utils.findRequiredViewAsType(source, R.id.iv_imm_follow, "field 'ivImmFollow'", ImageView.class);
      // The odds list is itself a RecyclerView nested in the row, bound like any other view.
      target.rvImmOdds = Utils.findRequiredViewAsType(source, R.id.rv_imm_odds, "field 'rvImmOdds'", RecyclerView.class);
      target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      Collect_ImmMatchAdapter.ViewHolder target = this.target;
      // A second unbind finds target already null and throws instead of silently passing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Drops the binding's and the holder's references to the row's views.
         this.target = null;
         target.tvImmStage = null;
         target.tvImmAnalysis = null;
         target.collectCk = null;
         target.tvImmProcess = null;
         target.line = null;
         target.tvImmScorea = null;
         target.tvImmScoreb = null;
         target.tvImmTeama = null;
         target.tvImmTeamb = null;
         target.tvImmTeamaNum = null;
         target.tvImmTeambNum = null;
         target.ivImmFollow = null;
         target.rvImmOdds = null;
         target.rl = null;
      }
   }
}
