/*
 * Binds the views of a Circle_viewpointAdapter.OneViewHolder to its fields, and later releases
 * them. ButterKnife.bind, called in the holder's constructor, finds this class by the holder's
 * class name plus _ViewBinding. The constructor looks up twelve views in the row by resource id
 * and stores each in the matching holder field. unbind clears the same twelve fields and may run
 * only once per binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;

public class Circle_viewpointAdapter$OneViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields get filled. unbind sets it to null, which marks the binding as
     * released.
     */
    private Circle_viewpointAdapter.OneViewHolder target;

    @UiThread
    public Circle_viewpointAdapter$OneViewHolder_ViewBinding(Circle_viewpointAdapter.OneViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row layout or the view is not of the
        // requested class. The quoted field name is put into that error message.
        target.gameItemRel = Utils.findRequiredViewAsType(source, R.id.game_item_rel, "field 'gameItemRel'", RelativeLayout.class);
        target.opinionUserHead = Utils.findRequiredViewAsType(source, R.id.opinion_user_head, "field 'opinionUserHead'", RoundedImageView.class);
        target.opinionUserName = Utils.findRequiredViewAsType(source, R.id.opinion_user_name, "field 'opinionUserName'", TextView.class);
        target.tvSupportRate = Utils.findRequiredViewAsType(source, R.id.tv_support_rate, "field 'tvSupportRate'", TextView.class);
        target.lineGray = Utils.findRequiredViewAsType(source, R.id.line_gray, "field 'lineGray'", TextView.class);
        target.tvOpinionContent = Utils.findRequiredViewAsType(source, R.id.tv_opinion_content, "field 'tvOpinionContent'", TextView.class);
        target.tvOpinionGameVs = Utils.findRequiredViewAsType(source, R.id.tv_opinion_game_vs, "field 'tvOpinionGameVs'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.ivOpinionLock = Utils.findRequiredViewAsType(source, R.id.iv_opinion_lock, "field 'ivOpinionLock'", ImageView.class);
        target.ivOpinionHit = Utils.findRequiredViewAsType(source, R.id.iv_opinion_hit, "field 'ivOpinionHit'", ImageView.class);
        target.tvOpinionHitnum = Utils.findRequiredViewAsType(source, R.id.tv_opinion_hitnum, "field 'tvOpinionHitnum'", TextView.class);
        target.ivOpinionResult = Utils.findRequiredViewAsType(source, R.id.iv_opinion_result, "field 'ivOpinionResult'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Circle_viewpointAdapter.OneViewHolder target = this.target;
        // A second unbind finds target already null and throws, because the reference is cleared
        // before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.gameItemRel = null;
        target.opinionUserHead = null;
        target.opinionUserName = null;
        target.tvSupportRate = null;
        target.lineGray = null;
        target.tvOpinionContent = null;
        target.tvOpinionGameVs = null;
        target.ll = null;
        target.ivOpinionLock = null;
        target.ivOpinionHit = null;
        target.tvOpinionHitnum = null;
        target.ivOpinionResult = null;
    }
}
