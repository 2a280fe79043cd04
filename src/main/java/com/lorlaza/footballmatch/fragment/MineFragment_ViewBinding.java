/*
 * Connects MineFragment's @BindView fields to views in the inflated layout and wires the sign-in
 * image to onViewClicked. Each lookup goes through ButterKnife's required-view helpers, so a
 * missing id or a view of another type throws at bind time instead of leaving a null field. unbind
 * reverses the work: it nulls every field, removes the click listener, and refuses a second call.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorlaza.footballmatch.R;
import com.lorlaza.footballmatch.customview.ScrollViewExtend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Held only so unbind can remove the click listener from the sign-in view.
   */
  private View qiandaoView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the exception raised when the view is missing or has
    // the wrong type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineSignature = Utils.findRequiredViewAsType(source, R.id.mine_signature, "field 'mineSignature'", TextView.class);
    target.messageIg = Utils.findRequiredViewAsType(source, R.id.message_ig, "field 'messageIg'", ImageView.class);
    target.minePost = Utils.findRequiredViewAsType(source, R.id.mine_post, "field 'minePost'", TextView.class);
    target.minePostedll = Utils.findRequiredViewAsType(source, R.id.mine_postedll, "field 'minePostedll'", RelativeLayout.class);
    target.mineAttention = Utils.findRequiredViewAsType(source, R.id.mine_attention, "field 'mineAttention'", TextView.class);
    target.mineAttentionll = Utils.findRequiredViewAsType(source, R.id.mine_attentionll, "field 'mineAttentionll'", RelativeLayout.class);
    target.mineFans = Utils.findRequiredViewAsType(source, R.id.mine_fans, "field 'mineFans'", TextView.class);
    target.mineFansLl = Utils.findRequiredViewAsType(source, R.id.mine_fans_ll, "field 'mineFansLl'", RelativeLayout.class);
    target.mineIntegral = Utils.findRequiredViewAsType(source, R.id.mine_integral, "field 'mineIntegral'", ImageView.class);
    target.mineFabu = Utils.findRequiredViewAsType(source, R.id.mine_fabu, "field 'mineFabu'", ImageView.class);
    target.minePostedlltwo = Utils.findRequiredViewAsType(source, R.id.mine_postedlltwo, "field 'minePostedlltwo'", RelativeLayout.class);
    target.mineUpdata = Utils.findRequiredViewAsType(source, R.id.mine_updata, "field 'mineUpdata'", ImageView.class);
    target.mineUpdataRl = Utils.findRequiredViewAsType(source, R.id.mine_updata_rl, "field 'mineUpdataRl'", RelativeLayout.class);
    target.mineVote = Utils.findRequiredViewAsType(source, R.id.mine_vote, "field 'mineVote'", ImageView.class);
    target.mineVoteRl = Utils.findRequiredViewAsType(source, R.id.mine_vote_rl, "field 'mineVoteRl'", RelativeLayout.class);
    target.mineViewpoint = Utils.findRequiredViewAsType(source, R.id.mine_viewpoint, "field 'mineViewpoint'", ImageView.class);
    target.mineViewpointRl = Utils.findRequiredViewAsType(source, R.id.mine_viewpoint_rl, "field 'mineViewpointRl'", RelativeLayout.class);
    target.mineUpdataLl = Utils.findRequiredViewAsType(source, R.id.mine_updata_ll, "field 'mineUpdataLl'", LinearLayout.class);
    target.mineCollectLl = Utils.findRequiredViewAsType(source, R.id.mine_collect_ll, "field 'mineCollectLl'", LinearLayout.class);
    target.mineSettingLl = Utils.findRequiredViewAsType(source, R.id.mine_setting_ll, "field 'mineSettingLl'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.stoneScroll = Utils.findRequiredViewAsType(source, R.id.stone_scroll, "field 'stoneScroll'", ScrollViewExtend.class);
    target.mineVip = Utils.findRequiredViewAsType(source, R.id.mine_vip, "field 'mineVip'", TextView.class);
    // Looked up once and then cast, because the same view serves both the mineQiandao field and
    // the onViewClicked click binding.
    view = Utils.findRequiredView(source, R.id.mine_qiandao, "field 'mineQiandao' and method 'onViewClicked'");
    target.mineQiandao = Utils.castView(view, R.id.mine_qiandao, "field 'mineQiandao'", ImageView.class);
    qiandaoView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps do not
    // send several sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mineJifenWall = Utils.findRequiredViewAsType(source, R.id.mine_jifen_wall, "field 'mineJifenWall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch fields of an already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.mineName = null;
    target.mineSignature = null;
    target.messageIg = null;
    target.minePost = null;
    target.minePostedll = null;
    target.mineAttention = null;
    target.mineAttentionll = null;
    target.mineFans = null;
    target.mineFansLl = null;
    target.mineIntegral = null;
    target.mineFabu = null;
    target.minePostedlltwo = null;
    target.mineUpdata = null;
    target.mineUpdataRl = null;
    target.mineVote = null;
    target.mineVoteRl = null;
    target.mineViewpoint = null;
    target.mineViewpointRl = null;
    target.mineUpdataLl = null;
    target.mineCollectLl = null;
    target.mineSettingLl = null;
    target.llMine = null;
    target.stoneScroll = null;
    target.mineVip = null;
    target.mineQiandao = null;
    target.refreshLayout = null;
    target.mineJifenWall = null;

    // Removing the listener drops the anonymous class's reference to the fragment held through the
    // view.
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
  }
}
