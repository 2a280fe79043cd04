/*
 * Looks up seven ChatRoomFragment view fields by id in the root view, each one required and cast
 * to its widget type, and nulls them again in unbind. No listeners are set here, because the
 * fragment wires its own clicks in initListeners. unbind works once: target is cleared first, so a
 * second call throws IllegalStateException.
 */
package com.lorlaza.footballmatch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaza.footballmatch.R;

public class ChatRoomFragment_ViewBinding implements Unbinder {
  private ChatRoomFragment target;

  @UiThread
  public ChatRoomFragment_ViewBinding(ChatRoomFragment target, View source) {
    this.target = target;

    // A missing id or a wrong widget type throws at bind time, and the quoted string names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_game_chat, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mSendButton = Utils.findRequiredViewAsType(source, R.id.btn_game_chat_send, "field 'mSendButton'", Button.class);
    target.mSendEditText = Utils.findRequiredViewAsType(source, R.id.et_game_chat_send, "field 'mSendEditText'", EditText.class);
    target.mDanMuSendButton = Utils.findRequiredViewAsType(source, R.id.btn_game_chat_danmusend, "field 'mDanMuSendButton'", Button.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_chat_levelshow, "field 'mLinearLayout'", LinearLayout.class);
    target.mMinlevelTv = Utils.findRequiredViewAsType(source, R.id.tv_game_chat_minlevel, "field 'mMinlevelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be collected while the fragment
    // instance remains.
    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.mSendButton = null;
    target.mSendEditText = null;
    target.mDanMuSendButton = null;
    target.mLinearLayout = null;
    target.mMinlevelTv = null;
  }
}
